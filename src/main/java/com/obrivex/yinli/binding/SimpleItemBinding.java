/*
 * Declares the handles for a simple list item, keeping the title and subtitle text views as
 * fields. The icon, content layout and arrow text passed to the constructor are not stored, so
 * code finds them through the view tree.
 */
package com.obrivex.yinli.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleItemBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  protected SimpleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconView, LinearLayout contentLayout, TextView titleText,
      TextView subtitleText, TextView arrowText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
