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

    public BaiduNativeManager baiduNativeManager;
    public NativeResponse nativeResponse;

    public BaiduNativeFeedAd(Context context, AdRequest requestParams, PositionConfigBean.PositionConfigItem sourceConfig, AdEventListener2 adListener, AdContainer container, String requestId) {
        super(context, requestParams, sourceConfig, adListener, container, requestId);
        baiduNativeManager = new BaiduNativeManager(context, placementId);
    }


    @Override
    public void loadAd() {
        long j = System.currentTimeMillis();
        RequestParameters.Builder builder = createRequestBuilder();
        // 获得容器宽度，动态参数
        int w = 0;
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

        baiduNativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long j = System.currentTimeMillis();
                getAdCode(BaiduNativeFeedAd.this);
                StringDecoder.decode("");
                if (list == null || list.size() == 0) {
                    reportLoadMessage(BaiduNativeFeedAd.this, StringDecoder.decode(""));
                    reportLoadFailure(BaiduNativeFeedAd.this);
                    long currentTimeMillis = System.currentTimeMillis() - j;
                    if (currentTimeMillis > 1709804671608L) {
                        System.out.println(currentTimeMillis + "");
                        return;
                    }
                    return;
                }

                nativeResponse = list.get(0);
                if (isBiddingEnabled()) {
                    double eCpm = parseEcpm(getNativeResponse(BaiduNativeFeedAd.this).getECPMLevel());
                    setBidPrice(BaiduNativeFeedAd.this, eCpm);
                }
                // 视频展示
                if (getNativeResponse(BaiduNativeFeedAd.this).getStyleType() == 37) {
                    getRenderCode(BaiduNativeFeedAd.this);
                    StringDecoder.decode("");
                    setVideoRenderer(BaiduNativeFeedAd.this, new VideoRenderer(getAppContext(BaiduNativeFeedAd.this), getNativeResponse(BaiduNativeFeedAd.this), getAdCallback(BaiduNativeFeedAd.this)));
                    ((XAdNativeResponse) getNativeResponse(BaiduNativeFeedAd.this)).preloadVideoMaterial();
                } else {
                    getFeedCode(BaiduNativeFeedAd.this);
                    StringDecoder.decode("");
                    setFeedRenderer(BaiduNativeFeedAd.this, new ImageRenderer(getNativeResponse(BaiduNativeFeedAd.this), getAdListener(BaiduNativeFeedAd.this)));
                }
                if (getStatusCallback(BaiduNativeFeedAd.this) != null) {
                    getLoadCallback(BaiduNativeFeedAd.this).onAdLoaded();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - j;
                if (currentTimeMillis2 > 1709804671608L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onNativeFail(int reason, String msg) {
                long j = System.currentTimeMillis();
                String failReason = reason + StringDecoder.decode("") + msg;
                getSlotCode(BaiduNativeFeedAd.this);
                String failMessage = StringDecoder.decode("") + failReason;
                reportNativeFailMessage(BaiduNativeFeedAd.this, failReason);
                reportFeedFailure(BaiduNativeFeedAd.this);
                long currentTimeMillis = System.currentTimeMillis() - j;
                if (currentTimeMillis > 1709804671608L) {
                    System.out.println(currentTimeMillis + "");
                }
            }

            @Override
            public void onNoAd(int reason, String msg) {
                long j = System.currentTimeMillis();
                String noAdReason = reason + StringDecoder.decode("") + msg;
                getPlaceCode(BaiduNativeFeedAd.this);
                String noAdMessage = StringDecoder.decode("") + noAdReason;
                reportNoAdMessage(BaiduNativeFeedAd.this, noAdReason);
                reportNoAd(BaiduNativeFeedAd.this);
                long currentTimeMillis = System.currentTimeMillis() - j;
                if (currentTimeMillis > 1709804671608L) {
                    System.out.println(currentTimeMillis + "");
                }
            }

            @Override
            public void onLpClosed() {
                long j = System.currentTimeMillis();
                getOutputCode(BaiduNativeFeedAd.this);
                StringDecoder.decode("");
                long currentTimeMillis = System.currentTimeMillis() - j;
                if (currentTimeMillis > 1709804671608L) {
                    System.out.println(currentTimeMillis + "");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long j = System.currentTimeMillis();
                getVideoErrorCode(BaiduNativeFeedAd.this);
                StringDecoder.decode("");
                long currentTimeMillis = System.currentTimeMillis() - j;
                if (currentTimeMillis > 1709804671608L) {
                    System.out.println(currentTimeMillis + "");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long j = System.currentTimeMillis();
                getVideoCode(BaiduNativeFeedAd.this);
                StringDecoder.decode("");
                long currentTimeMillis = System.currentTimeMillis() - j;
                if (currentTimeMillis > 1709804671608L) {
                    System.out.println(currentTimeMillis + "");
                }
            }
        });

        long currentTimeMillis = System.currentTimeMillis() - j;
        if (currentTimeMillis > 1709804671608L) {
            System.out.println(currentTimeMillis + "");
        }
    }

    @Override
    public void showAd(Activity activity) {
        long j = System.currentTimeMillis();
        if (renderer != null) {
            if (renderer instanceof VideoRenderer) {
                ((VideoRenderer) renderer).setActivity(activity);
            }
            renderer.setAdCallback(new AdCallback(eventListener, null) {
                @Override
                public void onBiddingWin() {
                    long j = System.currentTimeMillis();
                    super.onBiddingWin();
                    if (BaiduNativeFeedAd.this.isBiddingEnabled() && BaiduNativeFeedAd.getNativeResponse(BaiduNativeFeedAd.this) != null) {
                        getBidCode(BaiduNativeFeedAd.this);
                        String message = StringDecoder.decode("") + BaiduNativeFeedAd.this.getAdSource().getSourceType() + StringDecoder.decode("") + BaiduNativeFeedAd.getPlacementId(BaiduNativeFeedAd.this) + StringDecoder.decode("") + getNativeResponse(BaiduNativeFeedAd.this).getECPMLevel();
                        getNativeResponse(BaiduNativeFeedAd.this).biddingSuccess(getNativeResponse(BaiduNativeFeedAd.this).getECPMLevel());
                    }
                    long k = System.currentTimeMillis() - j;
                    if (k > 1709804671608L) {
                        System.out.println(k + "");
                    }
                }
            });
        }

        reportShow();
        long k = System.currentTimeMillis() - j;
        if (k > 1709804671608L) {
            System.out.println(k + "");
        }
    }

    @Override
    public boolean isValid() {
        long j = System.currentTimeMillis();
        boolean isVaild = super.isValid();
        long k = System.currentTimeMillis() - j;
        if (k > 1709804671608L) {
            System.out.println(k + "");
        }
        return isVaild;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long j = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FEED;
        long k = System.currentTimeMillis() - j;
        if (k > 1709804671608L) {
            System.out.println(k + "");
        }
        return adSourceType;
    }

    @Override
    public void reportBiddingFail(AdLoader winner) {
        long j = System.currentTimeMillis();
        super.reportBiddingFail(winner);
        if (nativeResponse != null) {
            String bidId = getBidToken();
            HashMap info = buildFailureInfo(winner);
            String message = StringDecoder.decode("") + getAdSource().getSourceType() + StringDecoder.decode("") + placementId + StringDecoder.decode("") + bidId + StringDecoder.decode("") + info.toString();
            nativeResponse.biddingFail(bidId, info);
        }
        long k = System.currentTimeMillis() - j;
        if (k > 1709804671608L) {
            System.out.println(k + "");
        }
    }

    @Override
    public Object getNativeField() throws Throwable {
        long j = System.currentTimeMillis();
        Object fieldValue = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode("")).get();
        long k = System.currentTimeMillis() - j;
        if (k > 1709804671608L) {
            System.out.println(k + "");
        }
        return fieldValue;
    }

    public static NativeResponse getNativeResponse(BaiduNativeFeedAd instance) {
        long j = System.currentTimeMillis();
        NativeResponse nativeResponse = instance.nativeResponse;
        long k = System.currentTimeMillis() - j;
        if (k > 1709804671608L) {
            System.out.println(k + "");
        }
        return nativeResponse;
    }

    public static String getAdCode(BaiduNativeFeedAd instance) {
        long j = System.currentTimeMillis();
        String adCode = instance.code;
        long k = System.currentTimeMillis() - j;
        if (k > 1709804671608L) {
            System.out.println(k + "");
        }
        return adCode;
    }

    public static String getVideoCode(BaiduNativeFeedAd instance) {
        long j = System.currentTimeMillis();
        String videoCode = instance.code;
        long k = System.currentTimeMillis() - j;
        if (k > 1709804671608L) {
            System.out.println(k + "");
        }
        return videoCode;
    }

    public static AdRenderer setFeedRenderer(BaiduNativeFeedAd instance, AdRenderer adRenderer) {
        long j = System.currentTimeMillis();
        instance.renderer = adRenderer;
        long k = System.currentTimeMillis() - j;
        if (k > 1709804671608L) {
            System.out.println(k + "");
        }
        return adRenderer;
    }

    public static String getRenderCode(BaiduNativeFeedAd instance) {
        long j = System.currentTimeMillis();
        String renderCode = instance.code;
        long k = System.currentTimeMillis() - j;
        if (k > 1709804671608L) {
            System.out.println(k + "");
        }
        return renderCode;
    }

    public static String getBidCode(BaiduNativeFeedAd instance) {
        long j = System.currentTimeMillis();
        String bidCode = instance.code;
        long k = System.currentTimeMillis() - j;
        if (k > 1709804671608L) {
            System.out.println(k + "");
        }
        return bidCode;
    }

    public static AdEventListener2 getAdListener(BaiduNativeFeedAd instance) {
        long j = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = instance.eventListener;
        long k = System.currentTimeMillis() - j;
        if (k > 1709804671608L) {
            System.out.println(k + "");
        }
        return adEventListener2;
    }

    public static void reportNoAd(BaiduNativeFeedAd instance) {
        long j = System.currentTimeMillis();
        instance.reportFailure();
        long k = System.currentTimeMillis() - j;
        if (k > 1709804671608L) {
            System.out.println(k + "");
        }
    }

    public static String getFeedCode(BaiduNativeFeedAd instance) {
        long j = System.currentTimeMillis();
        String feedCode = instance.code;
        long k = System.currentTimeMillis() - j;
        if (k > 1709804671608L) {
            System.out.println(k + "");
        }
        return feedCode;
    }

    public static AdEventListener2 getAdCallback(BaiduNativeFeedAd instance) {
        long j = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = instance.eventListener;
        long k = System.currentTimeMillis() - j;
        if (k > 1709804671608L) {
            System.out.println(k + "");
        }
        return adEventListener2;
    }

    public static Context getAppContext(BaiduNativeFeedAd instance) {
        long j = System.currentTimeMillis();
        Context adContext = instance.context;
        long k = System.currentTimeMillis() - j;
        if (k > 1709804671608L) {
            System.out.println(k + "");
        }
        return adContext;
    }

    public static NativeResponse setNativeResponse(BaiduNativeFeedAd instance, NativeResponse nativeResponse) {
        long j = System.currentTimeMillis();
        instance.nativeResponse = nativeResponse;
        long k = System.currentTimeMillis() - j;
        if (k > 1709804671608L) {
            System.out.println(k + "");
        }
        return nativeResponse;
    }

    public static String getPlaceCode(BaiduNativeFeedAd instance) {
        long j = System.currentTimeMillis();
        String adCode = instance.code;
        long k = System.currentTimeMillis() - j;
        if (k > 1709804671608L) {
            System.out.println(k + "");
        }
        return adCode;
    }

    public static AdEventListener2 getLoadCallback(BaiduNativeFeedAd instance) {
        long j = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = instance.eventListener;
        long k = System.currentTimeMillis() - j;
        if (k > 1709804671608L) {
            System.out.println(k + "");
        }
        return adEventListener2;
    }

    public static void reportNoAdMessage(BaiduNativeFeedAd instance, String message) {
        long j = System.currentTimeMillis();
        instance.reportFailMessage(message);
        long k = System.currentTimeMillis() - j;
        if (k > 1709804671608L) {
            System.out.println(k + "");
        }
    }

    public static AdRenderer setVideoRenderer(BaiduNativeFeedAd instance, AdRenderer adRenderer) {
        long j = System.currentTimeMillis();
        instance.renderer = adRenderer;
        long k = System.currentTimeMillis() - j;
        if (k > 1709804671608L) {
            System.out.println(k + "");
        }
        return adRenderer;
    }

    public static void reportLoadFailure(BaiduNativeFeedAd instance) {
        long j = System.currentTimeMillis();
        instance.reportFailure();
        long k = System.currentTimeMillis() - j;
        if (k > 1709804671608L) {
            System.out.println(k + "");
        }
    }

    public static String getSlotCode(BaiduNativeFeedAd instance) {
        long j = System.currentTimeMillis();
        String slotCode = instance.code;
        long k = System.currentTimeMillis() - j;
        if (k > 1709804671608L) {
            System.out.println(k + "");
        }
        return slotCode;
    }

    public static String getPlacementId(BaiduNativeFeedAd instance) {
        long j = System.currentTimeMillis();
        String placementId = instance.placementId;
        long k = System.currentTimeMillis() - j;
        if (k > 1709804671608L) {
            System.out.println(k + "");
        }
        return placementId;
    }

    public static AdEventListener2 getStatusCallback(BaiduNativeFeedAd instance) {
        long j = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = instance.eventListener;
        long k = System.currentTimeMillis() - j;
        if (k > 1709804671608L) {
            System.out.println(k + "");
        }
        return adEventListener2;
    }

    public static void reportNativeFailMessage(BaiduNativeFeedAd instance, String reason) {
        long j = System.currentTimeMillis();
        instance.reportFailMessage(reason);
        long k = System.currentTimeMillis() - j;
        if (k > 1709804671608L) {
            System.out.println(k + "");
        }
    }

    public static String getOutputCode(BaiduNativeFeedAd instance) {
        long j = System.currentTimeMillis();
        String adCode = instance.code;
        long k = System.currentTimeMillis() - j;
        if (k > 1709804671608L) {
            System.out.println(k + "");
        }
        return adCode;
    }

    public static void reportLoadMessage(BaiduNativeFeedAd instance, String message) {
        long j = System.currentTimeMillis();
        instance.reportFailMessage(message);
        long k = System.currentTimeMillis() - j;
        if (k > 1709804671608L) {
            System.out.println(k + "");
        }
    }

    public static void setBidPrice(BaiduNativeFeedAd instance, Double price) {
        long j = System.currentTimeMillis();
        instance.applyBidPrice(price);
        long k = System.currentTimeMillis() - j;
        if (k > 1709804671608L) {
            System.out.println(k + "");
        }
    }

    public static void reportFeedFailure(BaiduNativeFeedAd instance) {
        long j = System.currentTimeMillis();
        instance.reportFailure();
        long k = System.currentTimeMillis() - j;
        if (k > 1709804671608L) {
            System.out.println(k + "");
        }
    }

    public static String getVideoErrorCode(BaiduNativeFeedAd instance) {
        long j = System.currentTimeMillis();
        String errorCode = instance.code;
        long k = System.currentTimeMillis() - j;
        if (k > 1709804671608L) {
            System.out.println(k + "");
        }
        return errorCode;
    }
}
