/*
 * Holds two handles for a header layout: an included title bar's binding, typed
 * ImageTitleBarBinding, and an ImageView received as head and exposed as icon.
 */
package com.obrivex.yinli.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class IncludeHeaderBinding extends ViewDataBinding {
    public final ImageTitleBarBinding includedLayout;
    public final ImageView icon;

    protected IncludeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageTitleBarBinding includedLayout, ImageView head) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedLayout = includedLayout;
        this.icon = head;
    }
}
