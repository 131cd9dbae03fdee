/*
 * Checks how Config turns TopOn server parameters into AdConfig: the parsed values and their
 * units, the JSON copy saved under the xAd preference, and the return to that saved copy when a
 * later init fails. The init tests run TestSupport.init first and then break one TopOn setting
 * before calling Config.init again. parseConfig is also called directly to pin its rules for "0",
 * other numbers, empty strings and missing keys.
 */
package raltelio.sdk.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.lemon.TestSupport;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import raltelio.sdk.BusinessAd;
import raltelio.sdk.m.listener.IInitSDKListener;
import raltelio.sdk.utils.PreferencesUtils;
import raltelio.xxoo.core.LemonConfig;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Adds the interstitial timing keys and a black-list of two cities to the shared defaults.
     */
    private Map<String, Object> remoteParams() {
        Map<String, Object> params = TestSupport.params();
        params.put("interTimingPower", "1");
        params.put("interTimingStart", "5");
        params.put("blackCity", "上海|北京");
        return params;
    }

    @Test
    public void initParsesTopOnServerParamsIntoAdConfigAndSavesThem() throws Exception {
        TestSupport.init(app, remoteParams());

        assertTrue(BusinessAd.getInstance().getProxy() != null);
        AdConfig config = Config.getInstance().getAdConfig();
        assertEquals("5001", config.getAppId());
        assertEquals("key5001", config.getAppKey());
        assertEquals("887001", config.getSplash().getAdId());
        assertEquals("946001", config.getBanner().getAdId());
        // Seconds are scaled by 1000: "30" becomes 30000 ms, and interTimingStart "5" becomes
        // 5000.
        assertEquals(30000, config.getBanner().getRefreshTime());
        assertTrue(config.getInter().isTimingPower());
        assertEquals(5000, config.getInter().getTimingStart());
        // No full keys are given, so fullTimingPower is false and its start takes the 180000 ms
        // default.
        assertFalse(config.getFull().isTimingPower());
        assertEquals(180000, config.getFull().getTimingStart());
        // blackCity is split on '|' into two entries.
        assertArrayEquals(new String[]{"上海", "北京"}, config.getBlackCity());
        assertEquals("946004", new JSONObject(PreferencesUtils.getString(app, "xAd", "")).getString("videoAdId"));
    }

    @Test
    public void topOnFailureRestoresTheSavedConfig() {
        TestSupport.init(app, remoteParams());
        // An empty TopOn app key fails the second init. The first init's values, such as
        // interTimingStart 5000, must still be in place.
        LemonConfig.getInstance().getToponInfo(app).mTpAppKey = "";
        final int[] failures = new int[1];
        Config.getInstance().init(app, new IInitSDKListener() {
            @Override
            public void onInitSuccess() {
            }

            @Override
            public void onInitFailed(int code, String message) {
                failures[0]++;
            }
        });
        // onInitFailed runs exactly once.
        assertEquals(1, failures[0]);
        assertEquals("5001", Config.getInstance().getAdConfig().getAppId());
        assertEquals(5000, Config.getInstance().getAdConfig().getInter().getTimingStart());
    }

    @Test
    public void unknownPlacementFailsInitAndKeepsTheSavedConfig() {
        TestSupport.init(app, remoteParams());
        // A placement id with no registered parameters fails init with code -9; the earlier banner
        // id is kept.
        LemonConfig.getInstance().getToponInfo(app).mTpSplashId = "missing";
        final int[] code = new int[1];
        Config.getInstance().init(app, new IInitSDKListener() {
            @Override
            public void onInitSuccess() {
            }

            @Override
            public void onInitFailed(int c, String message) {
                code[0] = c;
            }
        });
        assertEquals(-9, code[0]);
        assertEquals("946001", Config.getInstance().getAdConfig().getBanner().getAdId());
    }

    @Test
    public void parseConfigRules() {
        AdConfig base = new AdConfig("", "", null, null, null, null, null);
        Map<String, String> map = new HashMap<>();
        // Here "0" turns timing off, while "2" and the empty string both turn it on.
        map.put("interTimingPower", "0");
        map.put("fullTimingPower", "2");
        map.put("videoTimingPower", "");
        map.put("blackCity", "");
        AdConfig parsed = base.parseConfig(map);
        assertFalse(parsed.getInter().isTimingPower());
        assertTrue(parsed.getFull().isTimingPower());
        assertTrue(parsed.getVideo().isTimingPower());
        // An empty blackCity gives an empty array, not one empty entry.
        assertEquals(0, parsed.getBlackCity().length);
        assertEquals("", parsed.getAppId());
        // Keys missing from the map take defaults: 60000 ms for the inter show interval and 10000
        // ms for the video show start.
        assertEquals(60000, parsed.getInter().getShowTimeInterval());
        assertEquals(10000, parsed.getVideo().getShowTimeStart());

        // An empty timing start, unlike an empty power flag, is parsed as a number and throws
        // NumberFormatException.
        map.put("interTimingStart", "");
        try {
            base.parseConfig(map);
            fail("an empty timing value is not a number");
        } catch (NumberFormatException expected) {
        }
    }
}
