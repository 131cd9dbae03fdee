/*
 * Rewarded video contract; after initReward and loadReward, isReady lets callers check before
 * showReward.
 */
package raltelio.sdk.m;

import android.app.Activity;

import raltelio.sdk.m.listener.IRewardProxyListener;

public interface IRewardAd {

    void initReward(Activity activity);//初始化广告位

    void loadReward();//加载视频广告

    boolean isReady();

    void showReward(IRewardProxyListener listener);//展示视频广告
}
