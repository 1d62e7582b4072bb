package com.obrivex.yinli.ui.game.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.d_2;
import com.bumptech.glide.b;
import com.bumptech.glide.load.p.j;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obrivex.yinli.R;
import com.obrivex.yinli.binding.ItemHeaderBinding;

import java.util.List;

/**
 * One header row per item. The icon is loaded from the item's a() value into avatar_image.
 */
public class AppAdapter extends BaseQuickAdapter<d_2.a, BaseDataBindingHolder<ItemHeaderBinding>> {
    public AppAdapter(List<d_2.a> data) {
        super(R.layout.item_header, data);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemHeaderBinding> holder, d_2.a apkInfoBean) {
        ItemHeaderBinding binding = holder.getDataBinding();
        // Rows without a data binding are left unbound, including their image.
        if (binding != null) {
            binding.setItem(apkInfoBean);

            binding.m();

            b.t(getContext()).r(apkInfoBean.a()).g(j.a_4).w0((ImageView) holder.getView(R.id.avatar_image));
        }
    }
}
