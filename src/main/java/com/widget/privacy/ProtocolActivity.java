/*
 * Full-screen page that shows a protocol title and its HTML content, both read from intent extras.
 * The layout and views are found by name through ViewUtils. The status bar is made transparent and
 * the layout is drawn under it.
 */
package com.widget.privacy;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lemon.utils.ViewUtils;

public class ProtocolActivity extends Activity {
    /**
     * Extra keys set by Privacy and PrivacyDialog when they start this page.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        setContentView(ViewUtils.getLayoutResId(this, "activity_agreement"));
        TextView title = findViewById(ViewUtils.getIdResId(this, "title"));
        TextView content = findViewById(ViewUtils.getIdResId(this, "content"));
        String intentTitle = null;
        String intentContent = null;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            intentTitle = bundle.getString(EXTRA_TITLE);
            intentContent = bundle.getString(EXTRA_CONTENT);
        }
        // A missing or empty extra leaves the layout's own text in place.
        if (!TextUtils.isEmpty(intentTitle)) {
            title.setText(intentTitle);
        }
        if (!TextUtils.isEmpty(intentContent)) {
            content.setText(Html.fromHtml(intentContent));
        }
    }

    /**
     * Runs before setContentView. Transparent status-bar colouring needs
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, and the action bar is hidden only when one exists.
     */
    private void initWindow() {
        Window window = getWindow();
        // 设置布局延伸到状态栏下方
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // 添加一个标记，表示window负责系统bar的背景绘制设置这个属性
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 设置背景色为透明
        window.setStatusBarColor(Color.TRANSPARENT);

        if (getActionBar() != null) {
            getActionBar().hide();
        }
    }

}
