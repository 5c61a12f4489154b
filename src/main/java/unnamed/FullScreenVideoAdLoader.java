package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class FullScreenVideoAdLoader extends AbstractAdLoader {
    public TTFullScreenVideoAd fullScreenAd;
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAdLoader(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 adListener, AdContainer adContainer, String adCode) {
        super(context, adRequest, positionConfigItem, adListener, adContainer, adCode);
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            if (fullScreenAd != null && activity != null) {
                fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
                fullScreenAd.showFullScreenVideoAd(activity);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709804674489L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public Object getAdJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        try {
            return readExtraInfo();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709804674489L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public boolean isCacheable() {
        long startTime = System.currentTimeMillis();
        try {
            return true;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709804674489L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public JSONObject readExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        try {
            Object innerObject = ReflectUtils.reflect(fullScreenAd).field(StringDecoder.decode("")).get();
            Object metaObject = ReflectUtils.reflect(innerObject).field(StringDecoder.decode("")).get();
            Object result = ReflectUtils.reflect(metaObject).method(StringDecoder.decode("")).get();
            return ((JSONObject) result);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709804674489L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        try {
            getTtAdNative().loadFullScreenVideoAd(getCodeId(), new TTAdNative.FullScreenVideoAdListener() {
                @Override
                public void onError(int code, String s) {
                    long startTime = System.currentTimeMillis();
                    try {
                        getAdCode3(FullScreenVideoAdLoader.this);
                        String message = toString() + StringDecoder.decode("") + getAdKey2(FullScreenVideoAdLoader.this) + StringDecoder.decode("") + getAdSlot2(FullScreenVideoAdLoader.this) + StringDecoder.decode("") + code + StringDecoder.decode("") + s;
                        runAdCleanup(FullScreenVideoAdLoader.this);
                        reportError(FullScreenVideoAdLoader.this, (code + StringDecoder.decode("") + s));
                    } finally {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709804674489L) {
                            System.out.println(elapsed + "");
                        }
                    }
                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                    long startTime = System.currentTimeMillis();
                    try {
                        getAdCode(FullScreenVideoAdLoader.this);
                        String message = toString() + StringDecoder.decode("") + getAdKey(FullScreenVideoAdLoader.this) + StringDecoder.decode("") + getAdSlot(FullScreenVideoAdLoader.this);
                        fullScreenAd = ad;
                        setMediaExtraInfo(fullScreenAd.getMediaExtraInfo());
                        fullScreenAd.setDownloadListener(new AppDownloadListener(FullScreenVideoAdLoader.this));
                        interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                long startTime = System.currentTimeMillis();
                                try {
                                    getAdCode2(FullScreenVideoAdLoader.this);
                                    String message = StringDecoder.decode("") + getAdKey3(FullScreenVideoAdLoader.this) + StringDecoder.decode("") + getAdSlot3(FullScreenVideoAdLoader.this);
                                    if (getAdListener(FullScreenVideoAdLoader.this) != null) {
                                        getAdListener12(FullScreenVideoAdLoader.this).onAdImpression();
                                    }
                                    AdShowRecorder.getInstance(getApplication(FullScreenVideoAdLoader.this)).recordShow(getAdInfo2(FullScreenVideoAdLoader.this) != null ? getAdInfo(FullScreenVideoAdLoader.this).getAdId() : "");
                                } finally {
                                    long elapsed = System.currentTimeMillis() - startTime;
                                    if (elapsed > 1709804674488L) {
                                        System.out.println(elapsed + "");
                                    }
                                }
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                long startTime = System.currentTimeMillis();
                                try {
                                    getAdCode4(FullScreenVideoAdLoader.this);
                                    StringDecoder.decode("");
                                    if (getAdListener2(FullScreenVideoAdLoader.this) != null) {
                                        getAdListener8(FullScreenVideoAdLoader.this).onAdClicked();
                                    }
                                } finally {
                                    long elapsed = System.currentTimeMillis() - startTime;
                                    if (elapsed > 1709804674489L) {
                                        System.out.println(elapsed + "");
                                    }
                                }
                            }

                            @Override
                            public void onAdClose() {
                                long startTime = System.currentTimeMillis();
                                try {
                                    getAdCode6(FullScreenVideoAdLoader.this);
                                    StringDecoder.decode("");
                                    if (getAdListener10(FullScreenVideoAdLoader.this) != null) {
                                        getAdListener9(FullScreenVideoAdLoader.this).onAdDismissed();
                                        getAdListener13(FullScreenVideoAdLoader.this).onAdClosed();
                                    }
                                } finally {
                                    long elapsed = System.currentTimeMillis() - startTime;
                                    if (elapsed > 1709804674489L) {
                                        System.out.println(elapsed + "");
                                    }
                                }
                            }

                            @Override
                            public void onVideoComplete() {
                                long startTime = System.currentTimeMillis();
                                try {
                                    getAdCode5(FullScreenVideoAdLoader.this);
                                    StringDecoder.decode("");
                                    if (getAdListener5(FullScreenVideoAdLoader.this) != null) {
                                        getAdListener11(FullScreenVideoAdLoader.this).onAdVideoComplete();
                                    }
                                    AdShowRecorder.getInstance(getAppContext(FullScreenVideoAdLoader.this)).recordVideoComplete();
                                } finally {
                                    long elapsed = System.currentTimeMillis() - startTime;
                                    if (elapsed > 1709804674489L) {
                                        System.out.println(elapsed + "");
                                    }
                                }
                            }

                            @Override
                            public void onSkippedVideo() {
                                long startTime = System.currentTimeMillis();
                                try {
                                    getAdCode7(FullScreenVideoAdLoader.this);
                                    StringDecoder.decode("");
                                    if (getAdListener7(FullScreenVideoAdLoader.this) != null) {
                                        getAdListener3(FullScreenVideoAdLoader.this).onSkippedVideo();
                                    }
                                } finally {
                                    long elapsed = System.currentTimeMillis() - startTime;
                                    if (elapsed > 1709804674489L) {
                                        System.out.println(elapsed + "");
                                    }
                                }
                            }
                        };
                        fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
                        if (getAdListener6(FullScreenVideoAdLoader.this) != null) {
                            getAdListener4(FullScreenVideoAdLoader.this).onAdLoaded();
                        }
                    } finally {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709804674489L) {
                            System.out.println(elapsed + "");
                        }
                    }
                }

                @Override
                public void onFullScreenVideoCached() {
                    long startTime = System.currentTimeMillis();
                    try {
                        getAdCode8(FullScreenVideoAdLoader.this);
                        String message = toString() + StringDecoder.decode("");
                    } finally {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709804674489L) {
                            System.out.println(elapsed + "");
                        }
                    }
                }

                @Override
                public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                    long startTime = System.currentTimeMillis();
                    try {
                    } finally {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709804674489L) {
                            System.out.println(elapsed + "");
                        }
                    }
                }
            });
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709804674489L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public String getBiddingToken2() {
        long startTime = System.currentTimeMillis();
        try {
            return TTAdSdk.getAdManager().getBiddingToken(getCodeId(), true, 8);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709804674489L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public static void runAdCleanup(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            loader.cleanup();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709804674489L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public static TTFullScreenVideoAd getFullScreenAd(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.fullScreenAd;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709804674489L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public static AdContainer getAdInfo(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.adContainer;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709804674489L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public static AdContainer getAdInfo2(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.adContainer;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709804674489L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public static Application getAppContext(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.application;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709804674489L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public static AdEventListener2 getAdListener(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.adListener;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709804674489L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public static AdEventListener2 getAdListener9(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.adListener;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709804674489L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public static AdEventListener2 getAdListener10(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.adListener;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709804674489L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public static AdEventListener2 getAdListener11(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.adListener;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709804674489L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public static AdEventListener2 getAdListener12(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.adListener;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709804674489L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public static String getAdCode(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.adCode;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709804674489L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public static AdEventListener2 getAdListener2(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.adListener;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709804674489L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public static String getAdCode2(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.adCode;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709804674489L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public static AdEventListener2 getAdListener13(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.adListener;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709804674489L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public static String getAdCode3(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.adCode;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709804674489L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public static String getAdKey2(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.adKey;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709804674489L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullScreenVideoAdLoader loader, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
        long startTime = System.currentTimeMillis();
        try {
            loader.interactionListener = listener;
            return listener;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709804674489L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public static String getAdKey(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.adKey;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709804674489L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public static AdEventListener2 getAdListener4(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.adListener;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709804674489L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public static AdEventListener2 getAdListener5(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.adListener;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709804674489L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public static AdEventListener2 getAdListener6(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.adListener;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709804674489L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public static String getAdCode4(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.adCode;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709804674489L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public static Application getApplication(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.application;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709804674489L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public static String getAdKey3(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.adKey;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709804674489L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public static AdEventListener2 getAdListener7(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.adListener;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709804674489L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public static AdEventListener2 getAdListener8(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.adListener;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709804674489L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public static String getAdSlot(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.adSlot;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709804674489L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public static String getAdSlot2(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.adSlot;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709804674489L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public static String getAdSlot3(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.adSlot;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709804674489L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public static TTFullScreenVideoAd setFullScreenAd(FullScreenVideoAdLoader loader, TTFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        try {
            loader.fullScreenAd = ad;
            return ad;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709804674489L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public static void reportError(FullScreenVideoAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        try {
            loader.notifyError(message);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709804674489L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public static AdEventListener2 getAdListener3(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.adListener;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709804674489L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public static String getAdCode5(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.adCode;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709804674489L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public static String getAdCode6(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.adCode;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709804674489L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public static String getAdCode7(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.adCode;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709804674489L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public static String getAdCode8(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.adCode;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709804674489L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(FullScreenVideoAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.interactionListener;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709804674489L) {
                System.out.println(elapsed + "");
            }
        }
    }
}
