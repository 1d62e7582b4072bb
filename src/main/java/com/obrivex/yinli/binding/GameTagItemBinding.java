/*
 * Exposes a name TextView and a divider view and keeps the bound GameTagBean in a protected field.
 * The abstract setGameTag leaves storing the bean and updating the text to a subclass.
 */
package com.obrivex.yinli.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obrivex.yinli.bean.GameTagBean;

public abstract class GameTagItemBinding extends ViewDataBinding {

  public final TextView nameText;
  public final View divider;

  protected GameTagBean gameTag;

  protected GameTagItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.divider = divider;
  }

  public abstract void setGameTag(GameTagBean item);
}
