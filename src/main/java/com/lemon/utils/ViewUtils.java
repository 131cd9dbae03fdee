/*
 * Looks up layout and view-id resource numbers by name through IdentifierGetter; a name that is
 * not found gives 0.
 */
package com.lemon.utils;

import android.content.Context;

import raltelio.sdk.utils.IdentifierGetter;

public class ViewUtils {

    public static int getLayoutResId(Context context, String name) {
        return IdentifierGetter.getLayoutIndentifier(context, name);
    }

    public static int getIdResId(Context context, String name) {
        return IdentifierGetter.getIDIndentifier(context, name);
    }
}
