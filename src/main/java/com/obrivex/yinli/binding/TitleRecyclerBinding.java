/*
 * Exposes an included title bar binding and a RecyclerView as final fields, so callers reach the
 * title bar's views through titleBar.
 */
package com.obrivex.yinli.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TitleRecyclerBinding extends ViewDataBinding {

  public final ImageTitleBarBinding titleBar;
  public final RecyclerView recyclerView;

  protected TitleRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageTitleBarBinding titleBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
  }
}
