/*
 * Loads one native feed ad from the Baidu SDK for a placement and turns the first response into a
 * renderer that can be shown and entered into bidding. The constructor binds a BaiduNativeManager
 * to the placementId set by the base class. loadAd builds request parameters, adding the container
 * width when one is known, and hands a listener to loadFeedAd. On success the listener stores the
 * first response, sets the bid price, picks a video or image renderer and then notifies the event
 * listener. Failures report a message first and then a failure. showAd and the bidding hooks work
 * on the renderer and nativeResponse, so they only act after a successful load, and the static
 * accessors give the anonymous listeners reach to inherited fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度原生广告实现
 */
public class BaiduNativeFeedAd extends BaseNativeAd {

    /**
     * Created once in the constructor, so every loadAd call on this instance reuses the same
     * manager and placement.
     */
    public BaiduNativeManager baiduNativeManager;
    /**
     * Stays null until onNativeLoad receives a non-empty list. A later empty or failed load leaves
     * the previous value in place.
     */
    public NativeResponse nativeResponse;

    /**
     * placementId is an inherited field read after super(...), so the manager gets whatever value
     * the base constructor assigned to it.
     */
    public BaiduNativeFeedAd(Context context, AdRequest requestParams, PositionConfigBean.PositionConfigItem sourceConfig, AdEventListener2 adListener, AdContainer container, String requestId) {
        super(context, requestParams, sourceConfig, adListener, container, requestId);
        baiduNativeManager = new BaiduNativeManager(context, placementId);
    }


    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // The builder comes from the base class. This method only adds the width to it.
        RequestParameters.Builder builder = createRequestBuilder();
        // 获得容器宽度，动态参数
        int w = 0;
        // The width stays 0 when there is no container, when it has no ViewGroup, or when the view
        // has not been laid out yet, since getWidth is 0 before layout. In those cases no width is
        // set on the request. For example, a laid-out container 1080 px wide gives setWidth(1080).
        if (container != null) {
            ViewGroup vg = container.getViewGroup();
            if (vg != null) {
                w = vg.getWidth();
            }
        }
        if (w > 0) {
            builder.setWidth(w);
        }

        RequestParameters requestParameters = builder.build();

