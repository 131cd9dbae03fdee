/*
 * Events a full-screen video proxy reports; a failed show carries a code and a message.
 */
package raltelio.sdk.m.listener;

public interface IFullVideoProxyListener {
    void onAdShow();

    void onAdReward();

    void onAdClose();

    void onAdClick();

    void onAdClickSkip();

    void onAdShowFailed(int code, String message);
}
