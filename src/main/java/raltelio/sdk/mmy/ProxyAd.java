/*
 * Acts as the factory the SDK asks for each ad proxy. Each splash request gets a new object. The
 * banner, interstitial, reward, full-screen video and form proxies are created along with this
 * object, and the same instances are returned on every call.
 */
package raltelio.sdk.mmy;

import raltelio.sdk.m.IBannerAd;
import raltelio.sdk.m.IBaseProxyAd;
import raltelio.sdk.m.IFormProxy;
import raltelio.sdk.m.IFullVideoAd;
import raltelio.sdk.m.IInsertAd;
import raltelio.sdk.m.IRewardAd;
import raltelio.sdk.m.ISplashAd;

/**
 * Hands out the CSJ proxies. Each launch gets a new splash; the others are kept for the process.
 * There is no top banner.
 */
public class ProxyAd implements IBaseProxyAd {

    private final IBannerAd bannerAd = new ProxyBanner();
    private final IInsertAd insertAd = new ProxyInter();
    private final IRewardAd rewardAd = new ProxyReward();
    private final IFullVideoAd fullVideoAd = new ProxyFullVideo();
    private final IFormProxy formProxy = new ProxyForm();

    @Override
    public ISplashAd getSplashProxyAd() {
        // Each call builds a new splash proxy, so no state from an earlier splash is reused.
        return new ProxySplash();
    }

    @Override
    public IBannerAd getBannerProxyAd() {
        return bannerAd;
    }

    @Override
    public IBannerAd getBannerTopProxyAd() {
        // Callers asking for a top banner get null and must cope with its absence.
        return null;
    }

    @Override
    public IInsertAd getInsertProxyAd() {
        return insertAd;
    }

    @Override
    public IRewardAd getRewardProxyAd() {
        return rewardAd;
    }

    @Override
    public IFullVideoAd getFullVideoProxyAd() {
        return fullVideoAd;
    }

    @Override
    public IFormProxy getFormProxy() {
        return formProxy;
    }
}
