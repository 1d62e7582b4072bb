/*
 * Binds each selectable game area to an item_area row through data binding, showing its selected
 * state on the name text.
 */
package com.obrivex.yinli.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obrivex.yinli.R;
import com.obrivex.yinli.bean.AreaBean;
import com.obrivex.yinli.binding.AreaItemBinding;

import java.util.List;

public class AreaAdapter extends BaseQuickAdapter<AreaBean, BaseDataBindingHolder<AreaItemBinding>> {
    public AreaAdapter(List<AreaBean> data) {
        super(R.layout.item_area, data);
    }

    @Override
    protected void convert(BaseDataBindingHolder<AreaItemBinding> holder, AreaBean areaBean) {
        // The holder has no binding if the layout was inflated without data binding, so the row is
        // then left unbound.
        AreaItemBinding binding = holder.getDataBinding();
        if (null != binding) {
            binding.setArea(areaBean);
            binding.executePendingBindings();
            // Mirrors the bean's selected flag onto the view after the pending bindings run;
            // LineDialogFragment changes these flags and calls notifyDataSetChanged to refresh
            // them.
            binding.nameText.setSelected(areaBean.isSelected());
        }
    }
}
