/*
 * Result of an exit request: either the exit goes ahead or it is cancelled.
 */
package raltelio.sdk.m.listener;

public interface IExitProxyListener {
    /**
     * 退出成功
     */
    void onExitSuccess();

    /**
     * 退出取消
     */
    void onExitCancel();

}
