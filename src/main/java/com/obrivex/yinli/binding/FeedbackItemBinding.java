/*
 * Exposes one TextView, contentText, and keeps the bound FeedbackBean in a protected field. The
 * abstract setFeedback leaves storing the bean and refreshing the view to a subclass.
 */
package com.obrivex.yinli.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obrivex.yinli.bean.FeedbackBean;

public abstract class FeedbackItemBinding extends ViewDataBinding {

  public final TextView contentText;

  protected FeedbackBean feedback;

  protected FeedbackItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
  }

  public abstract void setFeedback(FeedbackBean item);
}
