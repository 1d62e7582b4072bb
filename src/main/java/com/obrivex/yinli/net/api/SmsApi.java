package com.obrivex.yinli.net.api;

import com.obrivex.yinli.manager.RetrofitManager;

import com.obrivex.yinli.network.ApiResponse;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Verification codes sent by SMS, for logging in or binding a phone (the type).
 */
public interface SmsApi {

    @FormUrlEncoded
    @POST("send")
    Observable<ApiResponse<Void>> sendSms(@Field("phone") String phone, @Field("type") String type);

    class Holder {
        public static SmsApi get() {
            return RetrofitManager.getInstance().getService(SmsApi.class, "sms/");
        }
    }
}
