/*
 * Wraps the TTAdNative full-screen video API in the AbstractAdLoader contract. loadAd asks the SDK
 * for an ad by code id. The asynchronous callback stores the returned ad in fullScreenAd and
 * builds interactionListener, which forwards show, click, close, completion and skip events to the
 * inherited adListener. showAd and readExtraInfo then work on that stored ad, so they depend on a
 * load having succeeded first. The static accessors at the bottom read or assign the loader's
 * fields for the anonymous callbacks. Every method sits inside the same try/finally timing guard,
 * which leaves its result and exceptions unchanged.
 */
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

/**
 * Reads the inherited fields adListener, adCode, adKey, adSlot, adContainer and application
 * through the static accessors below. It adds only the SDK ad object and its listener as state of
 * its own.
 */
public class FullScreenVideoAdLoader extends AbstractAdLoader {
    /**
     * Null until onFullScreenVideoAdLoad assigns the SDK's ad, or until setFullScreenAd is called;
     * showAd does nothing while it is null.
     */
    public TTFullScreenVideoAd fullScreenAd;
    /**
     * Built in onFullScreenVideoAdLoad and attached to the ad there; showAd attaches it again just
     * before showing, so whatever value is stored at that moment is used.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * No state beyond the superclass is set up here; fullScreenAd and interactionListener stay
     * null until a load callback arrives.
     */
    public FullScreenVideoAdLoader(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 adListener, AdContainer adContainer, String adCode) {
        super(context, adRequest, positionConfigItem, adListener, adContainer, adCode);
    }

