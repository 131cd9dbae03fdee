/*
 * Writes error logs under the OkHttp tag, but only while the static debug flag is set.
 */
package com.app.http.okhttp.utils;

import android.util.Log;

public class L {
  private static boolean debug = false;

  public static void e(final String msg) {
    if (debug) {
      Log.e("OkHttp", msg);
    }
  }

}
