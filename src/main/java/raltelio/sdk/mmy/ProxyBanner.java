/*
 * Shows CSJ express banners inside a container the host supplies. initBanner must run first: it
 * keeps the activity and builds the 320×50 slot. The container, its layout params and the listener
 * must also be set before a load answers, because the callbacks use them directly. Each showBanner
 * loads one ad and renders it. On render success the new banner replaces the previous one, and
 * hideBanner empties the container and destroys the current banner.
 */
package raltelio.sdk.mmy;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.lang.ref.WeakReference;
import java.util.List;

import raltelio.sdk.config.Config;
import raltelio.sdk.m.IBannerAd;
import raltelio.sdk.m.IBannerProxyListener;
import raltelio.sdk.utils.LogUtil;
import raltelio.sdk.utils.SharedPreferencesUtils;

/**
 * Banner on the config's banner ad id. Each showBanner counts one request, loads a banner and puts
 * its view into the container BannerAdBusiness hands over.
 */
public class ProxyBanner implements IBannerAd {

    /**
     * Held weakly so the proxy does not keep a finished activity alive; once it is gone,
     * showBanner does nothing.
     */
    private WeakReference<Activity> weakReference;
    private AdSlot mAdSlot;
    private ViewGroup mContainer;
    private ViewGroup.LayoutParams mLayoutParams;
    private IBannerProxyListener mListener;
    /**
     * The banner now in the container, the one hideBanner destroys; null when none is shown.
     */
    private TTNativeExpressAd mBannerAd;

    @Override
    public void initBanner(Activity activity) {
        weakReference = new WeakReference<>(activity);
        mAdSlot = new AdSlot.Builder()
                .setCodeId(Config.getInstance().getAdConfig().getBanner().getAdId())
                .setExpressViewAcceptedSize(320, 50)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
    }

    @Override
    public void showBanner() {
        Activity activity = weakReference.get();
        // Without a live activity or a ready SDK, nothing is counted or loaded and the listener
        // hears nothing.
        if (activity == null || !TTAdSdk.isSdkReady()) {
            return;
        }
        // Counted before the load starts, so failed loads are counted too.
        SharedPreferencesUtils.addAdsRequestCount(activity, "Banner");
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        adNative.loadBannerExpressAd(mAdSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.e("csj banner加载失败 code:" + code + " msg:" + message);
                mListener.failedBanner();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    mListener.failedBanner();
                    return;
                }
                // Only the first ad in the list is used.
                render(ads.get(0));
            }
        });
    }

    private void render(final TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                mListener.clickBanner();
            }

            @Override
            public void onAdShow(View view, int type) {
                mListener.showBanner();
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                LogUtil.e("csj banner渲染失败 code:" + code + " msg:" + msg);
                mListener.failedBanner();
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Clears the container and destroys the old banner before the new view goes in, so
                // the container holds at most one banner.
                hideBanner();
                mBannerAd = ad;
                mContainer.addView(view, mLayoutParams);
            }
        });
        // The dislike menu needs the activity; choosing any reason removes the banner and reports
        // it as closed.
        ad.setDislikeCallback(weakReference.get(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                hideBanner();
                mListener.closeBanner();
            }
        });
        // The view reaches the container only through onRenderSuccess; a render failure leaves the
        // old banner in place.
        ad.render();
    }

    @Override
    public void hideBanner() {
        // Can be called before a container is set or when no banner is shown, because each step
        // checks for null first.
        if (mContainer != null) {
            mContainer.removeAllViews();
        }
        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
        }
    }

    @Override
    public void setBannerContainer(ViewGroup bannerView, ViewGroup.LayoutParams lParams) {
        mContainer = bannerView;
        mLayoutParams = lParams;
    }

    @Override
    public void setBannerListener(IBannerProxyListener listener) {
        mListener = listener;
    }
}
