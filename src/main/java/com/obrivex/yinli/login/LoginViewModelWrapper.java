/*
 * Wraps LoginViewModel for the UI. The constructor aliases the model's four LiveData fields onto
 * public fields, and the three methods pass calls straight to the model. createModel builds a
 * fresh model each time it is called.
 */
package com.obrivex.yinli.login;

import androidx.lifecycle.MutableLiveData;

import com.obrivex.yinli.base.mvvm.BaseViewModel;
import com.obrivex.yinli.bean.LoginBean;
import com.obrivex.yinli.network.ApiException;

public class LoginViewModelWrapper extends BaseViewModel<LoginViewModel> {
    public MutableLiveData<Void> smsSent;
    public MutableLiveData<ApiException> errorSignal;
    public MutableLiveData<Void> logoutDone;
    public MutableLiveData<LoginBean> loginResult;

    /**
     * Aliases the model's LiveData rather than copying it, so values set by LoginViewModel appear
     * here. model must be non-null when this body runs.
     */
    public LoginViewModelWrapper() {
        LoginViewModel m = model;
        smsSent = m.smsSent;
        errorSignal = m.errorSignal;
        loginResult = m.loginResult;
        logoutDone = m.logoutDone;
    }

    @Override
    protected LoginViewModel createModel() {
        return new LoginViewModel();
    }

    public void login(String account, String code, String wechatCode) {
        model.login(account, code, wechatCode);
    }

    public void sendSmsCode(String phone, String type) {
        model.sendSmsCode(phone, type);
    }

    public void logout() {
        model.logout();
    }
}
