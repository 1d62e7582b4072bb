/*
 * Shows a consent dialog whose existing body text gets its two bracketed document titles turned
 * into coloured, non-underlined links, each opening a web page whose URL is read from
 * SettingsStore's init bean when tapped. One listener handles both buttons. Declining exits the
 * app. Accepting stores the consent flag, starts push setup on a background thread when running in
 * the main process, posts true on the "agreement" LiveDataBus channel and dismisses the dialog.
 */
package com.obrivex.yinli.agreement;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.obrivex.yinli.R;
import com.obrivex.yinli.base.BasesDialogFragemnt;
import com.obrivex.yinli.binding.StatsBinding;
import com.obrivex.yinli.bean.WebBean;
import com.obrivex.yinli.common.LiveDataBus;
import com.obrivex.yinli.manager.SettingsStore;
import com.obrivex.yinli.net.socket.PushHelper;
import com.obrivex.yinli.ui.web.activity.UrlWebActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户协议弹窗
 */
public class AgreementDialog extends BasesDialogFragemnt<StatsBinding> {

    /**
     * Each title must appear verbatim in the text view's string. In the click handler, a title
     * containing "用户" opens the user agreement URL and any other title opens the privacy policy
     * URL.
     */
    private List<String> linkTexts = new ArrayList<>();

    @Override
    protected void initView() {
        // Spans are laid over the text the layout already set, so only the titles inside that text
        // become links.
        String text = binding.tabThree.getText().toString();
        linkTexts.add("《用户协议》");
        linkTexts.add("《隐私政策》");
        binding.tabThree.setText(buildClickableText(text, linkTexts));
        // Without LinkMovementMethod, taps on the ClickableSpans are never delivered to onClick.
        binding.tabThree.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tabOne.setOnClickListener(clickListener);
        binding.tabTwo.setOnClickListener(clickListener);
    }

    /**
     * 添加可点击链接的字符串
     *
     * @param text  完整字符串文本
     * @param links 需要添加点击事件的文本字符串
     */
    private CharSequence buildClickableText(String text, List<String> links) {
        // A null or empty text yields an empty string, so the view is cleared and gets no links.
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (String link : links) {
            //索引的位置
            for (int i = 0; i < text.length(); i++) {
                // Matching is case-sensitive, and a title that would run past the end of the text
                // fails the match and is skipped.
                if (!text.regionMatches(false, i, link, 0, link.length())) {
                    continue;
                }
                // The span covers [i, i + link.length()).
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        // 打开超链接
                        if (link.contains("用户")) {
                            // The URL is read when the link is tapped, not when the span is built.
                            UrlWebActivity.start(getActivity(), new WebBean("用户协议", SettingsStore.getInstance().getInitBean().getRegisterAgreement()));
                        } else {
                            UrlWebActivity.start(getActivity(), new WebBean("隐私政策", SettingsStore.getInstance().getInitBean().getPrivacyProtocol()));

                        }

                    }

                    @Override
                    public void updateDrawState(TextPaint paint) {
                        super.updateDrawState(paint);
                        // 设置颜色
                        paint.setColor(getResources().getColor(R.color.purple_home));
                        // 不必设置下划线
                        paint.setUnderlineText(false);
                    }
                }, i, i + link.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        return builder;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_agreement;
    }

    private final @SuppressLint("NonConstantResourceId") View.OnClickListener clickListener = this::onButtonClick;

    private void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.tab_one:
                // The app is told to exit before the dialog is dismissed.
                com.blankj.utilcode.util.AppUtils.exitApp();
                dismissAllowingStateLoss();
                break;
            case R.id.tab_two:
                SettingsStore.getInstance().setAgreement(true);
                // Push setup runs only in the main process, and off the UI thread.
                if (PushHelper.isMainProcess(getActivity())) {
                    new Thread(() -> {
                        initSdk();
                    }).start();
                }
                // postValue lets observers of "agreement" receive true on the main thread.
                LiveDataBus.get().with("agreement").postValue(true);
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * 第三方库初始化
     */
    private void initSdk() {
        PushHelper.initPush(getActivity());
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    //若需要传参，通过newInstance来实现传参
    public static AgreementDialog newInstance() {
        // An empty Bundle means getArguments() returns non-null even though no parameters are
        // passed.
        Bundle args = new Bundle();
        AgreementDialog fragment = new AgreementDialog();
        fragment.setArguments(args);
        return fragment;
    }

}
