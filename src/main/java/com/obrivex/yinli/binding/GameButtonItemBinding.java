/*
 * Declares the views of a game row (a GameButton, a NiceImageView and a name text) plus the
 * mGameBean variable that subclasses bind into them.
 */
package com.obrivex.yinli.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.shehuan.niv.NiceImageView;
import com.obrivex.yinli.bean.GameBean;
import com.obrivex.yinli.view.GameButton;

public abstract class GameButtonItemBinding extends ViewDataBinding {
    public final GameButton button;
    public final NiceImageView image;
    public final TextView nameText;
    protected GameBean mGameBean;

    protected GameButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            GameButton button, NiceImageView image, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.image = image;
        this.nameText = nameText;
    }

    /**
     * Implementations store the bean and schedule a rebind of the row from it.
     */
    public abstract void setGameBean(GameBean gameBean);
}
