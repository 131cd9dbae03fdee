/*
 * Singleton that joins an ad proxy to four ad businesses (banner, insert, full-screen video,
 * reward) and schedules them on the main thread. applicationInit must run first: it gets the proxy
 * from ProxyFactory once and passes the application to it. init then stores the activity, sets up
 * the four businesses on the main looper and asks the proxy to start its SDK. On success it loads
 * full and reward ads and, two seconds later, starts the bottom banner plus whichever timed
 * insert, full or reward loops the config enables. All delayed work shares the static mHandler, so
 * onDestroy clears every pending loop at once.
 */
package raltelio.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import raltelio.sdk.business.BannerAdBusiness;
import raltelio.sdk.business.FullVideoAdBusiness;
import raltelio.sdk.business.InsertAdBusiness;
import raltelio.sdk.business.RewardAdBusiness;
import raltelio.sdk.config.Config;
import raltelio.sdk.factory.ProxyFactory;
import raltelio.sdk.m.IBaseProxyAd;
import raltelio.sdk.m.IFormProxy;
import raltelio.sdk.m.listener.IExitProxyListener;
import raltelio.sdk.m.listener.IFullVideoProxyListener;
import raltelio.sdk.m.listener.IInitSDKListener;
import raltelio.sdk.m.listener.IRewardProxyListener;
import raltelio.sdk.utils.AppUtils;
import raltelio.sdk.utils.LogUtil;
import raltelio.sdk.utils.SharedPreferencesUtils;
import raltelio.xxoo.core.LemonConfig;

public class BusinessAd {

    /**
     * Set by applicationInit. It stays null if that was never called or the factory returned null,
     * and then init, exit and onDestroy skip all proxy work.
     */
    private IBaseProxyAd proxy;

    private static final BusinessAd BUSINESS_AD = new BusinessAd();

    /**
     * Shared main-thread handler. Every scheduled show and loop is posted here, which is what lets
     * onDestroy cancel them all with one call.
     */
    public static final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Read by the timed reward loop to put off a show; nothing in this class assigns it.
     */
    public static boolean isPlayReward;  // 是否激励视频播放中

    public static int[] tryTime = {15000, 30000, 60000, 180000};

    /**
     * Set by init and used by the timed reward loop as the Context for its preferences lookup.
     */
    private Context mContext;

    public static BusinessAd getInstance() {
        return BUSINESS_AD;
    }

    public IBaseProxyAd getProxy() {
        return proxy;
    }

    /**
     * application初始化
     * @param application
     */
    public void applicationInit(Context application, IInitSDKListener initSDKListener) {
        // Logging and the LemonConfig info fetch run on every call, even when the proxy already
        // exists.
        LogUtil.init();
        LogUtil.e("XGame SDK 初始化application");
        LemonConfig.getInstance().getToponInfo(application);
        // Makes proxy creation one-time. A second call neither replaces the proxy nor re-runs its
        // applicationInit, so a later initSDKListener is never passed on.
        if(proxy == null){
            proxy = ProxyFactory.getProxy("vivoNew");
            if(proxy != null){
                proxy.getFormProxy().applicationInit(application, initSDKListener);
            }
        }
  }

    /**
     * Preloads full-screen and reward ads; in this class it is called only from the init success
     * callback.
     */
    public void loadAd(){
        FullVideoAdBusiness.getInstance().load();
        RewardAdBusiness.getInstance().load();
    }

