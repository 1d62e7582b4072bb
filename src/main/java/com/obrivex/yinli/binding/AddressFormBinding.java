/*
 * Holds final references to eight views of an inflated form layout so callers can reach them as
 * fields. A subclass finds the views in the inflated tree and passes them, cast, through the
 * protected constructor.
 */
package com.obrivex.yinli.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AddressFormBinding extends ViewDataBinding {

  public final CheckBox defaultCheckBox;
  public final EditText nameInput;
  public final ImageView avatarIcon;
  public final ImageView arrowIcon;
  public final RelativeLayout areaLayout;
  public final TextView areaText;
  public final TextView phoneText;
  public final TextView detailText;

  /**
   * The first three arguments go to ViewDataBinding. The view arguments are matched by position
   * only, so a subclass must pass its located views in exactly this order or fields receive the
   * wrong views.
   */
  protected AddressFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox defaultCheckBox, EditText nameInput, ImageView avatarIcon, ImageView arrowIcon,
      RelativeLayout locationLayout, RelativeLayout defaultLayout, RelativeLayout areaLayout,
      TextView areaText, TextView nameRightText, TextView phoneText, TextView detailText,
      View divider4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultCheckBox = defaultCheckBox;
    this.nameInput = nameInput;
    this.avatarIcon = avatarIcon;
    this.arrowIcon = arrowIcon;
    this.areaLayout = areaLayout;
    this.areaText = areaText;
    this.phoneText = phoneText;
    this.detailText = detailText;
  }
}
