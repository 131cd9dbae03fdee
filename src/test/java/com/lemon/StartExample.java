/*
 * Runs the SDK end to end under Robolectric with a shadowed LemonApi. It registers the splash
 * placement and points the city lookup at a local server. It then goes through init, the splash
 * consent and ad, the game activity's onCreate and a rewarded show, printing the state it sees at
 * each step.
 */
package com.lemon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.splashad.api.ATSplashAd;
import com.lemon.api.LemonApi;
import com.lemon.api.ShadowLemonApi;
import com.lemon.main.LemonSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import raltelio.sdk.config.CityUtils;
import raltelio.sdk.config.TpConfig;
import raltelio.sdk.utils.AppUtils;
import raltelio.sdk.utils.SharedPreferencesUtils;

/**
 * The start command's example (outside the default test run): does the host's part and no more,
 * then lets the SDK run the launch flow and a rewarded video, printing what happens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLemonApi.class)
public class StartExample {

    /**
     * Finds a view id by its resource name in the activity's package; gives 0 if there is none.
     */
    private static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // TopOn's server: the game's splash placement hands its parameters to TpConfig.
        ATSplashAd.putPlacement(AppUtils.getMetaValue(app, "tpSplashId"), TpConfig.class.getName(), TestSupport.params());
        // The IP-location service, on this machine.
        MockWebServer cityServer = new MockWebServer();
        // The one queued answer passes every check in CityUtils: status success and a non-empty
        // city.
        cityServer.enqueue(new MockResponse().setBody("{\"status\":\"success\",\"country\":\"中国\",\"regionName\":\"江西\",\"city\":\"赣州\"}"));
        cityServer.start();
        // Set before any SDK call, so whichever call starts the city lookup reads this url.
        CityUtils.CITY_URL = cityServer.url("/json").toString();

        LemonApi.init(app);
        System.out.println("LemonApi.init: remote config appId=" + raltelio.sdk.config.Config.getInstance().getAdConfig().getAppId());

        Activity splash = Robolectric.buildActivity(LemonSplashActivity.class).setup().get();
        System.out.println("LemonSplashActivity: consent dialog showing=" + ShadowDialog.getLatestDialog().isShowing());
        // Taps the agree button of the consent dialog the splash showed; the notice screen's texts
        // are read next.
        ShadowDialog.getLatestDialog().findViewById(id(splash, "btn_agree")).performClick();
        System.out.println("agree: notice screen " + ((TextView) splash.findViewById(id(splash, "tv_author"))).getText()
                + " / " + ((TextView) splash.findViewById(id(splash, "tv_number"))).getText());
        TestSupport.idle(2500);
        ViewGroup content = splash.findViewById(android.R.id.content);
        // A TextView as the last child of the content view is taken to mean the splash ad is on
        // screen.
        System.out.println("after 2.5 s: splash ad on screen=" + (content.getChildAt(content.getChildCount() - 1) instanceof TextView));
        TestSupport.idle(3000);
        // Taken from the shadow: the intent the splash started once its ad closed, whose class is
        // built next.
        Intent game = shadowOf(splash).getNextStartedActivity();
        System.out.println("splash ad closed: started " + game.getComponent().getClassName());

        // The game activity is created from that intent's class name, as the host app would open
        // it.
        Activity gameActivity = Robolectric.buildActivity(Class.forName(game.getComponent().getClassName()).asSubclass(Activity.class), game).setup().get();
        LemonApi.onCreate(gameActivity, null);
        TestSupport.idle(2000);
        System.out.println("LemonApi.onCreate: bottom banners requested after 2 s: "
                + SharedPreferencesUtils.getAdsRequestCount(gameActivity, "Banner"));
        // Blocks until the city request arrives; the short sleep after it lets the callback on
        // OkHttp's thread finish before the city is read.
        cityServer.takeRequest();
        Thread.sleep(200);
        System.out.println("current city: " + raltelio.sdk.config.Config.getInstance().getAdConfig().getCurCity());
        LemonApi.showNativeRewarded("level-3-bonus");
        TestSupport.idle(600);
        // ShadowLemonApi.delivered holds what reached the game's native side for this reward.
        System.out.println("LemonApi.showNativeRewarded: the game's native side got " + ShadowLemonApi.delivered);
        // Stopped last, after its only queued response has been taken.
        cityServer.shutdown();
    }
}
