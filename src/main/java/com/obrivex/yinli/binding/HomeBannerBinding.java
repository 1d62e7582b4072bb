/*
 * Exposes four views as final fields set once by a subclass constructor: a Banner from the
 * com.youth.banner library, an icon, a container and a RecyclerView. No variables are declared, so
 * callers configure the views directly.
 */
package com.obrivex.yinli.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

public abstract class HomeBannerBinding extends ViewDataBinding {

  public final Banner banner;
  public final ImageView icon;
  public final RelativeLayout container;
  public final RecyclerView recyclerView;

  protected HomeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ImageView icon, RelativeLayout container, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.icon = icon;
    this.container = container;
    this.recyclerView = recyclerView;
  }
}
