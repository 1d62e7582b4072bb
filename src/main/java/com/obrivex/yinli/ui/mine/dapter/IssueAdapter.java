/*
 * Binds each IssueBean into an item_issue_hlpe row through data binding and hides the divider
 * under the last row of the list.
 */
package com.obrivex.yinli.ui.mine.dapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obrivex.yinli.R;
import com.obrivex.yinli.bean.IssueBean;
import com.obrivex.yinli.binding.AbstractIssueBinding;

import java.util.List;

public class IssueAdapter extends BaseQuickAdapter<IssueBean, BaseDataBindingHolder<AbstractIssueBinding>> {

    public IssueAdapter(List<IssueBean> mData) {
        super(R.layout.item_issue_hlpe, mData);
    }

    @Override
    protected void convert(BaseDataBindingHolder<AbstractIssueBinding> helper, IssueBean item) {
        AbstractIssueBinding binding = helper.getDataBinding();
        if (null != binding) {
            binding.setIssue(item);
            binding.executePendingBindings();

            // The holder position is compared with the last index. With 3 items, position 2 gets
            // GONE and positions 0 and 1 keep their divider. The check runs only when a row is
            // bound.
            helper.getView(R.id.divider).setVisibility(helper.getAdapterPosition() == getData().size() - 1 ? View.GONE : View.VISIBLE);
        }
    }
}
