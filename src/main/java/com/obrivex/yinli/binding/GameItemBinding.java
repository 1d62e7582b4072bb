/*
 * Abstract binding for a game list item: it holds an image and several text views in public final
 * fields, plus the current GameBean in mGame, which subclasses set through setGame.
 */
package com.obrivex.yinli.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class GameItemBinding extends ViewDataBinding {
    public final android.widget.ImageView imageView;
    public final android.widget.TextView playerText;
    public final android.widget.TextView nameText;
    public final android.widget.TextView characterText;
    public final android.widget.ImageView iconView;
    public final android.widget.TextView statusView;
    public final android.widget.TextView timeView;
    protected com.obrivex.yinli.bean.GameBean mGame;

    /**
     * The panel argument is accepted but not stored in any field.
     */
    protected GameItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , android.widget.LinearLayout panel
        , android.widget.TextView playerText
        , android.widget.TextView nameText
        , android.widget.TextView characterText
        , android.widget.TextView statusText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.playerText = playerText;
        this.nameText = nameText;
        this.characterText = characterText;
        this.iconView = imageView;
        this.statusView = statusText;
        this.timeView = characterText;
    }
    /**
     * The implementation stores the bean, marks it dirty and schedules a rebind so the views show
     * its values.
     */
    public abstract void setGame(com.obrivex.yinli.bean.GameBean Game);
}
