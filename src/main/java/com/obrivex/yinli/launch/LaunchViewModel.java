/*
 * Exposes LaunchData's LiveData under its own field names and forwards each call to the matching
 * request. The fields alias the model's objects rather than copying them, so values set by
 * LaunchData reach whoever observes these fields.
 */
package com.obrivex.yinli.launch;

import androidx.lifecycle.MutableLiveData;

import com.obrivex.yinli.base.mvvm.BaseViewModel;
import com.obrivex.yinli.bean.CheckAppBean;
import com.obrivex.yinli.bean.InitBean;
import com.obrivex.yinli.bean.LoginBean;
import com.obrivex.yinli.network.ApiException;

public class LaunchViewModel extends BaseViewModel<LaunchData> {

    public MutableLiveData<InitBean> initData;
    public MutableLiveData<CheckAppBean> checkAppData;
    public MutableLiveData<LoginBean> loginData;

    public MutableLiveData<ApiException> loginErrorData;

    /**
     * Reads model's fields, so model must already be assigned (via createModel) by the time the
     * BaseViewModel constructor returns.
     */
    public LaunchViewModel() {
        initData = model.initResult;
        checkAppData = model.checkAppResult;
        loginData = model.loginResult;
        loginErrorData = model.loginError;
    }

    public void checkApp() {
        model.requestCheckApp();
    }

    public void init() {
        model.requestInit();
    }

    public void login(){
        model.requestLogin();
    }

    @Override
    protected LaunchData createModel() {
        return new LaunchData();
    }
}
