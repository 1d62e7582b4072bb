/*
 * Base for full-screen data-binding dialogs. onCreateView inflates the layout and makes the dialog
 * window transparent, padding-free and MATCH_PARENT in both directions. It then applies the
 * subclass's isCancelable choice and finally calls initView.
 */
package com.obrivex.yinli.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.obrivex.yinli.R;

public abstract class BasesDialogFragemnt<DB extends ViewDataBinding> extends DialogFragment implements DialogInterface.OnKeyListener {

    protected DB binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);

        // getDialog() is called here, so the fragment must be shown as a dialog; embedded, it
        // would have no dialog.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.colortransparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        getDialog().setCanceledOnTouchOutside(isCancelable());
        getDialog().setCancelable(isCancelable());
        // When the dialog is not cancelable, this class also becomes its key listener, so onKey
        // can swallow the back key.
        if (!isCancelable()) {
            getDialog().setOnKeyListener(this);
        }
        initView();


        return binding.getRoot();
    }

    /**
     * 布局ID
     */
    protected abstract int getLayoutId();

    /**
     * 是否可以点击外部或返回键进行取消和关闭
     *
     * @return true 为可以  false 为不可以
     */
    @Override
    public abstract boolean isCancelable();

    protected abstract void initView();

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true for KEYCODE_BACK consumes both its down and up events. Other keys return
        // false and are handled normally.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

}
