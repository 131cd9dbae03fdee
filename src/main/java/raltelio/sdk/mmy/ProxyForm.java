/*
 * Connects the app's setup to the CSJ ad SDK and shows the exit prompt. applicationInit starts the
 * remote config. checkStatus, which initSDK also goes through, starts the ad SDK with the app id
 * from that config unless the SDK is already ready, then tells the optional listener the outcome.
 * exitAct opens the exit dialog and onDestroy dismisses it.
 */
package raltelio.sdk.mmy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import raltelio.sdk.config.Config;
import raltelio.sdk.m.IFormProxy;
import raltelio.sdk.m.listener.IExitProxyListener;
import raltelio.sdk.m.listener.IInitSDKListener;
import raltelio.sdk.utils.LogUtil;

/**
 * Starts the remote config at application init and the CSJ ad SDK, with the app id of the parsed
 * AdConfig, whenever an ad needs it; shows the exit confirmation.
 */
public class ProxyForm implements IFormProxy {

    /**
     * The exit dialog last shown, kept so onDestroy can dismiss it.
     */
    private AlertDialog exitDialog;

    @Override
    public void applicationInit(Context context, IInitSDKListener initSDKListener) {
        Config.getInstance().init(context, initSDKListener);
    }

    /**
     * listener may be null: the ad businesses call this before each show only to bring the SDK up.
     */
    @Override
    public void checkStatus(Context context, final IInitSDKListener initSDKListener) {
        // If the SDK is already up, success is reported at once and the SDK is not started again.
        if (TTAdSdk.isSdkReady()) {
            if (initSDKListener != null) {
                initSDKListener.onInitSuccess();
            }
            return;
        }
        // The app id is read from Config's AdConfig at the moment of the call.
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(Config.getInstance().getAdConfig().getAppId())
                .build();
        // Each callback forwards to the listener when one was given; a failure is also logged with
        // its code and message.
        TTAdSdk.init(context, config, new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                LogUtil.i("csj 初始化成功");
                if (initSDKListener != null) {
                    initSDKListener.onInitSuccess();
                }
            }

            @Override
            public void fail(int code, String msg) {
                LogUtil.e("csj 初始化失败 code:" + code + " msg:" + msg);
                if (initSDKListener != null) {
                    initSDKListener.onInitFailed(code, msg);
                }
            }
        });
    }

    @Override
    public void initSDK(Activity act, IInitSDKListener initSDKListener) {
        // Same path as checkStatus, with the activity used as the context.
        checkStatus(act, initSDKListener);
    }

    @Override
    public void exitAct(Context context, final IExitProxyListener listener) {
        // Back and outside touches are ignored, so the user must pick exit or cancel, and each
        // button passes that choice to the listener.
        exitDialog = new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("确定退出游戏吗?")
                .setCancelable(false)
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onExitSuccess();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onExitCancel();
                    }
                })
                .show();
    }

    @Override
    public void onDestroy(Context context) {
        // Dismisses the dialog if it is still showing, and drops the reference in either case.
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        exitDialog = null;
    }
}
