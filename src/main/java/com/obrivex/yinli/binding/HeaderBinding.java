package com.obrivex.yinli.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The bar above a game list: a refresh button and an extra label.
 */
public abstract class HeaderBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final TextView refreshButton;
    public final TextView extraView;

    protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, TextView refreshButton, TextView extraView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.refreshButton = refreshButton;
        this.extraView = extraView;
    }
}
