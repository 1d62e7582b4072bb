/*
 * Asks the user to confirm removing one speed game, whose index is passed in through the fragment
 * arguments. Confirming removes that game through GameManager, posts "delete" on the game_delete
 * bus key so observers can refresh, and closes. The other choice only closes.
 */
package com.obrivex.yinli.ui.main.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.obrivex.yinli.R;
import com.obrivex.yinli.base.BasesDialogFragemnt;
import com.obrivex.yinli.binding.AbstractTextPairBinding;
import com.obrivex.yinli.common.LiveDataBus;
import com.obrivex.yinli.manager.GameManager;

public class DeleteDialogFragment extends BasesDialogFragemnt<AbstractTextPairBinding> {

    /**
     * Index into GameManager's speed-game list, read from the arguments in initView.
     */
    private int gameIndex;

    /**
     * 默认为true，表示点击外部可以取消弹窗，设置为false则点击外部不会取消弹窗
     */
    @Override
    public boolean isCancelable() {
        // Returning false means the dialog closes only through its own buttons.
        return false;
    }

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = view -> onClick(view);

    private void onClick(View v) {
        int id = v.getId();
        if (id == R.id.primary_text) {
            // dismissAllowingStateLoss does not throw if the host's state was already saved, so a
            // late tap still closes the dialog.
            dismissAllowingStateLoss();
        } else if (id == R.id.secondary_text) {
            // The removal happens before the event is posted so observers see the updated list.
            // postValue delivers on the main thread later, not during this call.
            GameManager.getInstance().removeSpeedGame(gameIndex);
            LiveDataBus.get().with("game_delete").postValue("delete");
            dismissAllowingStateLoss();
        }
    }

    /**
     * Create the dialog only through this method: initView reads the index under the "int" key and
     * needs the arguments to be set.
     */
    public static DeleteDialogFragment newInstance(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("int", index);
        DeleteDialogFragment fragment = new DeleteDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        gameIndex = getArguments().getInt("int");
        binding.textFirst.setOnClickListener(clickListener);
        binding.textSecond.setOnClickListener(clickListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_game_delete;
    }

}