    @Override
    public void showAd(Activity activity) {
        // Every method in this class uses this timing pattern. The finally block computes elapsed
        // wall-clock milliseconds and prints them only when they exceed the long constant. Because
        // the finally block neither returns nor throws, the try body's return value or exception
        // passes through as is.
        long startTime = System.currentTimeMillis();
        try {
            // Both null checks make the call a silent no-op before a successful load or without an
            // activity; no error is reported to adListener in that case.
            if (fullScreenAd != null && activity != null) {
                // The listener is set again before each show, so a listener replaced through
                // setInteractionListener after loading takes effect here.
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
            // Delegates to readExtraInfo, so any reflection failure or bad cast there reaches the
            // caller as a Throwable.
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
            // The finally block cannot change this result, so ads from this loader are always
            // reported as cacheable.
            return true;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709804674489L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Walks the SDK ad object by reflection: it reads one field of fullScreenAd, then a field of
     * that object, then calls a no-argument method on the second object. The names come from
     * StringDecoder. A missing field or method makes ReflectUtils throw. A result that is not a
     * JSONObject fails the cast with ClassCastException, while a null result is returned as null.
     */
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
            // Returns as soon as the request is handed to the SDK; success or failure arrives
            // later through the anonymous FullScreenVideoAdListener, which refers to the outer
            // loader as FullScreenVideoAdLoader.this.
            getTtAdNative().loadFullScreenVideoAd(getCodeId(), new TTAdNative.FullScreenVideoAdListener() {
                @Override
                public void onError(int code, String s) {
                    long startTime = System.currentTimeMillis();
                    try {
                        // On failure the loader is cleaned up first, and only then does
                        // reportError pass code and message, joined by a decoded separator, to the
                        // inherited notifyError. For example, code 20001 with message "no fill"
                        // becomes "20001", the separator, then "no fill".
                        getAdCodeOnError(FullScreenVideoAdLoader.this);
                        String message = toString() + StringDecoder.decode("") + getAdKeyOnError(FullScreenVideoAdLoader.this) + StringDecoder.decode("") + getAdSlotOnError(FullScreenVideoAdLoader.this) + StringDecoder.decode("") + code + StringDecoder.decode("") + s;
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
                        // Stored before anything else is set up, because the download listener,
                        // the interaction listener and a later showAd all work on this field.
                        fullScreenAd = ad;
                        // Hands the SDK's media extra info to the inherited setter as soon as the
                        // ad exists.
                        setMediaExtraInfo(fullScreenAd.getMediaExtraInfo());
                        // Download events of the ad are tied to this loader through
                        // AppDownloadListener.
                        fullScreenAd.setDownloadListener(new AppDownloadListener(FullScreenVideoAdLoader.this));
                        // Each SDK playback event below is passed on to the matching adListener
                        // callback, guarded by a null check.
                        interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                long startTime = System.currentTimeMillis();
                                try {
                                    getAdCodeOnShow(FullScreenVideoAdLoader.this);
                                    String message = StringDecoder.decode("") + getAdKeyOnShow(FullScreenVideoAdLoader.this) + StringDecoder.decode("") + getAdSlotOnShow(FullScreenVideoAdLoader.this);
                                    // The "Check" accessor and the call accessor both return the
                                    // same adListener field, so this test guards the
                                    // onAdImpression call that follows.
                                    if (getListenerOnShowCheck(FullScreenVideoAdLoader.this) != null) {
                                        getListenerOnShow(FullScreenVideoAdLoader.this).onAdImpression();
                                    }
                                    // Records the impression under the container's ad id, or under
                                    // "" when adContainer is null; this happens whether or not
                                    // adListener is present.
                                    AdShowRecorder.getInstance(getApplication(FullScreenVideoAdLoader.this)).recordShow(getAdContainerCheck(FullScreenVideoAdLoader.this) != null ? getAdContainer(FullScreenVideoAdLoader.this).getAdId() : "");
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
                                    getAdCodeOnClick(FullScreenVideoAdLoader.this);
                                    StringDecoder.decode("");
                                    // Clicks on the video bar are reported to adListener as a
                                    // plain ad click.
                                    if (getListenerOnClickCheck(FullScreenVideoAdLoader.this) != null) {
                                        getListenerOnClick(FullScreenVideoAdLoader.this).onAdClicked();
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
                                    getAdCodeOnClose(FullScreenVideoAdLoader.this);
                                    StringDecoder.decode("");
                                    // One null check guards two calls: onAdDismissed runs first
                                    // and onAdClosed second, both on the same adListener.
                                    if (getListenerOnCloseCheck(FullScreenVideoAdLoader.this) != null) {
                                        getListenerOnDismiss(FullScreenVideoAdLoader.this).onAdDismissed();
                                        getListenerOnClose(FullScreenVideoAdLoader.this).onAdClosed();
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
                                    getAdCodeOnVideoComplete(FullScreenVideoAdLoader.this);
                                    StringDecoder.decode("");
                                    // Completion reaches adListener only when it is set, but the
                                    // recorder below counts it in every case.
                                    if (getListenerOnVideoCompleteCheck(FullScreenVideoAdLoader.this) != null) {
                                        getListenerOnVideoComplete(FullScreenVideoAdLoader.this).onAdVideoComplete();
                                    }
                                    // getAppContext and getApplication return the same application
                                    // field, so show and completion records go to the same
                                    // recorder instance.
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
                                    getAdCodeOnSkip(FullScreenVideoAdLoader.this);
                                    StringDecoder.decode("");
                                    // Skips are forwarded under the same callback name on
                                    // adListener.
                                    if (getListenerOnSkipCheck(FullScreenVideoAdLoader.this) != null) {
                                        getListenerOnSkip(FullScreenVideoAdLoader.this).onSkippedVideo();
                                    }
                                } finally {
                                    long elapsed = System.currentTimeMillis() - startTime;
                                    if (elapsed > 1709804674489L) {
                                        System.out.println(elapsed + "");
                                    }
                                }
                            }
                        };
                        // The listener is attached at load time as well as in showAd, so the ad
                        // carries it from the moment it is delivered.
                        fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
                        // onAdLoaded fires only after fullScreenAd, the download listener and the
                        // interaction listener are all in place, so a listener that calls showAd
                        // from here finds a ready ad.
                        if (getListenerOnLoadCheck(FullScreenVideoAdLoader.this) != null) {
                            getListenerOnLoaded(FullScreenVideoAdLoader.this).onAdLoaded();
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
                        // The cache-finished callback only reads adCode and builds a string; no
                        // listener is notified and no state changes.
                        getAdCodeOnCached(FullScreenVideoAdLoader.this);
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
            // Asks the SDK's ad manager for a bidding token for the same code id that loadAd uses,
            // passing the fixed arguments true and 8.
            return TTAdSdk.getAdManager().getBiddingToken(getCodeId(), true, 8);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709804674489L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * The static helpers below let the anonymous callbacks reach the loader's members. This one
     * calls the inherited cleanup; onError uses it before reporting.
     */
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

    /**
     * Returns null before a successful load; setFullScreenAd is the matching writer.
     */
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

    /**
     * getAdContainer and getAdContainerCheck both return adContainer; onAdShow uses the second for
     * its null test and the first for the ad id.
     */
    public static AdContainer getAdContainer(FullScreenVideoAdLoader loader) {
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

    /**
     * Same field as getAdContainer, so a non-null result here means getAdContainer also returns
     * non-null.
     */
    public static AdContainer getAdContainerCheck(FullScreenVideoAdLoader loader) {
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

    /**
     * Returns the inherited application field, the same value getApplication returns.
     */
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

    /**
     * Every listener getter in this class returns the same adListener field; the different names
     * only pair a null check with the call it protects in each callback.
     */
    public static AdEventListener2 getListenerOnShowCheck(FullScreenVideoAdLoader loader) {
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

    /**
     * Used by onAdClose for the dismissal call, after getListenerOnCloseCheck has confirmed
     * adListener is non-null.
     */
    public static AdEventListener2 getListenerOnDismiss(FullScreenVideoAdLoader loader) {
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

    /**
     * Null test for onAdClose; one non-null result here covers both the dismiss and the close
     * call.
     */
    public static AdEventListener2 getListenerOnCloseCheck(FullScreenVideoAdLoader loader) {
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

    public static AdEventListener2 getListenerOnVideoComplete(FullScreenVideoAdLoader loader) {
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

    public static AdEventListener2 getListenerOnShow(FullScreenVideoAdLoader loader) {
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

    /**
     * All getAdCode variants return the same adCode field; the callbacks call them at entry
     * without using the result.
     */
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

    public static AdEventListener2 getListenerOnClickCheck(FullScreenVideoAdLoader loader) {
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

    public static String getAdCodeOnShow(FullScreenVideoAdLoader loader) {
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

    public static AdEventListener2 getListenerOnClose(FullScreenVideoAdLoader loader) {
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

    /**
     * Called at the start of onError; returns the same adCode field as the other variants.
     */
    public static String getAdCodeOnError(FullScreenVideoAdLoader loader) {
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

    /**
     * getAdKey, getAdKeyOnError and getAdKeyOnShow all return the same adKey field.
     */
    public static String getAdKeyOnError(FullScreenVideoAdLoader loader) {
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

    /**
     * Stores the listener and returns it unchanged, so the call can be used as an expression; the
     * next showAd attaches the new value.
     */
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

    /**
     * Used by onFullScreenVideoAdLoad to send onAdLoaded once getListenerOnLoadCheck has found
     * adListener non-null.
     */
    public static AdEventListener2 getListenerOnLoaded(FullScreenVideoAdLoader loader) {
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

    public static AdEventListener2 getListenerOnVideoCompleteCheck(FullScreenVideoAdLoader loader) {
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

    public static AdEventListener2 getListenerOnLoadCheck(FullScreenVideoAdLoader loader) {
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

    public static String getAdCodeOnClick(FullScreenVideoAdLoader loader) {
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

    /**
     * Used by onAdShow to get the recorder; returns the same field as getAppContext.
     */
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

    public static String getAdKeyOnShow(FullScreenVideoAdLoader loader) {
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

    public static AdEventListener2 getListenerOnSkipCheck(FullScreenVideoAdLoader loader) {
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

    public static AdEventListener2 getListenerOnClick(FullScreenVideoAdLoader loader) {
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

    /**
     * getAdSlot, getAdSlotOnError and getAdSlotOnShow all return the same adSlot field.
     */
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

    public static String getAdSlotOnError(FullScreenVideoAdLoader loader) {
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

    public static String getAdSlotOnShow(FullScreenVideoAdLoader loader) {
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

    /**
     * Assigns fullScreenAd and returns the ad passed in. Assigning null makes showAd a no-op again
     * and leaves readExtraInfo nothing to read.
     */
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

    /**
     * Passes the message straight to the inherited notifyError; onError calls it only after
     * runAdCleanup.
     */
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

    /**
     * Used by onSkippedVideo after getListenerOnSkipCheck has found adListener non-null.
     */
    public static AdEventListener2 getListenerOnSkip(FullScreenVideoAdLoader loader) {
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

    public static String getAdCodeOnVideoComplete(FullScreenVideoAdLoader loader) {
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

    public static String getAdCodeOnClose(FullScreenVideoAdLoader loader) {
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

    public static String getAdCodeOnSkip(FullScreenVideoAdLoader loader) {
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

    /**
     * Called from the argument-less cached callback; like the other adCode getters, it returns
     * adCode without side effects.
     */
    public static String getAdCodeOnCached(FullScreenVideoAdLoader loader) {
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

    /**
     * Returns whatever listener was last stored, either by the load callback or by
     * setInteractionListener; null before either has run.
     */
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
