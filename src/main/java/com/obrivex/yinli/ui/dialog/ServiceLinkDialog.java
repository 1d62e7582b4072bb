package com.obrivex.yinli.ui.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.obrivex.yinli.R;
import com.obrivex.yinli.base.BasesDialogFragemnt;
import com.obrivex.yinli.binding.GameDetailBinding2;
import com.obrivex.yinli.bean.GameBean;
import com.obrivex.yinli.bean.WebBean;
import com.obrivex.yinli.image.ImageLoadHelper;
import com.obrivex.yinli.manager.ApkDownloadManager;
import com.obrivex.yinli.manager.SettingsStore;
import com.obrivex.yinli.ui.web.activity.UrlWebActivity;

import java.util.ArrayList;
import java.util.List;

public class ServiceLinkDialog extends BasesDialogFragemnt<GameDetailBinding2> {

    private final List<String> keywords = new ArrayList<>();
    private GameBean gameBean;

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = view -> onClick2(view);


    private CharSequence highlightKeywords(String originalText, List<String> keywords) {
        if (TextUtils.isEmpty(originalText)) {
            return "";
        }
        SpannableStringBuilder spannableString = new SpannableStringBuilder(originalText);

        for (String keyword : keywords) {
            // 逐个位置查找关键字（区分大小写）
            for (int i = 0; i < originalText.length(); i++) {
                if (originalText.regionMatches(false, i, keyword, 0, keyword.length())) {
                    // 找到关键字后设置可点击的 ClickableSpan
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (ObjectUtils.isEmpty(AppUtils.getAppInfo("com.tencent.mobileqq"))) {
                                ToastUtils.showShort("");
                                return;
                            }

                            UrlWebActivity.start(getActivity(), new WebBean("", SettingsStore.getInstance().getInitBean().getServiceYunque()));

                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(getResources().getColor(R.color.colorBlue));
                            ds.setUnderlineText(false);
                        }
                    }, i, i + keyword.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
        }

        return spannableString;
    }

    private void onClick2(View view) {
        if (view.getId() != R.id.textNumber) {
            return;
        }
        ApkDownloadManager.getInstance().startDownload(gameBean.getPackages().getName(), gameBean.getPackages().getUrl());
        dismissAllowingStateLoss();
    }

    public static ServiceLinkDialog newInstance(GameBean bean) {
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);

        ServiceLinkDialog fragment = new ServiceLinkDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupLinks() {
        String originalText = binding.titleText.getText().toString();
        keywords.add("");
        CharSequence highlightedText = highlightKeywords(originalText, keywords);
        binding.titleText.setText(highlightedText);
        binding.titleText.setMovementMethod(LinkMovementMethod.getInstance()); // 使链接可点击
    }

    @Override
    protected void initView() {
        Bundle args = getArguments();
        gameBean = (GameBean) args.getSerializable("bean");

        binding.subtitleText.setOnClickListener(clickListener);
        binding.setGame(gameBean);

        ImageLoadHelper.loadRoundedCorners(binding.coverImage, gameBean.getImg2(), 6);
        setupLinks();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_game_down;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }
}
