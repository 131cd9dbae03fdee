/*
 * Splash ad contract: bound to an activity, receives forwarded lifecycle and permission-result
 * callbacks, and is shown with a listener told when the splash closes.
 */
package raltelio.sdk.m;

import android.app.Activity;

import raltelio.sdk.m.listener.ISplashProxyListener;

public interface ISplashAd {
    void initSplash(Activity activity);//初始化开屏广告位

    void onResume();

    void onPause();

    void onDestroy();

    void showSplash(ISplashProxyListener splashCallBack);//展示开屏广告

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
