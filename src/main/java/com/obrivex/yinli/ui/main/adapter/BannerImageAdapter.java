/*
 * Feeds the banner carousel one full-size image per BannerBean. Each page's ImageView is built in
 * code rather than inflated, and Glide fills it from the bean's image path.
 */
package com.obrivex.yinli.ui.main.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obrivex.yinli.R;
import com.obrivex.yinli.bean.BannerBean;
import com.obrivex.yinli.net.socket.ImageViewHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<BannerBean, ImageViewHolder> {
    public BannerImageAdapter(List<BannerBean> data) {
        super(data);
    }

    @Override
    public ImageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // No layout resource is used, so the view must get its size and scale type here for the
        // page to fill the banner.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageViewHolder(imageView);
    }

    @Override
    public void onBindView(ImageViewHolder holder, BannerBean data, int position, int size) {
        // Glide.with(itemView) ties the request to that view, and the placeholder shows until the
        // image arrives. ALL caches both the source data and the resized result on disk.
        Glide.with(holder.itemView)
                .load(data.getImgPath())
                .placeholder(R.mipmap.default_banner)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imageView);
    }
}
