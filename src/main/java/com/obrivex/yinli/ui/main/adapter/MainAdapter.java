/*
 * Shows plain strings as fixed-size text tiles, with extra end spacing after the last tile only.
 */
package com.obrivex.yinli.ui.main.adapter;

import android.widget.LinearLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obrivex.yinli.binding.ItemTextBinding;

public class MainAdapter extends BaseQuickAdapter<String, BaseDataBindingHolder<ItemTextBinding>> {
    protected MainAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemTextBinding> holder, String item) {
        ItemTextBinding binding = holder.getDataBinding();
        if (null != binding) {
            binding.executePendingBindings();
            // Fresh params on every bind reset any margin that a recycled holder kept from being
            // the last tile.
            LinearLayout.LayoutParams llLp = new LinearLayout.LayoutParams(SizeUtils.dp2px(150), SizeUtils.dp2px(200));
            // Adapter position is zero-based, so with 5 items only position 4 gets the 15dp right
            // margin.
            if ((holder.getAdapterPosition() + 1) == getItemCount()) {
                llLp.setMargins(0, 0, SizeUtils.dp2px(15), 0);
            }
            binding.label.setLayoutParams(llLp);
            binding.label.setText(item);
        }
    }

}
