/*
 * Gates full-screen video ads behind a cooldown and passes load and show requests to an ad object
 * taken from the shared proxy, kept as one process-wide instance. init must run first: it holds
 * the activity weakly, stamps both the start time and the last-show time, then fetches and
 * initialises the full-video ad. showFullVideo checks two elapsed-time windows and the global
 * reward-playing flag, then wraps the caller's listener so that only a real show restarts the
 * cooldown. showTimingFullVideo and showNoCDFullVideo skip the cooldown check; only the latter
 * also respects the reward flag, and it first asks the form proxy to check status.
 */
package raltelio.sdk.business;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Date;

import raltelio.sdk.BusinessAd;
import raltelio.sdk.config.Config;
import raltelio.sdk.m.IBaseProxyAd;
import raltelio.sdk.m.IFormProxy;
import raltelio.sdk.m.IFullVideoAd;
import raltelio.sdk.m.listener.IFullVideoProxyListener;
import raltelio.sdk.utils.LogUtil;

/**
 * 全屏
 */
public class FullVideoAdBusiness {

    /**
     * Created eagerly, so every caller shares the same timestamps and ad object.
     */
    private static FullVideoAdBusiness fullVideoAdBusiness = new FullVideoAdBusiness();

    // 最新展示全屏的时间
    private long lastShowFullVideoTime = 0;
    /**
     * Weak so the singleton does not keep the activity alive; get() can later return null, and
     * that value is passed on unchanged.
     */
    private WeakReference<Activity> weakReference;
    /**
     * Start of the first cooldown window. Before init it is 0, so curTime minus it is huge and
     * that window never blocks.
     */
    private long introTime = 0;
    private IFullVideoAd fullVideoProxyAd;
    private IBaseProxyAd proxy;

    private FullVideoAdBusiness() {
    }

    public static FullVideoAdBusiness getInstance() {
        return fullVideoAdBusiness;
    }


    public void init(Activity activity){
        this.weakReference = new WeakReference<>(activity);

        // Stamping the last-show time here makes both windows count from init. The first gated
        // show is allowed only after the longer of the two. With the parsed defaults (10 s start,
        // 180 s interval), that means more than 180000 ms after init.
        setShowFullScreen();
        introTime = System.currentTimeMillis();

        // If the proxy or its full-video ad is null, the fields stay null and load and every show
        // method quietly do nothing.
        proxy = BusinessAd.getInstance().getProxy();
        if (proxy != null) {
            fullVideoProxyAd = proxy.getFullVideoProxyAd();
            if (fullVideoProxyAd != null) {
                fullVideoProxyAd.initFullVideo(activity);
            }
        }
    }

    public void load(){
        if (fullVideoProxyAd != null) {
            fullVideoProxyAd.loadFullVideo();
        }
    }

    /**
     * 展示定时全屏广告
     */
    public void showTimingFullVideo() {
        // Passes no listener, so a timed show never updates lastShowFullVideoTime and does not
        // delay the next gated show.
        LogUtil.i("展示定时全屏视频广告");
        if (fullVideoProxyAd != null) {
            fullVideoProxyAd.showFullVideo(null);
        }
    }

    /**
     * 外部调用
     */
    public void showFullVideo(final IFullVideoProxyListener callback) {
        // The cooldown is checked before the reward flag. A cooled-down call reports code -2 to
        // the callback, but the reward-playing branch tells the callback nothing.
        if (!isCanPlayFull()) {
            LogUtil.e("全屏视频冷却中");
            if (callback != null) {
                callback.onAdShowFailed(-2, "全屏冷却中");
            }
        } else if (BusinessAd.isPlayReward) {
            LogUtil.e("正在播放激励视频,不展示全屏视频");
        } else {
            LogUtil.i("展示全屏视频广告");
            if (fullVideoProxyAd != null) {
                // The wrapper forwards each event to the caller's callback, when one is given,
                // unchanged; onAdShow is the only event it adds to.
                fullVideoProxyAd.showFullVideo(new IFullVideoProxyListener() {

                    @Override
                    public void onAdShow() {
                        // Only a successful display resets the cooldown; failed or skipped shows
                        // leave the previous timestamp in place.
                        setShowFullScreen();
                        if (callback != null) {
                            callback.onAdShow();
                        }
                    }

                    @Override
                    public void onAdShowFailed(int code, String message) {
                        if (callback != null) {
                            callback.onAdShowFailed(code, message);
                        }
                    }

                    @Override
                    public void onAdClick() {
                        if (callback != null) {
                            callback.onAdClick();
                        }
                    }

                    @Override
                    public void onAdClickSkip() {
                        if (callback != null) {
                            callback.onAdClickSkip();
                        }
                    }

                    @Override
                    public void onAdReward() {
                        if (callback != null) {
                            callback.onAdReward();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        if (callback != null) {
                            callback.onAdClose();
                        }
                    }

                });
            }
        }
    }

    public void showNoCDFullVideo(){
        // proxy is set only by init, so a non-null proxy means weakReference has been assigned
        // too. The status check runs even when the reward flag then stops the show.
        if (proxy != null) {
            IFormProxy formProxy = proxy.getFormProxy();
            if (formProxy != null) {
                formProxy.checkStatus(weakReference.get(),null);
            }
        }

        if (BusinessAd.isPlayReward) {
            LogUtil.e("正在播放激励视频,不展示全屏视频");
            return;
        }
        LogUtil.i("展示全屏视频广告");
        if (fullVideoProxyAd != null) {
            fullVideoProxyAd.showFullVideo(null);
        }
    }

    /**
     * 将全屏展示的时间点更新
     */
    private void setShowFullScreen() {
        lastShowFullVideoTime = new Date().getTime();
    }

    /**
     * 判断全屏是否可以播放
     */
    private boolean isCanPlayFull() {
        // Both comparisons use <=, so a call landing exactly on a boundary is still blocked. For
        // example, with an interval of 180000 ms and a last show at t, a call at t+180000 fails
        // and one at t+180001 passes.
        long curTime = System.currentTimeMillis();
        if(Config.getInstance().isBlackCity()){
            // Listed cities get fixed windows: 2 minutes after init and 3 minutes after the last
            // show, whatever the configured values are.
            if (curTime - introTime <= 2 * 60 * 1000) { //开屏为起始时间
                return false;
            }
            if (curTime - lastShowFullVideoTime <= 3 * 60 * 1000) {
                return false;
            }
        }else {
            // getFull() returns default timings when no full config was set, so this chain does
            // not hit a null AdType, provided getAdConfig() returns an object.
            if (curTime - introTime <= Config.getInstance().getAdConfig().getFull().getShowTimeStart()) { //开屏为起始时间
                return false;
            }
            if (curTime - lastShowFullVideoTime <= Config.getInstance().getAdConfig().getFull().getShowTimeInterval()) {
                return false;
            }
        }
        return true;
    }
}
