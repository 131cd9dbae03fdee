/*
 * Splash callback with one event, fired when the splash ad closes.
 */
package raltelio.sdk.m.listener;

public interface ISplashProxyListener {

    void onAdClose();//关闭开屏广告

}
