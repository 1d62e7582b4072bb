/*
 * Exposes an ImageView and a RecyclerView as final fields, assigned once by the subclass
 * constructor from views it locates in the inflated layout.
 */
package com.obrivex.yinli.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBinding extends ViewDataBinding {

  public final ImageView image;
  public final RecyclerView recyclerView;

  protected ImageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.recyclerView = recyclerView;
  }
}
