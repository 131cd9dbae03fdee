/*
 * Shows interstitial ads through the shared proxy, subject to a cooldown and the global
 * reward-playing flag, held as one process-wide instance. init must run first: it records the
 * start time, fetches the interstitial ad and initialises it. showInsert checks the windows, runs
 * the form proxy's status check, and then shows the ad. Its listener stamps the last-show time
 * when the ad appears.
 */
package raltelio.sdk.business;

import android.app.Activity;

import java.lang.ref.WeakReference;

import raltelio.sdk.BusinessAd;
import raltelio.sdk.config.Config;
import raltelio.sdk.m.IBaseProxyAd;
import raltelio.sdk.m.IFormProxy;
import raltelio.sdk.m.IInsertAd;
import raltelio.sdk.m.listener.IInsertProxyListener;
import raltelio.sdk.utils.LogUtil;

public class InsertAdBusiness {

    private static InsertAdBusiness insertAdBusiness = new InsertAdBusiness();

    // 最新展示插屏的时间
    private long lastShowInsertTime = 0;
    private WeakReference<Activity> weakReference;
    private long introTime = 0;
    private IInsertAd insertProxyAd;
    private IBaseProxyAd proxy;

    public static InsertAdBusiness getInstance() {
        return insertAdBusiness;
    }

    private InsertAdBusiness() {
    }


    public void init(Activity activity){
        weakReference = new WeakReference<>(activity);

        // lastShowInsertTime is not set here and stays 0 until the first display. Until then only
        // the start window limits showing.
        introTime = System.currentTimeMillis();

        proxy = BusinessAd.getInstance().getProxy();
        if(proxy != null){
            insertProxyAd = proxy.getInsertProxyAd();
            if(insertProxyAd != null){
                insertProxyAd.initInsert(activity);
            }
        }
    }

    public void showInsert() {
        // None of the branches returns a result, and blocked calls are dropped without retry; the
        // reward-playing branch is silent.
        if (!isCanPlayInter()) {
            LogUtil.e("vivo插屏冷却中");
        } else if (BusinessAd.isPlayReward) {
            //不做任何处理
        } else {
            showInsertMode();
        }
    }

    /**
     * 判断插屏是否可以播放
     */
    private boolean isCanPlayInter() {
        long curTime = System.currentTimeMillis();
        if(Config.getInstance().isBlackCity()){
            // Listed cities use a fixed 60 s for both the start window and the gap between shows.
            if (curTime - introTime <= 60 * 1000) { //开屏为起始时间
                return false;
            }
            if (curTime - lastShowInsertTime <= 60 * 1000) {
                return false;
            }
        }else {
            // With the parsed defaults, interStartShowTime 10 becomes 10000 ms and
            // interShowInterval 60 becomes 60000 ms. So the first show may happen just after 10 s
            // from init, and later ones more than 60 s apart.
            if (curTime - introTime <= Config.getInstance().getAdConfig().getInter().getShowTimeStart()) { //开屏为起始时间
                return false;
            }
            if (curTime - lastShowInsertTime <= Config.getInstance().getAdConfig().getInter().getShowTimeInterval()) {
                return false;
            }
        }
        return true;
    }

    /**
     * vivo插屏展示
     */
    private void showInsertMode() {
        if (proxy != null) {
            IFormProxy formProxy = proxy.getFormProxy();
            if (formProxy != null) {
                // This runs only when proxy is non-null, which happens only after init has
                // assigned weakReference.
                formProxy.checkStatus(weakReference.get(),null);
            }
        }
        if(insertProxyAd != null){
            insertProxyAd.showInsert(new IInsertProxyListener() {
                @Override
                public void onInsertShow() {
                    // Only an actual display starts the cooldown; failure, close and click are
                    // ignored.
                    setShowInsert();
                }

                @Override
                public void onInsertShowFailed(int i, String s) {

                }

                @Override
                public void onInsertClose() {

                }

                @Override
                public void onInsertClick() {

                }
            });
        }
    }

    /**
     * 更新最新插屏幕展示的时间
     */
    private void setShowInsert() {
        lastShowInsertTime = System.currentTimeMillis();
    }

}
