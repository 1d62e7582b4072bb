/*
 * Abstract binding for a tabbed screen that exposes two icons, a panel, a SlidingTabLayout and a
 * ViewPager as public final fields, set once by the constructor.
 */
package com.obrivex.yinli.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.SlidingTabLayout;

public abstract class TabBinding extends ViewDataBinding {
    public final android.widget.ImageView iconSearch;
    public final android.widget.ImageView iconView;
    public final android.widget.RelativeLayout panel;
    public final SlidingTabLayout tabLayout;
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Argument order is fixed; the first argument, iconSreach, is stored as iconSearch.
     */
    protected TabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconSreach
        , android.widget.ImageView iconView
        , android.widget.RelativeLayout panel
        , SlidingTabLayout tabLayout
        , androidx.viewpager.widget.ViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconSearch = iconSreach;
        this.iconView = iconView;
        this.panel = panel;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
