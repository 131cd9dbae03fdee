/*
 * Debug logger switched on by the presence of a .lemon file in the external storage root, checked
 * once in init. When debug is on, e and d write to Logcat under the tag ALogInfo and also toast
 * the message on the current activity; w only toasts. Before init runs, mIsDebug is false and the
 * log methods do nothing.
 */
package com.lemon.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

public class ALog {


    public static boolean mIsDebug;

    public static void init(Context context) {
        File sdFile = Environment.getExternalStorageDirectory();//存储卡对象
        File debugFile = new File(sdFile.getPath() + File.separator + ".lemon");
        // Only the file's existence is checked, not its contents.
        mIsDebug = debugFile.exists();
        // Logs the storage path on every init, whether or not debug is on.
        Log.e("ALogInfo", "debug = " + sdFile.getPath());
    }


    public static void e(Object message) {
        if (mIsDebug) {
            // message must be non-null, because toString is called before the toast.
            Log.e("ALogInfo", message.toString());
            final Activity activity = AppUtils.getCurrentActivity();
            if (activity != null) {
                // Toasts are posted through runOnUiThread because callers may be off the UI
                // thread; with no current activity, only the Logcat line is written.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, "" + message, Toast.LENGTH_LONG).show();
                    }
                });
            }
        }
    }

    public static void d(Object message) {
        if (mIsDebug) {
            Log.d("ALogInfo", message.toString());
            final Activity activity = AppUtils.getCurrentActivity();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, "" + message, Toast.LENGTH_LONG).show();
                    }
                });
            }
        }
    }

    public static void w(Object message) {
        if (mIsDebug) {
            final Activity activity = AppUtils.getCurrentActivity();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, "" + message, Toast.LENGTH_LONG).show();
                    }
                });
            }
        }
    }

    public static boolean isDebug() {
        return mIsDebug;
    }


}
