package com.obrivex.yinli.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obrivex.yinli.bean.GameBean;

/**
 * The download dialog of a game: its image, its package name and version (priceText, statusText),
 * a note (titleText) and the download button (subtitleText).
 */
public abstract class GameDetailBinding2 extends ViewDataBinding {

    public final ConstraintLayout layoutPackage;
    public final ImageView coverImage;
    public final TextView titleText;
    public final TextView giftText;
    public final TextView simTitle;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView statusText;

    protected GameBean mGame;

    protected GameDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout layoutPackage, ImageView coverImage, TextView titleText, TextView giftText,
            TextView simTitle, TextView subtitleText, TextView priceText, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutPackage = layoutPackage;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.giftText = giftText;
        this.simTitle = simTitle;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.statusText = statusText;
    }

    public abstract void setGame(GameBean game);
}
