/*
 * Lists common issues. initView sets up the list, requests page 1 of size 20 from mineViewModel
 * and observes issueLiveData. onIssuesLoaded appends each delivered list and shows the result. A
 * tapped row opens ImageActivity with that entry.
 */
package com.obrivex.yinli.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obrivex.yinli.R;
import com.obrivex.yinli.base.BaseActivity;
import com.obrivex.yinli.bean.IssueBean;
import com.obrivex.yinli.binding.TitleRecyclerBinding;
import com.obrivex.yinli.viewmodel.mine.MinePresenter;
import com.obrivex.yinli.ui.mine.dapter.IssueAdapter;

import java.util.ArrayList;
import java.util.List;

public class IssueActivity extends BaseActivity<TitleRecyclerBinding> {
    private IssueAdapter adapter;
    /**
     * Loaded entries build up here and the adapter is given this list. Each delivery is appended,
     * so a page that arrives twice shows twice.
     */
    private List<IssueBean> issues = new ArrayList<>();
    private MinePresenter mineViewModel = new MinePresenter();

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, IssueActivity.class));
    }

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
        binding.titleBar.titleText.setText("常见问题");
        binding.titleBar.imageBack.setOnClickListener(clickListener);
        binding.titleBar.imageClose.setVisibility(View.GONE);

        adapter = new IssueAdapter(issues);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> onIssueClick(adapter, view, position));
        // The request is made before observing. LiveData hands its latest value to an observer
        // when it becomes active, so an early result still reaches onIssuesLoaded.
        mineViewModel.loadIssues(1, 20);
        observeIssues();
    }

    private void observeIssues() {
        mineViewModel.issueLiveData.observe(this, x -> onIssuesLoaded(x));
    }

    private void onIssuesLoaded(List<IssueBean> list) {
        issues.addAll(list);
        adapter.setList(issues);
    }

    private void onIssueClick(BaseQuickAdapter<?, ?> adapter, View v, int idx) {
        // Reads from the activity's adapter field, which the lambda parameter of the same name
        // hides.
        ImageActivity.start(mActivity,this.adapter.getItem(idx));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_issue;
    }
}
