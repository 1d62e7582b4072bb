package com.obrivex.yinli.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;

/**
 * A wheel of choices with a close (titleText) and a confirm button.
 */
public abstract class WheelDialogBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView confirmText;
    public final WheelView wheelPicker;

    protected WheelDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, TextView confirmText, WheelView wheelPicker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.confirmText = confirmText;
        this.wheelPicker = wheelPicker;
    }
}
