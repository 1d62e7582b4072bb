/*
 * Runs the startup sequence and ends on the main screen. Once the domain is ready, initView's
 * setup triggers view-model init. The app check runs next, straight away if the agreement was
 * already accepted, otherwise after the agreement dialog and a storage permission request.
 * decideNextPage then either loads the game list on first launch, auto-logs in a stored user, or
 * opens the main screen after a delay. Each step is driven by a LiveData observer or bus event
 * registered in initView, so handlers must be in place before the async calls they answer.
 */
package com.obrivex.yinli.ui.start.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.obrivex.yinli.R;
import com.obrivex.yinli.base.BaseActivity;
import com.obrivex.yinli.bean.CheckAppBean;
import com.obrivex.yinli.bean.GameBean;
import com.obrivex.yinli.bean.InitBean;
import com.obrivex.yinli.bean.LoginBean;
import com.obrivex.yinli.binding.ContentBaseBinding;
import com.obrivex.yinli.common.GoCode;
import com.obrivex.yinli.common.LiveDataBus;
import com.obrivex.yinli.manager.DomainManager;
import com.obrivex.yinli.manager.GameManager;
import com.obrivex.yinli.manager.SettingsStore;
import com.obrivex.yinli.launch.LaunchViewModel;
import com.obrivex.yinli.network.ApiException;
import com.obrivex.yinli.net.callback.ResponseCallback;
import com.obrivex.yinli.ui.main.activity.MainActivity;

import java.util.List;

public class StartActivity extends BaseActivity<ContentBaseBinding> {

    /**
     * Its initData, checkAppData, loginData and loginErrorData streams carry the result of each
     * asynchronous step back to this activity.
     */
    private final LaunchViewModel startViewModel = new LaunchViewModel();
    /**
     * Requested only after the agreement event reports true; the outcome of the request does not
     * change what happens next.
     */
    private final String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(mActivity);
        immersionBar.statusBarDarkFont(false);
        immersionBar.init();
        // Observers are attached before awaitConnection triggers init, so the init, app-check and
        // login results each have a handler waiting.
        observeInitResult();
        observeAppCheck();
        observeLoginResults();
        awaitConnection();
        // A true value on "agreement" starts the permission request and false is ignored, while
        // "no_update_app" resumes at decideNextPage, the same step taken when no update is
        // flagged.
        LiveDataBus.get().with("agreement", boolean.class).observe(this, this::handleAgreement);
        LiveDataBus.get().with("no_update_app", String.class).observe(this, this::handleNoUpdate);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_start;
    }

    private void observeInitResult() {
        startViewModel.initData.observe(this, this::handleInitResult);
    }

    private void observeAppCheck() {
        startViewModel.checkAppData.observe(this, this::handleAppCheck);
    }

    private void observeLoginResults() {
        startViewModel.loginData.observe(this, this::handleLoginSuccess);
        startViewModel.loginErrorData.observe(this, this::handleAutoLoginError);
    }

    /**
     * The init result itself is not read; only the stored agreement flag chooses between going
     * straight to the app check and showing the agreement dialog.
     */
    private void handleInitResult(InitBean bean) {
        if (SettingsStore.getInstance().isAgreementAccepted()) startViewModel.checkApp();
        else GoCode.showAgreementDialog(mActivity);
    }

    private void handleAgreement(Boolean agreed) {
        if (agreed) {
            requestStoragePermissions();
        }
    }

    private void handleAppCheck(CheckAppBean bean) {
        // The flag is a string compared with "true"; any other value, such as "false", continues
        // to decideNextPage, and a null flag would throw here.
        if (bean.getFlag().equals("true")) {
            GoCode.updateAppDialog(mActivity, bean);
        } else {
            decideNextPage();
        }
    }

    private void handleNoUpdate(String ignored) {
        decideNextPage();
    }

    private void handleLoginSuccess(LoginBean result) {
        // Successful auto-login waits 1000 ms on the UI thread before opening the main screen,
        // whereas the error path opens it at once.
        ThreadUtils.runOnUiThreadDelayed(this::openMainFromLogin, 1000);
    }

    private void handleAutoLoginError(ApiException e) {
        LogUtils.d("自动登录出错", e.getCode(), e.getMsg());
        MainActivity.start(mActivity);
    }

    private void openMainFromLogin() {
        MainActivity.start(mActivity);
    }

    private void openMainFromStart() {
        MainActivity.start(mActivity);
    }

    private void loadGameList() {
        GameManager.getInstance().fetchAllGames(new ResponseCallback<List<GameBean>>() {
            @Override
            public void handleError(ApiException e) {
                showErrorDialog(e.getMessage());
            }

            @Override
            public void handleResult(List<GameBean> result) {
                GameManager.getInstance().loadSpeedGamesAsync();
                // Cleared only after the game list loads, so a failed fetch keeps the first-launch
                // route for the next start.
                SettingsStore.getInstance().setAppFirstLaunch(false);
                ThreadUtils.runOnUiThreadDelayed(this::openMain, 1000);
            }

            private void openMain() {
                MainActivity.start(mActivity);
            }
        });
    }

    /**
     * First launch wins over a stored login, so a first start never auto-logs in even if
     * isLoggedIn is true.
     */
    private void decideNextPage() {
        if (SettingsStore.getInstance().isAppFirstLaunch()) {
            loadGameList();
        } else if (SettingsStore.getInstance().isLoggedIn()) startViewModel.login();
        else ThreadUtils.runOnUiThreadDelayed(this::openMainFromStart, 1000);
    }

    private void showErrorDialog(String message) {
        // Not cancelable, so the retry button is the only way to dismiss it.
        new AlertDialog.Builder(this).setTitle("系统错误").setMessage(message).setNegativeButton("重试", this::onRetryClicked).setCancelable(false).create().show();
    }

    private void onRetryClicked(DialogInterface dialogInterface, int i) {
        // Retry goes back through the init observer rather than calling loadGameList again
        // directly.
        observeInitResult();
    }

    private void awaitConnection() {
        // Init waits for the domain callback, since every later step starts from the init result.
        DomainManager.getInstance().fetchDomain(new DomainManager.DomainCallback() {
            @Override
            public void onDomainReady() {
                startViewModel.init();
            }
        });
    }

    private void requestStoragePermissions() {
        PermissionUtils permissionUtils = PermissionUtils.permission(storagePermissions);
        // Both outcomes continue to the app check, so denied or permanently denied storage access
        // never blocks startup.
        permissionUtils.callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> granted) {
                startViewModel.checkApp();
            }

            @Override
            public void onDenied(List<String> denied, List<String> deniedForever) {
                startViewModel.checkApp();
            }
        });
        permissionUtils.request();
    }
}
