/*
 * Wraps TTAdSdk full-screen video ads behind the interstitial interface. initInsert must run
 * first: it keeps the activity weakly, builds an AdSlot from the configured interstitial ad id,
 * and creates the TTAdNative loader only if the SDK reports ready. Each showInsert then requests a
 * fresh ad. When the video is cached, it reports show, wires click and close to the proxy
 * listener, and plays the ad on the stored activity. Load errors go to onInsertShowFailed. Without
 * a loader, showInsert returns and the listener hears nothing.
 */
package raltelio.sdk.mmy;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.lang.ref.WeakReference;

import raltelio.sdk.config.AdConfig;
import raltelio.sdk.config.Config;
import raltelio.sdk.m.IInsertAd;
import raltelio.sdk.m.listener.IInsertProxyListener;
import raltelio.sdk.utils.LogUtil;

public class ProxyInter implements IInsertAd {

    /**
     * Held weakly so this object does not keep the activity alive; get() can return null after
     * collection, and that value is passed on to createAdNative and showFullScreenVideoAd.
     */
    private WeakReference<Activity> weakReference;

    /**
     * Stays null when the config was missing or the SDK was not ready at initInsert; showInsert
     * tests it to decide whether to request at all.
     */
    TTAdNative mTTAdNative;
    AdSlot mAdSlot;
    /**
     * The callbacks read this field rather than a captured parameter, so a later showInsert call
     * redirects an earlier pending request's callbacks to the newer listener.
     */
    private IInsertProxyListener mInsertProxyListener;

    @Override
    public void initInsert(Activity activity) {
        weakReference = new WeakReference<>(activity);
        AdConfig adConfig = Config.getInstance().getAdConfig();
        if (adConfig != null) {
            String adId = adConfig.getInter().getAdId();

            //创建adslot,设置广告位相关参数
            mAdSlot = new AdSlot.Builder()
                    .setCodeId(adId)//广告位id
                    .setSupportDeepLink(true)
                    .setAdLoadType(TTAdLoadType.LOAD)
                    .build();
            // The slot is built either way, but without readiness no loader exists, so showInsert
            // stays a no-op until initInsert runs again.
            if (TTAdSdk.isSdkReady()) {
                //创建TTAdNative对象
                mTTAdNative = TTAdSdk.getAdManager().createAdNative(weakReference.get());
            }
        } else {
            LogUtil.e("缺少插屏参数adId");
        }

    }

    @Override
    public void showInsert(IInsertProxyListener insertProxyListener) {
        this.mInsertProxyListener = insertProxyListener;
        if(mTTAdNative!=null) {
            //请求广告
            mTTAdNative.loadFullScreenVideoAd(mAdSlot, new TTAdNative.FullScreenVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    LogUtil.e("csj 插屏加载失败 code:"+code+" msg:"+message);
                    mInsertProxyListener.onInsertShowFailed(code, message);
                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {

                }

                @Override
                public void onFullScreenVideoCached() {

                }

                @Override
                public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                    if(ad!=null){
                        // onInsertShow fires as soon as the cached video arrives, before playback
                        // starts; the SDK's own onAdShow is left empty.
                        mInsertProxyListener.onInsertShow();
                        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                mInsertProxyListener.onInsertClick();
                            }

                            @Override
                            public void onAdClose() {
                                mInsertProxyListener.onInsertClose();
                            }

                            @Override
                            public void onVideoComplete() {
                            }

                            @Override
                            public void onSkippedVideo() {
                            }
                        });
                        // Plays on the activity captured in initInsert, not on whichever activity
                        // is current when showInsert is called.
                        ad.showFullScreenVideoAd(weakReference.get());
                    }
                }
            });
        }
    }
}
