/*
 * Single-method contract for starting an ad SDK through initSdk.
 */
package raltelio.sdk.m;

public interface IBaseAd {


    /**
     * 初始化SDK
     */
    void initSdk();

}
