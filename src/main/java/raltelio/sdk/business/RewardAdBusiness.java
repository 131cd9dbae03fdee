/*
 * Thin pass-through to the reward ad supplied by the shared proxy, kept as one process-wide
 * instance. init must run first. Without it, or when the proxy offers no reward ad, load and show
 * do nothing and isReady returns false. No cooldown or reward-flag handling happens here.
 */
package raltelio.sdk.business;

import android.app.Activity;

import java.lang.ref.WeakReference;

import raltelio.sdk.BusinessAd;
import raltelio.sdk.m.IBaseProxyAd;
import raltelio.sdk.m.IRewardAd;
import raltelio.sdk.m.listener.IRewardProxyListener;

public class RewardAdBusiness {

    private static RewardAdBusiness rewardAdBusiness = new RewardAdBusiness();
    private IRewardAd rewardProxyAd;
    private WeakReference<Activity> weakReference;
    private IBaseProxyAd proxy;

    private RewardAdBusiness() {
    }

    public static RewardAdBusiness getInstance() {
        return rewardAdBusiness;
    }

    public void init(Activity activity){
        this.weakReference = new WeakReference<>(activity);
        proxy = BusinessAd.getInstance().getProxy();
        if (proxy != null) {
            rewardProxyAd = proxy.getRewardProxyAd();
            if (rewardProxyAd != null) {
                rewardProxyAd.initReward(activity);
            }
        }
    }

    public void load(){
        if(rewardProxyAd != null){
            rewardProxyAd.loadReward();
        }
    }

    /**
     * The listener goes to the ad unchanged, with no wrapping or null check.
     */
    public void show(IRewardProxyListener listener){
        if(rewardProxyAd != null){
            rewardProxyAd.showReward(listener);
        }
    }

    public boolean isReady(){
        if(rewardProxyAd != null){
            return rewardProxyAd.isReady();
        }
        return false;
    }

}
