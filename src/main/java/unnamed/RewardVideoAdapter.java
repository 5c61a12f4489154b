/*
 * Adapts a Tencent reward video ad to the base adapter's load, show and bidding contract. loadAd
 * builds one listener whose callbacks move state into the shared fields. onADLoad sets loaded and
 * isReady and records the price. onError uses loaded to choose between a load failure and a show
 * failure, and onADShow releases the entry that show registered with AdManager under cacheKey.
 * show needs a prior loadAd, since it does nothing while rewardVideoAD is null. Bidding results go
 * back to the same ad object, and getAdInfo reads the ad's JSON through reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class RewardVideoAdapter extends BaseAdAdapter {

    /**
     * Created by each loadAd call and null until then. show and the bidding notifications skip
     * their work while it is null, but extractAdInfo would throw.
     */
    public RewardVideoAD rewardVideoAD;

    /**
     * Key under which show registers this adapter with AdManager and onADShow or a show-time
     * onError releases it. Appending hashCode lets adapters of the same position type get
     * different keys.
     */
    public String cacheKey;
    /**
     * Passed with cacheKey to AdManager.registerShow; the constructor fills it with four entries.
     */
    public ArrayList<String> trackingKeys;
    /**
     * Set by the first onADLoad. Later onADLoad calls return early, and onError treats any error
     * after it as a show failure rather than a load failure.
     */
    public boolean loaded = false;
    /**
     * Set once show gets past its checks, so one adapter calls showAD at most once; nothing here
     * resets it.
     */
    public boolean showRequested = false;

    public RewardVideoAdapter(Context context, AdRequest request, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 eventListener, AdContainer adContainer, String adUnitId) {
        super(context, request, positionConfigItem, eventListener, adContainer, adUnitId);
        // With a position type of 3 and a hashCode of 12345, the key is the decoded prefix
        // followed by "312345".
        cacheKey = StringDecoder.decode("") + positionConfigItem.getAdPositionType() + hashCode();
        trackingKeys = new ArrayList<>();
        trackingKeys.add(StringDecoder.decode(""));
        trackingKeys.add(StringDecoder.decode(""));
        trackingKeys.add(StringDecoder.decode(""));
        trackingKeys.add(StringDecoder.decode(""));
    }

    /**
     * Always true, so callers treat this adapter as a reward ad.
     */
    @Override
    public boolean isRewardAd() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        // Each method here measures its own run time and prints it only when it exceeds this fixed
        // threshold.
        if (elapsed > 1709804675930L)
            System.out.println(elapsed + "");
        return true;
    }

    @Override
    public void show(Activity activity) {
        long startTime = System.currentTimeMillis();

        // Once a show has been started, further calls return here and never reach showAD again.
        if (showRequested) {
            StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709804675930L)
                System.out.println(elapsed + "");
            return;
        }

        // Nothing is registered or shown when loadAd has not run, or when the SDK reports the ad
        // as already shown; showRequested then stays false.
        if (rewardVideoAD != null) {
            if (rewardVideoAD.hasShown()) {
                StringDecoder.decode("");
            } else {
                // Registration comes before showAD, so the entry exists when onADShow or a
                // show-time onError releases it under cacheKey.
                showRequested = true;
                AdManager.getInstance().registerShow(cacheKey, trackingKeys);
                rewardVideoAD.showAD();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709804675930L)
            System.out.println(elapsed + "");

    }

    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Any failure in the reflective chain reaches the caller unchanged, as the declared
        // Throwable.
        Object res = extractAdInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709804675930L)
            System.out.println(elapsed + "");
        return res;
    }

    @Override
    public boolean supportsBidding() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709804675930L)
            System.out.println(elapsed + "");
        // Always true, so this adapter takes part in bidding and receives the win and loss
        // notifications below.
        return true;
    }


    @Override
    public boolean needsActivity() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709804675930L)
            System.out.println(elapsed + "");
        // Always true, so the show path expects an Activity.
        return true;
    }

    @Override
    public void notifyBiddingLoss(String winSrc, int errorType) {
        long startTime = System.currentTimeMillis();
        if (rewardVideoAD != null) {
            String lossMsg = StringDecoder.decode("") + getAdSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + winSrc + StringDecoder.decode("") + errorType;
            // Reports the loss with the given error type and winning source, always passing 1 as
            // the second argument. Nothing is sent before loadAd has created the ad.
            rewardVideoAD.sendLossNotification(errorType, 1, winSrc);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709804675930L)
            System.out.println(elapsed + "");
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // A new listener is made on each load. Its callbacks read this adapter's fields, so they
        // see the loaded flag, cacheKey and listener of the adapter that created them.
        RewardVideoADListener listener = new RewardVideoADListener() {
            @Override
            public void onADExpose() {
                long callbackStart = System.currentTimeMillis();
                String tag = RewardVideoAdapter.this.toString() + StringDecoder.decode("") + adUnitId + StringDecoder.decode("") + positionId;
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1709804675929L)
                    System.out.println(elapsed + "");
            }

            @Override
            public void onADClose() {
                long callbackStart = System.currentTimeMillis();

                String tag = RewardVideoAdapter.this.toString() + StringDecoder.decode("");
                // Dismissed is sent before closed, and the reporter gets the current AdManager
                // session id between them. With no listener, neither happens.
                if (eventListener != null) {
                    eventListener.onAdDismissed();

                    reporter.setSessionId(AdManager.getInstance().getSessionId());
                    eventListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1709804675929L)
                    System.out.println(elapsed + "");
            }

            @Override
            public void onADShow() {

                long callbackStart = System.currentTimeMillis();

                String tag = RewardVideoAdapter.this.toString() + StringDecoder.decode("") + adUnitId + StringDecoder.decode("") + positionId;

                // Releases the entry that show registered. The boolean AdManager returns is
                // recorded on the reporter as resumed.
                boolean hasResumed = AdManager.getInstance().releaseShow(cacheKey);
                reporter.setResumed(hasResumed);

                // Checks the show against the reporter's show id and records the outcome before
                // the listener hears that the video started.
                boolean success = AdManager.getInstance().checkShow(StringDecoder.decode(""), reporter.getShowId());
                reporter.setShowChecked(success);

                if (eventListener != null) {
                    eventListener.onVideoStarted();

                }
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1709804675929L)
                    System.out.println(elapsed + "");

            }

            @Override
            public void onADLoad() {

                long callbackStart = System.currentTimeMillis();

                String tag = RewardVideoAdapter.this.toString() + StringDecoder.decode("") + adUnitId + StringDecoder.decode("") + positionId;
                // Guards against a repeated load callback, so only the first one records the price
                // and notifies the listener.
                if (loaded) {
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1709804675929L)
                        System.out.println(elapsed + "");
                    return;
                }
                loaded = true;
                // Price, price level and extra info are copied before isReady is set and
                // onAdLoaded fires, so a listener reacting to the load already sees the bid value.
                int ecpm = rewardVideoAD.getECPM();
                updateEcpm(ecpm, rewardVideoAD.getECPMLevel());
                setExtraInfo(rewardVideoAD.getExtraInfo());
                isReady = true;
                if (eventListener != null) {
                    eventListener.onAdLoaded();

                }
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1709804675929L)
                    System.out.println(elapsed + "");

            }

            @Override
            public void onVideoCached() {

                long callbackStart = System.currentTimeMillis();
                String tag = RewardVideoAdapter.this.toString() + StringDecoder.decode("");

                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1709804675929L)
                    System.out.println(elapsed + "");

            }

            @Override
            public void onADClick() {

                long callbackStart = System.currentTimeMillis();

                String tag = StringDecoder.decode("");

                if (eventListener != null) {
                    // The reporter takes the current session id before the click reaches the
                    // listener; with no listener, neither step runs.
                    reporter.setSessionId(AdManager.getInstance().getSessionId());
                    eventListener.onAdClicked();
                }

                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1709804675929L)
                    System.out.println(elapsed + "");
            }

            @Override
            public void onVideoComplete() {


                long callbackStart = System.currentTimeMillis();

                String tag = RewardVideoAdapter.this.toString() + StringDecoder.decode("");

                if (eventListener != null) {
                    // Video completion reaches the listener as an impression.
                    eventListener.onAdImpression();
                }
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1709804675929L)
                    System.out.println(elapsed + "");
            }

            @Override
            public void onReward(Map<String, Object> map) {

                long callbackStart = System.currentTimeMillis();

                String tag = RewardVideoAdapter.this.toString() + StringDecoder.decode("");
                // The map must not be null, since get is called on it. Each reward callback
                // reaches the listener as onAdRequested, whatever the map holds.
                Object transId = map.get(StringDecoder.decode(""));
                String transIdTag = RewardVideoAdapter.this.toString() + transId;
                if (eventListener != null) {
                    eventListener.onAdRequested();
                }
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1709804675929L)
                    System.out.println(elapsed + "");

            }

            @Override
            public void onError(AdError error) {
                long callbackStart = System.currentTimeMillis();

                // Used when the SDK passes a null error: code 500 and an empty message go only
                // into the local tag, and no failure is reported or retried.
                int code = 500;
                String msg = "";
                if (error != null) {
                    code = error.getErrorCode();
                    msg = error.getErrorMsg();
                }
                String tag = RewardVideoAdapter.this.toString() + StringDecoder.decode("") + adUnitId + StringDecoder.decode("") + positionId + StringDecoder.decode("") + msg;
                if (error != null) {
                    // After a successful load the error is a show failure: the show entry is
                    // released and the code and message are reported. For code 4014 with message
                    // "timeout", the stored text is 4014, a decoded separator, then timeout.
                    if (loaded) {
                        AdManager.getInstance().releaseShow(cacheKey);
                        setShowFailMessage(error.getErrorCode() + StringDecoder.decode("") + error.getErrorMsg());
                        onShowFailed(code, msg);
                    } else {
                        // Before a load the error is a load failure: it is reported, the message
                        // is stored and loadNext moves on.
                        reportLoadError("", 0, 3);
                        setLoadFailMessage(error.getErrorCode() + StringDecoder.decode("") + error.getErrorMsg());
                        loadNext();
                    }
                }

                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1709804675929L)
                    System.out.println(elapsed + "");
            }
        };
        // The ad is stored before loadAD is called, so onADLoad can read the price from
        // rewardVideoAD. Each call replaces any earlier ad object.
        rewardVideoAD = createRewardVideoAD(context, positionId, listener, extra);
        rewardVideoAD.loadAD();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709804675930L)
            System.out.println(elapsed + "");
    }

    @Override
    public void notifyBiddingWin() {
        long startTime = System.currentTimeMillis();
        if (rewardVideoAD != null) {
            // Reports the current biddingPrice as the winning price, and only once loadAd has
            // created the ad.
            rewardVideoAD.sendWinNotification(biddingPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709804675930L)
            System.out.println(elapsed + "");
    }

    // Reads the ad's internal JSON data through a chain of reflected fields.
    public JSONObject extractAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // The first field is looked up on the grandparent of the ad's runtime class, so the chain
        // depends on that class layout. The next two lookups use each value's own class. A null at
        // any step makes the following getClass call throw.
        Object innerAd = ReflectUtil.getFieldValue(rewardVideoAD, rewardVideoAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(""));
        Object adData = ReflectUtil.getFieldValue(innerAd, innerAd.getClass(), StringDecoder.decode(""));
        Object adInfo = ReflectUtil.getFieldValue(adData, adData.getClass(), StringDecoder.decode(""));
        // The last lookup uses the superclass of the value's class. The cast throws
        // ClassCastException if that field holds something other than a JSONObject.
        JSONObject json = (JSONObject) ReflectUtil.getFieldValue(adInfo, adInfo.getClass().getSuperclass(), StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709804675930L)
            System.out.println(elapsed + "");
        return json;
    }

}
