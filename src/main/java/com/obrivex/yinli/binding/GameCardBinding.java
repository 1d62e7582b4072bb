/*
 * Declares the views of a game card, plus the mGameBean variable a subclass binds. The views are a
 * rounded avatar, frame and badge images, a container, and texts for game name, name, zone and
 * time.
 */
package com.obrivex.yinli.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.shehuan.niv.NiceImageView;
import com.obrivex.yinli.bean.GameBean;

public abstract class GameCardBinding extends ViewDataBinding {
    public final NiceImageView avatar;
    public final ImageView frame;
    public final RelativeLayout container;
    public final TextView gameNameText;
    public final TextView nameText;
    public final TextView zoneText;
    public final ImageView badge;
    public final TextView timeText;
    protected GameBean mGameBean;

    /**
     * The parameter order differs from the field order. badge comes second but is assigned last.
     */
    protected GameCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NiceImageView avatar, ImageView badge, ImageView frame, RelativeLayout container,
            TextView gameNameText, TextView nameText, TextView zoneText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.frame = frame;
        this.container = container;
        this.gameNameText = gameNameText;
        this.nameText = nameText;
        this.zoneText = zoneText;
        this.badge = badge;
        this.timeText = timeText;
    }

    /**
     * Implementations record the bean and queue a rebind from it.
     */
    public abstract void setGameBean(GameBean gameBean);
}
