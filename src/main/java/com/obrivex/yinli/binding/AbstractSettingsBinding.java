/*
 * Base binding for a settings screen with two switch rows and a title. It exposes both switches,
 * the title text and the included title bar binding as public final fields. SettingsBinding fills
 * these fields and nests includeTitle, so the title's pending bindings run together with this one.
 */
package com.obrivex.yinli.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.suke.widget.SwitchButton;

public abstract class AbstractSettingsBinding extends ViewDataBinding {

    @NonNull
    public final SwitchButton switchFirst;
    @NonNull
    public final SwitchButton switchSecond;
    @NonNull
    public final ImageTitleBarBinding includeTitle;
    @NonNull
    public final TextView textTitle;

    protected AbstractSettingsBinding(Object bindingComponent, View root, int localFieldCount, @NonNull RelativeLayout firstLayout, @NonNull RelativeLayout secondLayout, @NonNull SwitchButton switchFirst, @NonNull SwitchButton switchSecond, @NonNull ImageTitleBarBinding includeTitle, @NonNull TextView textTitle) {
        super(bindingComponent, root, localFieldCount);
        this.switchFirst = switchFirst;
        this.switchSecond = switchSecond;
        this.includeTitle = includeTitle;
        this.textTitle = textTitle;
    }
}
