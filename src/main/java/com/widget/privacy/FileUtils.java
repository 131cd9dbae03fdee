/*
 * Reads an input stream to its end, 4096 bytes at a time, and returns it as one UTF-8 string,
 * closing the stream on every path.
 */
package com.widget.privacy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    /**
     * Reads the whole stream as UTF-8 and closes it.
     */
    public static String readFileToString(InputStream inputStream) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } finally {
            // Runs even when read or decoding throws, so callers never close the stream
            // themselves.
            inputStream.close();
        }
    }
}
