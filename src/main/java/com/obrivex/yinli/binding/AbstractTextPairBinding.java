/*
 * Base binding for two text views shown as a pair. The constructor stores textFirst0 and
 * textSecond0 into textFirst and textSecond, so a subclass must pass the views it wants exposed in
 * those two positions.
 */
package com.obrivex.yinli.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextPairBinding extends ViewDataBinding {

    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;

    protected AbstractTextPairBinding(Object bindingComponent, View root, int localFieldCount, @NonNull LinearLayout layout, @NonNull TextView textFirst0, @NonNull TextView textSecond0, @NonNull TextView textFirst) {
        super(bindingComponent, root, localFieldCount);
        this.textFirst = textFirst0;
        this.textSecond = textSecond0;
    }
}
