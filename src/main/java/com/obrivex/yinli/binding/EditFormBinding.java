/*
 * Holds the view handles of a form with a phone field and a code or password field, clear buttons,
 * a show-password toggle, row layouts and several text views. The constructor receives the views
 * under layout-style names and files them under different field names. To trace a field back to
 * the layout, follow the assignments rather than the names.
 */
package com.obrivex.yinli.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EditFormBinding extends ViewDataBinding {
    public final EditText phoneInput;
    public final EditText codeInput;
    public final ImageView clearPhone;
    public final ImageView clearCode;
    public final ImageView showPassword;
    public final LinearLayout codeRow;
    public final LinearLayout submitRow;
    public final LinearLayout subFormLayout;
    public final TextView titleText;
    public final TextView codeInputLabel;
    public final TextView agreementText;
    public final TextView bottomTipText;
    public final LinearLayout phoneRow;
    public final TextView errorText;
    public final TextView sendCodeText;
    public final TextView hintText;

    /**
     * account feeds phoneInput, password feeds codeInput, subtitle feeds titleText, and
     * passwordFormLayout feeds submitRow. tip1 backs both codeInputLabel and errorText, and tip2
     * backs both sendCodeText and hintText, so each pair refers to one view. The title and
     * accountFormLayout arguments are not stored.
     */
    protected EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText account, EditText password, ImageView clearAccount, ImageView clearPassword,
            ImageView check, LinearLayout accountLayout, LinearLayout accountFormLayout,
            LinearLayout passwordLayout, LinearLayout passwordFormLayout,
            LinearLayout subForm, TextView subtitle, TextView title, TextView tip1, TextView tip2,
            TextView tip4, TextView tip5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneInput = account;
        this.codeInput = password;
        this.clearPhone = clearAccount;
        this.clearCode = clearPassword;
        this.showPassword = check;
        this.codeRow = passwordLayout;
        this.submitRow = passwordFormLayout;
        this.subFormLayout = subForm;
        this.titleText = subtitle;
        this.codeInputLabel = tip1;
        this.agreementText = tip4;
        this.bottomTipText = tip5;
        this.phoneRow = accountLayout;
        this.errorText = tip1;
        this.sendCodeText = tip2;
        this.hintText = tip2;
    }
}
