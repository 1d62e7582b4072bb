/*
 * Collects a feedback report: a type picked from a three-column grid built from
 * DataUtil.getFeedBacks, a contact from keywordInput and details from cityInput. The resultText
 * click checks both inputs and sends them with the type through submitIssue. The user id is
 * included only when logged in. The title bar's close icon opens the customer-service web page
 * from the init object. When submitLiveData emits, the screen shows a success toast and closes.
 */
package com.obrivex.yinli.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.obrivex.yinli.R;
import com.obrivex.yinli.base.BaseActivity;
import com.obrivex.yinli.bean.WebBean;
import com.obrivex.yinli.binding.SearchBinding;
import com.obrivex.yinli.common.DataUtil;
import com.obrivex.yinli.manager.SettingsStore;
import com.obrivex.yinli.manager.UserStore;
import com.obrivex.yinli.viewmodel.mine.MinePresenter;
import com.obrivex.yinli.ui.mine.dapter.FeedBackAdapter;
import com.obrivex.yinli.ui.web.activity.UrlWebActivity;

public class FeedBackActivity extends BaseActivity<SearchBinding> {
    private FeedBackAdapter adapter;
    /**
     * The 1-based position of the chosen grid item, as a string. The default "1" stands for the
     * first item before any tap.
     */
    private String type = "1";


    private String contact, content;
    private MinePresenter mineViewModel = new MinePresenter();


    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, FeedBackActivity.class));
    }
    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = v -> handleClick(v);

    private void handleClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.image_close:
                // The close icon opens the customer-service page instead of closing the screen.
                UrlWebActivity.start(mActivity,new WebBean("客服",SettingsStore.getInstance().getInitBean().getServiceYunque()));
                break;
            case R.id.resultText:
                contact = binding.keywordInput.getText().toString();
                content = binding.cityInput.getText().toString();
                if (ObjectUtils.isEmpty(contact)){
                    ToastUtils.showShort("请输入联系方式");
                    return;
                }

                if (ObjectUtils.isEmpty(content)){
                    ToastUtils.showShort("请输入问题详情");
                    return;
                }

                // A user who is not logged in sends an empty string as the user id.
                mineViewModel.submitIssue(type,content,contact, SettingsStore.getInstance().isLoggedIn() ? UserStore.getInstance().getUser().getId() : "");
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBar.titleLayout);
        ImmersionBar statusBar = ImmersionBar.with(mActivity);
        // Lets ImmersionBar adjust the layout when the soft keyboard opens, so the inputs stay in
        // view.
        statusBar.keyboardEnable(true);
        statusBar.init();
        binding.titleBar.titleText.setText("问题反馈");
        binding.titleBar.imageBack.setOnClickListener(clickListener);
        binding.titleBar.imageClose.setOnClickListener(clickListener);
        binding.resultText.setOnClickListener(clickListener);

        adapter = new FeedBackAdapter(DataUtil.getFeedBacks());
        binding.recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onTypeSelected(adapter, view, position));
        observeFeedback();
    }

    private void onTypeSelected(BaseQuickAdapter<?, ?> adapter, View v, int idx){
        // The position is stored 1-based; tapping the third cell, idx 2, gives "3".
        type = (idx + 1) +"" ;
        // Exactly one item ends up selected. notifyDataSetChanged then redraws every cell, so the
        // old highlight clears.
        for (int i = 0; i < this.adapter.getItemCount(); i++) {
            if (idx == i) {
                this.adapter.getItem(idx).setSelect(true);
            } else {
                this.adapter.getItem(i).setSelect(false);
            }
        }
        this.adapter.notifyDataSetChanged();
    }

    private void observeFeedback() {
        mineViewModel.submitLiveData.observe(this, v -> onFeedbackSuccess(v));
    }

    private void onFeedbackSuccess(Void unused) {
        ToastUtils.showShort("反馈成功");
        finish();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feedback;
    }
}
