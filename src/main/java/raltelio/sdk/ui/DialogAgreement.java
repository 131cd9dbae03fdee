/*
 * Shows a one-time consent dialog whose two link texts each open a second dialog with a WebView
 * page, and whose agree choice is saved in the "agreementResult" preferences so later calls go
 * straight to agree(). Layouts, views and the dialog style are looked up by name through
 * IdentifierGetter, so the layouts must define every id named here. Each page comes from a URL
 * read from an asset file by AssetsUtils, or from the bundled HTML assets when that file is
 * missing or empty. Choosing disagree reports disagree() and then ends the app's own process.
 */
package raltelio.sdk.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import raltelio.sdk.utils.AssetsUtils;
import raltelio.sdk.utils.DisplayUtil;
import raltelio.sdk.utils.IdentifierGetter;

/**
 * 软件授权显示
 */
public class DialogAgreement {
    /**
     * Fallback page for showPrivacy when the privacy_url asset is absent or empty; both fields are
     * public and non-final, so other code can replace them before a dialog opens.
     */
    public static String DEFAULT_PRIVACY = "file:///android_asset/privacy.html";
    public static String DEFAULT_USER_AGREEMENT = "file:///android_asset/user.html";

    public interface AgreementListener {
        void agree();

        void disagree();
    }


    /**
     * When consent is already saved, agree() runs synchronously here; otherwise neither callback
     * runs until a button is tapped, since the dialog cannot be cancelled.
     */
    public static void show(final Activity activity, final AgreementListener agreementListener) {
        SharedPreferences sp = activity.getSharedPreferences("agreementResult", Activity.MODE_PRIVATE);
        //1. 如果软件已经同意就不显示窗口.
        boolean result = sp.getBoolean("agreementResult", false);
        if (result) {
            agreementListener.agree();
            return;
        }

        // Inflated without a parent, so layout attributes on the root view are not applied; the
        // size comes from the window parameters set further down.
        View layout = LayoutInflater.from(activity).inflate(IdentifierGetter.getLayoutIndentifier(activity, "dialog_agreement_privacy_show"), null);
        TextView tvUserAgreement = layout.findViewById(IdentifierGetter.getIDIndentifier(activity, "tv_agreement_privacy2"));
        TextView tvPrivacyPolicy = layout.findViewById(IdentifierGetter.getIDIndentifier(activity, "tv_agreement_privacy4"));


        //设置DIALOG
        final Dialog dialog = new Dialog(activity, IdentifierGetter.getStyleIdentifier(activity, "dialog"));
        dialog.setContentView(layout);
        // With cancel disabled, back presses and outside taps do not close the dialog, so the two
        // buttons are the only way out.
        dialog.setCancelable(false);


        TextView tvReadFull = layout.findViewById(IdentifierGetter.getIDIndentifier(activity, "tv_agreement_privacy"));
        tvReadFull.setText("阅读完整的");

        // The empty href only makes the text render as a link; the tap is handled by the click
        // listener, not by link navigation.
        tvUserAgreement.setText(Html.fromHtml("<a href=''>《用户协议》</a>"));
        tvUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAgreement(activity);
            }
        });

        TextView tvAnd = layout.findViewById(IdentifierGetter.getIDIndentifier(activity, "tv_agreement_privacy3"));
        tvAnd.setText("和");

        tvPrivacyPolicy.setText(Html.fromHtml("<a href=''>《隐私政策》</a>"));

        TextView tvForDetails = layout.findViewById(IdentifierGetter.getIDIndentifier(activity, "tv_agreement_privacy6"));
        tvForDetails.setText("了解详细内容");

        tvPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPrivacy(activity);
            }
        });


        //同意按钮处理
        Button btnAgree = layout.findViewById(IdentifierGetter.getIDIndentifier(activity, "btn_agree"));
        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //保存同意数据
                SharedPreferences.Editor editor = sp.edit();
                // The flag goes under the same key that show() reads first, so once apply() queues
                // the write, the next call returns early with agree().
                editor.putBoolean("agreementResult", true);
                editor.apply();
                dialog.dismiss();

                //回调接口
                agreementListener.agree();

            }
        });

        //不同意按钮处理
        Button btnDisagree = layout.findViewById(IdentifierGetter.getIDIndentifier(activity, "btn_disagree"));
        btnDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreementListener.disagree();
                dialog.dismiss();
                // disagree() runs before the process is killed, so the listener must finish its
                // work synchronously; nothing it queues for later will run.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });


        //获取屏幕的宽和高
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        int orientation = activity.getResources().getConfiguration().orientation;

        //根据手机的屏幕旋转角度  做出相应的宽高设置
        switch (orientation) {
            // Landscape keeps the window size that the dialog style already gives.
            case Configuration.ORIENTATION_LANDSCAPE:
                //横屏
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                //竖屏
                params.width = 5 * displayMetrics.widthPixels / 6;
                params.height = 2 * displayMetrics.heightPixels / 4;

                break;
        }

        //设置宽高
        dialog.getWindow().setAttributes(params);
        //设置全透明背景
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        //显示窗口
        dialog.show();
    }



    /**
     * 隐私政策
     */
    public static void showPrivacy(final Activity activity) {
        //显示隐私政策
        String privacyUrl = AssetsUtils.getFromAssets(activity, "privacy_url");
        // A missing asset makes getFromAssets return null, and android.text.TextUtils.isEmpty
        // treats null and "" alike, so both fall back to the bundled page; a file holding a URL
        // plus a trailing newline yields the bare URL because lines are joined without
        // terminators.
        show(activity, TextUtils.isEmpty(privacyUrl) ? DEFAULT_PRIVACY : privacyUrl, "隐私政策");
    }

    /**
     * 用户协议
     */
    public static void showAgreement(final Activity activity) {
        //显示用户协议
        String agreementUrl = AssetsUtils.getFromAssets(activity, "user_agreement_url");
        show(activity, TextUtils.isEmpty(agreementUrl) ? DEFAULT_USER_AGREEMENT : agreementUrl, "用户协议");

    }

    /**
     * Opens a page dialog without any callback; only the cancel image button dismisses it, as back
     * presses and outside taps are disabled.
     */
    public static void show(final Activity activity, final String url, String title) {

        View layout = LayoutInflater.from(activity).inflate(IdentifierGetter.getLayoutIndentifier(activity, "dialog_privacy_show"), null);

        //设置标题
        TextView tvTitle = layout.findViewById(IdentifierGetter.getIDIndentifier(activity, "tv_title"));
        tvTitle.setText(title);

        //显示网页
        WebView webView = layout.findViewById(IdentifierGetter.getIDIndentifier(activity, "wv_privacy"));
        webView.loadUrl(url);

        //设置DIALOG
        final Dialog dialog = new Dialog(activity, IdentifierGetter.getStyleIdentifier(activity, "dialog"));
        dialog.setContentView(layout);
        dialog.setCancelable(false);

        //取消按钮处理
        ImageButton btnCancel = layout.findViewById(IdentifierGetter.getIDIndentifier(activity, "btn_icon_1"));
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //获取屏幕宽 高
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Landscape fixes the width at 650 dp converted through DisplayUtil; portrait keeps the
        // style's width and only lets the height wrap the content.
        int orientation = activity.getResources().getConfiguration().orientation;

        //根据手机的屏幕旋转角度  做出相应的宽高设置
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //当前屏幕状态：横屏
            params.width = DisplayUtil.dip2px(activity, 650f);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            //当前屏幕状态：竖屏
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }

        //设置宽高
        dialog.getWindow().setAttributes(params);
        //设置全透明背景
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        //显示窗口
        dialog.show();
    }
}
