/*
 * Binds each NoticeBean into an item_notice_meesage row through data binding, then shows the
 * notice content as HTML-styled text.
 */
package com.obrivex.yinli.ui.mine.dapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obrivex.yinli.R;
import com.obrivex.yinli.bean.NoticeBean;
import com.obrivex.yinli.binding.NoticeItemBinding;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<NoticeBean, BaseDataBindingHolder<NoticeItemBinding>> {

    public NoticeAdapter(List<NoticeBean> mData) {
        super(R.layout.item_notice_meesage, mData);
    }

    @Override
    protected void convert(BaseDataBindingHolder<NoticeItemBinding> helper, NoticeBean item) {
        NoticeItemBinding binding = helper.getDataBinding();
        if (null != binding) {
            binding.setNotice(item);
            binding.executePendingBindings();

            // This runs after executePendingBindings, so the parsed HTML replaces any value the
            // binding writes to text_content. Tags in the content appear as styling rather than as
            // literal text.
            helper.setText(R.id.text_content, Html.fromHtml(item.getContent()));
        }
    }
}
