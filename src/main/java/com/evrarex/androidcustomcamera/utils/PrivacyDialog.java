/*
 * Shows a consent dialog with agree and decline buttons and remembers agreement under the "first"
 * flag in the "LuckyPrivacy" preferences. showPrivacy is the entry point and shows the dialog only
 * while that flag is still true. onCreate sizes the window, inflates the layout, then runs
 * initView, refreshView and initEvent in that order. Both message builders add clickable spans
 * that open UserPrivateActivity with an "app_agreement" extra, and refreshView runs last, so its
 * text is what appears. Only agreeing clears the flag; either button calls the
 * OnClickBottomListener and then dismisses.
 */
package com.evrarex.androidcustomcamera.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evrarex.androidcustomcamera.page.UserPrivateActivity;
import com.good.theater.player.R;

public class PrivacyDialog extends Dialog {
    private ImageView noBtn;
    private ImageView yesBtn;
    private TextView messageTv;
    /**
     * Must be non-null, since both button handlers call it directly.
     */
    public OnClickBottomListener onClickBottomListener;

    public PrivacyDialog(Context context, OnClickBottomListener onClickBottomListener) {
        super(context, R.style.CustomDialog);
        this.onClickBottomListener = onClickBottomListener;
    }

    /**
     * Returns the flag it read: true means the dialog was just shown, false means agreement is
     * already stored and nothing was shown; with no stored value the default true applies.
     */
    public static boolean showPrivacy(Context context, OnClickBottomListener onClickBottomListener) {
        boolean first = context.getSharedPreferences("LuckyPrivacy",
                Context.MODE_PRIVATE).getBoolean("first", true);
        if (first) {
            new PrivacyDialog(context, onClickBottomListener).show();
        }
        return first;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // requestFeature must run before setContentView below, otherwise the framework throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE); //键盘显示的时候把dialog挤上去
        // 去除原生的边框
        window.setGravity(Gravity.CENTER);
        // Zero decor padding plus a transparent background leaves only the inflated layout
        // visible.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog is 80% of the screen width. For example, 1080 px gives 864.
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        // The new width only takes effect once the changed attributes are written back.
        window.setAttributes(lp);

        setContentView(R.layout.dialog_privacy);
        // With both cancel paths off, back presses and outside taps do nothing, so only the two
        // buttons close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Order matters: initView must find the views before refreshView and initEvent use them,
        // and refreshView then replaces the message initView set.
        initView();
        refreshView();
        initEvent();
    }

    private void initEvent() {
        yesBtn.setOnClickListener(v -> {
            SharedPreferences privacy = getContext().getSharedPreferences("LuckyPrivacy",
                    Context.MODE_PRIVATE);
            // apply writes in the background; from then on showPrivacy returns false.
            privacy.edit().putBoolean("first", false).apply();
            onClickBottomListener.onYesClick();
            dismiss();
        });

        noBtn.setOnClickListener(v -> {
            // Declining leaves the flag true, so the next showPrivacy call shows the dialog again.
            onClickBottomListener.onNoClick();
            dismiss();
        });
    }


    private void refreshView() {

        SpannableStringBuilder content = new SpannableStringBuilder();

        String agreement = "  请你务必审慎阅读、充分理解”服务协议“和”隐私政策“各条款，包括但不限于：为了更好的想你提供服务，我们需要收集你的设备标识、操作日志等信息用于分析、优化应用性能。\n" +
                "  你可阅读完整的《用户协议》和《隐私政策》理解详细信息。如果你同意，请点击下面的按钮开始接受我们的服务";
        content.append(agreement);

        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(getContext(), UserPrivateActivity.class);
                // 1 marks the user-agreement link; the privacy-policy span sends 2 under the same
                // key.
                intent.putExtra("app_agreement", 1);
                getContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#FD7B7F"));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };

        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(getContext(), UserPrivateActivity.class);
                intent.putExtra("app_agreement", 2);
                getContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#FD7B7F"));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };

        // Offsets are hard-coded character positions in agreement, end exclusive, four characters
        // each, so any edit to the text means recomputing them.
        content.setSpan(userAgreementSpan, 94, 98, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(privacyPolicySpan, 101, 105, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpans.
        messageTv.setMovementMethod(LinkMovementMethod.getInstance());
        messageTv.setText(content);
    }

    @Override
    public void show() {
        // The first super.show() creates the dialog, which already runs refreshView through
        // onCreate; the call here rebuilds the message on every show.
        super.show();
        refreshView();
    }

    public interface OnClickBottomListener {
        /**
         * 点击同意按钮
         */
        void onYesClick();

        /**
         * 点击拒绝按钮
         */
        void onNoClick();
    }

    /**
     * Looks up the three views and sets a shorter message whose links keep the default
     * ClickableSpan styling plus a colour span.
     */
    private void initView() {
        noBtn = findViewById(R.id.no);
        yesBtn = findViewById(R.id.yes);
        messageTv = findViewById(R.id.message);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        String agreement = "请您先阅读并了解《用户协议》和《隐私政策》我们将严格按照上述协议为您提供服务，保护您的信息安全，点击“同意”即表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。";
        spannableStringBuilder.append(agreement);

        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(getContext(), UserPrivateActivity.class);
                intent.putExtra("app_agreement", 1);
                getContext().startActivity(intent);
            }
        };

        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(getContext(), UserPrivateActivity.class);
                intent.putExtra("app_agreement", 2);
                getContext().startActivity(intent);
            }
        };

        // Index 8 is the first opening bracket, so 9 to 13 covers the four characters inside it;
        // the second bracket opens at 15, giving 16 to 20.
        spannableStringBuilder.setSpan(userAgreementSpan, 9, 9 + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(privacyPolicySpan, 16, 16 + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        messageTv.setText(spannableStringBuilder);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#7A46FF"));
        // A span object holds only one range in a Spannable, so this range gets a fresh instance;
        // setting colorSpan on it as well would just move it.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#7A46FF")), 9, 9 + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(colorSpan, 16, 16 + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageTv.setMovementMethod(LinkMovementMethod.getInstance());
        messageTv.setText(spannableStringBuilder);


    }


}
