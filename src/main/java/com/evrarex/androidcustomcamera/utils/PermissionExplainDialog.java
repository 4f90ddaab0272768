/*
 * Shows a fixed explanation text in a dialog that is 80% of the screen wide on a transparent
 * window. The yes or no choice goes to the listener passed in at construction.
 */
package com.evrarex.androidcustomcamera.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.good.theater.player.R;

/**
 * Says why the tools need storage, camera and microphone before the system asks for them; "yes"
 * and "no" each close it after telling the listener.
 */
public class PermissionExplainDialog extends Dialog {
    /**
     * This must not be null, because both buttons call it without a check.
     */
    private final OnClickBottomListener onClickBottomListener;

    public PermissionExplainDialog(Context context, OnClickBottomListener onClickBottomListener) {
        super(context, R.style.CustomDialog);
        this.onClickBottomListener = onClickBottomListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // The transparent background lets the layout's own background show in place of the dialog
        // style's window background.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        // For example, a screen 1080 px wide gives a dialog 864 px wide.
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(lp);
        setContentView(R.layout.dialog_permission_explain);
        // Touches outside do not close the dialog. The back key still cancels it, and in that case
        // the listener is not told.
        setCanceledOnTouchOutside(false);
        TextView messageTv = findViewById(R.id.message);
        messageTv.setText(R.string.permission_explain);
        findViewById(R.id.yes).setOnClickListener(v -> {
            // The listener runs before dismiss, so it runs while the dialog is still showing.
            onClickBottomListener.onYesClick();
            dismiss();
        });
        findViewById(R.id.no).setOnClickListener(v -> {
            onClickBottomListener.onNoClick();
            dismiss();
        });
    }

    public interface OnClickBottomListener {
        void onYesClick();

        void onNoClick();
    }
}
