/*
 * Non-cancelable report form created with a game name argument: the user picks one of three report
 * types and submits it with two text inputs and the log id from GameManager. Clicks either go to
 * selectSpeedType, which keeps speedType and six selected states in step, or go to the view
 * model's reportSpeed. When reportResult emits, onSubmitSuccess shows a toast, posts the current
 * game id on "game_app_speed_stop", may finish the host activity, and dismisses.
 */
package com.obrivex.yinli.ui.dialog.speed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.obrivex.yinli.R;
import com.obrivex.yinli.base.BasesDialogFragemnt;
import com.obrivex.yinli.binding.EditFormBinding;
import com.obrivex.yinli.common.LiveDataBus;
import com.obrivex.yinli.manager.GameManager;
import com.obrivex.yinli.home.game.GameViewModelWrapper;
import com.obrivex.yinli.ui.speed.activity.SpeedActivity;

public class SpeedReportDialog extends BasesDialogFragemnt<EditFormBinding> {

    /**
     * Constructed directly rather than through a ViewModelProvider, so it belongs to this fragment
     * instance and is not retained when the fragment is recreated.
     */
    private final GameViewModelWrapper viewModel = new GameViewModelWrapper();
    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener onClickListener = view -> onClick(view);
    private String gameName;
    private int speedType;

    /**
     * The name travels under the "string" key and is read back in initView with getString.
     */
    public static SpeedReportDialog newInstance(String gameName) {
        Bundle args = new Bundle();
        args.putSerializable("string", gameName);
        SpeedReportDialog fragment = new SpeedReportDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_feedback;
    }

    @Override
    protected void initView() {
        gameName = getArguments().getString("string");
        binding.phoneRow.setOnClickListener(onClickListener);
        binding.submitRow.setOnClickListener(onClickListener);
        binding.codeRow.setOnClickListener(onClickListener);
        binding.hintText.setOnClickListener(onClickListener);
        // Type 1 is preselected, so a submit without any choice sends speedType 1 with the first
        // pair of views marked selected.
        this.selectSpeedType(1);
        this.observeResult();
    }

    private void observeResult() {
        viewModel.reportResult.observe(this, this::onSubmitSuccess);
    }

    /**
     * Order matters. The stop event carries the current game's package out first. The host is finished only when the
     * SpeedActivity check passes, and the dialog dismisses last.
     */
    private void onSubmitSuccess(Void v) {
        ToastUtils.showShort("提交成功");
        LiveDataBus.get()
                .with("game_app_speed_stop")
                .postValue(GameManager.currentGameId);
        e.b.b.g().c(false);
        e.b.b.g().b();
        if (ActivityUtils.isActivityExistsInStack(SpeedActivity.class)) {
            getActivity().finish();
        }
        this.dismiss();

    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.error_text:
                selectSpeedType(1);
                break;
            case R.id.agreement_text:
                selectSpeedType(2);
                break;
            case R.id.send_code_text:
                selectSpeedType(3);
                break;
            case R.id.submit_text:
                // Sends the log id GameManager holds at click time, the current speedType and the
                // text of the two inputs as read.
                viewModel.reportSpeed(GameManager.getInstance().getLogId(), speedType,
                        binding.phoneInput.getText().toString(), binding.codeInput.getText().toString());
                break;
        }
    }

    /**
     * Each type owns two views, one from each group of three; for example, index 2 selects
     * agreementText and showPassword and clears the other four. Any index outside 1 to 3 clears
     * all six while still being stored in speedType.
     */
    private void selectSpeedType(int index) {
        speedType = index;
        binding.errorText.setSelected(index == 1);
        binding.agreementText.setSelected(index == 2);
        binding.sendCodeText.setSelected(index == 3);

        binding.clearPhone.setSelected(index == 1);
        binding.showPassword.setSelected(index == 2);
        binding.clearCode.setSelected(index == 3);
    }
}
