/*
 * Exposes four views of a title bar as final fields: back and close images, the enclosing layout
 * and the title text. Other bindings here hold it as an included layout, so these views are
 * reachable through the parent binding too.
 */
package com.obrivex.yinli.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTitleBarBinding extends ViewDataBinding {

  public final ImageView imageBack;
  public final ImageView imageClose;
  public final RelativeLayout titleLayout;
  public final TextView titleText;

  protected ImageTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageBack, ImageView imageClose, RelativeLayout titleLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.imageClose = imageClose;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }
}
