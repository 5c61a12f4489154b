/*
 * Adapts one native ad data object to the renderer interface. It binds the ad into a host view
 * tree, forwards the SDK's exposure and click callbacks to the base class handlers, and reports ad
 * errors. It also exposes the ad's title, description, images, icon and an optional media view.
 * bindAdToView2 either reuses an ad container found among the host container's ancestors, or
 * inserts a new one holding a small proxy view that receives forwarded clicks. bindAdToView2
 * attaches the media view only if getMediaView created it earlier.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class NativeAdPresenter extends AdRenderer<NativeUnifiedADData>
{
    /**
     * Side length in pixels of the click proxy view, converted from 15 dp once at class load.
     */
    public static final int containerSizePx = DensityUtil.dpToPx(15.0F);//点击代理view的大小
    public final String placementId;
    public final String tag;
    public final String appId;
    public MediaView mediaView;
    public VideoOption videoOption;

    public NativeAdPresenter(NativeUnifiedADData data, VideoOption videoOption,
                             String placementId, String appId, String tag,
                             AdEventListener2 listener) {
        super(data, listener);
        this.placementId = placementId;
        this.appId = appId;
        this.tag = tag;
        this.videoOption = videoOption;
    }

    public NativeAdPresenter(NativeUnifiedADData unifiedADData,
                             String placementId, String appId, String tag,
                             AdEventListener2 listener) {
        // Passes a null video option; bindAdToView2 builds a default one later if a media view
        // exists.
        this(unifiedADData, null, placementId, appId, tag, listener);
    }

    /**
     * These static accessors let the anonymous error listener in bindAdToView2 read this
     * presenter's ids and tag.
     */
    public static String getPlacementId(NativeAdPresenter presenter) {
        return presenter.placementId;
    }

    public static String getAppId(NativeAdPresenter presenter) {
        return presenter.appId;
    }

    public static String getTag(NativeAdPresenter presenter) {
        return presenter.tag;
    }

    /**
     * 通过反射检查AdRenderer是否声明了(ViewGroup, List)参数的方法，未声明时以单个点击view进行绑定
     */
    @Override
    public void bindView(final @NonNull ViewGroup data, final @NonNull View clickView) {
        // Set only when the reflective lookup finds the two-argument method on AdRenderer. Binding
        // happens here only when the lookup throws, and then the single click view is wrapped in a
        // one-element list.
        boolean isExist = false;
        try {
            AdRenderer.class.getDeclaredMethod(StringDecoder.decode("")
                    , ViewGroup.class, List.class);
            isExist=true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        if(!isExist)
        {
            StringDecoder.decode("");
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            bindAdToView2(data, clickViews);
        }
    }

    @Override
    public void bindAdToView2(@NonNull ViewGroup container, @NonNull List<View> clickViews) {

        // A null or empty click list returns before anything is added to the view tree or bound.
        if (container == null || clickViews == null || clickViews.size() <= 0)
        {
            return;
        }
        Context context = container.getContext();
        // Checks at most six ancestors above the container for an existing ad container.
        NativeAdContainer ideaContainer = findAdContainer(container);
        List<View> boundViews;
        // With no ancestor container, a new one fills the host container, and the SDK receives
        // only the 15 dp proxy as its click view. Only the first supplied click view gets a
        // listener in this branch, and it forwards taps to that proxy.
        if (ideaContainer == null)
        {
            ideaContainer = new NativeAdContainer(context);
            container.addView(ideaContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            //创建一个空的view作为点击代理
            final View clickProxy = new View(context);
            boundViews = new ArrayList<>();
            boundViews.add(clickProxy);
            //设置代理view的大小为15dp
            ideaContainer.addView(clickProxy, containerSizePx, containerSizePx);
            //为第一个view设置监听，转发点击事件到代理点击的view
            View firstClickView = clickViews.get(0);
            firstClickView.setOnClickListener(v ->
            {
                // performClick runs whatever click listener the SDK put on the proxy, and the tap
                // is then reported to the analytics helper.
                clickProxy.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        else
        {
            // An ancestor container already exists, so the caller's click views are bound
            // directly.
            boundViews = clickViews;
        }

        String key = StringDecoder.decode("") + clickViews.size();

        // Layout params are null; the SDK gets the container chosen above and either the proxy or
        // the caller's views.
        data.bindAdToView(context, ideaContainer,
                null, boundViews);  //绑定广告到ideaContainer中

        data.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {

                handleAdExposed();
            }

            @Override
            public void onADClicked() {
                handleAdClicked();

            }

            @Override
            public void onADError(AdError adError) {
                // Joins the error code and message into one string and reports it as action 1,
                // along with this presenter's placement id, app id and tag.
                int code = adError.getErrorCode();
                String des = adError.getErrorMsg();
                String info = code + StringDecoder.decode("") + des;

                int ACTION_LOAD = 1;
                AdReporter.get(AppContext.getContext()).report(ACTION_LOAD, getPlacementId(NativeAdPresenter.this),
                        getAppId(NativeAdPresenter.this), getTag(NativeAdPresenter.this), info);
            }

            @Override
            public void onADStatusChanged() {
            }
        });


        // mediaView is non-null only after getMediaView has run for an ad whose pattern type is 2,
        // so other ads skip media binding.
        if (mediaView != null)
        {
            if (videoOption == null)
            {
                // Stored in the field, so later binds reuse the same default options.
                videoOption = new VideoOption.Builder()
                        .build();
            }
            // Every media callback here is empty, so no video events reach the rest of the
            // presenter.
            data.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoInit() {
                }

                @Override
                public void onVideoLoading() {

                }

                @Override
                public void onVideoReady() {
                }

                @Override
                public void onVideoLoaded(int i) {

                }

                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoResume() {

                }

                @Override
                public void onVideoCompleted() {

                }

                @Override
                public void onVideoError(AdError adError) {

                }

                @Override
                public void onVideoStop() {

                }

                @Override
                public void onVideoClicked() {
                }
            });
        }
    }

    /**
     * Starts at the container's parent and checks it plus up to five more ancestors (i from 0 to
     * 5), returning the first NativeAdContainer. It stops early when a parent is null. Example:
     * container inside A, and A inside an ad container; i = 0 checks A, and i = 1 returns the ad
     * container.
     */
    public final NativeAdContainer findAdContainer(ViewGroup container) {
        ViewParent viewParent = container.getParent();
        final int deep = 5;
        for (int i = 0; i <= deep; i++)
        {
            if (viewParent instanceof NativeAdContainer)
            {
                return (NativeAdContainer) viewParent;
            }
            if (viewParent == null)
            {
                break;
            }
            viewParent = viewParent.getParent();
        }
        return null;
    }

    @Override
    public boolean isAppAd() {
        return data.isAppAd();
    }

    @Override
    public String getTitle() {
        return data.getTitle();
    }

    @Override
    public String getDesc() {
        return data.getDesc();
    }


    @Override
    public int getPatternType() {
        // Always reports 0; getMediaView reads the ad's own pattern type separately.
        return 0;
    }

    @Override
    public List<String> getImageUrls() {
        // Filled on the first call and kept in the inherited imageUrls field; later calls return
        // the same list unchanged.
        if (imageUrls == null)
        {
            imageUrls = new ArrayList<>();
        }
        else
        {
            return imageUrls;
        }
        List<String> urls = data.getImgList();
        // When the image list is null or empty, the single image URL is added instead, so the
        // result holds exactly one entry, whatever getImgUrl returns.
        if (urls == null || urls.isEmpty())
        {
            imageUrls.add(data.getImgUrl());
        }
        else
        {
            imageUrls.addAll(urls);
        }
        return imageUrls;
    }

    @Override
    public String getAppName2() {
        // Uses the app name from the ad's app info, falling back to the title when that info is
        // absent or its name is null or empty.
        boolean appNameMissing = data.getAppMiitInfo() == null || TextUtils.isEmpty(data.getAppMiitInfo().getAppName());
        if (appNameMissing)
        {
            return data.getTitle();
        }
        else
        {
            return data.getAppMiitInfo().getAppName();
        }

    }

    @Override
    public String getActionText() {
        return StringDecoder.decode("");
    }

    @Override
    public View getMediaView() {
        // Only pattern type 2 gets a media view. It is created once with the application context
        // and cached, so a later bindAdToView2 can attach it.
        if (data.getAdPatternType() == 2)
        {
            if (mediaView == null)
            {
                mediaView = new MediaView(AppContext.getContext());
            }
            return mediaView;
        }
        else
        {
            return null;
        }
    }

    @Override
    public String getIconUrl() {
        return data.getIconUrl();
    }

    @Override
    public void destroyAd() {

        // Exceptions from destroy are caught and dropped, so teardown never throws here.
        if (data != null)
        {
            try {
                data.destroy();
            } catch (Exception e) {
            }
        }
    }
}
