/*
 * Singleton that places a bottom banner container in the activity's content view and keeps the
 * banner rotating through a private main-looper handler. init must run after
 * BusinessAd.applicationInit, because it copies the proxy from BusinessAd. With a proxy it builds
 * the container and hooks the proxy's banner to it and to a listener. showBottomBanner shows the
 * banner and queues the next refresh message; on each message the handler hides and re-shows while
 * the app is in front, or only re-queues while it is in the background. Listener callbacks feed
 * the same message queue, so one refresh chain runs at a time.
 */
package raltelio.sdk.business;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.Surface;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

import raltelio.sdk.BusinessAd;
import raltelio.sdk.config.AdConfig;
import raltelio.sdk.config.CityUtils;
import raltelio.sdk.config.Config;
import raltelio.sdk.m.IBannerAd;
import raltelio.sdk.m.IBannerProxyListener;
import raltelio.sdk.m.IBaseProxyAd;
import raltelio.sdk.m.IFormProxy;
import raltelio.sdk.utils.AppUtils;
import raltelio.sdk.utils.DisplayUtil;
import raltelio.sdk.utils.LogUtil;
import raltelio.sdk.utils.PhoneInfoGetter;
import raltelio.sdk.utils.SharedPreferencesUtils;
import raltelio.sdk.utils.TextUtils;

/**
  * Banner 业务层
  * 
  */
public class BannerAdBusiness {
    /** banner 底部*/
    public static final int SHOW_BOTTOM_BANNER_MSG = 0x30001;

  /**
   * bannerHandler acts only on the two bottom codes; the top codes are used by the refresh and
   * remove helpers below.
   */
  public static final int SHOW_BOTTOM_NATIVE_BANNER_MSG = 0x30002;

    public static final int SHOW_TOP_BANNER_MSG = 0x30003;

    public static final int SHOW_TOP_NATIVE_BANNER_MSG = 0x30004;

    /**
     * Created eagerly; the private constructor makes getInstance the only way to reach it.
     */
    private static BannerAdBusiness bannerAdBusiness = new BannerAdBusiness();

	//banner广告
    private IBaseProxyAd proxy;

    /** 底部banner */
    private IBannerAd bannerBottomProxyAd; // banner


    private long bottomBannerLastCloseTime = 0;

    // banner广告容器
    private FrameLayout bannerBottomContainer; // banner

    // banner广告布局
    private FrameLayout.LayoutParams relLayoutBottomParams; // banner


    /**
     * Held weakly so this singleton does not keep the activity alive; get() returns null once the
     * activity is collected.
     */
    public WeakReference<Activity> weakReference;

    private BannerAdBusiness() {

    }

    public static BannerAdBusiness getInstance() {
        return bannerAdBusiness;
    }

	/**
	 * 动态生成banner的父容器
	 *
	 * @param act
	 */
    public void init(Activity act) {
        // Calling init again replaces the activity reference and adds another container to the new
        // activity.
        weakReference = new WeakReference<Activity>(act);
        // Copies BusinessAd's proxy as it is now. If applicationInit has not run yet, the proxy is
        // null and no container or banner is set up.
        proxy = BusinessAd.getInstance().getProxy();
        if (proxy != null) {
			// 初始化banner
            initBannerContainer(weakReference.get());
			//初始化banner
            initBottomBanner();
        }
    }


    // region 底部轮播banner
	/**
	 * 初始化轮播banenr广告
	 */
	private void initBottomBanner(){
		// setBottomBannerListener reads this field, so the assignment must come first.
		this.bannerBottomProxyAd = proxy.getBannerProxyAd();
        setBottomBannerListener();
		if (bannerBottomProxyAd != null) {
			bannerBottomProxyAd.initBanner(weakReference.get());
			bannerBottomProxyAd.setBannerContainer(bannerBottomContainer, relLayoutBottomParams);
		}
	}
	
