/*
 * Declares the view handles for a line list item. It keeps the name, delay and load text views,
 * plus a LineBean slot for subclasses. The icon and content layout passed to the constructor are
 * not kept as fields, so code reaches them through the view tree.
 */
package com.obrivex.yinli.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obrivex.yinli.bean.LineBean;

public abstract class LineItemBinding extends ViewDataBinding {
  protected LineBean mLineBean;

  public final TextView nameText;

  public final TextView delayText;

  public final TextView loadText;

  protected LineItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconView, LinearLayout contentLayout, TextView nameText,
      TextView delayText, TextView loadText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.delayText = delayText;
    this.loadText = loadText;
  }
}
