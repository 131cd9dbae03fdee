/*
 * Gives every Robolectric test one setup path. params() builds the TopOn server parameters that
 * the ad config is parsed from. init() clears leftover static state, registers those parameters
 * under the splash placement and runs LemonApi.init. idle() advances the main looper's clock so
 * that posted callbacks run. reset() and set() write private singleton fields by reflection, so a
 * renamed field fails the test instead of being skipped.
 */
package com.lemon;

import android.content.Context;

import com.anythink.splashad.api.ATSplashAd;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.lemon.api.LemonApi;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import raltelio.sdk.BusinessAd;
import raltelio.sdk.business.InsertAdBusiness;
import raltelio.sdk.config.CityUtils;
import raltelio.sdk.config.Config;
import raltelio.sdk.config.TpConfig;
import raltelio.xxoo.core.LemonConfig;

/**
 * The host's part for tests: the TopOn placement the manifest's tpSplashId names, and a reset of
 * the process-wide state that Robolectric keeps between tests of one sandbox.
 */
public class TestSupport {
    /**
     * ConfigTest shows that an unregistered placement id fails Config init with code -9, so this
     * id must match the one the SDK reads.
     */
    public static final String SPLASH_PLACEMENT = "b0000000000001";

    public static Map<String, Object> params() {
        Map<String, Object> p = new HashMap<>();
        p.put("appId", "5001");
        p.put("appKey", "key5001");
        p.put("splashAdId", "887001");
        p.put("bannerAdId", "946001");
        p.put("interAdId", "946002");
        p.put("fullAdId", "946003");
        p.put("videoAdId", "946004");
        // Given in seconds; ConfigTest expects AdConfig to report it as 30000 ms.
        p.put("bannerRefreshTime", "30");
        return p;
    }

    /** Resets the singletons, fills the placement and runs LemonApi.init as the game's Application. */
    public static void init(Context app, Map<String, Object> params) {
        // Reset comes first so that putPlacement and init don't build on a proxy or config left by
        // an earlier test in the same sandbox.
        reset();
        ATSplashAd.putPlacement(SPLASH_PLACEMENT, TpConfig.class.getName(), params);
        LemonApi.init(app);
    }

    public static void reset() {
        set(BusinessAd.getInstance(), BusinessAd.class, "proxy", null);
        set(LemonConfig.getInstance(), LemonConfig.class, "mToponInfo", null);
        set(Config.getInstance(), Config.class, "mAdConfig", null);
        set(null, TTAdSdk.class, "adManager", null);
        set(InsertAdBusiness.getInstance(), InsertAdBusiness.class, "lastShowInsertTime", 0L);
        // Drops callbacks that an earlier test posted but never ran, so they can't fire during
        // this test's idle().
        BusinessAd.mHandler.removeCallbacksAndMessages(null);
        // Points the city lookup at a local address so no test reaches the real service; AdsTest
        // sets its own mock server URL after init.
        CityUtils.CITY_URL = "http://localhost:9/";
        BusinessAd.isPlayReward = false;
        LemonApi.mActivity = null;
        LemonApi.mHandler = null;
    }

    public static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    public static void set(Object target, Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            // A missing field name fails the test at once as an AssertionError.
            throw new AssertionError(e);
        }
    }
}
