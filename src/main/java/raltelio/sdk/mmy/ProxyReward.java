/*
 * Wraps TTAdSdk reward videos behind the reward interface and keeps the static
 * BusinessAd.isPlayReward flag in step with playback. initReward must run first. It needs a
 * non-empty video ad id, builds a slot carrying a reward amount of 10 and a reward name, and
 * creates the loader from the application context when the SDK is ready. Each showReward clears
 * the flag and requests a fresh ad; when the video is cached, it attaches an interaction listener
 * and plays the ad on the stored activity. The flag turns true on show and false on close, skip,
 * play error or load error. The listener is captured per call, and every callback null-checks it.
 */
package raltelio.sdk.mmy;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.lang.ref.WeakReference;

import raltelio.sdk.BusinessAd;
import raltelio.sdk.config.AdConfig;
import raltelio.sdk.config.Config;
import raltelio.sdk.m.IRewardAd;
import raltelio.sdk.m.listener.IRewardProxyListener;
import raltelio.sdk.utils.LogUtil;
import raltelio.sdk.utils.StringUtil;

public class ProxyReward implements IRewardAd {
    /**
     * Weak so the activity can be collected; only showRewardVideoAd and createAdNative dereference
     * it.
     */
    private WeakReference<Activity> weakReference;
    private IRewardProxyListener mRewardProxyListener;
    /**
     * Read by isReady, which showReward logs before requesting.
     */
    private boolean mIsReady = false;

    TTAdNative mTTAdNative;
    TTAdManager mTTAdManager;
    AdSlot mAdSlot;
    private int adsIndex = 0;


    /**
     * Message id that mHandler matches to trigger loadReward.
     */
    private static final int LOAD_REWARD_MSG = 0x70007;

    @Override
    public void initReward(Activity activity) {
        weakReference = new WeakReference<Activity>(activity);

        AdConfig adConfig = Config.getInstance().getAdConfig();
        // Both a config and a non-empty video ad id are required; otherwise neither slot nor
        // loader is made and showReward cannot start a request.
        if (adConfig != null&&StringUtil.isNotEmpty(adConfig.getVideo().getAdId())) {
            String adId = adConfig.getVideo().getAdId();

            mAdSlot = new AdSlot.Builder().setCodeId(adId)
                    .setAdLoadType(TTAdLoadType.LOAD)
                    .setRewardAmount(10)
                    .setRewardName("金币") //奖励的名称
                    .build();
            if (TTAdSdk.isSdkReady()) {
                mTTAdManager = TTAdSdk.getAdManager();
                // The application context keeps the loader from holding the activity; the activity
                // itself is needed only at show time.
                mTTAdNative = mTTAdManager.createAdNative(weakReference.get().getApplicationContext());
            }
        }else{
            LogUtil.e("缺少配置激励adId");
        }
    }

    @Override
    public void showReward(final IRewardProxyListener rewardProxyListener) {
        LogUtil.d("展示csj激励 " + isReady());

        // Cleared before anything else so a true left from an earlier play does not carry into
        // this request, even when no loader exists.
        BusinessAd.isPlayReward = false;
        if(mTTAdNative!=null){
            //请求广告，对请求回调的广告作渲染处理
            mTTAdNative.loadRewardVideoAd(mAdSlot, new TTAdNative.RewardVideoAdListener() {

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                    // Loading alone only logs; playback waits for the cached callback below, which
                    // hands over the ready ad.
                    LogUtil.e("csj激励视频加载成功");
                }

                @Override
                public void onRewardVideoCached() {
                }

                @Override
                public void onRewardVideoCached(TTRewardVideoAd ad) {
                    if (ad != null) {
                        // Attached before showRewardVideoAd so the show, reward and close
                        // callbacks of this playback reach the caller's listener.
                        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                // The flag is true only between show and the first close, skip or
                                // play error.
                                BusinessAd.isPlayReward = true;
                                if (rewardProxyListener != null) {
                                    rewardProxyListener.onAdShow();
                                }
                            }

                            @Override
                            public void onAdVideoBarClick() {

                            }

                            @Override
                            public void onAdClose() {
                                BusinessAd.isPlayReward = false;
                                if (rewardProxyListener != null) {
                                    rewardProxyListener.onAdClose();
                                }
                            }

                            @Override
                            public void onVideoComplete() {
                                //视频播放完成回调
                            }

                            @Override
                            public void onVideoError() {
                                //视频播放失败回调
                                LogUtil.e("csj激励播放失败");
                                // A play error clears the flag but sends nothing to
                                // rewardProxyListener, so the caller gets no close or failure
                                // signal for this case.
                                BusinessAd.isPlayReward = false;

                            }

                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                                //奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                            }

                            @Override
                            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                                // The reward reaches the caller only when the SDK marks it valid;
                                // rewardType and extraInfo are ignored, and onRewardVerify above
                                // does nothing, so this is the single reward path.
                                if (isRewardValid) {
                                    if (rewardProxyListener != null) {
                                        rewardProxyListener.onAdReward();
                                    }
                                }
                            }

                            @Override
                            public void onSkippedVideo() {
                                // A skip is reported through onAdClickSkip, separately from
                                // onAdClose.
                                BusinessAd.isPlayReward = false;
                                if (rewardProxyListener != null) {
                                    rewardProxyListener.onAdClickSkip();
                                }
                            }
                        });
                        // Shows on the activity saved by initReward.
                        ad.showRewardVideoAd(weakReference.get());

                    }
                }
                @Override
                public void onError(int code, String message) {
                    // Load failures clear the flag and pass the SDK code and message to
                    // onAdShowFailed.
                    BusinessAd.isPlayReward = false;
                    LogUtil.e("csj激励视频加载失败 " + " code:"+code+" msg:"+message);
                    if(rewardProxyListener!=null){
                        rewardProxyListener.onAdShowFailed(code, message);
                    }
                }
            });

        }
        // Runs right after the asynchronous request is started, whether or not a loader existed.
        loadReward();
    }

    @Override
    public boolean isReady() {
        return mIsReady;
    }

    /**
     * Bound to the main looper so a LOAD_REWARD_MSG runs loadReward on the UI thread; other
     * message ids are consumed without action because the callback returns true.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case LOAD_REWARD_MSG:
                    loadReward();
                    break;

                default:
            }
            return true;
        }
    });

    @Override
    public void loadReward(){
    }

    private int rewardFailCount = 0;

}
