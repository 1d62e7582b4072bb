/*
 * Abstract binding for a web-page screen that exposes its WebView and an included title-bar
 * binding as public final fields set by the constructor.
 */
package com.obrivex.yinli.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WebBinding extends ViewDataBinding {
    public final android.webkit.WebView webView;
    public final com.obrivex.yinli.binding.ImageTitleBarBinding titleBar;

    protected WebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.webkit.WebView webView
        , com.obrivex.yinli.binding.ImageTitleBarBinding titleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
        this.titleBar = titleBar;
    }
}
