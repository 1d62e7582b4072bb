/*
 * Abstract binding for a feedback form that exposes its views as public final fields: two text
 * inputs, an image, a panel, two text labels, two divider views and an included title-bar binding.
 * A subclass locates the views in an inflated layout and hands them to the constructor, which
 * stores each one once.
 */
package com.obrivex.yinli.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FeedbackBinding extends ViewDataBinding {
    public final android.widget.EditText firstInput;
    public final android.widget.EditText secondInput;
    public final android.widget.ImageView imageView;
    public final com.obrivex.yinli.binding.ImageTitleBarBinding titleBar;
    public final android.widget.RelativeLayout panelOne;
    public final android.widget.TextView textOne;
    public final android.widget.TextView textTwo;
    public final android.view.View divider1;
    public final android.view.View divider2;

    /**
     * Arguments arrive in a fixed order after the three base values; panelTwo and textThree are
     * accepted but no field keeps them, so screens cannot reach those two views through this
     * class.
     */
    protected FeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText firstInput
        , android.widget.EditText secondInput
        , android.widget.ImageView imageView
        , com.obrivex.yinli.binding.ImageTitleBarBinding titleBar
        , android.widget.RelativeLayout panelOne
        , android.widget.RelativeLayout panelTwo
        , android.widget.TextView textOne
        , android.widget.TextView textThree
        , android.widget.TextView textTwo
        , android.view.View divider1
        , android.view.View divider2
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.imageView = imageView;
        this.titleBar = titleBar;
        this.panelOne = panelOne;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.divider1 = divider1;
        this.divider2 = divider2;
    }
}
