package com.obrivex.yinli.net.socket;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A page that is a single image.
 */
public class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public ImageViewHolder(ImageView imageView) {
        super(imageView);
        this.imageView = imageView;
    }
}
