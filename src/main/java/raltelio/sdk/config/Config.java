/*
 * Builds and holds the single ad configuration for the app, starting from built-in defaults and
 * replacing them with remote or cached values. init starts the AnyThink SDK and then loads a
 * splash placement; when that load succeeds, sdkListener hears success. When the SDK init or the
 * splash load fails, the last saved config is restored from preferences and the failure is
 * reported. saveAndParseData receives the remote key-value map, parses it into mAdConfig and
 * persists it as JSON under SAVE_DATA for loadLocalData to read back later. The getters fall back
 * to defaults whenever no parsed config exists.
 */
package raltelio.sdk.config;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfig;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.ATSDKInitListener;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import raltelio.sdk.m.listener.IInitSDKListener;
import raltelio.sdk.utils.JsonParser;
import raltelio.sdk.utils.LogUtil;
import raltelio.sdk.utils.PreferencesUtils;
import raltelio.sdk.utils.StringUtil;
import raltelio.sdk.utils.TextUtils;
import raltelio.xxoo.core.LemonConfig;

/**
 * 配置解析
 */
public class Config {
    private static final long BANNER_REFRESH_COUNT = 999;
    private static final Config CONFIG = new Config();
    /**
     * Default banner refresh value: 1000 × 40 = 40000, used by init's default Banner and by the
     * refresh getters when mAdConfig is null.
     */
    private static final long BANNER_REFRESH_TIME = 1000 * 40L;
    /**
     * Held weakly so the singleton does not keep the Context alive; the preference reads and
     * writes take their context from here, so init must run before either.
     */
    private WeakReference<Context> weakReference;

    public long getBannerLimitRequestCnt() {
        return BANNER_REFRESH_COUNT;
    }

    /**
     * Preference key under which saveAndParseData stores the config JSON and loadLocalData reads
     * it back.
     */
    static final String SAVE_DATA = "xAd";
    AdConfig mAdConfig;
    /**
     * Last string-only map taken from remote data or decoded from the saved JSON.
     */
    Map<String, String> xMapAd;
    /**
     * Set true only when the splash placement load succeeds in reqSplash.
     */
    boolean mIsLoad = false;

    public static Config getInstance() {
        return CONFIG;
    }

    /**
     * Once init has run, mAdConfig is non-null, so the banner's own pos is returned; "BOTTOM" is
     * used only before init.
     */
    public String getBannerShowMode() {
        if (mAdConfig != null) {
            return mAdConfig.getBanner().getPos();
        }
        return "BOTTOM";
    }

    /**
     * Must run before any other method that touches preferences, because it sets the weak context
     * they use.
     */
    public void init(Context context, final IInitSDKListener sdkListener) {
        weakReference = new WeakReference<>(context);
        // Defaults have an empty app id, so isReady stays false until a parsed config replaces
        // them.
        mAdConfig = new AdConfig("", "",
                new AdConfig.Splash(""),
                new AdConfig.Banner("", "BOTTOM", BANNER_REFRESH_TIME),
                new AdConfig.AdType("", false, 1000 * 60 * 3L, 60 * 1000 * 3L, 1000 * 60L, 1000 * 60L, 10 * 1000L),
                new AdConfig.AdType("", false, 1000 * 60 * 3L, 60 * 1000 * 3L, 1000 * 60L, 1000 * 60 * 3L, 10 * 1000L),
                new AdConfig.AdType("", false, 1000 * 60 * 3L, 60 * 1000 * 3L, 1000 * 60L, 1000 * 60 * 3L, 10 * 1000L));
        // Channel, app id, app key and splash placement id all come from this info.
        final LemonConfig.ToponInfo toponInfo = LemonConfig.getInstance().getToponInfo(context);
        ATSDK.setNetworkLogDebug(false);
        ATSDK.integrationChecking(context.getApplicationContext()); // 测试方法，是否集成有误
        ATSDK.setChannel(toponInfo.mLemonChannel);// 设置渠道
        // The init outcome decides the path: success goes on to the splash load, failure falls
        // back to the cached config.
        ATSDK.init(context, toponInfo.mTpAppId, toponInfo.mTpAppKey, new ATNetworkConfig(), new ATSDKInitListener() {
            @Override
            public void onSuccess() {
                // SDK init alone does not report success; the caller hears onInitSuccess only
                // after the splash placement loads.
                reqSplash(context, toponInfo, sdkListener);
            }

            @Override
            public void onFail(String s) {
                // Restores the last saved remote config before reporting the failure, so getters
                // may still return server values.
                LogUtil.e("初始化topon失败：" + s + " 加载本地缓存记录");
                loadLocalData();
                sdkListener.onInitFailed(-9, "初始化topon失败：" + s);
            }
        });

    }

