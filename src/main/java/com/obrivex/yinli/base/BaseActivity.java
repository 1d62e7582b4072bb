/*
 * Provides a data-binding activity base that inflates the subclass layout, styles the status bar
 * and listens for app install and removal broadcasts while the activity lives. An added package is
 * debounced and looked up through gameModel. The matching GameBean comes back through the
 * searchResults observer, which deletes any cached APK, opens the install screen, registers the
 * game with GameManager and posts it on LiveDataBus. A removed package is posted on LiveDataBus
 * directly. Subclasses supply the layout ID and initView, and can hand Rx subscriptions to
 * addDisposable so they are disposed in onDestroy.
 */
package com.obrivex.yinli.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.DebouncingUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.obrivex.yinli.base.activity.SwipeBackActivity;
import com.obrivex.yinli.bean.GameBean;
import com.obrivex.yinli.common.LiveDataBus;
import com.obrivex.yinli.home.game.GameViewModelWrapper;
import com.obrivex.yinli.manager.GameManager;
import com.obrivex.yinli.receiver.PackageReceiver;
import com.obrivex.yinli.ui.game.activity.GameInstanllActivity;
import com.obrivex.yinli.view.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.Serializable;
import java.util.List;

public abstract class BaseActivity<DB extends ViewDataBinding> extends SwipeBackActivity {

    protected Context mContext;

    protected BaseActivity mActivity;

    protected DB binding;

    protected LoadingDialog loadingDialog;

    private PackageReceiver packageReceiver;

    private GameViewModelWrapper gameModel = new GameViewModelWrapper();

    /**
     * The composite is created lazily on the first add, so onDestroy has to null-check it before
     * calling dispose().
     */
    public void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    protected CompositeDisposable mCompositeDisposable;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The keyboard is checked only on ACTION_DOWN. Both paths still pass the event to super,
        // so the touch reaches its target either way.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            /*隐藏软键盘*/
            if (isShouldHideKeyboard(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            return super.dispatchTouchEvent(ev);
        }

        return super.dispatchTouchEvent(ev);
    }

    protected Context getContext() {
        return mContext;
    }

    public <T extends Serializable> T getSerializableExtra(String name) {
        return getSerializableExtra(name, null);
    }

    /**
     * 获取页面传参
     *
     * @param name         参数名称
     * @param defaultValue 默认值
     */
    @SuppressWarnings("unchecked")
    public <T extends Serializable> T getSerializableExtra(String name, T defaultValue) {
        // Returns defaultValue when the key is absent or maps to null. The cast is unchecked, so a
        // value of another type only fails as a ClassCastException where the caller assigns it.
        if (getIntent().hasExtra(name) && getIntent().getSerializableExtra(name) != null) {
            return (T) getIntent().getSerializableExtra(name);
        }
        return defaultValue;
    }

    /**
     * 布局ID
     */
    protected abstract int getContentViewLayoutID();

    protected abstract void initView(Bundle savedInstanceState);

    protected void loadHttpData() {

    }

    /**
     * 设置webview返回
     */
    protected void setWebBack(WebView webView) {
        // A null WebView, or one with no history, finishes the activity; otherwise only one page
        // is popped.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    public void startProgressDialog(boolean cancelable) {
        startProgressDialog("加载中...", cancelable);
    }

    public void startProgressDialog(String tip, boolean cancelable) {
        // The dialog is created once, and tip and cancelable are applied only on that first call.
        // Later calls reshow it with the original settings.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.newDialog();
            loadingDialog.withMessage(tip);
            loadingDialog.withCancelable(cancelable);
        }
        loadingDialog.show();
    }

    public void stopProgressDialog() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    protected void toActivity(Class clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    protected void toActivity(Class clazz) {
        startActivity(new Intent(mContext, clazz));
    }

    /**
     * 判断触摸点是否落在获取焦点的EditText之外
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Bounds come from getLocationInWindow plus the view size. Example: an EditText at (100,
        // 200) sized 300x50 spans x 100..400 and y 200..250, so a touch at (50, 220) fails x > 100
        // and the keyboard is hidden. The comparisons are strict, so a touch exactly on an edge
        // counts as outside. When nothing has focus, or the focused view is not an EditText, the
        // keyboard is never hidden.
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);

        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        // binding is set here, before initView, so subclasses can use it in initView.
        binding = DataBindingUtil.setContentView(this, getContentViewLayoutID());
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(false, 0.2f);
        immersionBar.init();
        PushAgent.getInstance(mActivity).onAppStart();
        initView(savedInstanceState);
        //注册安装应用广播接收
        registerInstallAppBroadcastReceiver();
        //注册游戏信息
        getGameInfo();
    }


    private void registerInstallAppBroadcastReceiver() {
        packageReceiver = new PackageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // ACTION_PACKAGE_ADDED and ACTION_PACKAGE_REMOVED carry a package: URI, so without this
        // data scheme the filter would match neither broadcast.
        filter.addDataScheme("package");
        packageReceiver.setListener(listener);
        registerReceiver(packageReceiver, filter);
    }


    private void getGameInfo() {
        // The observer is tied to this activity's lifecycle.
        gameModel.searchResults.observe(this, this::onGameInstalled);
    }

    private void onGameInstalled(List<GameBean> list) {
        // Only the first search result is used. An empty list, or a null first element, ends here
        // with no side effects.
        GameBean gameBean = list.isEmpty() ? null : list.get(0);
        if (ObjectUtils.isEmpty(gameBean)) {
            return;
        }
        // Example: for a getPackages().getName() of com.example.game, the path is the app's
        // external Pictures files dir plus /gamesapk/com.example.game. The file is deleted and the
        // toast shown only if it exists. The install screen, the GameManager registration and the
        // app_install_success post happen either way.
        String gamesApkPath = Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/gamesapk/" + gameBean.getPackages().getName();
        if (FileUtils.isFileExists(gamesApkPath)) {
            FileUtils.delete(gamesApkPath);
            ToastUtils.showShort("应用已安装完成快来流星速器加速启动吧");
        }

        GameInstanllActivity.start(mActivity, gameBean);


        GameManager.getInstance().addSpeedGame(gameBean);
        LiveDataBus.get().with("app_install_success").postValue(gameBean);
    }

    private final PackageReceiver.Listener listener = this::onPackageChanged;

    private void onPackageChanged(Context context, Intent intent) {
        // substring(8) strips the "package:" prefix of the data URI, leaving a name such as
        // com.example.game.
        String appStatusPackage = intent.getDataString().substring(8);
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
            // The debounce is keyed on the package name, so a repeat ADDED broadcast for the same
            // package within 1000 ms is ignored.
            if (!DebouncingUtils.isValid(appStatusPackage, 1000L)) {
                return;
            }
            // The lookup result comes back through gameModel.searchResults and is handled in
            // onGameInstalled.
            gameModel.loadGamesByKeyword("", appStatusPackage);
        } else if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
            // A removal skips the lookup and posts only the package name.
            LiveDataBus.get().with("app_un_install").postValue(appStatusPackage);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.mCompositeDisposable != null) {
            this.mCompositeDisposable.dispose();
        }
        // Pairs with the registration made in onCreate.
        unregisterReceiver(packageReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mContext = this;
        mActivity = this;
    }
}
