/*
 * Handles sign-in, SMS codes and sign-out against SessionApi and SmsApi, reporting each outcome
 * through a LiveData field. login stores the returned session in SettingsStore and the user in
 * UserStore. logout later reads that user back to identify itself, so it expects a stored user.
 * Every request uses the same io-to-main-thread Rx chain and BaseObserver callbacks, and each
 * Disposable is discarded.
 */
package com.obrivex.yinli.login;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ObjectUtils;
import com.obrivex.yinli.base.mvvm.NoOpLifecycleModel;
import com.obrivex.yinli.bean.LoginBean;
import com.obrivex.yinli.common.LiveDataBus;
import com.obrivex.yinli.manager.SettingsStore;
import com.obrivex.yinli.manager.UserStore;
import com.obrivex.yinli.network.ApiException;
import com.obrivex.yinli.network.RxTransformers;
import com.obrivex.yinli.net.api.SessionApi;
import com.obrivex.yinli.net.api.SmsApi;
import com.obrivex.yinli.net.callback.BaseObserver;

public class LoginViewModel extends NoOpLifecycleModel {
    public MutableLiveData<Void> smsSent = new MutableLiveData();
    /**
     * Carries an ApiException only for SMS error code 1012. Any other failure goes only through
     * BaseObserver's own handleError.
     */
    public MutableLiveData<ApiException> errorSignal = new MutableLiveData();
    public MutableLiveData<Void> logoutDone = new MutableLiveData();
    public MutableLiveData<LoginBean> loginResult = new MutableLiveData();
    public void login(String account, String code, String wechatCode) {
        // "wechat" when ObjectUtils.isEmpty(code) holds, otherwise "sms". Both codes are sent either way, along
        // with the push token kept in SettingsStore.
        String type = ObjectUtils.isEmpty(code) ? "wechat" : "sms";
        // account and both codes go to the server unchecked; no validation happens here.
        SessionApi.Holder.get()
                .login(type, account, code, wechatCode, SettingsStore.getInstance().getUmengToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<LoginBean>() {
                    @Override
                    public void onStart(Disposable disposable) {
                    }

                    // onData first broadcasts on the "user_info" bus channel, then stores the
                    // session, then the user, and only then sets loginResult. As a result,
                    // observers of loginResult run after SettingsStore and UserStore already hold
                    // the new session and user.
                    @Override
                    public void onData(LoginBean loginBean) {
                        LiveDataBus.get()
                                .with("user_info")
                                .postValue("ok");
                        // loginBean and its getters are used without null checks. A null body
                        // would throw here, before loginResult is set.
                        SettingsStore.getInstance().setSession(loginBean.getSession());
                        UserStore.getInstance().saveUser(loginBean.getUser());
                        loginResult.setValue(loginBean);
                    }
                });
    }

    public void sendSmsCode(String phone, String type) {
        SmsApi.Holder.get()
                .sendSms(phone, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<Void>() {
                    @Override
                    public void onStart(Disposable disposable) {
                    }

                    // super.handleError runs first, so the base observer's default handling still
                    // applies to every error. Only code 1012 is additionally forwarded to
                    // errorSignal.
                    @Override
                    public void handleError(ApiException apiException) {
                        super.handleError(apiException);
                        if (apiException.getCode() == 1012) {
                            errorSignal.postValue(apiException);
                        }
                    }

                    @Override
                    public void onData(Void data) {
                        // Uses postValue, unlike the setValue calls elsewhere. postValue may be
                        // called from any thread and delivers later on the main thread. If several
                        // posts happen before delivery, only the last value is kept.
                        smsSent.postValue(data);
                    }
                });
    }

    /**
     * Requires a stored user: getUser() is dereferenced directly, so without one this line throws
     * before any request is sent.
     */
    public void logout() {
        String id = UserStore.getInstance().getUser().getId();
        SessionApi.Holder.get()
                .logout(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<Void>() {
                    @Override
                    public void onStart(Disposable disposable) {
                    }

                    @Override
                    public void onData(Void data) {
                        // logoutDone only signals that the server accepted the logout. Nothing in
                        // this method clears SettingsStore or UserStore.
                        logoutDone.setValue(data);
                    }
                });
    }
}
