package com.obrivex.yinli.net.api;

import com.obrivex.yinli.bean.LoginBean;
import com.obrivex.yinli.manager.RetrofitManager;

import com.obrivex.yinli.network.ApiResponse;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Logging in and out. The session travels in the request headers.
 */
public interface SessionApi {

    @FormUrlEncoded
    @POST("login")
    Observable<ApiResponse<LoginBean>> login(@Field("type") String type, @Field("account") String account,
                                @Field("code") String code, @Field("wechat_code") String wechatCode,
                                @Field("umeng_token") String umengToken);

    /** Logs the start of the session that the headers carry, and answers its user. */
    @POST("log")
    Observable<ApiResponse<LoginBean>> reportLoginLog();

    @FormUrlEncoded
    @POST("logout")
    Observable<ApiResponse<Void>> logout(@Field("user_id") String userId);

    class Factory {
        public static SessionApi create() {
            return RetrofitManager.getInstance().getService(SessionApi.class, "session/");
        }
    }

    class Holder {
        public static SessionApi get() {
            return Factory.create();
        }
    }
}
