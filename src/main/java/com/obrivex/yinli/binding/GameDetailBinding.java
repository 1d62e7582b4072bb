/*
 * Declares the view handles of a game detail screen. These are an expandable description, cover,
 * avatar and header images, a NestedScrollView, layouts for related games and comments with their
 * RecyclerViews, and title, subtitle and price texts. The class declares no data variable, so it
 * carries no content of its own for these views.
 */
package com.obrivex.yinli.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.shehuan.niv.NiceImageView;
import com.obrivex.yinli.view.ExpandableTextView;

public abstract class GameDetailBinding extends ViewDataBinding {
    public final ExpandableTextView description;
    public final ImageView coverImage;
    public final ImageView avatarImage;
    public final NiceImageView headerImage;
    public final NestedScrollView scrollView;
    public final RelativeLayout relatedLayout;
    public final RelativeLayout commentLayout;
    public final RecyclerView relatedList;
    public final RecyclerView commentList;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;

    /**
     * The constructor takes 18 views but keeps 12. The four ConstraintLayouts, platformText and
     * countText are not stored.
     */
    protected GameDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout headerLayout, ConstraintLayout infoLayout,
            ConstraintLayout priceLayout, ConstraintLayout commentHeaderLayout,
            ExpandableTextView description, ImageView coverImage, ImageView avatarImage,
            NiceImageView headerImage, NestedScrollView scrollView, RelativeLayout relatedLayout,
            RelativeLayout commentLayout, RecyclerView relatedList, RecyclerView commentList,
            TextView platformText, TextView titleText, TextView subtitleText, TextView priceText,
            TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.headerImage = headerImage;
        this.scrollView = scrollView;
        this.relatedLayout = relatedLayout;
        this.commentLayout = commentLayout;
        this.relatedList = relatedList;
        this.commentList = commentList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }
}
