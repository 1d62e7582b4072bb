/*
 * Binds each FeedbackBean into an item_feedback_issue row through data binding, and marks the
 * row's rb_feedback view as selected from the bean's select flag, so a list of feedback choices
 * shows which one is picked.
 */
package com.obrivex.yinli.ui.mine.dapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obrivex.yinli.R;
import com.obrivex.yinli.bean.FeedbackBean;
import com.obrivex.yinli.binding.FeedbackItemBinding;

import java.util.List;

public class FeedBackAdapter extends BaseQuickAdapter<FeedbackBean, BaseDataBindingHolder<FeedbackItemBinding>> {

    public FeedBackAdapter(List<FeedbackBean> mData) {
        super(R.layout.item_feedback_issue, mData);
    }

    @Override
    protected void convert(BaseDataBindingHolder<FeedbackItemBinding> helper, FeedbackBean item) {
        FeedbackItemBinding binding = helper.getDataBinding();
        if (null != binding) {
            binding.setFeedback(item);
            binding.executePendingBindings();
            // The selected state is set on the view itself after binding, so the row follows
            // isSelect() every time its holder is bound again or reused.
            helper.getView(R.id.rb_feedback).setSelected(item.isSelect());
        }
    }
}
