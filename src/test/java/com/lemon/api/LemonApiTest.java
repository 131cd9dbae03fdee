/*
 * Drives LemonApi as a game activity would and checks what reaches the game's native callbacks,
 * which ShadowLemonApi records in its static delivered list. Most tests boot through startGame,
 * which initializes the SDK, creates GameActivity, calls LemonApi.onCreate and drains the looper.
 * They then advance the clock past the ad delays before asserting. The exit dialog tests press its
 * buttons and use ShadowProcess to tell a process kill from a plain dismissal. ShadowSkippedOnce
 * makes the first rewarded video in its test end in a skip, so the test can check that no reward
 * leaks to the next call.
 */
package com.lemon.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.game.toponad.GameActivity;
import com.lemon.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.ForType;

import java.util.Collections;
import java.util.Map;

import raltelio.xxoo.main.EmptyActivity;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLemonApi.class)
public class LemonApiTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Activity game;

    @Before
    public void setUp() {
        // All three are static and outlive a test, so they are cleared before each one.
        ShadowLemonApi.delivered.clear();
        LemonApi.mParams.clear();
        ShadowSkippedOnce.skipped = false;
    }

    private void startGame(Map<String, Object> params) {
        TestSupport.init(app, params);
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // onCreate runs after setup(), so the activity is already resumed; idle(0) then runs what
        // onCreate posted without moving the clock.
        LemonApi.onCreate(game, null);
        TestSupport.idle(0);
    }

    @Test
    public void nativeRewardedDeliversTheParamToTheGameAndStartsEmptyActivity() {
        startGame(TestSupport.params());
        LemonApi.showNativeRewarded("p");
        // 600 ms of looper time lets the delayed reward callbacks run before the assertions.
        TestSupport.idle(600);
        assertEquals(Collections.singletonList("NativeReward:p"), ShadowLemonApi.delivered);
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(EmptyActivity.class.getName(), next.getComponent().getClassName());
        // The delivered param has been removed from mParams, so a later reward can't collect it
        // again.
        assertTrue(LemonApi.mParams.isEmpty());
    }

    /** The user skips the first rewarded video; later ones the stand-in plays through. */
    @Implements(TTRewardVideoAd.class)
    public static class ShadowSkippedOnce {
        /**
         * Static because Robolectric creates one shadow per ad object; it is set after the first
         * skip and cleared in setUp.
         */
        static boolean skipped;
        @RealObject
        TTRewardVideoAd real;

        @Implementation
        protected void showRewardVideoAd(Activity activity) {
            if (skipped) {
                // Calls the real showRewardVideoAd through the reflector, bypassing this shadow,
                // so every video after the first runs normally.
                reflector(Direct.class, real).showRewardVideoAd(activity);
                return;
            }
            skipped = true;
            // Reads the listener the ad object holds and replays show, skip and close on it, with
            // no reward callback in between.
            TTRewardVideoAd.RewardAdInteractionListener listener = ReflectionHelpers.getField(real, "listener");
            listener.onAdShow();
            listener.onSkippedVideo();
            listener.onAdClose();
        }

        @ForType(TTRewardVideoAd.class)
        interface Direct {
            @org.robolectric.util.reflector.Direct
            void showRewardVideoAd(Activity activity);
        }
    }

    @Test
    @Config(shadows = {ShadowLemonApi.class, ShadowSkippedOnce.class})
    public void aSkippedRewardLeavesTheNextRewardItsOwnParam() {
        startGame(TestSupport.params());
        LemonApi.showNativeRewarded("skip-me");
        TestSupport.idle(600);
        // The skipped video must deliver nothing, not even a NativeFailure.
        assertTrue(ShadowLemonApi.delivered.isEmpty());
        LemonApi.showNativeRewarded("coins-500");
        TestSupport.idle(600);
        // Only the second param arrives, so the skipped call's param was not handed to it.
        assertEquals(Collections.singletonList("NativeReward:coins-500"), ShadowLemonApi.delivered);
    }

    @Test
    public void exitAppDialogExitsOrReturns() {
        // No SDK init is needed here; exitApp is given the activity directly.
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        LemonApi.exitApp(game);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // In the dialog that exitApp shows, the positive button only closes it and the negative
        // button kills the process.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle(0);
        assertFalse(dialog.isShowing());
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));

        LemonApi.exitApp(game);
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.idle(0);
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void backKeyShowsTheExitDialogWhoseConfirmEndsTheProcess() {
        startGame(TestSupport.params());
        // Back on ACTION_UP is not handled and returns false; only ACTION_DOWN opens the dialog
        // and returns true.
        assertFalse(LemonApi.dispatchKeyEvent(game, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertTrue(LemonApi.dispatchKeyEvent(game, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The back-key dialog is the reverse of exitApp's: negative only closes it, positive kills
        // the process.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.idle(0);
        assertFalse(dialog.isShowing());
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));

        LemonApi.dispatchKeyEvent(game, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle(0);
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void onDestroyClosesTheExitDialog() {
        startGame(TestSupport.params());
        LemonApi.dispatchKeyEvent(game, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // onDestroy must dismiss a still-open exit dialog.
        LemonApi.onDestroy(game);
        assertFalse(dialog.isShowing());
    }
}
