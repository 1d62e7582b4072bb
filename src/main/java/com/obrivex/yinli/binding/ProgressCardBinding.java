/*
 * Declares the handles of a progress card: a button bar, a ProgressBar, its container, and title,
 * status, plain and count texts.
 */
package com.obrivex.yinli.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressCardBinding extends ViewDataBinding {
    public final LinearLayout buttonBar;
    public final ProgressBar progress;
    public final RelativeLayout container;
    public final TextView titleText;
    public final TextView statusText;
    public final TextView textView;
    public final TextView countText;

    /**
     * imageView and linearLayout are accepted but not stored. buttonbar, titletext and statustext
     * are stored under camel-case field names.
     */
    protected ProgressCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView, LinearLayout linearLayout, LinearLayout buttonbar,
            ProgressBar progress, RelativeLayout container, TextView titletext,
            TextView statustext, TextView textView, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBar = buttonbar;
        this.progress = progress;
        this.container = container;
        this.titleText = titletext;
        this.statusText = statustext;
        this.textView = textView;
        this.countText = countText;
    }
}
