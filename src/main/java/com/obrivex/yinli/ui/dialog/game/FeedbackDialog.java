/*
 * Collects a game name and a game area from two text inputs, checks that neither is empty, and
 * asks the GameViewModelWrapper to submit them. initView wires the click targets and subscribes to
 * the view model's submitResult. When that LiveData emits, a toast is shown and the dialog
 * dismisses itself. Apart from the view model, the dialog keeps no state.
 */
package com.obrivex.yinli.ui.dialog.game;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.obrivex.yinli.R;
import com.obrivex.yinli.base.mvvm.BaseMVVMDialogFragment;
import com.obrivex.yinli.binding.LoginFormBinding;
import com.obrivex.yinli.home.game.GameViewModelWrapper;

public class FeedbackDialog extends BaseMVVMDialogFragment<GameViewModelWrapper, LoginFormBinding> {

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener onClickListener = view -> onClick(view);

    public static FeedbackDialog newInstance() {
        Bundle args = new Bundle();
        FeedbackDialog fragment = new FeedbackDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected GameViewModelWrapper createViewModel() {
        // ViewModelProvider scopes the wrapper to this fragment, so it is created on first request
        // and then reused for the dialog's lifetime.
        return new ViewModelProvider(this).get(GameViewModelWrapper.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_game_add;
    }

    @Override
    protected void initView() {
        binding.submitText.setOnClickListener(onClickListener);
        binding.tipText.setOnClickListener(onClickListener);
        observeResult();
    }

    private void observeResult() {
        // With this fragment as lifecycle owner, results are delivered only while the dialog is at
        // least started, and the observer is removed when it is destroyed.
        viewModel.submitResult.observe(this, this::onFeedbackSuccess);
    }

    private void onFeedbackSuccess(Void v) {
        ToastUtils.showShort("反馈成功");
        this.dismiss();
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_text:
                this.dismiss();
                break;
            case R.id.tab_one:
                // The game name is read from passwordInput and the area from accountInput; the
                // name is checked first, so an empty name stops the click before the area is
                // looked at.
                String gameName = binding.passwordInput.getText().toString();
                String area = binding.accountInput.getText().toString();
                if (ObjectUtils.isEmpty(gameName)) {
                    ToastUtils.showShort("请输入游戏名");
                    return;
                }
                if (ObjectUtils.isEmpty(area)) {
                    ToastUtils.showShort("请输入游戏区服");
                    return;
                }
                viewModel.submitFeedback(gameName, area);
        }
    }
}