	/**
     * 底部轮播bannerlistener
     * 目的是为了接收事件，做出相应的策略展示。
     */
    private void setBottomBannerListener() {
        if (bannerBottomProxyAd != null) {
            bannerBottomProxyAd.setBannerListener(new IBannerProxyListener() {

                @Override
                public void showBanner() {

                }

                // Skip asks for an immediate reshow: pending bottom refreshes are dropped and a
                // new message is queued with zero delay.
                @Override
                public void skipBanner() {
                    removeBottomBannerMsg();
                    bannerHandler.sendEmptyMessageDelayed(SHOW_BOTTOM_BANNER_MSG,
                            0);
                }

                // Failure and close both wait a full refresh interval before the next try.
                @Override
                public void failedBanner() {
                    refreshBottomPollBanner(SHOW_BOTTOM_BANNER_MSG);
                }

                @Override
                public void closeBanner() {

                    refreshBottomPollBanner(SHOW_BOTTOM_BANNER_MSG);

                }

                @Override
                public void readyBanner() {

                }

                @Override
                public void clickBanner() {

                }
            });
        }
    }

    /**
     * 上方banner刷新轮播
     */
    public void refreshTopPollBanner(int msgHint) {
        // bannerHandler has no case for the top codes. In front, a queued top message is used up
        // without showing anything; in the background it still re-queues a bottom message.
        long pollBannerTime = Config.getInstance().getRefreshTopBannerTime();
        LogUtil.d("上方Banner刷新间隔时间：" + pollBannerTime / 1000);
        removeTopBannerMsg();
        bannerHandler.sendEmptyMessageDelayed(msgHint, pollBannerTime);
    }

    /**
     * 上方banner停止轮播
     */
    public void removeTopBannerMsg() {
        bannerHandler.removeMessages(SHOW_TOP_BANNER_MSG);
        bannerHandler.removeMessages(SHOW_TOP_NATIVE_BANNER_MSG);
    }

    /**
     * banner刷新轮播
     */
    public void refreshBottomPollBanner(int msgHint) {
        // Removing pending bottom messages first keeps a single refresh chain. For example, with a
        // 30000 ms refresh, a close at t and a failure at t+5 s leave only one show queued, at
        // t+35 s.
        long pollBannerTime = Config.getInstance().getRefreshBottomBannerTime();
        LogUtil.d("下方Banner刷新间隔时间：" + pollBannerTime / 1000);
        removeBottomBannerMsg();
        bannerHandler.sendEmptyMessageDelayed(msgHint, pollBannerTime);
    }

    /**
     * banner停止轮播
     */
    public void removeBottomBannerMsg() {
        // Only the plain bottom code is removed; a queued SHOW_BOTTOM_NATIVE_BANNER_MSG stays in
        // the queue.
        bannerHandler.removeMessages(SHOW_BOTTOM_BANNER_MSG);
    }

    /**
     * 显示app内置的底部unifiedbanner****
     */
    public void showBottomBanner(int msgHint) {
        // Before any banner work, the form proxy is asked to check its status against the current
        // activity.
        if (proxy != null) {
            IFormProxy formProxy = proxy.getFormProxy();
            if (formProxy != null) {
                formProxy.checkStatus(weakReference.get(),null);
            }
        }

        // When no city is known, a lookup starts and its result arrives later. This call does not
        // wait, and a failed lookup stores a fixed default city.
        if (TextUtils.isEmpty(Config.getInstance().getAdConfig().getCurCity())) {
            CityUtils.loadMyCity(new CityUtils.ICityInfo() {
                @Override
                public void onSuccess(CityUtils.CityInfo cityInfo) {
                    LogUtil.e("定位成功：" + cityInfo.getCountry() + "_" + cityInfo.getProvince() + "_" + cityInfo.getCity());
                    Config.getInstance().getAdConfig().setCurCity(cityInfo.getCity());
                }

                @Override
                public void onFailure() {
                    LogUtil.e("定位失败,默认南昌");
                    Config.getInstance().getAdConfig().setCurCity("南昌");
                }
            });
        }

		//轮播banner的关闭限制
        if (!isCanShowBanner(bottomBannerLastCloseTime)) {
            LogUtil.e("关闭后,X秒不展示下方banner");
            refreshBottomPollBanner(msgHint);
            return;
        }

		//如果次数达到广告配置中限制次数，不再请求
        if (SharedPreferencesUtils.getAdsRequestCount(weakReference.get(),
                "Banner") >= Config
                .getInstance().getBannerLimitRequestCnt()) {
            // Returns without queuing a refresh, so once the limit is reached the rotation stops
            // until some other code sends a message.
            LogUtil.e("banner请求次数达上限，屏蔽请求");
            return;
        }
		
        // Only the plain bottom code shows anything. The native and top codes match no case, so
        // for them nothing is shown and no refresh is queued.
        switch (msgHint) {
            case SHOW_BOTTOM_BANNER_MSG:
				if (bannerBottomProxyAd != null) {
					LogUtil.i("展示底部轮播banner广告");
					// The next refresh is queued before showBanner, so the rotation goes on even
					// if this show fails.
					refreshBottomPollBanner(SHOW_BOTTOM_BANNER_MSG);
                    bannerBottomProxyAd.showBanner();
				}
                break;
        }
    }

