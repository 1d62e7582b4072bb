package com.obrivex.yinli.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.AppUtils;

/**
 * An installed app: its icon and its name.
 */
public abstract class ItemHeaderBinding extends ViewDataBinding {

    protected AppUtils.AppInfo mItem;

    protected ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(AppUtils.AppInfo item);
}
