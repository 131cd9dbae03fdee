/*
 * Events a rewarded video proxy reports; a failed show carries a code and a message.
 */
package raltelio.sdk.m.listener;

public interface IRewardProxyListener {
    void onAdShow();

    void onAdReward();

    void onAdClose();

    void onAdClick();

    void onAdClickSkip();

    void onAdShowFailed(int code, String message);
}
