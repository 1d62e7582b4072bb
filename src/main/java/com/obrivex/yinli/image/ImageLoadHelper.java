package com.obrivex.yinli.image;

import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.obrivex.yinli.R;

/**
 * Image loading, on Glide.
 */
public class ImageLoadHelper {

    public static void loadResource(ImageView view, int resId) {
        Glide.with(view).load(resId).into(view);
    }

    /** A user's avatar: the default avatar until it loads, or when it fails. */
    public static void loadWithPlaceholder(ImageView view, String url) {
        Glide.with(view).load(url).placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar).into(view);
    }

    /** Cropped to fill the view. */
    public static void loadTransformed(ImageView view, String url) {
        Glide.with(view).load(url).placeholder(R.mipmap.default_banner).transform(new CenterCrop()).into(view);
    }

    /** Cropped to fill the view, with corners rounded by the radius in dp. */
    public static void loadRoundedCorners(ImageView view, String url, int radius) {
        Glide.with(view).load(url).placeholder(R.mipmap.default_banner)
                .transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(radius))).into(view);
    }

    /** Decoded as a bitmap, at its own proportions. */
    public static void loadBitmap(ImageView view, String url) {
        Glide.with(view).asBitmap().load(url).into(view);
    }
}
