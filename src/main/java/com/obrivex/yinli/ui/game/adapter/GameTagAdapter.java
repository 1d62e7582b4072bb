package com.obrivex.yinli.ui.game.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obrivex.yinli.R;
import com.obrivex.yinli.bean.GameTagBean;
import com.obrivex.yinli.binding.GameTagItemBinding;

import java.util.List;

public class GameTagAdapter extends BaseQuickAdapter<GameTagBean, BaseDataBindingHolder<GameTagItemBinding>> {

    public GameTagAdapter(List<GameTagBean> data) {
        super(R.layout.item_game_tag, data);
    }

    @Override
    protected void convert(BaseDataBindingHolder<GameTagItemBinding> holder, GameTagBean gameTagBean) {
        GameTagItemBinding binding = holder.getDataBinding();
        if (binding != null) {
            binding.setGameTag(gameTagBean);

            binding.executePendingBindings();

            // The last tag hides its divider. This relies on the position at bind time, so rows
            // appended later leave the old last row's divider hidden until it is rebound.
            holder.getView(R.id.releaseTime).setVisibility(holder.getAdapterPosition() == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        }
    }
}
