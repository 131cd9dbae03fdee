/*
 * Full-screen video contract: bind to an activity, load, then show with a listener for the result.
 */
package raltelio.sdk.m;

import android.app.Activity;

import raltelio.sdk.m.listener.IFullVideoProxyListener;

public interface IFullVideoAd {
    void initFullVideo(Activity act);

    void loadFullVideo();

    void showFullVideo(IFullVideoProxyListener proxyListener);
}
