/*
 * Insert ad events: shown, failed with code and message, clicked, closed.
 */
package raltelio.sdk.m.listener;

public interface IInsertProxyListener {
    void onInsertShow();
    void onInsertShowFailed(int code,String errorMessage);
    void onInsertClick();
    void onInsertClose();

}
