/*
 * Shows the HTML held in a WebBean's content field inside a WebView in the shared web layout.
 * start packs the bean into the intent under "bean", and initView reads it back and fills the
 * title bar. It then configures the WebView and loads the content with loadDataWithBaseURL and a
 * null base URL. Links tapped in the page load in the same WebView, and the back button hands the
 * WebView to setWebBack.
 */
package com.obrivex.yinli.ui.web.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.obrivex.yinli.R;
import com.obrivex.yinli.base.BaseActivity;
import com.obrivex.yinli.bean.WebBean;
import com.obrivex.yinli.binding.WebBinding;

/**
 * 内容页面
 *
 */
public class HtmlWebActivity extends BaseActivity<WebBinding> {

    /**
     * Set in initView from the intent; the page-finished callback reads its title, so it must be
     * non-null before loading starts.
     */
    private WebBean webBean;
    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener backClickListener = this::onBackClicked;
    private void onBackClicked(View view) {
        // The id check means the listener acts only when the tapped view is the back image.
        if (view.getId() == R.id.image_back) setWebBack(binding.webView);
    }


    private void setupWebSettings() {
        final WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // 启用或禁用 WebView 上的文件访问。
        // 请注意，此项仅管制基于文件的加载，而不对资源、媒体和 Javascript 使用的基于文件的网址进行管制。
        webSettings.setAllowFileAccess(false);

        // 使用较宽视野
        webSettings.setUseWideViewPort(true);
        // 是否使用概述模式加载页面
        webSettings.setLoadWithOverviewMode(true);
        // 启用 DOM 存储
        webSettings.setDomStorageEnabled(true);
        // 设置 User-Agent
        String userAgent = webSettings.getUserAgentString();
        String dhs = "(MDAPP|PAOTUI)";
        // Appended with no separator, so a default agent ending in "Safari/537.36" becomes
        // "Safari/537.36(MDAPP|PAOTUI)".
        webSettings.setUserAgentString(userAgent + dhs);

        if (Build.VERSION.SDK_INT >= 19) {// 可自动加载图片
            binding.webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            binding.webView.getSettings().setLoadsImagesAutomatically(false);
        }

        binding.webView.setWebViewClient(new WebViewClient() {//设置WebView代理对象

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // 返回网页的Title
                if (ObjectUtils.isNotEmpty(binding.webView) && ObjectUtils.isEmpty(webBean.getTitle())) {
                    // The page's own title is used only when the bean supplied none.
                    setTitle(view.getTitle());
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                /*
                 * 设置监听，点击后直接跳转到app里的webview，而不是系统浏览器里
                 * */
                view.loadUrl(url);
                // Returning true after loadUrl keeps every navigation inside this WebView instead
                // of handing it to the system browser.
                return true;
            }
        });
    }

    /**
     * 启动当前Activity
     *
     */
    public static void start(Activity mActivity, WebBean webBean) {
        Intent intent = new Intent(mActivity, HtmlWebActivity.class);
        // WebBean travels as a Serializable extra, matching getSerializableExtra in initView.
        intent.putExtra("bean", webBean);
        mActivity.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 获取bean
        webBean = (WebBean) getIntent().getSerializableExtra("bean");
        // 设置状态栏
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBar.titleLayout);
        // 设置标题
        binding.titleBar.titleText.setText(webBean.getTitle());
        // 设置返回点击事件
        binding.titleBar.imageBack.setOnClickListener(backClickListener);
        // 设置头部分享
        binding.titleBar.imageClose.setVisibility(View.GONE);
        // 设置WebSettings
        setupWebSettings();
        // 加载HTML内容
        binding.webView.loadDataWithBaseURL(null, webBean.getContent(), "text/html", "utf-8", null);
    }
}
