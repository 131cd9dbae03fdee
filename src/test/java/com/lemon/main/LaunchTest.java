/*
 * Launches LemonSplashActivity and follows it to GameActivity through the consent dialog, the
 * splash ad and the failure paths of each. Consent is stored in the agreementResult preference,
 * and a launch that finds it true shows no dialog. Every path ends with the same check: the next
 * started activity is GameActivity and the splash is finishing. The clock is moved with
 * TestSupport.idle: 2600 ms reaches the splash ad or the game, and 3000 ms more lets a shown ad
 * end.
 */
package com.lemon.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.game.toponad.GameActivity;
import com.lemon.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.Map;

import raltelio.sdk.BusinessAd;
import raltelio.sdk.m.ISplashAd;
import raltelio.sdk.mmy.ProxyAd;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Looks up an id by name in the app package; getIdentifier returns 0 when no such id exists.
     */
    private int id(String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    private Activity launch() {
        return Robolectric.buildActivity(LemonSplashActivity.class).setup().get();
    }

    private void assertGameStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        // The splash must also be finishing after it starts the game.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreeShowsNoticeThenSplashAdThenGame() {
        TestSupport.init(app, TestSupport.params());
        Activity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(id("btn_agree")).performClick();
        assertTrue(app.getSharedPreferences("agreementResult", Context.MODE_PRIVATE).getBoolean("agreementResult", false));
        assertEquals("著作权人：示例工作室", ((TextView) activity.findViewById(id("tv_author"))).getText().toString());
        assertEquals("登记号：2024SR000000", ((TextView) activity.findViewById(id("tv_number"))).getText().toString());
        assertTrue(activity.findViewById(id("id_year_view")).getBackground() != null);

        // At 2600 ms the splash ad is the last child of the content view and the game has not
        // started yet.
        TestSupport.idle(2600);
        ViewGroup content = activity.findViewById(android.R.id.content);
        View ad = content.getChildAt(content.getChildCount() - 1);
        assertEquals("AD", ((TextView) ad).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // 3000 ms more lets the ad end, and the splash moves on to the game.
        TestSupport.idle(3000);
        assertGameStarted(activity);
    }

    @Test
    public void withoutProxyAgreeGoesStraightToGame() {
        // reset leaves the BusinessAd proxy null, so there is no splash ad and agreeing leads
        // straight to the game.
        TestSupport.reset();
        Activity activity = launch();
        ShadowDialog.getLatestDialog().findViewById(id("btn_agree")).performClick();
        TestSupport.idle(2600);
        assertGameStarted(activity);
    }

    @Test
    public void failedOrMissingSplashAdStillReachesGame() {
        Map<String, Object> params = TestSupport.params();
        // An empty splash id makes the ad fail, yet the launch must still reach the game.
        params.put("splashAdId", "");
        TestSupport.init(app, params);
        Activity activity = launch();
        ShadowDialog.getLatestDialog().findViewById(id("btn_agree")).performClick();
        TestSupport.idle(2600);
        assertGameStarted(activity);

        // Second case: a proxy whose getSplashProxyAd returns null. There is no agree click,
        // because the first launch already saved the consent.
        TestSupport.set(BusinessAd.getInstance(), BusinessAd.class, "proxy", new ProxyAd() {
            @Override
            public ISplashAd getSplashProxyAd() {
                return null;
            }
        });
        activity = launch();
        TestSupport.idle(2600);
        assertGameStarted(activity);
    }

    @Test
    public void laterStartSkipsDialog() {
        TestSupport.reset();
        // commit writes synchronously, so the preference is set before the launch reads it.
        app.getSharedPreferences("agreementResult", Context.MODE_PRIVATE).edit().putBoolean("agreementResult", true).commit();
        Activity activity = launch();
        // No dialog was created in this test, so getLatestDialog is null.
        assertNull(ShadowDialog.getLatestDialog());
        TestSupport.idle(2600);
        assertGameStarted(activity);
    }

    @Test
    public void disagreeCallsDisagree() {
        final boolean[] called = new boolean[1];
        // A plain Activity is enough here; DialogAgreement.show takes only an activity and a
        // listener.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        raltelio.sdk.ui.DialogAgreement.show(activity, new raltelio.sdk.ui.DialogAgreement.AgreementListener() {
            @Override
            public void agree() {
            }

            @Override
            public void disagree() {
                called[0] = true;
            }
        });
        ShadowDialog.getLatestDialog().findViewById(id("btn_disagree")).performClick();
        assertTrue(called[0]);
        // Disagreeing calls the listener and kills the process without saving consent.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertFalse(app.getSharedPreferences("agreementResult", Context.MODE_PRIVATE).getBoolean("agreementResult", false));
    }

    @Test
    public void linksOpenTheirPageInAWebViewDialogThatCloses() {
        TestSupport.reset();
        launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        // Each row holds the view clicked in the consent dialog, the asset URL the WebView must
        // load and the expected page title.
        String[][] links = {{"tv_agreement_privacy2", "file:///android_asset/user.html", "用户协议"},
                {"tv_agreement_privacy4", "file:///android_asset/privacy.html", "隐私政策"}};
        for (String[] link : links) {
            consent.findViewById(id(link[0])).performClick();
            Dialog page = ShadowDialog.getLatestDialog();
            assertEquals(link[2], ((TextView) page.findViewById(id("tv_title"))).getText().toString());
            assertEquals(link[1], shadowOf((WebView) page.findViewById(id("wv_privacy"))).getLastLoadedUrl());
            // btn_icon_1 closes only the page dialog; after the loop, the consent dialog must
            // still be showing.
            page.findViewById(id("btn_icon_1")).performClick();
            assertFalse(page.isShowing());
        }
        assertTrue(consent.isShowing());
    }
}
