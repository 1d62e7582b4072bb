package com.obrivex.yinli.ui.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.obrivex.yinli.R;
import com.obrivex.yinli.base.BasesDialogFragemnt;
import com.obrivex.yinli.binding.SimpleItemBinding;
import com.obrivex.yinli.bean.GameBean;
import com.obrivex.yinli.manager.ApkDownloadManager;

public class GameDetailDialog extends BasesDialogFragemnt<SimpleItemBinding> {


    private GameBean gameBean;

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = view -> onClick(view);

    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleText:
                dismissAllowingStateLoss();
                return;
            case R.id.subtitleText:
                ApkDownloadManager.getInstance().startDownload(gameBean.getPackages().getName(), gameBean.getPackages().getUrl());
                dismissAllowingStateLoss();
        }
    }

    public static GameDetailDialog newInstance(GameBean bean) {
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);

        GameDetailDialog fragment = new GameDetailDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        Bundle args = getArguments();
        gameBean = (GameBean) args.getSerializable("bean");
        binding.titleText.setOnClickListener(clickListener);
        binding.subtitleText.setOnClickListener(clickListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_mobile_network;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }
}
