/*
 * Exposes two text inputs and two text views as final fields, each set once by a subclass
 * constructor.
 */
package com.obrivex.yinli.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LoginFormBinding extends ViewDataBinding {

  public final EditText accountInput;
  public final EditText passwordInput;
  public final TextView submitText;
  public final TextView tipText;

  /**
   * Subclasses pass the located views by position in this order: accountInput, passwordInput,
   * submitText, tipText, then registerText.
   */
  protected LoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountInput, EditText passwordInput, TextView submitText, TextView tipText,
      TextView registerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInput = accountInput;
    this.passwordInput = passwordInput;
    this.submitText = submitText;
    this.tipText = tipText;
  }
}
