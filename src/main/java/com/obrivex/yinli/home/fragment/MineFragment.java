/*
 * Shows the account page: an avatar and a label that reflect login state, and a menu list whose
 * rows open the notice, issue, feedback, settings and about pages. User updates arrive through
 * MinePresenter's userLiveData and through the user_info bus event. Both paths end in
 * refreshUserView, which reads login state from SettingsStore and user data from UserStore rather
 * than from the event. On start, the user is loaded only when already logged in.
 */
package com.obrivex.yinli.home.fragment;

import com.gyf.immersionbar.ImmersionBar;
import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.DebouncingUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obrivex.yinli.R;
import com.obrivex.yinli.base.BaseFragment;
import com.obrivex.yinli.bean.UserBean;
import com.obrivex.yinli.binding.CircleAvatarBinding;
import com.obrivex.yinli.common.DataUtil;
import com.obrivex.yinli.common.LiveDataBus;
import com.obrivex.yinli.manager.SettingsStore;
import com.obrivex.yinli.manager.UserStore;
import com.obrivex.yinli.ui.mine.activity.BindPhoneActivity;
import com.blankj.utilcode.util.ObjectUtils;
import com.obrivex.yinli.image.ImageLoadHelper;
import com.obrivex.yinli.viewmodel.mine.MinePresenter;
import com.obrivex.yinli.ui.login.activity.LoginActivity;
import com.obrivex.yinli.ui.main.adapter.MineAdapter;
import com.obrivex.yinli.ui.mine.activity.AboutActivity;
import com.obrivex.yinli.ui.mine.activity.FeedBackActivity;
import com.obrivex.yinli.ui.mine.activity.IssueActivity;
import com.obrivex.yinli.ui.mine.activity.NoticeActivity;
import com.obrivex.yinli.ui.mine.activity.SettingActivity;

/**
 * 我的
 */
public class MineFragment extends BaseFragment<CircleAvatarBinding> {

    private MinePresenter viewModel = new MinePresenter();
    private MineAdapter mineAdapter;
    private final View.OnClickListener clickListener = view -> onViewClick(view);

    private void observeUser() {
        viewModel.userLiveData.observe(this, this::onUserChanged);
    }

    /**
     * The emitted bean is not used; the view is redrawn from SettingsStore and UserStore.
     */
    private void onUserChanged(UserBean userBean) {
        // 更新头像 默认昵称页面显示
        refreshUserView();
    }

    private void onMenuItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!DebouncingUtils.isValid(view, 1000)) return;
        // Positions follow the row order of DataUtil.getMines(): 0 is notice and 4 is about, and
        // any other position does nothing.
        switch (position) {
            case 0://通知
                NoticeActivity.start(getActivity());
                break;
            case 1://工单
                IssueActivity.start(getActivity());
                break;
            case 2://反馈
                FeedBackActivity.start(getActivity());
                break;
            case 3://设置
                SettingActivity.start(getActivity());
                break;
            case 4://关于我们
                AboutActivity.start(getActivity());
                break;
        }
    }

    private void onUserInfoEvent(String data) {
        // "ok" asks the presenter to reload the user, and the result returns through userLiveData;
        // any other value just redraws from the stored user.
        if (data.equals("ok"))
            viewModel.loadUser();
        else
            refreshUserView();
    }


    @SuppressLint("NonConstantResourceId")
    private void onViewClick(View v) {
        if (!DebouncingUtils.isValid(v, 1000)) return;
        switch (v.getId()) {
            // Label and badge share one handler: a logged-out user goes to login, while a
            // logged-in user goes to phone binding only if the stored phone is empty, and
            // otherwise nothing happens.
            case R.id.label:
            case R.id.badge:
                // 未登录则跳转登录；已登录而未绑定手机号则去绑定
                if (SettingsStore.getInstance().isLoggedIn()) {
                    if (ObjectUtils.isEmpty(UserStore.getInstance().getUser().getPhone())) BindPhoneActivity.start(getActivity());
                    return;
                }
                LoginActivity.start(getActivity());
                break;
        }
    }

    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 刷新视图
     */
    @SuppressLint("SetTextI18n")
    private void refreshUserView() {
        // 未登录
        if (!SettingsStore.getInstance().isLoggedIn()) {
            // 加载默认头像
            ImageLoadHelper.loadResource(binding.avatar, R.drawable.default_avatar);
            binding.label.setText("点击登录");
            Drawable drawable = getActivity().getResources().getDrawable(R.drawable.icon_login);// 获取资源图片
            // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
            // drawable's minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());// 图片外面矩形大小
            binding.label.setCompoundDrawables(null, null, drawable, null); //设置右图标
        } else {
            // 已经登录
            binding.label.setText(UserStore.getInstance().getUser().getNickName());
            // 加载用户头像
            ImageLoadHelper.loadWithPlaceholder(binding.avatar, UserStore.getInstance().getUser().getAvatar());
            // This second setText replaces the nickname set above, so a logged-in label ends up
            // showing the phone number.
            binding.label.setText(UserStore.getInstance().getUser().getPhone());
            // Clears the login icon left over from the logged-out state.
            binding.label.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar immersionBar = ImmersionBar.with(getActivity());
        immersionBar.statusBarDarkFont(false, 0.2f);
        immersionBar.init();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 配置我的
        mineAdapter = new MineAdapter(DataUtil.getMines());
        binding.list.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.list.setAdapter(mineAdapter);
        // 点击事件
        binding.label.setOnClickListener(clickListener);
        binding.badge.setOnClickListener(clickListener);
        // 配置列表点击事件
        mineAdapter.setOnItemClickListener((adapter, view, position) -> onMenuItemClick(adapter, view, position));
        // 注册用户信息数据变化事件
        LiveDataBus.get().with("user_info", String.class).observe(this, data -> onUserInfoEvent(data));
        // 已经登录 加载用户信息
        if (SettingsStore.getInstance().isLoggedIn()) {
            // A logged-out start skips the load; in this class, the view is then first drawn when
            // userLiveData emits or a user_info event arrives.
            viewModel.loadUser();
        }
        // 监听用户变化
        observeUser();
    }
}
