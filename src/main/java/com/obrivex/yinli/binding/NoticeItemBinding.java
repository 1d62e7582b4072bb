/*
 * Declares the time view and the mNotice variable of a notice row. The titleText argument is not
 * stored here.
 */
package com.obrivex.yinli.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obrivex.yinli.bean.NoticeBean;

public abstract class NoticeItemBinding extends ViewDataBinding {
    public final TextView timeText;
    protected NoticeBean mNotice;

    protected NoticeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timeText = timeText;
    }

    /**
     * Implementations store the notice and rebind the title and time from it.
     */
    public abstract void setNotice(NoticeBean notice);
}
