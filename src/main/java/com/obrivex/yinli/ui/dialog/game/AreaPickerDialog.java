/*
 * Shows a non-cyclic wheel of game area names taken from GameManager and, on confirm, posts the
 * chosen AreaBean on the "game_area" LiveDataBus channel before closing. initView fills the wheel,
 * the wheel's selection listener records the index in selectedIndex, and onClick reads that index
 * back against the same areas list. The wheel labels are built from that list in the same order,
 * so a wheel position and a list index name the same area.
 */
package com.obrivex.yinli.ui.dialog.game;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.bigkoo.pickerview.a.a;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.obrivex.yinli.R;
import com.obrivex.yinli.base.BasesDialogFragemnt;
import com.obrivex.yinli.bean.AreaBean;
import com.obrivex.yinli.binding.WheelDialogBinding;
import com.obrivex.yinli.common.LiveDataBus;
import com.obrivex.yinli.manager.GameManager;

import java.util.ArrayList;
import java.util.List;

public class AreaPickerDialog extends BasesDialogFragemnt<WheelDialogBinding> {

    /**
     * Index into areas of the wheel's current item; it stays 0 until the wheel reports a
     * selection, so confirming without scrolling picks the first area.
     */
    private int selectedIndex;
    /**
     * Replaced in initView by the manager's list, so onClick reads from whatever list GameManager
     * returned at that time.
     */
    private List<AreaBean> areas = new ArrayList<>();
    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener onClickListener = view -> onClick(view);

    public static AreaPickerDialog newInstance() {
        Bundle args = new Bundle();
        AreaPickerDialog fragment = new AreaPickerDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_game_area;
    }

    @Override
    protected void initView() {
        binding.titleText.setOnClickListener(onClickListener);
        binding.confirmText.setOnClickListener(onClickListener);
        areas = GameManager.getInstance().getGameAreas();
        List<String> names = new ArrayList<>();
        // On a null or empty list the method shows a toast and returns, so the wheel gets no
        // adapter, colours or selection listener.
        if (ObjectUtils.isEmpty(areas)) {
            ToastUtils.showShort("获取区服失败");
            return;
        } else {
            for (AreaBean area : areas) {
                names.add(area.getName());
            }
        }
        binding.wheelPicker.setCyclic(false);
        binding.wheelPicker.setTextColorCenter(
                getActivity().getResources().getColor(R.color.white_100));
        binding.wheelPicker.setTextColorOut(getActivity().getResources().getColor(R.color.blue_600));
        binding.wheelPicker.setDividerColor(getActivity().getResources().getColor(R.color.line));
        binding.wheelPicker.setTextSize(19f);
        binding.wheelPicker.setAdapter(new a<>(names));
        binding.wheelPicker.setOnItemSelectedListener(this::setSelectedIndex);
    }

    private void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_text:
                dismiss();
                break;
            // The posted value is the AreaBean itself at selectedIndex, not its name, so listeners
            // on "game_area" receive the whole object.
            case R.id.confirm_text:
                LiveDataBus.get()
                        .with("game_area")
                        .postValue(areas.get(selectedIndex));
                dismiss();
                break;
        }
    }
}
