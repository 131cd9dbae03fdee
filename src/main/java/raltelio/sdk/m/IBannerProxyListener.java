/*
 * Events a banner proxy reports: shown, skipped, failed, closed, ready, clicked.
 */
package raltelio.sdk.m;

public interface IBannerProxyListener {
    void showBanner();

    void skipBanner();

    void failedBanner();

    void closeBanner();

    void readyBanner();

    void clickBanner();
}
