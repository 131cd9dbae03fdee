package raltelio.sdk.utils;

import okhttp3.Callback;

/**
 * 回调
 */
public abstract class HttpCallback implements Callback {

}
