/*
 * Lists game tags in item_tag rows and draws a divider between them but not after the last one.
 */
package com.obrivex.yinli.ui.main.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obrivex.yinli.R;
import com.obrivex.yinli.bean.GameTagBean;
import com.obrivex.yinli.binding.GameTagItemBinding;

public class TagAdapter extends BaseQuickAdapter<GameTagBean, BaseDataBindingHolder<GameTagItemBinding>> {

    protected TagAdapter() {
        super(R.layout.item_tag);
    }

    @Override
    protected void convert(BaseDataBindingHolder<GameTagItemBinding> holder, GameTagBean gameTagBean) {
        GameTagItemBinding binding = holder.getDataBinding();

        if (null != binding) {
            binding.setGameTag(gameTagBean);
            binding.executePendingBindings();
            // For 3 tags, positions 0 and 1 keep the divider and position 2 hides it.
            if (holder.getAdapterPosition() == getData().size() - 1) {
                binding.divider.setVisibility(View.GONE);
            } else {
                // VISIBLE is set again because a recycled holder may still have the divider hidden
                // from an earlier last row.
                binding.divider.setVisibility(View.VISIBLE);
            }
        }
    }
}
