package com.obrivex.yinli.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.obrivex.yinli.bean.GameBean;
import com.obrivex.yinli.view.GameButton;

/**
 * A game tile of the library: its icon, its name and its action button.
 */
public abstract class GameItemBinding2 extends ViewDataBinding {

    public final GameButton actionButton;
    public final ImageView avatarImage;

    protected GameBean mGame;

    protected GameItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            GameButton actionButton, ImageView avatarImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.avatarImage = avatarImage;
    }

    public abstract void setGame(GameBean game);
}