    /** 是否能展示banner,目前总是可以展示*/
    private boolean isCanShowBanner(long lastCloseBannerTime) {
        return true;
    }

	/**
	 * 隐藏底部banner广告
	 */
	private void hideBottomAllBanner() {
		if (bannerBottomProxyAd != null)
			bannerBottomProxyAd.hideBanner();
	}

	/**
	 * banner轮播广告 handler
	 */
	private final Handler bannerHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
			// The foreground check uses the weakly held activity; in front, the current banner is
			// hidden before the next show.
			if (AppUtils.isRunningForeground(weakReference.get())) {
				switch (msg.what) {
                    case SHOW_BOTTOM_BANNER_MSG:
						hideBottomAllBanner();
                        showBottomBanner(SHOW_BOTTOM_BANNER_MSG);
						break;
					case SHOW_BOTTOM_NATIVE_BANNER_MSG:
                        hideBottomAllBanner();
                        showBottomBanner(SHOW_BOTTOM_NATIVE_BANNER_MSG);
						break;
				}
			} else {
				// In the background nothing is shown, whatever the message code. A bottom message
				// is re-queued after 40 s when there is no ad config, or after the banner's
				// refreshTime; with no banner section the chain stops.
				AdConfig adConfig = Config.getInstance().getAdConfig();
				if (adConfig == null) {
					bannerHandler.sendEmptyMessageDelayed(BannerAdBusiness.SHOW_BOTTOM_BANNER_MSG, 40 * 1000);
					return true;
				}
				AdConfig.Banner bannerInfo = adConfig.getBanner();
				if (bannerInfo != null) {
					bannerHandler.sendEmptyMessageDelayed(BannerAdBusiness.SHOW_BOTTOM_BANNER_MSG, bannerInfo.getRefreshTime());
				}
			}
            return true;
        }
    });




    /**
     * 初始化banner父容器
     */
    private void initBannerContainer(Activity act) {
        // The container goes into android.R.id.content, on top of the app's own layout.
        FrameLayout contentLayout = act.findViewById(android.R.id.content);

        // region 底部banner容器
        bannerBottomContainer = new FrameLayout(act);

		int orientation = PhoneInfoGetter.getOrientation(act);
        // The natural rotation gets a fixed width of 320 dp; any other rotation wraps its content.
        if (orientation == Surface.ROTATION_0) {
            int width = DisplayUtil.dip2px(act, 320);
            relLayoutBottomParams = new FrameLayout.LayoutParams(width,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
        } else {
            relLayoutBottomParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        int left = 0;
        int right = 0;
        if (AppUtils.isScreenLand(act)) {
            left = (int) ((act.getResources().getDisplayMetrics().widthPixels) * 0.5);
        } else {
            right = (int) ((act.getResources().getDisplayMetrics().widthPixels) * 0.1);
        }
        // Centred horizontally and pinned to the bottom of the content view. initBottomBanner also
        // passes these same params to the proxy.
        relLayoutBottomParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        bannerBottomContainer.setLayoutParams(relLayoutBottomParams);
		contentLayout.addView(bannerBottomContainer);
        // endregion
    }


}
