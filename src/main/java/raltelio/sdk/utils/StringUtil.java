/*
 * True only for a non-null string with at least one character.
 */
package raltelio.sdk.utils;

public class StringUtil {
	
	public static boolean isNotEmpty(String string) {
		return (null != string && string.length() > 0);
	}

}
