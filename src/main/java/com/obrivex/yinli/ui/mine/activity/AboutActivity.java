/*
 * Shows the about screen: a title bar whose back icon closes it, a fixed version label, the init
 * object from SettingsStore handed to data binding, and a subtitle in which the two agreement
 * titles become tappable links. initView does all setup once. setupAgreementLinks takes the
 * subtitle's current text and the titles, has buildClickableText attach a span to every match,
 * then installs LinkMovementMethod so taps reach those spans. Each span opens UrlWebActivity with
 * a URL read from the init object at the moment of the tap.
 */
package com.obrivex.yinli.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.BarUtils;
import com.obrivex.yinli.R;
import com.obrivex.yinli.base.BaseActivity;
import com.obrivex.yinli.binding.ServiceInfoBinding;
import com.obrivex.yinli.bean.WebBean;
import com.obrivex.yinli.manager.SettingsStore;
import com.obrivex.yinli.viewmodel.mine.MinePresenter;
import com.obrivex.yinli.ui.web.activity.UrlWebActivity;

import java.util.ArrayList;
import java.util.List;

public class AboutActivity extends BaseActivity<ServiceInfoBinding> {
    private MinePresenter mineViewModel = new MinePresenter();
    /**
     * Titles to turn into links. Filled in setupAgreementLinks, which initView calls once, so each
     * title is held once.
     */
    private final List<String> agreementLinks = new ArrayList<>();

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AboutActivity.class));
    }

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener navClickListener = v -> onNavClick(v);

    private void onNavClick(View v) {
        if (v.getId() == R.id.image_back) {
            finish();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.layoutTitle.titleLayout);
        binding.layoutTitle.titleText.setText("关于我们");
        binding.layoutTitle.imageBack.setOnClickListener(navClickListener);
        binding.layoutTitle.imageClose.setVisibility(View.GONE);
        binding.titleView.setText("V " + "1.0.0");
        binding.setInitBean(SettingsStore.getInstance().getInitBean());
        setupAgreementLinks();
    }

    private void setupAgreementLinks() {
        // Whatever text the subtitle view holds at this point is the source; the spans are laid
        // over a copy of it, and the copy then replaces the view's text.
        String originalText = binding.subtitleView.getText().toString();

        // 添加要识别的文字
        agreementLinks.add("《用户协议》");
        agreementLinks.add("《隐私政策》");

        // 设置可点击文字
        binding.subtitleView.setText(buildClickableText(originalText, agreementLinks));
        // Without this movement method the view does not pass taps to ClickableSpan.onClick.
        binding.subtitleView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    // 构建可点击文字
    private CharSequence buildClickableText(String originalText, List<String> matchedTexts) {
        // An empty or null source gives an empty result, which clears the subtitle.
        if (TextUtils.isEmpty(originalText)) return "";

        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(originalText);

        for (String textToMatch : matchedTexts) {
            // Every start index is tried, so each occurrence of a title gets its own span. For
            // example, a text holding 《用户协议》 twice gets two spans, and both open the same page.
            for (int startIndex = 0; startIndex < originalText.length(); startIndex++) {
                // The case-sensitive regionMatches returns false near the end of the text, where
                // the title would run past it, instead of throwing.
                if (originalText.regionMatches(false, startIndex, textToMatch, 0, textToMatch.length())) {
                    int endIndex = startIndex + textToMatch.length();
                    spannableBuilder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            // The page is chosen from the matched title: 《用户协议》 contains "用户" and
                            // opens the register agreement URL. 《隐私政策》 does not, so it opens the
                            // privacy protocol URL.
                            if (textToMatch.contains("用户")) {
                                UrlWebActivity.start(mActivity, new WebBean("用户协议", SettingsStore.getInstance().getInitBean().getRegisterAgreement()));
                            } else {
                                UrlWebActivity.start(mActivity, new WebBean("隐私协议", SettingsStore.getInstance().getInitBean().getPrivacyProtocol()));
                            }
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            // The link color is applied and the default underline is removed.
                            ds.setColor(getResources().getColor(R.color.ff5ae2fd)); // 设置文字颜色
                            ds.setUnderlineText(false); // 是否显示下划线
                        }
                    }, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
        }

        return spannableBuilder;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_about;
    }
}
