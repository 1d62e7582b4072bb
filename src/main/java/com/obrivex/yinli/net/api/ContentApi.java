package com.obrivex.yinli.net.api;

import com.obrivex.yinli.bean.IssueBean;
import com.obrivex.yinli.bean.NoticeBean;
import com.obrivex.yinli.manager.RetrofitManager;

import java.util.List;

import com.obrivex.yinli.network.ApiResponse;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The FAQ entries and the notices.
 */
public interface ContentApi {

    @GET("issues")
    Observable<ApiResponse<List<IssueBean>>> getIssues(@Query("page_num") int pageNum, @Query("page_size") int pageSize);

    @GET("notices")
    Observable<ApiResponse<List<NoticeBean>>> getNotices();

    class Factory {
        public static ContentApi create() {
            return RetrofitManager.getInstance().getService(ContentApi.class, "content/");
        }
    }
}
