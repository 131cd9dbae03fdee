/*
 * Runs the banner, city lookup, interstitial, full-screen and rewarded ads against GameActivity,
 * advancing the looper clock to reach each timer. startGame initializes with no interstitial start
 * delay and a one-second interval, sets the city directly and calls LemonApi.onCreate. lookUpCity
 * instead lets the SDK query a MockWebServer. countRewardShows wraps the reward proxy to count
 * each show that reaches it. The timed-reward tests use that count to check that the timer holds
 * off in a black-listed city, in the background, while a reward plays and after onDestroy. Private
 * SDK state is read and written by reflection.
 */
package raltelio.sdk.mmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.game.toponad.GameActivity;
import com.lemon.TestSupport;
import com.lemon.api.LemonApi;
import com.lemon.api.ShadowLemonApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import raltelio.sdk.BusinessAd;
import raltelio.sdk.business.InsertAdBusiness;
import raltelio.sdk.business.RewardAdBusiness;
import raltelio.sdk.config.CityUtils;
import raltelio.sdk.m.IRewardAd;
import raltelio.sdk.m.listener.IInitSDKListener;
import raltelio.sdk.m.listener.IInsertProxyListener;
import raltelio.sdk.m.listener.IRewardProxyListener;
import raltelio.sdk.utils.SharedPreferencesUtils;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLemonApi.class)
public class AdsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A new server is created per test, and tearDown shuts it down.
     */
    private final MockWebServer server = new MockWebServer();
    private Activity game;
    private int rewardShows;

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private Map<String, Object> params() {
        Map<String, Object> params = TestSupport.params();
        // With a start of 0 and an interval of 1 s, interstitialWaitsForItsCooldown can show at
        // once and again after a 1.1 s sleep.
        params.put("interStartShowTime", "0");
        params.put("interShowInterval", "1");
        return params;
    }

    private void startGame(Map<String, Object> params, String city) {
        TestSupport.init(app, params);
        // Sets the current city directly, so the black-list checks see a known value.
        raltelio.sdk.config.Config.getInstance().getAdConfig().setCurCity(city);
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        LemonApi.onCreate(game, null);
        TestSupport.idle(0);
    }

    private static Object field(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    private long lastInsertShow() throws Exception {
        // After reset the value is 0; the tests read any rise in it as an interstitial show.
        return (Long) field(InsertAdBusiness.getInstance(), "lastShowInsertTime");
    }

    /** Counts the reward shows that reach the proxy, then lets the proxy show them. */
    private void countRewardShows() {
        // Keeps the proxy's own reward ad so that the wrapper forwards every call to it.
        final IRewardAd real = BusinessAd.getInstance().getProxy().getRewardProxyAd();
        // Replacing rewardProxyAd in RewardAdBusiness routes every reward show through the
        // counter.
        TestSupport.set(RewardAdBusiness.getInstance(), RewardAdBusiness.class, "rewardProxyAd", new IRewardAd() {
            public void initReward(Activity activity) {
                real.initReward(activity);
            }

            public void loadReward() {
                real.loadReward();
            }

            public boolean isReady() {
                return real.isReady();
            }

            public void showReward(IRewardProxyListener listener) {
                rewardShows++;
                real.showReward(listener);
            }
        });
    }

    private TextView bannerView() {
        ViewGroup content = game.findViewById(android.R.id.content);
        // The banner container is the last child added to the content view, centered at the
        // bottom.
        FrameLayout container = (FrameLayout) content.getChildAt(content.getChildCount() - 1);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        return (TextView) container.getChildAt(0);
    }

    @Test
    public void bottomBannerShowsAfterTwoSecondsAndRefreshes() {
        startGame(params(), "南昌");
        // 2000 ms brings the first banner, counted as one "Banner" request.
        TestSupport.idle(2000);
        TextView first = bannerView();
        assertEquals("AD", first.getText().toString());
        assertEquals(1, SharedPreferencesUtils.getAdsRequestCount(game, "Banner"));

        // 30000 ms more, the 30 s bannerRefreshTime, swaps in a new view and counts a second
        // request.
        TestSupport.idle(30000);
        TextView second = bannerView();
        assertNotSame(first, second);
        assertEquals(2, SharedPreferencesUtils.getAdsRequestCount(game, "Banner"));

        // A long click removes the banner, and the next refresh still adds a new one, counting a
        // third request.
        second.performLongClick();
        assertNull(second.getParent());
        TestSupport.idle(30000);
        assertEquals("AD", bannerView().getText().toString());
        assertEquals(3, SharedPreferencesUtils.getAdsRequestCount(game, "Banner"));
    }

    private String lookUpCity(MockResponse response) throws Exception {
        server.enqueue(response);
        // The response is queued before start so the first request gets it. TestSupport.init
        // resets CITY_URL, so the server URL must be set after init and before onCreate.
        server.start();
        TestSupport.init(app, params());
        CityUtils.CITY_URL = server.url("/json").toString();
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        LemonApi.onCreate(game, null);
        // After 2000 ms of looper time, polls up to 100 × 50 ms of real time until a city is set.
        TestSupport.idle(2000);
        raltelio.sdk.config.AdConfig config = raltelio.sdk.config.Config.getInstance().getAdConfig();
        for (int i = 0; i < 100 && config.getCurCity().isEmpty(); i++) {
            Thread.sleep(50);
        }
        return config.getCurCity();
    }

    @Test
    public void cityLookupSetsTheCurrentCity() throws Exception {
        assertEquals("赣州", lookUpCity(new MockResponse().setBody("{\"status\":\"success\",\"country\":\"中国\",\"regionName\":\"江西\",\"city\":\"赣州\"}")));
        // The lookup requested the path of the URL it was given.
        assertEquals("/json", server.takeRequest().getPath());
    }

    @Test
    public void failedCityLookupFallsBackToNanchang() throws Exception {
        // A 500 response leaves the fallback city, 南昌.
        assertEquals("南昌", lookUpCity(new MockResponse().setResponseCode(500).setBody("{}")));
    }

    @Test
    public void interstitialWaitsForItsCooldown() throws Exception {
        startGame(params(), "南昌");
        Thread.sleep(5);
        LemonApi.showInterstitial();
        TestSupport.idle(0);
        long shown = lastInsertShow();
        assertTrue(shown > 0);

        // A second call inside the 1 s interval leaves the show time unchanged.
        LemonApi.showInterstitial();
        TestSupport.idle(0);
        assertEquals(shown, lastInsertShow());

        // After 1.1 s the interval has passed, so a third call shows and moves the time forward.
        Thread.sleep(1100);
        LemonApi.showInterstitial();
        TestSupport.idle(0);
        assertTrue(lastInsertShow() > shown);
    }

    @Test
    public void interstitialReportsItsCloseAndItsLoadFailure() {
        startGame(params(), "南昌");
        final List<String> events = new ArrayList<>();
        IInsertProxyListener listener = new IInsertProxyListener() {
            public void onInsertShow() {
                events.add("show");
            }

            public void onInsertShowFailed(int code, String message) {
                events.add("failed " + code);
            }

            public void onInsertClick() {
                events.add("click");
            }

            public void onInsertClose() {
                events.add("close");
            }
        };
        // Calls ProxyInter directly. The first showInsert reports show, then close. After its slot
        // gets an empty code id, the second reports failure 40006.
        ProxyInter inter = (ProxyInter) BusinessAd.getInstance().getProxy().getInsertProxyAd();
        inter.showInsert(listener);
        inter.mAdSlot = new AdSlot.Builder().setCodeId("").build();
        inter.showInsert(listener);
        assertEquals(Arrays.asList("show", "close", "failed 40006"), events);
    }

    @Test
    public void fullScreenOnCooldownFallsBackToInterstitial() throws Exception {
        startGame(params(), "南昌");
        Thread.sleep(5);
        long before = lastInsertShow();
        // The full-screen ad is on cooldown at game start, so this call shows an interstitial
        // instead and raises lastShowInsertTime.
        LemonApi.showFullScreen();
        TestSupport.idle(0);
        assertTrue(lastInsertShow() > before);
    }

    @Test
    public void failedRewardLoadDeliversToNativeFailure() {
        // delivered is static and this class has no setUp that clears it.
        ShadowLemonApi.delivered.clear();
        startGame(params(), "南昌");
        ((ProxyReward) BusinessAd.getInstance().getProxy().getRewardProxyAd()).mAdSlot = new AdSlot.Builder().setCodeId("").build();
        // With the reward slot's code id empty, the load fails and the param goes to NativeFailure
        // instead of NativeReward.
        LemonApi.showNativeRewarded("q");
        TestSupport.idle(600);
        assertEquals(Collections.singletonList("NativeFailure:q"), ShadowLemonApi.delivered);
    }

    private Map<String, Object> timedReward() {
        Map<String, Object> params = params();
        // Timed rewards are on, starting at 5 s and repeating every 60 s, and 上海 is black-listed.
        params.put("videoTimingPower", "1");
        params.put("videoTimingStart", "5");
        params.put("videoTimingInterval", "60");
        params.put("blackCity", "上海");
        return params;
    }

    @Test
    public void timedRewardShowsAtItsStartButNotInABlackListedCity() throws Exception {
        startGame(timedReward(), "南昌");
        countRewardShows();
        // The first timed show must fall between 6900 and 7100 ms after onCreate.
        TestSupport.idle(6900);
        assertEquals(0, rewardShows);
        TestSupport.idle(200);
        assertEquals(1, rewardShows);

        // A second run in the black-listed city: 70000 ms covers the start and one repeat, with no
        // show.
        startGame(timedReward(), "上海");
        rewardShows = 0;
        countRewardShows();
        TestSupport.idle(70000);
        assertEquals(0, rewardShows);
    }

    @Test
    public void timedRewardWaitsForTheForeground() throws Exception {
        startGame(timedReward(), "南昌");
        countRewardShows();
        // The only process reported is this app at cached importance, and with that no timed show
        // happens in 70 s.
        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), android.os.Process.myPid(), null);
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(background));
        TestSupport.idle(70000);
        assertEquals(0, rewardShows);
    }

    @Test
    public void timedRewardWaitsWhileARewardPlays() throws Exception {
        startGame(timedReward(), "南昌");
        countRewardShows();
        // While isPlayReward is set, the 7100 ms that would bring the first show pass without one.
        // Clearing it lets a show happen within the next 5000 ms.
        BusinessAd.isPlayReward = true;
        TestSupport.idle(7100);
        assertEquals(0, rewardShows);
        BusinessAd.isPlayReward = false;
        TestSupport.idle(5000);
        assertEquals(1, rewardShows);
    }

    @Test
    public void timedRewardStopsWhenTheGameIsDestroyed() throws Exception {
        startGame(timedReward(), "南昌");
        countRewardShows();
        TestSupport.idle(2100);
        // onDestroy at 2100 ms, before the first timed show, keeps the timer from showing anything
        // for the next 70 s.
        LemonApi.onDestroy(game);
        TestSupport.idle(70000);
        assertEquals(0, rewardShows);
    }

    @Test
    public void checkStatusFailsWithoutAnAppId() {
        // reset leaves no AdConfig, so checkStatus has no app id and reports one failure.
        TestSupport.reset();
        final int[] failures = new int[1];
        new ProxyForm().checkStatus(app, new IInitSDKListener() {
            @Override
            public void onInitSuccess() {
            }

            @Override
            public void onInitFailed(int code, String message) {
                failures[0]++;
            }
        });
        assertEquals(1, failures[0]);
    }
}
