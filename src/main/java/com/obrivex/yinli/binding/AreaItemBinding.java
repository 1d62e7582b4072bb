/*
 * Exposes one TextView and keeps the bound AreaBean in a protected field. The abstract setArea
 * leaves storing the bean and refreshing the view to a subclass.
 */
package com.obrivex.yinli.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obrivex.yinli.bean.AreaBean;

public abstract class AreaItemBinding extends ViewDataBinding {

  public final TextView nameText;

  protected AreaBean area;

  protected AreaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }

  public abstract void setArea(AreaBean item);
}
