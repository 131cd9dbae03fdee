/*
 * Reads the default display's current rotation through WindowManager; for example, 1 (ROTATION_90)
 * after a quarter turn.
 */
package raltelio.sdk.utils;

import android.content.Context;
import android.view.WindowManager;

public class PhoneInfoGetter {

    /**
     * 屏幕相对自然方向的旋转 (Surface.ROTATION_0 = 0 为自然方向)
     */
    public static int getOrientation(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getRotation();
    }
}