    /**
     * Loads the splash placement without showing it; show, click and dismiss callbacks are left
     * empty. TpConfig's adapter parses the server data before it reports the load, so the remote
     * config is in mAdConfig by the time onAdLoaded runs.
     */
    private void reqSplash(final Context context, LemonConfig.ToponInfo toponInfo, final IInitSDKListener sdkListener) {
        ATSplashAd splashAd = new ATSplashAd(context, toponInfo.mTpSplashId, new ATSplashAdListener() {
            @Override
            public void onAdLoaded(boolean b) {
                mIsLoad = true;
                sdkListener.onInitSuccess();
            }

            @Override
            public void onAdLoadTimeout() {
                // Timeout and no-ad both fall back to cached data and report code -9 with a
                // message naming the reason.
                loadLocalData();
                sdkListener.onInitFailed(-9, "广告加载失败，加载超时");
            }

            @Override
            public void onNoAdError(AdError adError) {
                loadLocalData();
                sdkListener.onInitFailed(-9, "广告加载失败，没有广告返回");
            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
            }

            @Override
            public void onAdClick(ATAdInfo atAdInfo) {
            }

            @Override
            public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
            }
        });
        splashAd.loadAd();
    }

    /**
     * With nothing saved the default is the empty string, so mAdConfig keeps the values init set.
     */
    private void loadLocalData() {
        String savedConfig = PreferencesUtils.getString(weakReference.get(), SAVE_DATA, "");
        if (!TextUtils.isEmpty(savedConfig)) {
            xMapAd = JsonParser.jsonToStringMap(savedConfig);
            // getAdConfig returns the current config when ready, otherwise a fresh default one,
            // and parseConfig is called on that object.
            mAdConfig = getAdConfig().parseConfig(xMapAd);
        }
    }

    /**
     * Replaces xMapAd, reparses mAdConfig and overwrites the saved JSON in one pass; the saved
     * copy always matches the last map received.
     */
    public void saveAndParseData(Map<String, Object> serverExtra) {
        Iterator<Map.Entry<String, Object>> it = serverExtra.entrySet().iterator();
        xMapAd = new HashMap<>();
        while (it.hasNext()) {
            Map.Entry<String, Object> entry = it.next();
            // Only entries with a non-null key and a String value survive; for
            // {"a":"1","b":5,null:"x"} only "a"→"1" is kept.
            if (entry.getKey() != null && entry.getValue() != null && entry.getValue() instanceof String) {
                xMapAd.put(entry.getKey(), (String) entry.getValue());
            }
        }
        mAdConfig = getAdConfig().parseConfig(xMapAd);
        String json = JsonParser.stringMapToJson(xMapAd);
        // The map is written back under SAVE_DATA so a later failed start can restore it through
        // loadLocalData.
        PreferencesUtils.putString(weakReference.get(), SAVE_DATA, json);
    }


    /**
     * The bottom and top getters both read the same banner refresh time and fall back to 40000
     * only before init.
     */
    public long getRefreshBottomBannerTime() {
        if (mAdConfig != null) {
            return mAdConfig.getBanner().getRefreshTime();
        }
        return BANNER_REFRESH_TIME;
    }

    public long getRefreshTopBannerTime() {
        if (mAdConfig != null) {
            return mAdConfig.getBanner().getRefreshTime();
        }
        return BANNER_REFRESH_TIME;
    }

    /**
     * Never returns null: callers get mAdConfig only when it has an app id, otherwise a new
     * default object on each call.
     */
    public AdConfig getAdConfig() {
        if (isReady()) {
            return mAdConfig;
        }
        return new AdConfig("", "",
                new AdConfig.Splash(""),
                new AdConfig.Banner("", "BOTTOM", BANNER_REFRESH_TIME),
                new AdConfig.AdType("", false, 1000 * 60 * 3L, 60 * 1000 * 3L, 1000 * 60L, 1000 * 60L, 10 * 1000L),
                new AdConfig.AdType("", false, 1000 * 60 * 3L, 60 * 1000 * 3L, 1000 * 60L, 1000 * 60 * 3L, 10 * 1000L),
                new AdConfig.AdType("", false, 1000 * 60 * 3L, 60 * 1000 * 3L, 1000 * 60L, 1000 * 60 * 3L, 10 * 1000L));
    }

    /**
     * True only when the config is ready, the current city is non-empty, and some non-empty
     * blacklist entry equals it exactly; with city "A" and list ["", "A"], the second entry
     * matches.
     */
    public boolean isBlackCity() {
        if (isReady() && !TextUtils.isEmpty(mAdConfig.getCurCity())) {
            for (String s : mAdConfig.getBlackCity()) {
                if (s != null && s.length() > 0 && s.equals(mAdConfig.getCurCity())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Readiness means a config with a non-empty app id, which init's defaults never have.
     */
    public boolean isReady() {
        return mAdConfig != null && StringUtil.isNotEmpty(mAdConfig.getAppId());
    }
}
