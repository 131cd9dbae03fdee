/*
 * Checks the Privacy consent flow and FloatView's delayed show, tap, drag and edge snap on one
 * plain Activity. Privacy.check shows a dialog whose text carries clickable spans. A span or
 * showProtocol starts ProtocolActivity, and openedProtocolTitle builds that page from the captured
 * intent to read its title. Agreeing calls onAgree and is remembered, so a second check calls it
 * again without a new dialog. FloatView is driven by MotionEvents sent straight to its touch
 * listener, and by real sleeps with idle(0) between them.
 */
package com.widget.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lemon.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Counts onAgree calls across the checks of one test.
     */
    private int agreed;

    private final PrivacyCallback callback = new PrivacyCallback() {
        @Override
        public void onAgree() {
            agreed++;
        }
    };

    private int id(String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    private TextView openedProtocolTitle() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProtocolActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric records started activities but does not launch them, so the page is built
        // here from the captured intent.
        Activity page = Robolectric.buildActivity(ProtocolActivity.class, intent).setup().get();
        return page.findViewById(id("title"));
    }

    @Test
    public void firstCheckAsksWithLinksAndAgreeIsRemembered() {
        new Privacy(activity).check(callback);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog.findViewById(id("content"));
        Spanned text = (Spanned) content.getText();
        int at = text.toString().indexOf("《用户协议》");
        // Takes the spans over the first character of the user-agreement link: there must be
        // exactly one, and three in the whole text.
        ClickableSpan[] spans = text.getSpans(at, at + 1, ClickableSpan.class);
        assertEquals(1, spans.length);
        assertEquals(3, text.getSpans(0, text.length(), ClickableSpan.class).length);
        spans[0].onClick(content);
        assertEquals("用户协议", openedProtocolTitle().getText().toString());

        dialog.findViewById(id("agree")).performClick();
        assertEquals(1, agreed);
        assertFalse(dialog.isShowing());

        // A second check after agreeing calls onAgree again, and the latest dialog is still the
        // first one, so no new dialog was shown.
        new Privacy(activity).check(callback);
        assertEquals(2, agreed);
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void refuseFinishesTheActivityWithoutAgreeing() {
        new Privacy(activity).check(callback);
        ShadowDialog.getLatestDialog().findViewById(id("refuse")).performClick();
        // Refusing finishes the host activity and never calls onAgree.
        assertTrue(activity.isFinishing());
        assertEquals(0, agreed);
    }

    @Test
    public void showProtocolOpensThePolicyOrToastsForAnUnknownType() {
        new Privacy(activity).showProtocol(ProtocolInfo.TYPE_POLICY);
        assertEquals("隐私政策", openedProtocolTitle().getText().toString());

        // An unknown type starts nothing and shows a toast that names the type.
        new Privacy(activity).showProtocol("nothing");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("无对应类型的协议:nothing", ShadowToast.getTextOfLatestToast());
    }

    private void touch(View view, int action, float x, float y) {
        // The arguments are downTime 0, the current uptime as eventTime, then action, x and y,
        // with metaState 0. The touch listener is the logo's grandparent, which is called directly
        // with the logo as the view.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        ((View.OnTouchListener) view.getParent().getParent()).onTouch(view, event);
    }

    @Test
    public void floatViewShowsAfterTwoSecondsSnapsToTheNearerEdgeAndReportsTaps() throws Exception {
        FloatView floatView = new FloatView(activity);
        final int[] taps = new int[1];
        floatView.setFloatViewClickListener(new FloatViewClickListener() {
            @Override
            public void click(View view) {
                taps[0]++;
            }
        });
        assertEquals(View.GONE, floatView.getVisibility());
        // After 1.5 s the view must still be hidden; the loop then polls up to 50 × 100 ms for it
        // to appear.
        Thread.sleep(1500);
        TestSupport.idle(0);
        assertEquals(View.GONE, floatView.getVisibility());
        for (int i = 0; i < 50 && floatView.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            TestSupport.idle(0);
        }
        assertEquals(View.VISIBLE, floatView.getVisibility());

        View logo = ((ViewGroup) floatView.getChildAt(0)).getChildAt(0);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // Down, a 10 px move and up back at the start count as one tap, and the view stays at the
        // left edge.
        touch(logo, MotionEvent.ACTION_DOWN, 10, 10);
        touch(logo, MotionEvent.ACTION_MOVE, 20, 20);
        touch(logo, MotionEvent.ACTION_UP, 10, 10);
        assertEquals(1, taps[0]);
        assertEquals(0, ((FrameLayout.LayoutParams) floatView.getLayoutParams()).leftMargin);

        // A drag to 70% of the screen width is not a tap. Past the middle, the view snaps right:
        // leftMargin becomes the width minus the child's width, and topMargin stays 400.
        touch(logo, MotionEvent.ACTION_DOWN, 10, 400);
        touch(logo, MotionEvent.ACTION_MOVE, width * 0.7f, 400);
        touch(logo, MotionEvent.ACTION_UP, width * 0.7f, 400);
        assertEquals(1, taps[0]);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) floatView.getLayoutParams();
        assertEquals(width - floatView.getChildAt(0).getWidth(), params.leftMargin);
        assertEquals(400, params.topMargin);

        // In landscape, topMargin must be clamped so the bitmap's bottom meets the new screen
        // height.
        RuntimeEnvironment.setQualifiers("+land");
        floatView.onConfigurationChanged(activity.getResources().getConfiguration());
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        assertEquals(height - floatView.mRootBitmap.getHeight(), params.topMargin);

        // destroy must detach the view from its window.
        floatView.destroy();
        assertFalse(floatView.isAttachedToWindow());
    }
}
