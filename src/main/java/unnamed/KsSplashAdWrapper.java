/*
 * Adapts the external SDK's splash-screen ad to the BaseAdLoader contract. loadAd hands the
 * request to the inherited execute. The load callback stores the returned ad and its media extra
 * info, then notifies the shared AdEventListener. showSplashAd later builds the ad view and adds
 * it to the container. The static accessors let the anonymous SDK listeners reach the wrapper's
 * inherited adListener, tag, finish and onLoadFailed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

public class KsSplashAdWrapper extends BaseAdLoader {

    /**
     * Set only by the load callback through setSplashAd and null until then, so showSplashAd does
     * nothing and getAdInfo cannot run before a successful load.
     */
    public KsSplashScreenAd splashAd;

    public KsSplashAdWrapper(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener adEventListener, AdContainer adContainer, String str) {
        super(context, adRequest, positionConfigItem, adEventListener, adContainer, str);
    }

    // Static accessors used by the anonymous listeners below.
    public static AdEventListener getListenerOnLoaded(KsSplashAdWrapper wrapper) {
        return wrapper.adListener;
    }

    public static KsSplashScreenAd getSplashAd(KsSplashAdWrapper wrapper) {
        return wrapper.splashAd;
    }

    public static AdEventListener getListenerOnLoadCheck(KsSplashAdWrapper wrapper) {
        return wrapper.adListener;
    }

    public static AdEventListener getListenerOnClick(KsSplashAdWrapper wrapper) {
        return wrapper.adListener;
    }

    public static String getTagOnShowEnd(KsSplashAdWrapper wrapper) {
        return wrapper.tag;
    }

    public static AdEventListener getListenerOnSkip(KsSplashAdWrapper wrapper) {
        return wrapper.adListener;
    }

    public static String getTagOnLoad(KsSplashAdWrapper wrapper) {
        return wrapper.tag;
    }

    public static void reportErrorMessage(KsSplashAdWrapper wrapper, String message) {
        wrapper.onLoadFailed(message);
    }

    public static void finishOnError(KsSplashAdWrapper wrapper) {
        wrapper.finish();
    }

    public static String getTagOnSkip(KsSplashAdWrapper wrapper) {
        return wrapper.tag;
    }

    public static AdEventListener getListenerOnShowEnd(KsSplashAdWrapper wrapper) {
        return wrapper.adListener;
    }

    public static String getTagOnShowError(KsSplashAdWrapper wrapper) {
        return wrapper.tag;
    }

    public static AdEventListener getListenerOnShowStart(KsSplashAdWrapper wrapper) {
        return wrapper.adListener;
    }

    public static String getTagOnError(KsSplashAdWrapper wrapper) {
        return wrapper.tag;
    }

    public static AdEventListener getListenerOnShowEndCheck(KsSplashAdWrapper wrapper) {
        return wrapper.adListener;
    }

    public static String getTagOnShowStart(KsSplashAdWrapper wrapper) {
        return wrapper.tag;
    }

    public static String getTagOnClick(KsSplashAdWrapper wrapper) {
        return wrapper.tag;
    }

    public static AdEventListener getListenerOnShowStartCheck(KsSplashAdWrapper wrapper) {
        return wrapper.adListener;
    }

    public static void reportLoadFailure(KsSplashAdWrapper wrapper, String message) {
        wrapper.onLoadFailed(message);
    }

    public static void finishLoading(KsSplashAdWrapper wrapper) {
        wrapper.finish();
    }

    public static AdEventListener getListenerOnSkipCheck(KsSplashAdWrapper wrapper) {
        return wrapper.adListener;
    }

    public static AdEventListener getListenerOnClickBody(KsSplashAdWrapper wrapper) {
        return wrapper.adListener;
    }

    /**
     * Returns the ad it stores, but the load callback does not use that return value.
     */
    public static KsSplashScreenAd setSplashAd(KsSplashAdWrapper wrapper, KsSplashScreenAd splashAd) {
        wrapper.splashAd = splashAd;
        return splashAd;
    }

    // Reads the ad template from a private field of the SDK's splash ad object.
    @Override
    public Object getAdInfo() throws Throwable {
        AdInfo adInfo = null;
        // The field is looked up on the runtime class of splashAd; a missing field raises
        // NoSuchFieldException, which passes to the caller through the throws clause.
        Field field = splashAd.getClass().getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) field.get(splashAd);
        // Only the first entry of adInfoList is returned; a null template or an empty list yields
        // null.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        return adInfo;
    }

    /**
     * Reports true whether or not an ad has loaded, so callers cannot use it to detect a failed
     * load.
     */
    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void loadAd() {
        // The SDK request runs inside the task passed to the inherited execute, not directly in
        // loadAd.
        execute(() -> {
            loadSplashAd();
        });
    }

    private void loadSplashAd() {
        // The request comes from the inherited createRequestBuilder, and the listener's callbacks
        // decide whether loading succeeds or fails.
        KsAdSDK.getLoadManager().loadSplashScreenAd(createRequestBuilder().build(), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int errorCode, String msg) {
                getTagOnError(KsSplashAdWrapper.this);
                String errorMessage = StringDecoder.decode("") + errorCode + StringDecoder.decode("") + msg;
                finishOnError(KsSplashAdWrapper.this);
                reportErrorMessage(KsSplashAdWrapper.this, errorCode + StringDecoder.decode("") + msg);
            }

            @Override
            public void onRequestResult(int adNumber) {

            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ad) {
                getTagOnLoad(KsSplashAdWrapper.this);
                String loadMessage = StringDecoder.decode("") + ad;
                // A null ad counts as a load failure and uses the same finish-then-report order as
                // onError.
                if (ad == null) {
                    finishLoading(KsSplashAdWrapper.this);
                    KsSplashAdWrapper.reportLoadFailure(KsSplashAdWrapper.this, StringDecoder.decode(""));
                    return;
                }
                // The ad is stored before its media extra info is read, because getSplashAd
                // returns the field that was just set.
                setSplashAd(KsSplashAdWrapper.this, ad);
                setExtraInfo(getSplashAd(KsSplashAdWrapper.this).getMediaExtraInfo());
                // Both accessors read the same adListener field, so onAdLoaded runs only when a
                // listener is present.
                if (getListenerOnLoadCheck(KsSplashAdWrapper.this) != null) {
                    getListenerOnLoaded(KsSplashAdWrapper.this).onAdLoaded();
                }
            }
        });
    }

    @Override
    public void showSplashAd(Activity activity) {
        // Showing before a successful load does nothing.
        if (splashAd == null) {
            return;
        }
        // The view is attached only when both the inherited container and its container view
        // exist.
        if (container != null && container.getContainerView() != null) {
            attachSplashView(activity, container.getContainerView());
        }
    }

    /**
     * Requires splashAd to be set; showSplashAd checks this, but a direct caller must ensure it
     * too. The interaction listener maps SDK events onto the shared listener: a click calls
     * onAdClicked, a show start calls onAdShowed, and a show end, a show error or a skip each call
     * onAdClosed.
     */
    public final void attachSplashView(Activity activity, ViewGroup viewGroup) {
        View view = splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                getTagOnClick(KsSplashAdWrapper.this);
                StringDecoder.decode("");
                if (getListenerOnClick(KsSplashAdWrapper.this) != null) {
                    getListenerOnClickBody(KsSplashAdWrapper.this).onAdClicked();
                }
            }

            @Override
            public void onAdShowEnd() {
                getTagOnShowEnd(KsSplashAdWrapper.this);
                StringDecoder.decode("");
                if (getListenerOnShowEndCheck(KsSplashAdWrapper.this) != null) {
                    getListenerOnShowEnd(KsSplashAdWrapper.this).onAdClosed();
                }
            }

            @Override
            public void onAdShowError(int errorCode, String msg) {
                getTagOnShowError(KsSplashAdWrapper.this);
                String errorMessage = StringDecoder.decode("") + errorCode + StringDecoder.decode("") + msg;
                if (getListenerOnShowEndCheck(KsSplashAdWrapper.this) != null) {
                    getListenerOnShowEnd(KsSplashAdWrapper.this).onAdClosed();
                }
            }

            @Override
            public void onAdShowStart() {
                getTagOnShowStart(KsSplashAdWrapper.this);
                StringDecoder.decode("");
                if (getListenerOnShowStartCheck(KsSplashAdWrapper.this) != null) {
                    getListenerOnShowStart(KsSplashAdWrapper.this).onAdShowed();
                }
            }

            // The three download tips dialog events are not passed on to the listener.
            @Override
            public void onDownloadTipsDialogCancel() {

            }

            @Override
            public void onDownloadTipsDialogDismiss() {

            }

            @Override
            public void onDownloadTipsDialogShow() {

            }

            @Override
            public void onSkippedAd() {
                getTagOnSkip(KsSplashAdWrapper.this);
                StringDecoder.decode("");
                if (getListenerOnSkipCheck(KsSplashAdWrapper.this) != null) {
                    getListenerOnSkip(KsSplashAdWrapper.this).onAdClosed();
                }
            }
        });
        // A null view from the SDK leaves the view group unchanged.
        if(view !=null){
            viewGroup.addView(view);
        }

    }
}
