/*
 * Binds MineBean entries to item_mine rows and loads each entry's image resource into the row's
 * mineImage view.
 */
package com.obrivex.yinli.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obrivex.yinli.R;
import com.obrivex.yinli.bean.MineBean;
import com.obrivex.yinli.binding.MineItemBinding;
import com.obrivex.yinli.image.ImageLoadHelper;

import java.util.List;

public class MineAdapter extends BaseQuickAdapter<MineBean, BaseDataBindingHolder<MineItemBinding>> {
    public MineAdapter(List<MineBean> data) {
        super(R.layout.item_mine, data);
    }

    @Override
    protected void convert(BaseDataBindingHolder<MineItemBinding> holder, MineBean mineBean) {
        MineItemBinding binding = holder.getDataBinding();
        if (null != binding) {
            binding.setMine(mineBean);
            binding.executePendingBindings();
            // The image is loaded outside the binding from getRes, after the other bound fields
            // are applied.
            ImageLoadHelper.loadResource(holder.getView(R.id.mineImage), mineBean.getRes());
        }
    }
}
