/*
 * Opens the web address held in a WebBean's content field in a WebView. start stores the bean
 * under "bean", and initView reads it and fills the title bar. It then sets up the WebView client
 * and settings and loads the address. http and https links stay in the WebView, other schemes are
 * passed to the system, and certificate errors stop the load.
 */
package com.obrivex.yinli.ui.web.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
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
 * url页面
 *
 */
public class UrlWebActivity extends BaseActivity<WebBinding> {

    /**
     * Read from the intent in initView; its content is loaded as the URL and its title fills the
     * title bar.
     */
    private WebBean webBean;
    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener backClickListener = this::onBackClicked;

    private void onBackClicked(View view) {
        if (view.getId() == R.id.image_back) setWebBack(binding.webView);
    }

    private void setupWebView() {

        // 设置web视图客户端
        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // ========== 页面标题==========
                if (ObjectUtils.isEmpty(view.getTitle()) && !view.getTitle().equals("Title")) {
                    setTitle(view.getTitle());
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling rather than proceeding means a page whose certificate check failed is
                // not shown.
                handler.cancel(); // 证书校验失败时停止加载
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // url导航
                try {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        // 以http和https开头，则加载网页
                        view.loadUrl(url);
                    } else {
                        // 非以上开头时，则交由系统打开
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        // With component and selector cleared and the BROWSABLE category added,
                        // the intent resolves only to activities that accept links opened from a
                        // browser.
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                    }
                    return true;
                } catch (Exception e) {
                    // If building or starting the intent throws, for example when no app handles
                    // the scheme, returning false lets the WebView handle the URL itself.
                    return false;
                }
            }
        });

        // 获取web设置
        final WebSettings webSettings = binding.webView.getSettings();

        webSettings.setJavaScriptEnabled(true);// 设置网页web页面支持JS脚本

        webSettings.setAllowFileAccess(false);//设置不可访问文件
        // 启用或禁用 WebView 上的文件访问。 请注意，此项仅管制基于文件的加载，而不对资源、媒体和 Javascript 使用的基于文件的网址进行管制。
        webSettings.setUseWideViewPort(true);//使用较宽视野
        webSettings.setLoadWithOverviewMode(true);// 是否使用概述模式加载页面
        webSettings.setDomStorageEnabled(true);// 启用 DOM 存储
        webSettings.setBlockNetworkImage(false);//不阻止加载网络图片
        webSettings.setUseWideViewPort(true);//使用较宽视野
        if (Build.VERSION.SDK_INT >= 21) { // 允许 HTTPS 页面加载部分 HTTP 内容
            // On API 21 and later an https page may load some http resources; older versions skip
            // this setting.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // 设置 User Agent
        String userAgent = webSettings.getUserAgentString();
        String dhs = "(MDAPP)";
        // Unlike the HTML page, only "(MDAPP)" is appended here, with no separator.
        webSettings.setUserAgentString(userAgent + dhs);

        if (Build.VERSION.SDK_INT >= 19) {// 可自动加载图片
            binding.webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            binding.webView.getSettings().setLoadsImagesAutomatically(false);
        }
    }


    /**
     * 启动当前Activity
     */
    public static void start(Activity mActivity, WebBean bean) {
        Intent intent = new Intent(mActivity, UrlWebActivity.class);
        intent.putExtra("bean", bean);
        mActivity.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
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
        setupWebView();
        // 加载URL
        binding.webView.loadUrl(webBean.getContent());
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_web;
    }
}
