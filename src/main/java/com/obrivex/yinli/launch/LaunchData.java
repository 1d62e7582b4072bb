/*
 * Runs the three launch requests (version check, settings fetch and login log report) and
 * publishes each successful payload into its own MutableLiveData, which LaunchViewModel
 * re-exposes. Each chain subscribes on the io scheduler and observes on the Android main thread
 * before the shared RxTransformers step, and delivers results through a BaseObserver subclass.
 * Only the login request exposes its failures. A failed settings or version request leaves its
 * LiveData unchanged. Fetched settings are also saved in SettingsStore, where the agreement dialog
 * later reads its link URLs.
 */
package com.obrivex.yinli.launch;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.MutableLiveData;

import com.obrivex.yinli.base.mvvm.NoOpLifecycleModel;
import com.obrivex.yinli.bean.CheckAppBean;
import com.obrivex.yinli.bean.InitBean;
import com.obrivex.yinli.bean.LoginBean;
import com.obrivex.yinli.manager.SettingsStore;
import com.obrivex.yinli.network.ApiException;
import com.obrivex.yinli.network.RxTransformers;
import com.obrivex.yinli.net.api.ConfigApi;
import com.obrivex.yinli.net.api.SessionApi;
import com.obrivex.yinli.net.callback.BaseObserver;

/**
 * @文件说明 初始化信息
 */
public class LaunchData extends NoOpLifecycleModel {

    /**
     * Set only after the same bean is saved to SettingsStore.
     */
    public MutableLiveData<InitBean> initResult = new MutableLiveData<>();

    public MutableLiveData<CheckAppBean> checkAppResult = new MutableLiveData<>();

    public MutableLiveData<LoginBean> loginResult = new MutableLiveData<>();

    /**
     * The only failure channel; the other two requests publish nothing when they fail.
     */
    public MutableLiveData<ApiException> loginError = new MutableLiveData<>();


    /**
     * Has no error override, so failures go to BaseObserver's default handling and checkAppResult
     * keeps its previous value.
     */
    public void requestCheckApp() {
        ConfigApi.Factory.create()
                .getVersions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<CheckAppBean>() {
                    // The Disposable is not kept, so nothing in this class can cancel the request.
                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onData(CheckAppBean data) {
                        checkAppResult.setValue(data);

                    }
                });
    }

    public void requestInit() {
        ConfigApi.Factory.create()
                .getSettings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<InitBean>() {

                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void handleError(ApiException apiException) {
                        // Defers entirely to the base handling, so initResult is not touched on
                        // failure.
                        super.handleError(apiException);
                    }

                    @Override
                    public void onData(InitBean data) {
                        // The store is written before publishing, so an observer of initResult
                        // already finds the same bean in SettingsStore.
                        SettingsStore.getInstance().setInitBean(data);
                        initResult.setValue(data);

                    }
                });
    }


    /**
     * Reports the login log and publishes the returned LoginBean.
     */
    public void requestLogin() {
        SessionApi.Factory.create()
                .reportLoginLog()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<LoginBean>() {
                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onData(LoginBean data) {

                        loginResult.setValue(data);
                    }

                    @Override
                    public void handleError(ApiException apiException) {
                        // Does not call super, so the failure reaches callers only through
                        // loginError.
                        loginError.setValue(apiException);

                    }
                });
    }

}
