package com.obrivex.yinli.net.api;

import com.obrivex.yinli.bean.CheckAppBean;
import com.obrivex.yinli.bean.InitBean;
import com.obrivex.yinli.manager.RetrofitManager;

import com.obrivex.yinli.network.ApiResponse;

import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * The app's settings and its version check.
 */
public interface ConfigApi {

    @GET("settings")
    Observable<ApiResponse<InitBean>> getSettings();

    @GET("versions")
    Observable<ApiResponse<CheckAppBean>> getVersions();

    class Factory {
        public static ConfigApi create() {
            return RetrofitManager.getInstance().getService(ConfigApi.class, "config/");
        }
    }
}
