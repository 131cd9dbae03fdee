/*
 * Robolectric tests that exercise the helper utilities against the emulated application. They
 * cover the daily ad-request counter and other flags kept in shared preferences, asset reading as
 * text, bytes and bitmaps, the alert dialogs and the network check, and logging that turns on only
 * when a marker file exists. The logging test sets the static LemonApi.mActivity and ALog.mIsDebug
 * and puts them back at its end, so they do not carry into other tests.
 */
package raltelio.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;

import com.lemon.api.LemonApi;
import com.lemon.utils.ALog;
import com.widget.privacy.AssetsResourceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    /**
     * Robolectric's application; its shared preferences and test assets are what the helpers read
     * and write.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void dailyAdRequestCountResetsOnANewDay() {
        SharedPreferencesUtils.addAdsRequestCount(app, "Banner");
        SharedPreferencesUtils.addAdsRequestCount(app, "Banner");
        assertEquals(2, SharedPreferencesUtils.getAdsRequestCount(app, "Banner"));

        // A stored day under "time" that is not today makes the next read treat the count as a new
        // day's, so the test expects 0 and then 1 after a single add.
        app.getSharedPreferences("xgame_date_data", Context.MODE_PRIVATE).edit().putString("time", "2022-02-20").commit();
        assertEquals(0, SharedPreferencesUtils.getAdsRequestCount(app, "Banner"));
        SharedPreferencesUtils.addAdsRequestCount(app, "Banner");
        assertEquals(1, SharedPreferencesUtils.getAdsRequestCount(app, "Banner"));
        // Round trip of the yyyy-MM-dd form: parsing and formatting back must give the same
        // string.
        assertEquals("2021-03-04", DateUtils.DateToStr(DateUtils.StrToDate("2021-03-04")));
    }

    @Test
    public void playerAndAnalyticsFlags() {
        // Fresh preferences report true until setNewPlayerNoAdsTime records the player.
        assertTrue(SharedPreferencesUtils.isNewPlayerNoAdsTime(app));
        SharedPreferencesUtils.setNewPlayerNoAdsTime(app);
        assertFalse(SharedPreferencesUtils.isNewPlayerNoAdsTime(app));
        SharedPreferencesUtils.setCanInitUmAnalysis(app, false);
        // The flag is stored as an int, with false as 0; the -1 default would show the key was
        // never written.
        assertEquals(0, app.getSharedPreferences("xgame_data", Context.MODE_PRIVATE).getInt("canInitUmAnalysis", -1));
    }

    @Test
    public void assetsAreReadAsTextBytesAndBitmaps() throws Exception {
        String html = AssetsUtils.getFromAssets(app, "third.html");
        assertTrue(html.startsWith("<h3>第三方信息共享清单</h3><p>"));
        assertNull(AssetsUtils.getFromAssets(app, "missing.txt"));
        // 0x89 is the first byte of the PNG signature, so the bytes come back exactly as stored in
        // the asset.
        assertEquals((byte) 0x89, AssetsUtils.getFromAssetsAes(app, "feed.png")[0]);
        // The feed.png asset is expected to decode to 96 pixels wide.
        assertEquals(96, AssetsResourceUtils.getAssetsBitmap(app, "feed.png").getWidth());
        assertNull(AssetsResourceUtils.getAssetsBitmap(app, "missing.png"));
        // getAssetsToString is expected to keep the asset's line breaks.
        assertTrue(AssetsResourceUtils.getAssetsToString(app, "third.html").contains("\n"));
    }

    @Test
    public void dialogsShowAndNetworkStateIsFollowed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogService.show(activity);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        NetworkUtils.showNetDialog(activity);
        // The network dialog was shown last, so it is now the latest one tracked.
        AlertDialog netDialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("无网络连接,请检查您的网络!", shadowOf(netDialog).getMessage().toString());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's connectivity shadow starts with an active network; clearing it with null
        // must make the helper report no network.
        assertTrue(NetworkUtils.isNetworkAvailable(app));
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(NetworkUtils.isNetworkAvailable(app));
    }

    @Test
    public void logsOnlyWithTheLemonMarker() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LemonApi.mActivity = activity;
        File marker = new File(Environment.getExternalStorageDirectory(), ".lemon");
        // Removed first so a marker left by an earlier run cannot turn logging on; delete returns
        // false when the file is absent.
        marker.delete();
        // init is called again after each marker change, because the test expects the marker check
        // to happen at init time.
        LogUtil.init();
        ALog.init(app);
        LogUtil.e("hidden");
        ALog.e("hidden too");
        assertFalse(ShadowLog.getLogsForTag("raltelio").stream().anyMatch(l -> l.msg.equals("hidden")));
        // When logging is on, ALog also shows its message as a toast, so no toast means it stayed
        // quiet.
        assertNull(ShadowToast.getLatestToast());

        // The external storage folder may not exist yet in Robolectric, so it is created before
        // the marker.
        marker.getParentFile().mkdirs();
        assertTrue(marker.createNewFile());
        LogUtil.init();
        ALog.init(app);
        LogUtil.e("shown");
        ALog.e("shown too");
        assertTrue(ShadowLog.getLogsForTag("raltelio").stream().anyMatch(l -> l.msg.equals("shown")));
        assertTrue(ShadowLog.getLogsForTag("ALogInfo").stream().anyMatch(l -> l.msg.equals("shown too")));
        assertEquals("shown too", ShadowToast.getTextOfLatestToast());
        // The marker is removed and LogUtil re-initialised so logging is off again after this
        // test.
        marker.delete();
        LogUtil.init();
        ALog.mIsDebug = false;
        LemonApi.mActivity = null;
    }
}
