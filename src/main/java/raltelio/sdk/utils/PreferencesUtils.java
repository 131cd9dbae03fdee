/*
 * Reads and writes strings in one private SharedPreferences file, xgame_config, which every caller
 * shares.
 */
package raltelio.sdk.utils;

import android.content.Context;

public class PreferencesUtils {

    private static final String PREFERENCES_NAME = "xgame_config";

    public static String getString(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply writes to disk in the background; a getString that follows already sees the new
        // value.
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
