package raltelio.sdk.utils;

/**
 * 框架内部字符串类
 */
public class TextUtils {

    /**
     * 字符串为 null 或长度为 0 时返回 true
     */
    public static boolean isEmpty(String cs) {
        // Exact inverse of StringUtil.isNotEmpty; whitespace-only strings are not empty.
        return (cs == null || cs.length() == 0);
    }

}
