/*
 * Entry point that returns one handler per ad format, including two banner positions, plus a form
 * proxy.
 */
package raltelio.sdk.m;

public interface IBaseProxyAd {

    ISplashAd getSplashProxyAd();

    IBannerAd getBannerProxyAd();

    IBannerAd getBannerTopProxyAd();

    IInsertAd getInsertProxyAd();

    IRewardAd getRewardProxyAd();

    IFullVideoAd getFullVideoProxyAd();

    IFormProxy getFormProxy();

}
