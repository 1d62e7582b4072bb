/*
 * Builds a loading dialog on the current top activity: newDialog creates it, the chained
 * with-methods set the message and whether it can be dismissed, and onCreate applies both when the
 * dialog is first shown, so they must be called before show.
 */
package com.obrivex.yinli.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrivex.yinli.R;

public class LoadingDialog extends Dialog {

    private String message = "请稍后";
    TextView messageView;

    private boolean cancelable = true;

    /**
     * Private, so instances come only through newDialog.
     */
    private LoadingDialog(Context context) {
        super(context, R.style.DialogStyle);
    }

    public static LoadingDialog newDialog() {
        return new LoadingDialog(ActivityUtils.getTopActivity());
    }

    public LoadingDialog withCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public LoadingDialog withMessage(String message) {
        this.message = message;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_loading);
        messageView = findViewById(R.id.message_view);
        messageView.setText(message);
        setCancelable(cancelable);
    }
}
