/*
 * Shows announcement messages. initView attaches an adapter with an inflated empty view, asks
 * mineViewModel for notices and observes noticeLiveData. Each delivery replaces the list. A tapped
 * notice opens HtmlWebActivity with its title and content.
 */
package com.obrivex.yinli.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obrivex.yinli.R;
import com.obrivex.yinli.base.BaseActivity;
import com.obrivex.yinli.bean.NoticeBean;
import com.obrivex.yinli.bean.WebBean;
import com.obrivex.yinli.binding.TitleRecyclerBinding;
import com.obrivex.yinli.viewmodel.mine.MinePresenter;
import com.obrivex.yinli.ui.mine.dapter.NoticeAdapter;
import com.obrivex.yinli.ui.web.activity.HtmlWebActivity;

import java.util.ArrayList;
import java.util.List;

public class NoticeActivity extends BaseActivity<TitleRecyclerBinding> {
    private NoticeAdapter adapter;
    private View emptyView;
    private List<NoticeBean> notices = new ArrayList<>();
    private MinePresenter mineViewModel = new MinePresenter();

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, NoticeActivity.class));
    }

    // 返回点击
    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = v -> onBackClick(v);

    private void onBackClick(View v) {
        if (v.getId() == R.id.image_back) {
            finish();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBar.titleLayout);
        binding.titleBar.titleText.setText("公告消息");
        binding.titleBar.imageBack.setOnClickListener(clickListener);
        binding.titleBar.imageClose.setVisibility(View.GONE);

        adapter = new NoticeAdapter(notices);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.setAdapter(adapter);

        // The lambda's adapter parameter hides the field; onNoticeClick reads the field.
        adapter.setOnItemClickListener((adapter, view, position) -> onNoticeClick(adapter, view, position));
        createEmptyView();
        // The adapter shows this view in place of rows while the list is empty, before and after
        // loading.
        adapter.setEmptyView(emptyView);
        mineViewModel.loadNotices();
        observeNotices();
    }

    private void observeNotices() {
        mineViewModel.noticeLiveData.observe(this, x -> onNoticesLoaded(x));
    }

    private void createEmptyView() {
        // Inflated with no parent, so the adapter supplies the container it is shown in.
        emptyView = LayoutInflater.from(mActivity).inflate(R.layout.inflater_view_empty, null, false);
    }

    private void onNoticesLoaded(List<NoticeBean> list) {
        // Each delivery replaces the list instead of appending. An empty list brings back the
        // empty view.
        adapter.setList(list);
    }

    private void onNoticeClick(BaseQuickAdapter<?, ?> adapter, View v, int idx) {
        NoticeBean bean = this.adapter.getItem(idx);
        // The notice's title and content travel in the WebBean. No URL is passed.
        HtmlWebActivity.start(mActivity, new WebBean(bean.getTitle(), bean.getContent()));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_notice;
    }
}
