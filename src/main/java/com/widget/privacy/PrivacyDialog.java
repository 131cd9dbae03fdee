/*
 * Consent dialog that shows the first-launch protocol text. Layout and view ids are looked up by
 * name through ViewUtils. Refusing finishes the host Activity, and agreeing stores the flag read
 * by Privacy.check, then calls onAgree. Each 《name》 of a listed protocol in the text becomes a
 * link to ProtocolActivity. show() resizes the window from the screen size and orientation.
 */
package com.widget.privacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.lemon.utils.ViewUtils;

public class PrivacyDialog extends AlertDialog {
    private final Activity activity;
    private final PrivacyCallback callback;
    private final ProtocolResult protocolResult;

    /**
     * The builder's activity is required because it is the dialog's context; the callback and
     * result may be left null by the builder.
     */
    private PrivacyDialog(Builder builder) {
        super(builder.activity);
        this.activity = builder.activity;
        this.protocolResult = builder.result;
        this.callback = builder.callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ViewUtils.getLayoutResId(activity, "dialog_privacy"));
        // Not cancelable, so only the two buttons close the dialog.
        setCancelable(false);
        // A transparent window background removes the default dialog background, so only the
        // layout's own drawing shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button refuse = findViewById(ViewUtils.getIdResId(activity, "refuse"));
        Button agree = findViewById(ViewUtils.getIdResId(activity, "agree"));

        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refusing writes no flag, so the next check call shows this dialog again.
                dismiss();
                activity.finish();
            }
        });
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                activity.getSharedPreferences(Privacy.SP_PRIVACY, Context.MODE_PRIVATE)
                        .edit()
                        .putBoolean(Privacy.PRIVACY_AGREE, true)
                        .apply();
                // The flag is stored even when no callback was given.
                if (callback != null) {
                    callback.onAgree();
                }
            }
        });
        initContentTv();
    }

    private void initContentTv() {
        TextView content = findViewById(ViewUtils.getIdResId(activity, "content"));
        // Requires a non-null protocolResult with content. The first setText is replaced once the
        // links are added below.
        Spanned spanned = Html.fromHtml(protocolResult.getContent());
        content.setText(spanned);
        // Copies the parsed text into a SpannableString so ClickableSpans can be added next to the
        // HTML styling.
        SpannableString spannableString = new SpannableString(spanned);
        for (ProtocolInfo protocolInfo : protocolResult.getProtocolList()) {
            setClickableSpan(spannableString, protocolInfo);
        }
        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpans.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        //设置被选中的背景色为透明色
        content.setHighlightColor(Color.TRANSPARENT);
        content.setText(spannableString);
    }

    /**
     * Links every occurrence of the name wrapped in 《》. Each search resumes after the end of the
     * previous match, so matches never overlap. Example: "《用户协议》" is 6 chars long; matches at 10
     * and 30 get spans 10–16 and 30–36.
     */
    private void setClickableSpan(SpannableString spannableString, final ProtocolInfo protocolInfo) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("《").append(protocolInfo.getName()).append("》");
        String name = stringBuilder.toString();
        String string = spannableString.toString();
        int start = string.indexOf(name);
        while (start >= 0) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The protocol is loaded when the link is tapped, using the type from
                    // ProtocolInfo.
                    ProtocolResult result = ProtocolResult.obtain(activity, protocolInfo.getType());
                    Intent intent = new Intent(activity, ProtocolActivity.class);
                    intent.putExtra(ProtocolActivity.EXTRA_CONTENT, result.getContent());
                    intent.putExtra(ProtocolActivity.EXTRA_TITLE, result.getName());
                    activity.startActivity(intent);
                }
            };
            spannableString.setSpan(clickableSpan, start, start + name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            start = string.indexOf(name, start + name.length());
        }
    }

    /**
     * The window attributes are changed after super.show(). Example: in portrait on 1080 x 1920
     * the size is 864 x 1152. In landscape with screen height 1080 both sides come from that
     * height, giving 864 x 972.
     */
    @Override
    public void show() {
        super.show();
        Window dialogWindow = this.getWindow();
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            lp.width = (int) (display.getWidth() * 0.8);
            lp.height = (int) (display.getHeight() * 0.6);
        } else {
            lp.width = (int) (display.getHeight() * 0.8);
            lp.height = (int) (display.getHeight() * 0.9);
        }

        dialogWindow.setAttributes(lp);
        //dialog 使软键盘显示
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    /**
     * Fluent setters fill the fields, and build passes the builder to the private constructor; a
     * field left unset stays null.
     */
    public static final class Builder {
        private Activity activity;
        private PrivacyCallback callback;
        private ProtocolResult result;

        public Builder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder callback(PrivacyCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder protocolResult(ProtocolResult result) {
            this.result = result;
            return this;
        }


        public PrivacyDialog build() {
            return new PrivacyDialog(this);
        }
    }
}