        // loadFeedAd is asynchronous: loadAd returns without waiting, and the outcome arrives
        // later through the callbacks below.
        baiduNativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                getAdCode(BaiduNativeFeedAd.this);
                StringDecoder.decode("");
                // A null or empty list counts as a failed load. The message is reported before
                // reportFailure, the same order used by onNativeFail and onNoAd. The early return
                // keeps nativeResponse and the renderer untouched.
                if (list == null || list.size() == 0) {
                    reportLoadMessage(BaiduNativeFeedAd.this, StringDecoder.decode(""));
                    reportLoadFailure(BaiduNativeFeedAd.this);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709804671608L) {
                        System.out.println(elapsed + "");
                        return;
                    }
                    return;
                }

                // Only the first response is used and any further responses in the list are
                // ignored. Everything below reads it back through getNativeResponse.
                nativeResponse = list.get(0);
                // The price is parsed by the base class's parseEcpm from the SDK's ECPM level
                // string. The double is autoboxed into the Double that setBidPrice takes. When
                // bidding is off, no price is applied.
                if (isBiddingEnabled()) {
                    double eCpm = parseEcpm(getNativeResponse(BaiduNativeFeedAd.this).getECPMLevel());
                    setBidPrice(BaiduNativeFeedAd.this, eCpm);
                }
                // 视频展示
                if (getNativeResponse(BaiduNativeFeedAd.this).getStyleType() == 37) {
                    // For style type 37, the video renderer gets the context, the response and
                    // eventListener. preloadVideoMaterial then starts fetching the video, and the
                    // result comes back later through onVideoDownloadSuccess or
                    // onVideoDownloadFailed.
                    getRenderCode(BaiduNativeFeedAd.this);
                    StringDecoder.decode("");
                    setVideoRenderer(BaiduNativeFeedAd.this, new VideoRenderer(getAppContext(BaiduNativeFeedAd.this), getNativeResponse(BaiduNativeFeedAd.this), getAdCallback(BaiduNativeFeedAd.this)));
                    ((XAdNativeResponse) getNativeResponse(BaiduNativeFeedAd.this)).preloadVideoMaterial();
                } else {
                    // Every style type other than 37 takes the image path, which builds an
                    // ImageRenderer from the response and eventListener.
                    getFeedCode(BaiduNativeFeedAd.this);
                    StringDecoder.decode("");
                    setFeedRenderer(BaiduNativeFeedAd.this, new ImageRenderer(getNativeResponse(BaiduNativeFeedAd.this), getAdListener(BaiduNativeFeedAd.this)));
                }
                // getStatusCallback and getLoadCallback both return the same eventListener field,
                // so this null check guards the onAdLoaded call. The renderer is already assigned
                // at this point, so a listener that shows the ad right away finds it ready.
                if (getStatusCallback(BaiduNativeFeedAd.this) != null) {
                    getLoadCallback(BaiduNativeFeedAd.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709804671608L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onNativeFail(int reason, String msg) {
                long startTime = System.currentTimeMillis();
                // The numeric reason and the SDK message are combined into one string, which
                // becomes the failure message. For example, reason 3 with message "timeout" yields
                // a string holding both parts.
                String failReason = reason + StringDecoder.decode("") + msg;
                getSlotCode(BaiduNativeFeedAd.this);
                String failMessage = StringDecoder.decode("") + failReason;
                // The message must be reported before reportFeedFailure, which ends the load as
                // failed through the base class's reportFailure.
                reportNativeFailMessage(BaiduNativeFeedAd.this, failReason);
                reportFeedFailure(BaiduNativeFeedAd.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709804671608L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onNoAd(int reason, String msg) {
                long startTime = System.currentTimeMillis();
                String noAdReason = reason + StringDecoder.decode("") + msg;
                getPlaceCode(BaiduNativeFeedAd.this);
                String noAdMessage = StringDecoder.decode("") + noAdReason;
                reportNoAdMessage(BaiduNativeFeedAd.this, noAdReason);
                reportNoAd(BaiduNativeFeedAd.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709804671608L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                getOutputCode(BaiduNativeFeedAd.this);
                StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709804671608L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                getVideoErrorCode(BaiduNativeFeedAd.this);
                StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709804671608L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                getVideoCode(BaiduNativeFeedAd.this);
                StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709804671608L) {
                    System.out.println(elapsed + "");
                }
            }
        });

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709804671608L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (renderer != null) {
            // The video renderer is the only one that needs the Activity, and it gets it before
            // the callback is attached.
            if (renderer instanceof VideoRenderer) {
                ((VideoRenderer) renderer).setActivity(activity);
            }
            // A fresh AdCallback wrapping eventListener is installed on every showAd call. Its
            // onBiddingWin runs the base behaviour first and then tells the SDK about the win.
            renderer.setAdCallback(new AdCallback(eventListener, null) {
                @Override
                public void onBiddingWin() {
                    long startTime = System.currentTimeMillis();
                    super.onBiddingWin();
                    // The win is passed on to Baidu only when bidding is enabled and a response
                    // exists. Otherwise only super.onBiddingWin runs.
                    if (BaiduNativeFeedAd.this.isBiddingEnabled() && BaiduNativeFeedAd.getNativeResponse(BaiduNativeFeedAd.this) != null) {
                        getBidCode(BaiduNativeFeedAd.this);
                        String message = StringDecoder.decode("") + BaiduNativeFeedAd.this.getAdSource().getSourceType() + StringDecoder.decode("") + BaiduNativeFeedAd.getPlacementId(BaiduNativeFeedAd.this) + StringDecoder.decode("") + getNativeResponse(BaiduNativeFeedAd.this).getECPMLevel();
                        // The response's own ECPM level is reported back as the winning price.
                        getNativeResponse(BaiduNativeFeedAd.this).biddingSuccess(getNativeResponse(BaiduNativeFeedAd.this).getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709804671608L) {
                        System.out.println(elapsed + "");
                    }
                }
            });
        }

        reportShow();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709804671608L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public boolean isValid() {
        // Adds nothing to the base check.
        long startTime = System.currentTimeMillis();
        boolean valid = super.isValid();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709804671608L) {
            System.out.println(elapsed + "");
        }
        return valid;
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Always FEED, whether the loaded response uses the video or the image renderer.
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709804671608L) {
            System.out.println(elapsed + "");
        }
        return adSourceType;
    }

    @Override
    public void reportBiddingFail(AdLoader winner) {
        long startTime = System.currentTimeMillis();
        // The base bookkeeping runs first. The SDK is told about the loss only if a response was
        // loaded, using the base class's bid token and the failure info built from the winning
        // loader.
        super.reportBiddingFail(winner);
        if (nativeResponse != null) {
            String bidId = getBidToken();
            HashMap info = buildFailureInfo(winner);
            String message = StringDecoder.decode("") + getAdSource().getSourceType() + StringDecoder.decode("") + placementId + StringDecoder.decode("") + bidId + StringDecoder.decode("") + info.toString();
            nativeResponse.biddingFail(bidId, info);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709804671608L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public Object getNativeField() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object fieldValue = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode("")).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709804671608L) {
            System.out.println(elapsed + "");
        }
        return fieldValue;
    }

    /**
     * Gives the anonymous listener and the static helpers the current response. It returns null
     * before the first successful load.
     */
    public static NativeResponse getNativeResponse(BaiduNativeFeedAd instance) {
        long startTime = System.currentTimeMillis();
        NativeResponse nativeResponse = instance.nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709804671608L) {
            System.out.println(elapsed + "");
        }
        return nativeResponse;
    }

    /**
     * Like getVideoCode, getRenderCode, getBidCode, getFeedCode, getPlaceCode, getSlotCode,
     * getOutputCode and getVideoErrorCode, this returns the inherited code field unchanged.
     */
    public static String getAdCode(BaiduNativeFeedAd instance) {
        long startTime = System.currentTimeMillis();
        String adCode = instance.code;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709804671608L) {
            System.out.println(elapsed + "");
        }
        return adCode;
    }

    /**
     * Returns the same inherited code field as getAdCode.
     */
    public static String getVideoCode(BaiduNativeFeedAd instance) {
        long startTime = System.currentTimeMillis();
        String videoCode = instance.code;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709804671608L) {
            System.out.println(elapsed + "");
        }
        return videoCode;
    }

    /**
     * Does the same thing as setVideoRenderer: it assigns the shared renderer field and returns
     * the argument, so whichever setter runs last decides what showAd uses.
     */
    public static AdRenderer setFeedRenderer(BaiduNativeFeedAd instance, AdRenderer adRenderer) {
        long startTime = System.currentTimeMillis();
        instance.renderer = adRenderer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709804671608L) {
            System.out.println(elapsed + "");
        }
        return adRenderer;
    }

    /**
     * Returns the same code field as the other code getters.
     */
    public static String getRenderCode(BaiduNativeFeedAd instance) {
        long startTime = System.currentTimeMillis();
        String renderCode = instance.code;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709804671608L) {
            System.out.println(elapsed + "");
        }
        return renderCode;
    }

    /**
     * Read in onBiddingWin, it returns the same code field.
     */
    public static String getBidCode(BaiduNativeFeedAd instance) {
        long startTime = System.currentTimeMillis();
        String bidCode = instance.code;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709804671608L) {
            System.out.println(elapsed + "");
        }
        return bidCode;
    }

    /**
     * getAdListener, getAdCallback, getLoadCallback and getStatusCallback all return the same
     * eventListener field.
     */
    public static AdEventListener2 getAdListener(BaiduNativeFeedAd instance) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = instance.eventListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709804671608L) {
            System.out.println(elapsed + "");
        }
        return adEventListener2;
    }

    /**
     * Ends a no-fill load through the base class's reportFailure, which is the same call
     * reportLoadFailure and reportFeedFailure make.
     */
    public static void reportNoAd(BaiduNativeFeedAd instance) {
        long startTime = System.currentTimeMillis();
        instance.reportFailure();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709804671608L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Read on the image path, it returns the same code field.
     */
    public static String getFeedCode(BaiduNativeFeedAd instance) {
        long startTime = System.currentTimeMillis();
        String feedCode = instance.code;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709804671608L) {
            System.out.println(elapsed + "");
        }
        return feedCode;
    }

    /**
     * Returns the eventListener that the video renderer is built with.
     */
    public static AdEventListener2 getAdCallback(BaiduNativeFeedAd instance) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = instance.eventListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709804671608L) {
            System.out.println(elapsed + "");
        }
        return adEventListener2;
    }

    /**
     * Supplies the context passed to the constructor, which the VideoRenderer needs.
     */
    public static Context getAppContext(BaiduNativeFeedAd instance) {
        long startTime = System.currentTimeMillis();
        Context adContext = instance.context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709804671608L) {
            System.out.println(elapsed + "");
        }
        return adContext;
    }

    /**
     * Writes the field directly, skipping onNativeLoad, so neither the renderer nor the bid price
     * is updated to match.
     */
    public static NativeResponse setNativeResponse(BaiduNativeFeedAd instance, NativeResponse nativeResponse) {
        long startTime = System.currentTimeMillis();
        instance.nativeResponse = nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709804671608L) {
            System.out.println(elapsed + "");
        }
        return nativeResponse;
    }

    /**
     * Read in onNoAd, it returns the same code field.
     */
    public static String getPlaceCode(BaiduNativeFeedAd instance) {
        long startTime = System.currentTimeMillis();
        String adCode = instance.code;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709804671608L) {
            System.out.println(elapsed + "");
        }
        return adCode;
    }

    /**
     * Returns the same eventListener that getStatusCallback checks for null just before
     * onAdLoaded.
     */
    public static AdEventListener2 getLoadCallback(BaiduNativeFeedAd instance) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = instance.eventListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709804671608L) {
            System.out.println(elapsed + "");
        }
        return adEventListener2;
    }

    /**
     * Forwards the no-fill message to the base class's reportFailMessage, the same way
     * reportNativeFailMessage and reportLoadMessage do.
     */
    public static void reportNoAdMessage(BaiduNativeFeedAd instance, String message) {
        long startTime = System.currentTimeMillis();
        instance.reportFailMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709804671608L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Assigns the shared renderer field. showAd later recognises the result through the
     * VideoRenderer instanceof check.
     */
    public static AdRenderer setVideoRenderer(BaiduNativeFeedAd instance, AdRenderer adRenderer) {
        long startTime = System.currentTimeMillis();
        instance.renderer = adRenderer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709804671608L) {
            System.out.println(elapsed + "");
        }
        return adRenderer;
    }

    /**
     * Used for the empty-list case. It calls the same reportFailure as the other failure helpers.
     */
    public static void reportLoadFailure(BaiduNativeFeedAd instance) {
        long startTime = System.currentTimeMillis();
        instance.reportFailure();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709804671608L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Read in onNativeFail, it returns the same code field.
     */
    public static String getSlotCode(BaiduNativeFeedAd instance) {
        long startTime = System.currentTimeMillis();
        String slotCode = instance.code;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709804671608L) {
            System.out.println(elapsed + "");
        }
        return slotCode;
    }

    /**
     * Returns the placement the manager was built with, which onBiddingWin reads.
     */
    public static String getPlacementId(BaiduNativeFeedAd instance) {
        long startTime = System.currentTimeMillis();
        String placementId = instance.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709804671608L) {
            System.out.println(elapsed + "");
        }
        return placementId;
    }

    /**
     * Serves only as the null check before onAdLoaded, since it reads the same field as
     * getLoadCallback.
     */
    public static AdEventListener2 getStatusCallback(BaiduNativeFeedAd instance) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = instance.eventListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709804671608L) {
            System.out.println(elapsed + "");
        }
        return adEventListener2;
    }

    /**
     * Forwards the combined reason string from onNativeFail to reportFailMessage.
     */
    public static void reportNativeFailMessage(BaiduNativeFeedAd instance, String reason) {
        long startTime = System.currentTimeMillis();
        instance.reportFailMessage(reason);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709804671608L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Read in onLpClosed, it returns the same code field.
     */
    public static String getOutputCode(BaiduNativeFeedAd instance) {
        long startTime = System.currentTimeMillis();
        String adCode = instance.code;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709804671608L) {
            System.out.println(elapsed + "");
        }
        return adCode;
    }

    /**
     * Reports the message for an empty load result, before reportLoadFailure is called.
     */
    public static void reportLoadMessage(BaiduNativeFeedAd instance, String message) {
        long startTime = System.currentTimeMillis();
        instance.reportFailMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709804671608L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Forwards the parsed ECPM to the base class's applyBidPrice. It is called only from
     * onNativeLoad while bidding is enabled.
     */
    public static void setBidPrice(BaiduNativeFeedAd instance, Double price) {
        long startTime = System.currentTimeMillis();
        instance.applyBidPrice(price);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709804671608L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Ends a load that failed inside the SDK through the base class's reportFailure.
     */
    public static void reportFeedFailure(BaiduNativeFeedAd instance) {
        long startTime = System.currentTimeMillis();
        instance.reportFailure();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709804671608L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Read in onVideoDownloadFailed, it returns the same code field.
     */
    public static String getVideoErrorCode(BaiduNativeFeedAd instance) {
        long startTime = System.currentTimeMillis();
        String errorCode = instance.code;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709804671608L) {
            System.out.println(elapsed + "");
        }
        return errorCode;
    }
}
