package com.obrivex.yinli.net.api;

import com.obrivex.yinli.bean.UserBean;
import com.obrivex.yinli.manager.RetrofitManager;

import com.obrivex.yinli.network.ApiResponse;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The user's profile, phone binding and feedback.
 */
public interface UserApi {

    @GET("info")
    Observable<ApiResponse<UserBean>> getUser(@Query("user_id") String userId);

    /** Binds the phone (content) to the user, proven by the SMS code (title). */
    @FormUrlEncoded
    @POST("phone")
    Observable<ApiResponse<Void>> updatePhone(@Field("user_id") String userId, @Field("code") String title,
                                 @Field("phone") String content);

    /** Feedback of a type (title), with the user's id (logPath). */
    @FormUrlEncoded
    @POST("feedback")
    Observable<ApiResponse<Void>> submitFeedback(@Field("type") String title, @Field("content") String content,
                                    @Field("contact") String contact, @Field("user_id") String logPath);

    class Factory {
        public static UserApi create() {
            return RetrofitManager.getInstance().getService(UserApi.class, "user/");
        }
    }
}
