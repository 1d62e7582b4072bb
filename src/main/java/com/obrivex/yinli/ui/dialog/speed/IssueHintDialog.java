/*
 * Help hint for the speed feature with a checkbox. Either of its two click targets first stores
 * the checkbox state through SettingsStore.setSpeedHelpShown and then closes the dialog. The text2
 * target also opens IssueActivity. Because the setting is written before dismissing, the user's
 * choice is kept on both paths.
 */
package com.obrivex.yinli.ui.dialog.speed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.obrivex.yinli.R;
import com.obrivex.yinli.base.BasesDialogFragemnt;
import com.obrivex.yinli.binding.AbstractCheckItemBinding;
import com.obrivex.yinli.manager.SettingsStore;
import com.obrivex.yinli.ui.mine.activity.IssueActivity;

public class IssueHintDialog extends BasesDialogFragemnt<AbstractCheckItemBinding> {

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener onClickListener = view -> onClick(view);

    public static IssueHintDialog newInstance() {
        Bundle args = new Bundle();
        IssueHintDialog fragment = new IssueHintDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_game_help;
    }

    @Override
    protected void initView() {
        binding.imageView.setOnClickListener(onClickListener);
        // text2 is found on the root view by id instead of through a binding field; the handler's
        // text2 case depends on this registration.
        binding.getRoot().findViewById(R.id.text2).setOnClickListener(onClickListener);
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView:
                SettingsStore.getInstance().setSpeedHelpShown(binding.checkBox.isChecked());
                dismissAllowingStateLoss();
                break;
            case R.id.text2:
                SettingsStore.getInstance().setSpeedHelpShown(binding.checkBox.isChecked());
                // IssueActivity is started with getActivity() before dismissing, while the
                // fragment is still attached and that reference is set.
                IssueActivity.start(getActivity());
                dismissAllowingStateLoss();
                break;
        }
    }
}
