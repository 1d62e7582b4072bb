/*
 * Base binding whose one exposed view is an image. ImageItemBinding passes in the mapped view, and
 * the constructor keeps it as a public final field.
 */
package com.obrivex.yinli.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    protected AbstractImageBinding(Object bindingComponent, View root, int localFieldCount, @NonNull ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
}
