package raltelio.sdk.utils;

import x_xxoo3.Callback;

/**
 * 回调
 */
public abstract class HttpCallback implements Callback {

}
