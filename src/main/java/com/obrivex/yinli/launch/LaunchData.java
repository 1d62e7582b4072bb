package com.obrivex.yinli.launch;

import androidx.lifecycle.p;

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

    public p<InitBean> initResult = new p<>();

    public p<CheckAppBean> checkAppResult = new p<>();

    public p<LoginBean> loginResult = new p<>();

    public p<ApiException> loginError = new p<>();


    public void requestCheckApp() {
        ConfigApi.Factory.create()
                .getVersions()
                .subscribeOn(f.a.f0.a.b())
                .observeOn(f.a.x.b.a.a())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<CheckAppBean>() {
                    @Override
                    public void onStart(f.a.y.b d) {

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
                .subscribeOn(f.a.f0.a.b())
                .observeOn(f.a.x.b.a.a())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<InitBean>() {

                    @Override
                    public void onStart(f.a.y.b d) {

                    }

                    @Override
                    public void handleError(ApiException apiException) {
                        super.handleError(apiException);
                    }

                    @Override
                    public void onData(InitBean data) {
                        SettingsStore.getInstance().setInitBean(data);
                        initResult.setValue(data);

                    }
                });
    }


    public void requestLogin() {
        SessionApi.Factory.create()
                .reportLoginLog()
                .subscribeOn(f.a.f0.a.b())
                .observeOn(f.a.x.b.a.a())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<LoginBean>() {
                    @Override
                    public void onStart(f.a.y.b d) {

                    }

                    @Override
                    public void onData(LoginBean data) {

                        loginResult.setValue(data);
                    }

                    @Override
                    public void handleError(ApiException apiException) {
                        loginError.setValue(apiException);

                    }
                });
    }

}
