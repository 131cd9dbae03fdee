/*
 * Init outcome callback; Config reports every failure with code -9 and a message.
 */
package raltelio.sdk.m.listener;

public interface IInitSDKListener {
    void onInitSuccess();

    void onInitFailed(int code, String message);
}
