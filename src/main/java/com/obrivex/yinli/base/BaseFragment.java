/*
 * Provides a data-binding fragment base whose onCreateView inflates the subclass layout, then
 * calls initView and loadHttpData in that order before returning the binding root. It sets light
 * status bar icons through ImmersionBar and offers a shared loading dialog and an activity
 * launcher. Rx subscriptions gathered by addDisposable are disposed when the view is destroyed.
 */
package com.obrivex.yinli.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.obrivex.yinli.view.LoadingDialog;


/**
 * 所有Fragment实现类的基类
 */
public abstract class BaseFragment<DB extends ViewDataBinding> extends SimpleImmersionFragment {

    protected LoadingDialog loadingDialog;

    public static final String APP_PRIVACY = "app_privacy";
    public static final String SPEED_RESULT = "speed_result";

    protected DB binding;

    /**
     * The composite is created lazily and is tied to the view, not the fragment. dispose() runs
     * in onDestroyView.
     */
    public void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    protected CompositeDisposable mCompositeDisposable;

    @Override
    public void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // Passing false asks for light status bar icons.
        immersionBar.statusBarDarkFont(false);
        immersionBar.init();
    }

    public boolean isUiModeDark(Context context) {
        // Masks uiMode down to its night bits, so only UI_MODE_NIGHT_YES returns true; NO and
        // UNDEFINED both return false.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * 获取布局
     */
    protected abstract int getLayout();

    protected abstract void initView(Bundle savedInstanceState);

    protected void loadHttpData() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container attaches the returned root itself. binding
        // is set before initView so that subclasses can use it there.
        binding = DataBindingUtil.inflate(inflater, this.getLayout(), container, false);
        //初始化视图
        this.initView(savedInstanceState);
        //加载数据
        this.loadHttpData();
        // loadHttpData runs after initView, so the views exist by the time it is called.
        return binding.getRoot();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.mCompositeDisposable != null) {
            this.mCompositeDisposable.dispose();
        }
    }


    public void startProgressDialog(boolean cancelable) {
        startProgressDialog("加载中...", cancelable);
    }

    public void startProgressDialog(String tip, boolean cancelable) {
        // Tip and cancelable are applied only when the dialog is first created; later calls reshow
        // it with those settings.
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

    protected void toActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(getActivity(), clazz));
    }

}
