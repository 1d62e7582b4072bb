/*
 * Declares the typed view handles that a circular-avatar layout binding exposes: an avatar image,
 * a badge, a list and a label. Each is set once in the constructor and stays final afterwards.
 */
package com.obrivex.yinli.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CircleAvatarBinding extends ViewDataBinding {
    public final CircleImageView avatar;
    public final ImageView badge;
    public final RecyclerView list;
    public final TextView label;

    /**
     * Four of the five views become fields. The LinearLayout argument is not stored, and nameText
     * is exposed as label.
     */
    protected CircleAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CircleImageView avatar, LinearLayout container, ImageView badge, RecyclerView list,
            TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.badge = badge;
        this.list = list;
        this.label = nameText;
    }
}
