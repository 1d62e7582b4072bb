/*
 * Base binding for a row with a check box, an image and a text. The constructor hands the root and
 * slot count to ViewDataBinding and keeps three views as public final fields, which
 * CheckItemBinding fills from its mapped views.
 */
package com.obrivex.yinli.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractCheckItemBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;

    protected AbstractCheckItemBinding(Object bindingComponent, View root, int localFieldCount, @NonNull CheckBox checkBox, @NonNull ImageView imageView, @NonNull TextView textView0, @NonNull TextView textView1, @NonNull TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.imageView = imageView;
        this.textView = textView;
    }
}
