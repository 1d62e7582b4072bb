/*
 * Abstract binding for a list item that exposes nameText and holds the current MineBean in mMine,
 * set by subclasses through setMine.
 */
package com.obrivex.yinli.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MineItemBinding extends ViewDataBinding {
    public final android.widget.TextView nameText;
    protected com.obrivex.yinli.bean.MineBean mMine;

    /**
     * The imageView argument is accepted but not stored in any field.
     */
    protected MineItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , android.widget.TextView nameText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
    }
    public abstract void setMine(com.obrivex.yinli.bean.MineBean Mine);
}
