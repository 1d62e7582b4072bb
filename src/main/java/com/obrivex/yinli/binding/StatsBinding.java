/*
 * Abstract binding for a stats view that exposes three tab TextViews as public final fields, set
 * once by the constructor from views a subclass locates.
 */
package com.obrivex.yinli.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class StatsBinding extends ViewDataBinding {
    public final android.widget.TextView tabOne;
    public final android.widget.TextView tabTwo;
    public final android.widget.TextView tabThree;

    protected StatsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tabOne
        , android.widget.TextView tabTwo
        , android.widget.TextView tabThree
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.tabThree = tabThree;
    }
}
