package com.obrivex.yinli.ui.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obrivex.yinli.R;
import com.obrivex.yinli.base.BasesDialogFragemnt;
import com.obrivex.yinli.binding.ImageListBinding;
import com.obrivex.yinli.manager.SettingsStore;
import com.obrivex.yinli.ui.game.adapter.AppAdapter;

import java.util.ArrayList;
import java.util.List;

public class AppPickerDialog extends BasesDialogFragemnt<ImageListBinding> {

    private List<AppUtils.AppInfo> apps = new ArrayList<>();
    private String filter;
    private AppAdapter adapter;


    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AppUtils.launchApp(this.adapter.getItem(position).getPackageName());
        dismiss();
    }

    private void onCancelClick(View view) {
        dismissAllowingStateLoss();
    }


    public static AppPickerDialog newInstance(String string) {
        Bundle args = new Bundle();
        args.putString("string", string);

        AppPickerDialog fragment = new AppPickerDialog();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView() {
        List<AppUtils.AppInfo> list = SettingsStore.getInstance().pendingItems;
        for (int i = 0; i < list.size(); i++) {
            if (filter.equals(list.get(i).getName())) {
                apps.add(list.get(i));
            }
        }
        adapter = new AppAdapter(apps);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        binding.image.setOnClickListener(view -> onCancelClick(view));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        filter = args.getString("string");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_game_apps;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

}
