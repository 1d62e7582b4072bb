package com.obrivex.yinli.ui.game.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obrivex.yinli.R;
import com.obrivex.yinli.binding.ItemHeaderBinding;

import java.util.List;

/**
 * One header row per item. The icon is loaded from the item's getIcon() value into avatar_image.
 */
public class AppAdapter extends BaseQuickAdapter<AppUtils.AppInfo, BaseDataBindingHolder<ItemHeaderBinding>> {
    public AppAdapter(List<AppUtils.AppInfo> data) {
        super(R.layout.item_game_area, data);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemHeaderBinding> holder, AppUtils.AppInfo apkInfoBean) {
        ItemHeaderBinding binding = holder.getDataBinding();
        // Rows without a data binding are left unbound, including their image.
        if (binding != null) {
            binding.setItem(apkInfoBean);

            binding.executePendingBindings();

            Glide.with(getContext()).load(apkInfoBean.getIcon()).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) holder.getView(R.id.avatar_image));
        }
    }
}
