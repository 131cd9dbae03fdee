/*
 * Loads files from the app's assets folder. getAssetsBitmap decodes an image and returns null when
 * the file cannot be opened. getAssetsToString reads the file as text through FileUtils and lets
 * any exception reach the caller.
 */
package com.widget.privacy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class AssetsResourceUtils {

    public static Bitmap getAssetsBitmap(Context context, String fileName) {
        //尝试加载assets中的文件
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(fileName);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // decodeStream also returns null when the bytes are not a decodable image. The stream is
        // closed in both cases, and a failed close is only printed.
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static String getAssetsToString(Context context, String fileName) throws Exception {
        //尝试加载assets中的文件
        InputStream inputStream = context.getAssets().open(fileName);

        return FileUtils.readFileToString(inputStream);
    }

}
