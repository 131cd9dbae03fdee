/*
 * Shows a TTAdSdk splash ad at launch, then opens the game's main activity and finishes the
 * launching activity. initSplash inflates the splash and bottom-area layouts, fills the bottom
 * area with the app label, a fixed description and the launcher icon, and then fetches the ad at
 * once. Missing config, exceptions, a not-ready SDK, load or render failure, a null rendered ad
 * and the ad's close each lead to runGame, so these paths hand off to the game instead of waiting.
 * The permission-result callback fetches the ad again when the necessary permission is held and
 * otherwise goes straight to the game.
 */
package raltelio.sdk.mmy;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import raltelio.sdk.config.AdConfig;
import raltelio.sdk.config.Config;
import raltelio.sdk.m.ISplashAd;
import raltelio.sdk.m.listener.ISplashProxyListener;
import raltelio.sdk.utils.AppUtils;
import raltelio.sdk.utils.IdentifierGetter;
import raltelio.sdk.utils.LogUtil;
import raltelio.sdk.utils.StringUtil;
import raltelio.sdk.utils.UIUtils;

public class ProxySplash implements ISplashAd {

    /**
     * The activity is read through get() at each use; runGame and loadSplash dereference it
     * repeatedly.
     */
    private WeakReference<Activity> weakReference;
    private final static int REQUEST_PERMISSIONS_CODE = 100;
    /**
     * Filled by checkAndRequestPermissions with the permissions not yet granted, then turned into
     * the array passed to requestPermissions.
     */
    private List<String> mNeedRequestPMSList = new ArrayList<>();
    private boolean canJump = false;
    private FrameLayout adContainer;
    private View bottomArea;
    private int SPLASH_AD_TIME = 3;

    private static final int FETCH_TIME_OUT =  3000;

    private static final String APP_TITLE = "HEYTAP广告联盟";
    private static final String APP_DESC = "让天下没有难做的广告";

    private ISplashProxyListener splashProxyListener;

    private FrameLayout mContainerView;

    @Override
    public void initSplash(Activity activity) {
        this.weakReference = new WeakReference<Activity>(activity);
        LayoutInflater inflater = (LayoutInflater) weakReference.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Layouts and view ids are resolved by name at runtime through IdentifierGetter, so the
        // host app must ship resources with exactly these names.
        View splash = inflater.inflate(IdentifierGetter.getLayoutIndentifier(weakReference.get(), "oppo_activity_splash"), null);
        bottomArea = inflater.inflate(IdentifierGetter.getLayoutIndentifier(weakReference.get(), "splash_bottom_area"), null);

        ImageView img_logo = bottomArea.findViewById(IdentifierGetter.getIDIndentifier(weakReference.get(),"icon_iv"));
        TextView tv_app_name = bottomArea.findViewById(IdentifierGetter.getIDIndentifier(weakReference.get(), "tv_app_name"));
        TextView tv_app_desc = bottomArea.findViewById(IdentifierGetter.getIDIndentifier(weakReference.get(), "tv_app_desc"));


        // Starts empty so a failed package lookup leaves the app-name view blank rather than
        // unset.
        String name="";
        PackageManager manager;
        try {
            manager = activity.getPackageManager();
            ApplicationInfo info = manager.getApplicationInfo(activity.getPackageName(), 0);
            // Uses the label the launcher shows for this package.
            name = (String) manager.getApplicationLabel(info);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        tv_app_name.setText(name);
        tv_app_desc.setText(APP_DESC);

        // The icon lookup has its own try, so a failure here still leaves the name and description
        // already set.
        try {
            PackageManager packageManager = weakReference.get().getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(weakReference.get().getPackageName(), 0);
            img_logo.setImageDrawable(packageManager.getApplicationIcon(applicationInfo));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The ad is requested at the end of init; showSplash is not needed to start it.
        fetchSplashAd();
    }

    @Override
    public void showSplash(ISplashProxyListener splashListener) {
    }

    /**
     * 开始提交开屏广告请求
     */
    private void fetchSplashAd() {
        try {
            AdConfig adConfig = Config.getInstance().getAdConfig();
            // A config and a non-empty splash ad id are both required; otherwise the game starts
            // without an ad.
            if (adConfig != null&&StringUtil.isNotEmpty(adConfig.getSplash().getAdId())) {
                loadSplash(adConfig.getSplash().getAdId());
            }else{
                LogUtil.e("参数配置异常,缺少开屏adId");
                runGame();
            }
        } catch (Exception e) {
            LogUtil.e("开屏广告初始化异常."+e.toString());
            // Any exception while reading config or setting up loadSplash also falls through to
            // the game.
            runGame();
        }
    }

    private void loadSplash(String adId){
        if (TTAdSdk.isSdkReady()) {
            // Unlike the reward proxy, this loader is created from the activity itself.
            TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(weakReference.get());

            // The express size is given in dp: the width comes directly in dp and the pixel height
            // is converted with px2dip. The image size uses raw pixels.
            float width = UIUtils.getScreenWidthDp(weakReference.get());
            int screenWidth = UIUtils.getScreenWidthInPx(weakReference.get());
            int screenHeight = UIUtils.getScreenHeight(weakReference.get());
            float height = UIUtils.px2dip(weakReference.get(),screenHeight);

            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(adId)
                    .setExpressViewAcceptedSize(width, height)
                    .setImageAcceptedSize(screenWidth,screenHeight)
                    .setAdLoadType(TTAdLoadType.LOAD)
                    .build();
            //请求广告
            adNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
                @Override
                public void onSplashLoadSuccess(CSJSplashAd ad) {

                }

                @Override
                public void onSplashLoadFail(CSJAdError csjAdError) {
                    LogUtil.e("csj开屏加载失败"+  "  code:"+csjAdError.getCode() + "  msg:"+csjAdError.getMsg());
                    runGame();
                }

                @Override
                public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                    // A null ad from a successful render still moves on to the game.
                    if(csjSplashAd!=null){
                        //设置开屏广告交互监听
                        csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                            @Override
                            public void onSplashAdShow(CSJSplashAd ad) {

                            }

                            @Override
                            public void onSplashAdClick(CSJSplashAd ad) {

                            }

                            @Override
                            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                                // Every closeType, whether skipped or finished, goes to the game.
                                runGame();
                            }
                        });
                        //展示开屏广告
                        csjSplashAd.showSplashView(weakReference.get().findViewById(android.R.id.content));
                    } else {
                        runGame();
                    }
                }

