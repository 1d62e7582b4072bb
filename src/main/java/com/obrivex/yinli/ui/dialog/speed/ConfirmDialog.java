/*
 * A two-button dialog that reports itself as not cancelable and closes only through its click
 * handler. Both text views share one listener. The handler dismisses normally for the textPage id
 * and uses dismissAllowingStateLoss for the textNumber id, which still works after the host has
 * saved its state.
 */
package com.obrivex.yinli.ui.dialog.speed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.obrivex.yinli.R;
import com.obrivex.yinli.base.BasesDialogFragemnt;
import com.obrivex.yinli.binding.AbstractTextPairBinding;

public class ConfirmDialog extends BasesDialogFragemnt<AbstractTextPairBinding> {

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener onClickListener = view -> onClick(view);

    public static ConfirmDialog newInstance() {
        Bundle args = new Bundle();
        ConfirmDialog fragment = new ConfirmDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_game_no;
    }

    @Override
    protected void initView() {
        binding.textFirst.setOnClickListener(onClickListener);
        binding.textSecond.setOnClickListener(onClickListener);
    }

    @Override
    public boolean isCancelable() {
        // Returns a fixed false regardless of any setCancelable call made on this instance.
        return false;
    }

    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.textPage:
                dismiss();
                break;
            case R.id.textNumber:
                dismissAllowingStateLoss();
                break;
        }
    }
}
