/*
 * Insert ad contract: bind to an activity, then show, reporting through IInsertProxyListener.
 */
package raltelio.sdk.m;

import android.app.Activity;

import raltelio.sdk.m.listener.IInsertProxyListener;

public interface IInsertAd {

    void initInsert(Activity act);

    void showInsert(IInsertProxyListener listener);
}
