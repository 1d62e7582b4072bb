/*
 * Abstract binding for a list screen: it exposes an included header binding, a RecyclerView and a
 * SpringView wrapper as public final fields, stored once by the constructor from views a subclass
 * locates.
 */
package com.obrivex.yinli.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBinding extends ViewDataBinding {
    public final com.obrivex.yinli.binding.HeaderBinding networkView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.liaoinstan.springview.widget.SpringView springView;

    protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.obrivex.yinli.binding.HeaderBinding networkView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.liaoinstan.springview.widget.SpringView springView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.networkView = networkView;
        this.recyclerView = recyclerView;
        this.springView = springView;
    }
}
