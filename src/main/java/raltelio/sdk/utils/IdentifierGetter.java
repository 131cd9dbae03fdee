/*
 * Resolves resource ids by name within this app's package for layouts, view ids, styles and
 * drawables; each method wraps one shared lookup.
 */
package raltelio.sdk.utils;

import android.content.Context;

/**
 * 按名称查找本应用包内的资源 id, 找不到时返回 0
 */
public class IdentifierGetter {

    public static int getLayoutIndentifier(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    public static int getIDIndentifier(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    public static int getStyleIdentifier(Context context, String name) {
        return getIdentifier(context, name, "style");
    }

    public static int getDrawableIdentifier(Context context, String name) {
        return getIdentifier(context, name, "drawable");
    }

    private static int getIdentifier(Context context, String name, String type) {
        // Searches the context's own package only. For example, name main with type layout finds
        // the main layout, or gives 0 if there is none.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
