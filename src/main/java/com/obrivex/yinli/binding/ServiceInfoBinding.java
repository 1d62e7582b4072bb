package com.obrivex.yinli.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.shehuan.niv.NiceImageView;
import com.obrivex.yinli.bean.InitBean;

/**
 * Binding for the service info layout. setInitBean supplies the bean whose service fields the
 * implementation writes into the texts.
 */
public abstract class ServiceInfoBinding extends ViewDataBinding {
  protected InitBean mInitBean;

  /**
   * Binding of the included title bar; it is invalidated and executed together with this one.
   */
  public final ImageTitleBarBinding layoutTitle;

  public final TextView titleView;

  public final TextView subtitleView;

  protected ServiceInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageTitleBarBinding layoutTitle, NiceImageView imageView, TextView titleView,
      TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitle = layoutTitle;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setInitBean(InitBean initBean);
}
