/*
 * Login result callback: success, or failure with a code and error text.
 */
package raltelio.sdk.m.listener;

public interface ILoginProxyListener {
    void onLoginSuccess();

    void onLoginFailed(int code, String error);
}
