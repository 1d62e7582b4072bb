/*
 * Declares typed handles for the views of a profile card: avatar, badges, two SVGA animation
 * views, and text views for nickname, id, signature, level, VIP, time, expiry and coins. The
 * subclass looks up each view in the inflated layout and passes it to the constructor, which keeps
 * 14 of the 23 views as public final fields.
 */
package com.obrivex.yinli.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileBinding extends ViewDataBinding {
  public final CircleImageView avatarView;

  public final ImageView vipBadge;

  public final ImageView levelBadge;

  /**
   * This is the RelativeLayout passed in as rootLayout, not the ConstraintLayout at the top of the
   * inflated tree.
   */
  public final RelativeLayout rootLayout;

  public final SVGAImageView svgaBadge;

  public final SVGAImageView svgaFrame;

  public final TextView nickText;

  public final TextView idText;

  public final TextView signText;

  public final TextView levelText;

  public final TextView vipText;

  public final TextView timeText;

  public final TextView expireText;

  public final TextView coinText;

  /**
   * The card, coin and level layouts, the level icon, the info and sign layouts, and the id, level
   * and coin labels are accepted here but not stored. Callers find those views through the view
   * hierarchy instead.
   */
  protected ProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView avatarView, ConstraintLayout cardView,
      ConstraintLayout coinLayout, ConstraintLayout levelLayout, ImageView levelIcon,
      ImageView vipBadge, ImageView levelBadge, LinearLayout infoLayout, LinearLayout signLayout,
      RelativeLayout rootLayout, SVGAImageView svgaBadge, SVGAImageView svgaFrame,
      TextView nickText, TextView idLabel, TextView idText, TextView signText,
      TextView levelLabel, TextView levelText, TextView vipText, TextView timeText,
      TextView expireText, TextView coinLabel, TextView coinText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.vipBadge = vipBadge;
    this.levelBadge = levelBadge;
    this.rootLayout = rootLayout;
    this.svgaBadge = svgaBadge;
    this.svgaFrame = svgaFrame;
    this.nickText = nickText;
    this.idText = idText;
    this.signText = signText;
    this.levelText = levelText;
    this.vipText = vipText;
    this.timeText = timeText;
    this.expireText = expireText;
    this.coinText = coinText;
  }
}
