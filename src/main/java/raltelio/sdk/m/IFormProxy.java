/*
 * App-level hooks: init from a context, status check and activity init, each reporting through
 * IInitSDKListener, plus an exit flow reporting through IExitProxyListener and teardown.
 */
package raltelio.sdk.m;

import android.app.Activity;
import android.content.Context;

import raltelio.sdk.m.listener.IExitProxyListener;
import raltelio.sdk.m.listener.IInitSDKListener;

public interface IFormProxy {

    void applicationInit(Context context, IInitSDKListener initSDKListener);

    void checkStatus(Context context, IInitSDKListener initSDKListener);

    void initSDK(Activity act, IInitSDKListener initSDKListener);
    void exitAct(Context context,IExitProxyListener listener);
    void onDestroy(Context context);
}
