/*
 * Manages the stored privacy consent. check reads a boolean flag from private SharedPreferences:
 * if it is set, the callback runs at once; otherwise the first-launch protocol is requested and,
 * on a result, shown in a PrivacyDialog. showProtocol requests one protocol type and opens it in
 * ProtocolActivity, or shows a toast. callPrivacyInfo chooses an outcome code and drives whichever
 * ProtocolRequestCallback it was given.
 */
package com.widget.privacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.Random;

public class Privacy {
    /**
     * Used for preferences, UI-thread posting, dialogs and starting ProtocolActivity.
     */
    private final Activity activity;
    /**
     * Preference file and key shared with PrivacyDialog, which writes the same flag when the user
     * agrees.
     */
    public final static String SP_PRIVACY = "sp_privacy";
    public final static String PRIVACY_AGREE = "privacy_agree";

    public Privacy(Activity activity) {
        this.activity = activity;
    }

    public void check(final PrivacyCallback callback) {
        SharedPreferences preferences = activity.getSharedPreferences(SP_PRIVACY, Context.MODE_PRIVATE);
        // The default of false means that, on first run, the user is asked.
        boolean isAgree = preferences.getBoolean(PRIVACY_AGREE, false);
        if (isAgree) {
            callback.onAgree();
        } else {
            // With retry set to true, a request failure shows the retry dialog instead of reaching
            // onFail.
            callPrivacyInfo(new ProtocolRequestCallback() {
                @Override
                public void onProtocolClose() {
                    // A closed protocol switch counts as agreement and is stored, so later check
                    // calls go straight to onAgree.
                    activity.getSharedPreferences(SP_PRIVACY, Context.MODE_PRIVATE)
                            .edit()
                            .putBoolean(PRIVACY_AGREE, true)
                            .apply();
                    callback.onAgree();
                }

                @Override
                public void onCallbackProtocolResult(final ProtocolResult protocolResult) {
                    // Posted to the UI thread so the dialog is created and shown there, whichever
                    // thread delivers the result.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new PrivacyDialog.Builder()
                                    .activity(activity)
                                    .protocolResult(protocolResult)
                                    .callback(callback)
                                    .build()
                                    .show();
                        }
                    });
                }

                @Override
                public void onFail(int code, String message) {

                }

                @Override
                public String getProtocolType() {
                    return ProtocolInfo.TYPE_FIRST;
                }


            }, true);
        }
    }

    /**
     * type is both the requested protocol and the name shown in the error toast. retry is false,
     * so failures go to onFail.
     */
    public void showProtocol(final String type) {
        callPrivacyInfo(new ProtocolRequestCallback() {
            @Override
            public void onProtocolClose() {
                Toast.makeText(activity, "未打开协议开关", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCallbackProtocolResult(ProtocolResult protocolResult) {
                // A null result or empty content shows the "no protocol of this type" toast
                // instead of opening the page.
                if (protocolResult != null && !TextUtils.isEmpty(protocolResult.getContent())) {
                    Intent intent = new Intent(activity, ProtocolActivity.class);
                    intent.putExtra(ProtocolActivity.EXTRA_TITLE, protocolResult.getName());
                    intent.putExtra(ProtocolActivity.EXTRA_CONTENT, protocolResult.getContent());
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity, "无对应类型的协议:" + type, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(int code, String message) {
                Toast.makeText(activity, "协议请求失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public String getProtocolType() {
                return type;
            }
        }, false);

    }


    private void callPrivacyInfo(ProtocolRequestCallback protocolRequestCallback, boolean retry) {
        Random random = new Random();
        int code = random.nextInt(1);
        // Code 0 delivers the protocol for the callback's type, code 1 is a request failure, and
        // code 2 means the protocol switch is closed. Any other code is reported as an unknown
        // error.
        switch (code) {
            case 1: {
                if (retry) {
                    handleFail(protocolRequestCallback, "协议请求失败", true);
                } else {
                    protocolRequestCallback.onFail(code, "协议请求失败");
                }
                break;
            }
            case 2: {
                protocolRequestCallback.onProtocolClose();
                break;
            }
            case 0: {
                ProtocolResult result = ProtocolResult.obtain(activity, protocolRequestCallback.getProtocolType());
                protocolRequestCallback.onCallbackProtocolResult(result);
                break;
            }
            default: {
                protocolRequestCallback.onFail(code, "未知错误");
            }
        }
    }


    /**
     * With retry set, shows a dialog that cannot be cancelled; its only button calls
     * callPrivacyInfo again with retry set. Without retry, the callback gets onFail with code -1.
     */
    private void handleFail(final ProtocolRequestCallback protocolRequestCallback, final String msg, boolean retry) {
        if (retry) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new AlertDialog.Builder(activity, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                            .setTitle("请重试")
                            .setMessage(msg)
                            .setCancelable(false)
                            .setNegativeButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    callPrivacyInfo(protocolRequestCallback, true);
                                }
                            }).show();
                }
            });
        } else {
            protocolRequestCallback.onFail(-1, msg);
        }
    }


}
