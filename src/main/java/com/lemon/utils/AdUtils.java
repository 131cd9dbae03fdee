/*
 * Records one-time initialization in mIsInit; every later init call returns at once without other
 * work.
 */
package com.lemon.utils;

import android.content.Context;

public class AdUtils {

    static boolean mIsInit = false;

    public static void init(Context context) {
        if (mIsInit)
            return;

        mIsInit = true;
    }

}
