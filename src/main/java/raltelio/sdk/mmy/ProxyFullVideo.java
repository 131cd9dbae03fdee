/*
 * Plays CSJ full-screen videos with one ad prepared ahead. initFullVideo keeps the activity and
 * builds the slot. loadFullVideo fills mCachedAd once the SDK reports a video cached.
 * showFullVideo plays the cached ad and starts loading the next one; with nothing cached it loads
 * an ad and plays it once cached. Show failures are reported to the listener.
 */
package raltelio.sdk.mmy;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.lang.ref.WeakReference;

import raltelio.sdk.config.Config;
import raltelio.sdk.m.IFullVideoAd;
import raltelio.sdk.m.listener.IFullVideoProxyListener;
import raltelio.sdk.utils.LogUtil;

/**
 * Full-screen video on the config's full ad id. loadFullVideo keeps one cached ad; showFullVideo
 * shows it, or loads one and shows it once cached, then loads the next.
 */
public class ProxyFullVideo implements IFullVideoAd {

    private WeakReference<Activity> weakReference;
    private AdSlot mAdSlot;
    /**
     * Holds at most one ready ad; null before the first preload finishes and right after a show
     * takes it.
     */
    private TTFullScreenVideoAd mCachedAd;

    @Override
    public void initFullVideo(Activity act) {
        weakReference = new WeakReference<>(act);
        mAdSlot = new AdSlot.Builder()
                .setCodeId(Config.getInstance().getAdConfig().getFull().getAdId())
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
    }

    @Override
    public void loadFullVideo() {
        load(false, null);
    }

    @Override
    public void showFullVideo(IFullVideoProxyListener proxyListener) {
        if (mCachedAd != null) {
            TTFullScreenVideoAd ad = mCachedAd;
            // Cleared before showing, so the same ad is never shown twice.
            mCachedAd = null;
            show(ad, proxyListener);
            // Preloads the next ad with no listener, so its errors are only logged.
            loadFullVideo();
        } else {
            load(true, proxyListener);
        }
    }

    /**
     * With show, the loaded ad is shown at once; without, it is kept for the next show. listener
     * may be null.
     */
    private void load(final boolean show, final IFullVideoProxyListener showListener) {
        // Before initFullVideo, or while the SDK is down, a show listener gets code -1 and nothing
        // is loaded.
        if (weakReference == null || !TTAdSdk.isSdkReady()) {
            if (showListener != null) {
                showListener.onAdShowFailed(-1, "csj sdk not ready");
            }
            return;
        }
        TTAdSdk.getAdManager().createAdNative(weakReference.get()).loadFullScreenVideoAd(mAdSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.e("csj 全屏加载失败 code:" + code + " msg:" + message);
                if (showListener != null) {
                    showListener.onAdShowFailed(code, message);
                }
            }

            // Both this callback and the cached one without an argument are ignored; an ad is used
            // only in the cached callback that passes it.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                // A show request plays the ad now; a preload stores it, replacing any ad already
                // cached.
                if (show) {
                    show(ad, showListener);
                } else {
                    mCachedAd = ad;
                }
            }
        });
    }

    private void show(TTFullScreenVideoAd ad, final IFullVideoProxyListener listener) {
        // Without a listener the ad plays with no interaction callbacks set.
        if (listener == null) {
            ad.showFullScreenVideoAd(weakReference.get());
            return;
        }
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                listener.onAdShow();
            }

            @Override
            public void onAdVideoBarClick() {
                listener.onAdClick();
            }

            @Override
            public void onAdClose() {
                listener.onAdClose();
            }

            // Completion is not forwarded; nothing in this class calls the listener's onAdReward.
            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onSkippedVideo() {
                listener.onAdClickSkip();
            }
        });
        ad.showFullScreenVideoAd(weakReference.get());
    }
}