    public void init(final Activity activity) {
        mContext = activity;
        // Posted rather than run inline, so when init is called on the main thread these business
        // inits run after initSDK below has already been called.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                BannerAdBusiness.getInstance().init(activity);
                InsertAdBusiness.getInstance().init(activity);
                FullVideoAdBusiness.getInstance().init(activity);
                RewardAdBusiness.getInstance().init(activity);
            }
        });
        // Without a proxy the businesses are still set up, but nothing loads or shows
        // automatically.
        if (proxy != null) {
            proxy.getFormProxy().initSDK(activity , new IInitSDKListener() {
                @Override
                public void onInitSuccess() {
                    LogUtil.d("XGame SDK 初始化成功 " +
                            Config.getInstance().getAdConfig().getInter().isTimingPower() +" " +
                            Config.getInstance().getAdConfig().getFull().isTimingPower() +" " +
                            Config.getInstance().getAdConfig().getVideo().isTimingPower());
                    loadAd();
                    // Waits 2000 ms after success, then shows the bottom banner and starts each
                    // timer. A timer is skipped when isBlackCity is true or its timingPower flag
                    // is off.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            BannerAdBusiness.getInstance().showBottomBanner(BannerAdBusiness.SHOW_BOTTOM_BANNER_MSG);
                            if (!Config.getInstance().isBlackCity() && Config.getInstance().getAdConfig().getInter().isTimingPower()) { // 开启了定时插屏功能
                                startTimingInsertAd(activity);
                            }

                            if (!Config.getInstance().isBlackCity() && Config.getInstance().getAdConfig().getFull().isTimingPower()) { // 开启了定时全屏功能
                                startTimingFullAd(activity);
                            }
                            if (!Config.getInstance().isBlackCity() && Config.getInstance().getAdConfig().getVideo().isTimingPower()) { // 开启了定时激励功能
                                startTimingRewardAd(activity);
                            }
                        }
                    }, 2000);
                }

                @Override
                public void onInitFailed(int status, String desc) {
                    LogUtil.d("XGame SDK 初始化失败 code:" + status + " str:" + desc);
                }
            });
        }
    }

    /**
     * 启动自动插屏广告
     * @param activity
     */
    private void startTimingInsertAd(final Activity activity) {
        // timingStart is the delay before the first show and timingInterval the delay between
        // later ones. For example, start 60000 and interval 30000 give shows at 60 s, 90 s and 120
        // s after the timer starts.
        long timingStart = Config.getInstance().getAdConfig().getInter().getTimingStart(); // 定时开始展示
        final long timingInterval = Config.getInstance().getAdConfig().getInter().getTimingInterval();

        LogUtil.i("定时插屏广告开始时间：" + timingStart / 1000 + "  间隔：" + timingInterval / 1000);
        // A start of zero or less turns the loop off completely, whatever the interval.
        if (timingStart > 0) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A tick in the background skips the show but keeps the same cadence.
                    if (AppUtils.isRunningForeground(activity)) {
                        LogUtil.i("应用是在前台,展示定时插屏广告");
                        InsertAdBusiness.getInstance().showInsert();
                    } else {
                        LogUtil.e("应用不在前台,不展示定时插屏广告");
                    }
                    // Reschedules itself whether or not the app is in front, until onDestroy
                    // removes it.
                    mHandler.postDelayed(this, timingInterval);
                }
            }, timingStart);
        }
    }

    /**
     * 启动自动全屏广告
     * @param activity
     */
    private void startTimingFullAd(final Activity activity) {
        // Follows the same schedule rules as the insert loop, using the full-screen config.
        long timingStart = Config.getInstance().getAdConfig().getFull().getTimingStart(); // 定时开始展示
        final long timingInterval = Config.getInstance().getAdConfig().getFull().getTimingInterval();

        LogUtil.i("定时全屏广告开始时间：" + timingStart / 1000 + "   间隔：" + timingInterval / 1000);
        if (timingStart > 0) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (AppUtils.isRunningForeground(activity)) {
                        LogUtil.i("应用是在前台,展示定时全屏广告");
                        // A null listener is passed, so the result of a timed full-screen show is
                        // not observed.
                        FullVideoAdBusiness.getInstance().showFullVideo(null);
                    } else {
                        LogUtil.e("应用不在前台,不展示定时全屏广告");
                    }
                    // Reposting the same Runnable keeps a single chain alive; only onDestroy's
                    // removeCallbacksAndMessages ends it.
                    mHandler.postDelayed(this, timingInterval);
                }
            }, timingStart);
        }
    }

    /**
     * 启动自动激励广告
     *
     * @param activity
     */
    private void startTimingRewardAd(final Activity activity) {
        // The start delay is also reused below as the retry delay while a reward is already
        // playing.
        final long timingRewardVideoTime = Config.getInstance().getAdConfig().getVideo().getTimingStart();
        final long showTimeInterval = Config.getInstance().getAdConfig().getVideo().getTimingInterval();

        LogUtil.i("定时激励广告开始时间：" + timingRewardVideoTime / 1000 + "  间隔：" + showTimeInterval / 1000);
        if (timingRewardVideoTime > 0) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (AppUtils.isRunningForeground(activity)) {
                        SharedPreferencesUtils.getAdsRequestCount(mContext, "Video");
                        // While a reward video plays, the show is skipped and the next try comes
                        // after the start delay instead of the interval. The return stops the
                        // interval repost, so only one chain goes on.
                        if (isPlayReward) {
                            LogUtil.e("正在播放激励视频,不展示定时激励广告");
                            mHandler.postDelayed(this, timingRewardVideoTime);
                            return;
                        }
                        LogUtil.i("应用是在前台,展示定时激励广告");
                        RewardAdBusiness.getInstance().show(null);
                    } else {
                        LogUtil.e("应用不在前台,不展示定时激励广告");
                    }
                    // Example: start 120000, interval 300000, nothing playing, app in front gives
                    // shows at 2, 7 and 12 minutes after the timer starts.
                    mHandler.postDelayed(this, showTimeInterval);
                }
            }, timingRewardVideoTime);
        }
    }

    /**
     * 展示全屏广告
     * 展示失败(code -2)时改为展示插屏
     */
    public void showFullVideoNoCD() {
        // Posted to the main handler, so it may be called from any thread and runs later. A
        // failure with code -2 falls back to an insert ad; other failures are dropped.
        mHandler.post(() -> {
            FullVideoAdBusiness.getInstance().showFullVideo(new IFullVideoProxyListener() {
                @Override
                public void onAdShow() {
                }

                @Override
                public void onAdReward() {
                }

                @Override
                public void onAdClose() {

                }

                @Override
                public void onAdClick() {

                }

                @Override
                public void onAdClickSkip() {

                }

                @Override
                public void onAdShowFailed(int code, String errorMsg) {
                    // -2 is the only code that triggers the fallback. showInterNoCD posts again,
                    // so the insert shows on a later turn of the main loop.
                    if (code == -2) {
                        showInterNoCD();
                        return;
                    }
                }
            });
        });
    }

    /**
     * 插屏无CD展示
     */
    public void showInterNoCD() {
        // Posted so the insert is always shown from the main thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                InsertAdBusiness.getInstance().showInsert();
            }
        });
    }

    /**
     * 展示激励视频广告
     */
    public void showReward(IRewardProxyListener iRewardProxyListener) {
        // The caller's listener goes unchanged to the reward business, which receives the results
        // of this show.
        mHandler.post(() -> {
            RewardAdBusiness.getInstance().show(iRewardProxyListener);
        });
    }

    /**
     * 退出Sdk,唤起SDK的退出页
     * @param act
     * @param listener
     */
    public void exit(Context act, IExitProxyListener listener) {
        // Does nothing, and never calls the listener, when the proxy or its form proxy is missing.
        if (proxy != null) {
            IFormProxy formProxy = proxy.getFormProxy();
            if (formProxy != null) {
                formProxy.exitAct(act, listener);
            }
        }

    }

    /**
     * activity 的onDestroy的方法
     */
    public void onDestroy(Context act) {
        // Passing null removes every callback and message on the shared handler, stopping all
        // three timed loops and any pending posted shows. BannerAdBusiness has its own handler,
        // which this does not touch.
        mHandler.removeCallbacksAndMessages(null);
        if (proxy != null) {
            IFormProxy formProxy = proxy.getFormProxy();
            if (formProxy != null) {
                formProxy.onDestroy(act);
            }
        }
    }
}
