/*
 * Loads, shows and reports a splash ad through the CSJ ad SDK, with an optional "click-eye"
 * small-window mode used when the position config enables icons. loadSplashAd2 builds a slot with
 * createAdSlot and starts a load with a 5000 ms timeout. Only a render success stores the ad in
 * splashAd, reports it as loaded and attaches the click, show and close listeners. showSplashAd
 * does nothing until that has happened. In icon mode, bindClickEye then wires a
 * SplashClickEyeHelper and the shared ClickEyeManager singleton to the shown view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

public class SplashAdAdapter extends AbstractAdLoader {

    /**
     * Set only by bindClickEye, so it stays null until an icon-mode ad has been shown, and
     * showIconToast skips its toast until then.
     */
    public ClickEyeManager mClickEyeManager;
    /**
     * Fixed at construction from the position config; it chooses between the sized slot and
     * createSimpleAdSlot, and decides whether click-eye is bound on show.
     */
    public final boolean mUseIcon;
    public SplashClickEyeHelper clickEyeHelper;
    /**
     * Null until onSplashRenderSuccess; showSplashAd, getSplashAdObject and getSplashExtraInfo all
     * read it.
     */
    public CSJSplashAd splashAd;

    public SplashAdAdapter(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 adEventListener, AdContainer container, String codeId) {
        super(context, adRequest, positionConfigItem, adEventListener, container, codeId);
        mUseIcon = positionConfigItem.isUseIcon();
    }

    /**
     * Icon mode starts at 1080x1920, which is kept if the container is null. A measured container
     * size replaces it when both sides are positive; otherwise the app screen size is used. For
     * example, a 0x0 container that has not been laid out yet gets the screen size.
     * getBiddingToken3 builds its slot here too.
     */
    public final AdSlot createAdSlot() {
        if (mUseIcon) {
            AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(slotId)
                .setImageAcceptedSize(1080, 1920);
            ViewGroup container  = mContainer.getContainer();
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();
                if (width > 0 && height > 0) {
                    adSlotBuilder.setImageAcceptedSize(width, height);
                } else {
                    adSlotBuilder.setImageAcceptedSize(ScreenUtils
                        .getAppScreenWidth(), ScreenUtils
                        .getAppScreenHeight());
                }
            }
            // A bid is attached only when one is present; an empty or null bid leaves the slot
            // unbid.
            if (!TextUtils.isEmpty(bid)) {
                adSlotBuilder.withBid(bid);
            }
            // Runs after size and bid are set, so whatever it puts on the builder is applied last.
            applyCustomBuilder(adSlotBuilder);
            return adSlotBuilder.build();
        } else {
            return createSimpleAdSlot();
        }
    }

    @Override
    public void showSplashAd(final Activity activity) {
        // Silently skipped until a render success has stored splashAd and a container exists; no
        // error is reported.
        if (splashAd != null && mContainer != null && mContainer.getContainer() != null) {
            splashAd.showSplashView(mContainer.getContainer());
            if (mUseIcon) {
                StringDecoder.decode("");
                // Passes the ad's own splash view, taken after showSplashView, so the click-eye
                // manager attaches to what was placed in the container.
                bindClickEye(activity, splashAd, splashAd.getSplashView());
            } else {
                StringDecoder.decode("");
            }
        }
    }

    /**
     * Called from the close callback. A toast is shown only in icon mode, with a bound manager,
     * while the app is in the foreground and the manager reports it is not showing. The message
     * ends with that showing flag.
     */
    public final void showIconToast() {
        if (mUseIcon && mClickEyeManager != null) {
            boolean isShow = mClickEyeManager.isShowing();
            String logMsg = StringDecoder.decode("") + isShow;
            if (AppStateUtils.isAppForeground()) {
                if (!isShow) {
                    Toast.makeText(this.context, logMsg, Toast.LENGTH_SHORT).show();
                }
            }
        } else if (!mUseIcon) {
            StringDecoder.decode("");
        }
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        return getSplashExtraInfo();
    }

    /**
     * Uses reflection to read a field of splashAd, then a field of that object, then to invoke a
     * no-argument method whose result is returned as JSON. Any missing member, or a null splashAd,
     * surfaces through the declared Throwable.
     */
    public JSONObject getSplashExtraInfo() throws Throwable {
        return ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(splashAd)
            .field(StringDecoder.decode(""))
            .get())
            .field(StringDecoder.decode(""))
            .get())
            .method(StringDecoder.decode(""))
            .get();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    public void loadSplashAd2() {
        final AdSlot adSlot = createAdSlot();
        TTAdNative.CSJSplashAdListener listener = new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadFail(CSJAdError error) {
                // Counts the failure first, then reports an error text built from the SDK code, a
                // separator and the SDK message.
                handleLoadFail();
                onLoadError(error.getCode() + StringDecoder.decode("") + error.getMsg());
                StringDecoder.decode("");
            }

            // Left empty because the adapter reports its load result only after rendering
            // finishes, successfully or not.
            @Override
            public void onSplashLoadSuccess() {
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad
                , CSJAdError csjAdError) {
                handleLoadFail();
                onLoadError(csjAdError.getCode() + StringDecoder.decode("") + csjAdError.getMsg());
                StringDecoder.decode("");
            }

            @Override
            public void onSplashRenderSuccess(final CSJSplashAd ad) {
                StringDecoder.decode("");
                // Stored before onAdLoaded so that a listener showing the ad right away finds
                // splashAd set.
                SplashAdAdapter.this.splashAd = ad;
                SplashAdAdapter.this.setMediaExtraInfo(ad.getMediaExtraInfo());
                if(adListener != null) {
                    adListener.onAdLoaded();
                }
                // 4: download-type interaction
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new AppDownloadListener(SplashAdAdapter.this));
                }
                // Registered per rendered ad, after onAdLoaded has already been sent.
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdClick(CSJSplashAd splashAd) {
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd splashAd, int closeType) {
                        StringDecoder.decode("");
                        showIconToast();
                        if (closeType == 1) {
                            StringDecoder.decode("");
                            if(adListener != null) {
                                adListener.onAdClosed();
                            }
                        } else if (closeType == 3) {
                            StringDecoder.decode("");
                            if(adListener != null) {
                                adListener.onAdClosed();
                            }
                        } else if (closeType == 2 || closeType == 4) {
                            StringDecoder.decode("");
                            if(adListener != null) {
                                adListener.onAdTimeOver();
                                adListener.onAdClosed();
                            }
                        } else {
                            if(adListener != null) {
                                adListener.onAdClosed();
                            }
                        }

                        // In icon mode the shared manager is dismissed only when it is not showing
                        // a click-eye view, so a live small window survives the close.
                        boolean clickEyeViewExists = ClickEyeManager.getInstance().isShowing();
                        if (mUseIcon && !clickEyeViewExists) {
                            ClickEyeManager.getInstance().dismiss();
                        }
                    }

                    @Override
                    public void onSplashAdShow(CSJSplashAd splashAd) {
                        StringDecoder.decode("");
                        if(adListener != null) {
                            adListener.onAdImpression();
                        }
                    }
                });
            }};
        // timeout in milliseconds
        getTTAdNative().loadSplashAd(adSlot, listener, 5000);
    }

    @Override
    public Object getSplashAdObject() {
        return splashAd;
    }

    @Override
    public String getBiddingToken3() {
        final AdSlot adSlot = createAdSlot();
        return TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 3);
    }

    /**
     * Receives the SDK's click-eye callbacks for one shown ad. The activity is held softly so this
     * helper does not keep it from being collected.
     */
    public static class SplashClickEyeHelper implements CSJSplashAd.SplashClickEyeListener {
        public static final String lookupKey = StringDecoder.decode("");
        public SoftReference<Activity> activityRef;
        public CSJSplashAd splashAd;
        public ViewGroup container;
        public View view;
        public boolean clickEyeEnabled = false;

        public SplashClickEyeHelper(Activity activity, CSJSplashAd splashAd, ViewGroup container, View view, boolean clickEyeEnabled) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.view = view;
            this.clickEyeEnabled = clickEyeEnabled;
        }

        /**
         * Returns silently unless the activity is still alive, an ad and a container are stored,
         * and click-eye is enabled. Once the manager reports ready, the ad renders its click-eye
         * view into the container and the manager is dismissed. A failure is ignored.
         */
        public final void showClickEye(final CSJSplashAd splashAd) {
            Activity activity = activityRef.get();
            if (activity == null || this.splashAd == null || container == null) {
                return;
            }
            if (!clickEyeEnabled) {
                return;
            }
            ClickEyeManager.getInstance().show(view, container, new ClickEyeManager.ClickEyeCallback() {
                @Override
                public void onReady() {
                    splashAd.showSplashClickEyeView(container);
                    ClickEyeManager.getInstance().dismiss();
                }
                @Override
                public void onFail(int errorCode) {
                }
            });
        }

        @Override
        public void onSplashClickEyeClick() {
            StringDecoder.decode("");
        }

        @Override
        public void onSplashClickEyeClose() {
            StringDecoder.decode("");
            ClickEyeManager manager = ClickEyeManager.getInstance();
            manager.isShowing();
            manager.dismiss();
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd splashAd) {
            StringDecoder.decode("");
            ClickEyeManager.getInstance().setReady(true);
            showClickEye(splashAd);
        }



    }

    /**
     * Does nothing if the ad or view is null. The container and click-eye flag come from
     * mContainer, and each call replaces clickEyeHelper. The activity must be non-null, because
     * its window's decor view is handed to the manager.
     */
    public final void bindClickEye(Activity activity, CSJSplashAd splashAd, View view) {
        if (splashAd == null || view == null) {
            return;
        }
        splashAd.setSplashClickEyeListener(
            clickEyeHelper = new SplashClickEyeHelper(activity, splashAd, mContainer.getContainer(), view, mContainer.isClickEyeEnabled())
        );
        mClickEyeManager = ClickEyeManager.getInstance();
        mClickEyeManager.attach(splashAd, view, activity.getWindow().getDecorView());
    }
}
