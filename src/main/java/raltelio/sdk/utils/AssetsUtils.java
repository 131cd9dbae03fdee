/*
 * Reads files from the app's assets, either as one string or as raw bytes, printing the stack
 * trace and returning null when opening or reading fails.
 */
package raltelio.sdk.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetsUtils {

    public static String getFromAssets(Context context, String fileName) {

        try {
            InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line;
            StringBuilder builder = new StringBuilder();
            // readLine drops line terminators and nothing is inserted between lines, so a file
            // holding "a\nb\n" comes back as "ab".
            while ((line = bufReader.readLine()) != null) {
                builder.append(line);
            }
            bufReader.close();
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取 AES 文件
     */
    public static byte[] getFromAssetsAes(Context context, String fileName) {
        try {
            InputStream in = context.getResources().getAssets().open(fileName);
            // The array is sized from available() and filled by one read() call.
            byte[] byteData = new byte[in.available()];
            in.read(byteData);
            in.close();
            return byteData;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
