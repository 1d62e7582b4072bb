/*
 * Abstract binding base with no view fields of its own; its constructor only forwards the binding
 * component, root view and observed-field count to ViewDataBinding.
 */
package com.obrivex.yinli.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContentBaseBinding extends ViewDataBinding {

    protected ContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
