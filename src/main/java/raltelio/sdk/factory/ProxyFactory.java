/*
 * Supplies the IBaseProxyAd used for all ad formats; each call builds a new ProxyAd.
 */
package raltelio.sdk.factory;

import raltelio.sdk.m.IBaseProxyAd;
import raltelio.sdk.mmy.ProxyAd;

public class ProxyFactory {

    private static final String SIMPLE_NAME = "raltelio.sdk.";
    private static final String CLASSNAME = ".ProxyAd";

    /**
     * 获取代理接口
     */
    public static IBaseProxyAd getProxy(String adUnitName) {
        return new ProxyAd();
    }

    private static String getSimpleName(String adUnitName) {
        return SIMPLE_NAME + adUnitName + CLASSNAME;
    }
}
