/*
 * Settings screen: two switches save the auto-run and notice flags to SettingsStore as soon as
 * they change. The logout entry, textTitle, is made visible only for a logged-in user. Clicks are
 * debounced, and a textTitle click calls logout. When logoutDone emits, onLogout stops a connected
 * proxy, announces the change, clears session and user data, opens the login screen and closes
 * this one.
 */
package com.obrivex.yinli.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.DebouncingUtils;
import com.proxy.ProxyState;
import com.proxy.VpnMgr;
import com.obrivex.yinli.R;
import com.obrivex.yinli.base.BaseActivity;
import com.obrivex.yinli.binding.AbstractSettingsBinding;
import com.obrivex.yinli.common.LiveDataBus;
import com.obrivex.yinli.manager.GameManager;
import com.obrivex.yinli.manager.SettingsStore;
import com.obrivex.yinli.manager.UserStore;
import com.obrivex.yinli.login.LoginViewModelWrapper;
import com.obrivex.yinli.ui.login.activity.LoginActivity;

public class SettingActivity extends BaseActivity<AbstractSettingsBinding> {
    private LoginViewModelWrapper accountViewModel = new LoginViewModelWrapper();
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = v -> handleClick(v);

    private void onLogout(Void unusedVoid) {
        // The proxy is stopped only while connected, and listeners on "game_app_speed_stop" get
        // the id of the game that was sped up.
        if (GameManager.proxyState == ProxyState.CONNECTED) {
            ToastUtils.showShort("加速已断开");
            VpnMgr.INSTANCE.stopProxy();
            LiveDataBus.get().with("game_app_speed_stop").postValue(GameManager.currentGameId);
        }
        // "out" is posted on "user_info" before the stores are cleared and the login screen opens.
        LiveDataBus.get().with("user_info").postValue("out");
        SettingsStore.getInstance().clearSession();
        UserStore.getInstance().clearUser();
        LoginActivity.start(mActivity);
        finish();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.includeTitle.titleLayout);
        binding.includeTitle.titleText.setText("系统设置");
        binding.includeTitle.imageBack.setOnClickListener(clickListener);
        binding.includeTitle.imageClose.setVisibility(View.GONE);
        binding.textTitle.setOnClickListener(clickListener);
        // The saved values are loaded before the listeners are attached, so this setup does not
        // write back to the store.
        binding.switchSecond.setChecked(SettingsStore.getInstance().isAutoRun());
        binding.switchFirst.setChecked(SettingsStore.getInstance().isNoticeEnabled());
        binding.switchSecond.setOnCheckedChangeListener((view, isChecked) ->
                SettingsStore.getInstance().setAutoRun(isChecked)
        );
        binding.switchFirst.setOnCheckedChangeListener((view, isChecked) -> SettingsStore.getInstance().setNoticeEnabled(isChecked));
        // Nothing here hides textTitle, so a logged-out user sees whatever visibility the layout
        // gives it.
        if (SettingsStore.getInstance().isLoggedIn()) {
            binding.textTitle.setVisibility(View.VISIBLE);
        }
        observeLogout();
    }

    private void observeLogout() {
        accountViewModel.logoutDone.observe(this, v -> onLogout(v));
    }

    private void handleClick(View v) {
        // When DebouncingUtils.isValid(v, 1000L) is false the click is ignored.
        if (!DebouncingUtils.isValid(v,1000L)){
            return;
        }
        switch (v.getId()) {
            // The debounce above also covers the back icon, so a second tap within a second does
            // nothing.
            case R.id.image_back:
                finish();
                break;
            case R.id.textTitle:
                accountViewModel.logout();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_set;
    }
}
