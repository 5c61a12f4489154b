/*
 * Callbacks for one ad's lifecycle, from request and load through video playback events to
 * failure, click and closing.
 */
package unnamed;

public interface AdEventListener2 {
    void onAdRequested();
    void onAdLoaded();
    void onAdImpression();
    void onSkippedVideo();
    void onVideoCompleted();
    void onVideoStarted();
    void onAdFailed(String errorMessage);
    void onAdClicked();        //广告点击
    void onAdDismissed();
    void onAdClosed();         // 广告关闭
}