                @Override
                public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                    LogUtil.e("csj开屏渲染失败"+"  code:"+ csjAdError.getCode() + "  msg:"+csjAdError.getMsg());
                    runGame();
                }
            },5000);
        }else{
            // SDK not ready means no ad attempt; the game starts immediately.
            runGame();
        }
    }


    /***
     * 动态权限申请
     */
    private void checkAndRequestPermissions() {

        // READ_PHONE_STATE权限
        if (ActivityCompat.checkSelfPermission(weakReference.get(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // Each of the four checks adds its permission only if it is currently denied.
            mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
        }

        // WRITE_EXTERNAL_STORAGE权限
        if (ActivityCompat.checkSelfPermission(weakReference.get(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        //日历权限
        if (ActivityCompat.checkSelfPermission(weakReference.get(), Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_CALENDAR);
        }

        // 定位权限
        if (ActivityCompat.checkSelfPermission(weakReference.get(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }


        // With nothing missing, no dialog opens, so onRequestPermissionsResult is not triggered by
        // this path.
        if (mNeedRequestPMSList.size() == 0) {
            return;
        }

        String[] temp = new String[mNeedRequestPMSList.size()];
        mNeedRequestPMSList.toArray(temp);
        // The user's answer arrives later in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(weakReference.get(), temp, REQUEST_PERMISSIONS_CODE);
    }

    /**
     * 权限申请回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The arguments are ignored; the decision rests on the current grant state as judged by
        // hasNecessaryPMSGranted.
        if (hasNecessaryPMSGranted()) {
            fetchSplashAd();
        } else {
            // 必要的权限被拒绝，直接进入游戏
            runGame();
        }
    }

    /**
     * 判断必要权限是否获取
     */
    private boolean hasNecessaryPMSGranted() {
        // Only READ_PHONE_STATE counts, and only below API 29 (Q); on Q and above this returns
        // true, and storage, calendar and location grants never affect the result.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Android 10以下版本需要READ_PHONE_STATE权限
            if (ActivityCompat.checkSelfPermission(weakReference.get(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        } else {
            // Android 10及以上版本不需要READ_PHONE_STATE权限
            return true;
        }

        return false;
    }


    @Override
    public void onPause() {
        canJump = false;
    }

    @Override
    public void onResume() {
        canJump = true;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 进入游戏
     */
    private void runGame() {

        // The main_activity metadata value is used as the class name of a component in this same
        // package, giving an explicit intent.
        String mainActivity = AppUtils.getMetaValue(weakReference.get(), "main_activity");
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(weakReference.get().getPackageName(), mainActivity));
        weakReference.get().startActivity(intent);
        // Finishing removes the splash activity, so back navigation from the game does not return
        // to it.
        weakReference.get().finish();
    }
}
