package com.obrivex.yinli.ui.game.adapter;

import android.widget.LinearLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obrivex.yinli.R;
import com.obrivex.yinli.binding.AbstractImageBinding;

import java.util.List;

public class GameWabeiAdapter extends BaseQuickAdapter<String, BaseDataBindingHolder<AbstractImageBinding>> {

    public GameWabeiAdapter(List<String> data) {
        super(R.layout.item_game_wabei, data);
    }

    @Override
    protected void convert(BaseDataBindingHolder<AbstractImageBinding> holder, String url) {
        AbstractImageBinding binding = holder.getDataBinding();
        if (binding != null) {
            binding.executePendingBindings();

            // Every item gets the same fixed 270 by 152 size, whatever url it is given.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(SizeUtils.dp2px(270.0F), SizeUtils.dp2px(152.0F));
            // Only the last item gets the extra 35 right margin, which leaves trailing space at
            // the end of the strip.
            if(holder.getAdapterPosition() == getItemCount() -1){
                layoutParams.setMargins(0, 0, SizeUtils.dp2px(35.0F), 0);
            }
            binding.imageView.setLayoutParams(layoutParams);
        }
    }
}
