/*
 * Abstract binding for a text item that exposes its container LinearLayout and label TextView as
 * public final fields, set once by the constructor.
 */
package com.obrivex.yinli.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTextBinding extends ViewDataBinding {
    public final android.widget.LinearLayout container;
    public final android.widget.TextView label;

    protected ItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , android.widget.TextView label
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.label = label;
    }
}
