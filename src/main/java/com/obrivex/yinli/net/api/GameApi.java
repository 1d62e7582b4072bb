package com.obrivex.yinli.net.api;

import com.obrivex.yinli.bean.AdBean;
import com.obrivex.yinli.bean.AreaBean;
import com.obrivex.yinli.bean.GameBean;
import com.obrivex.yinli.bean.LineBean;
import com.obrivex.yinli.bean.SpeedLogBean;
import com.obrivex.yinli.manager.RetrofitManager;

import java.util.List;

import com.obrivex.yinli.network.ApiResponse;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The games catalogue, the lines and the speed-up log.
 */
public interface GameApi {

    /**
     * A page of the games of an area ("1" the hot ones) and a type ("1" China, "2" international),
     * either when empty; page "" is the first, of the given size.
     */
    @GET("zones")
    Observable<ApiResponse<List<GameBean>>> getRecommendZones(@Query("area_id") String areaId, @Query("type") String type,
                                                 @Query("page") String page, @Query("size") int size);

    /** The games whose name has the keyword, or whose package is the one given (type), when given. */
    @GET("search")
    Observable<ApiResponse<List<GameBean>>> searchGames(@Query("keyword") String keyword, @Query("package") String type);

    @GET("hot")
    Observable<ApiResponse<List<GameBean>>> getHotSearchLists();

    /** The games matching the keyword that a user searches for; the search is kept for the user. */
    @GET("favorites")
    Observable<ApiResponse<List<GameBean>>> getFavoriteGames(@Query("user_id") String userId, @Query("keyword") String keyword);

    @GET("detail")
    Observable<ApiResponse<GameBean>> getGame(@Query("game_id") String gameId);

    @GET("areas")
    Observable<ApiResponse<List<AreaBean>>> getAreas();

    @GET("banner")
    Observable<ApiResponse<AdBean>> getBanner(@Query("position") String position);

    @GET("line")
    Observable<ApiResponse<LineBean>> getBestLine(@Query("region") String region);

    @FormUrlEncoded
    @POST("speed/log")
    Observable<ApiResponse<SpeedLogBean>> startSpeedUpLog(@Field("game_id") int gameId, @Field("line_id") int lineId,
                                             @Field("line_name") String lineName);

    @FormUrlEncoded
    @POST("speed/report")
    Observable<ApiResponse<Void>> reportSpeedUpResult(@Field("log_id") int logId, @Field("type") int type,
                                         @Field("contact") String contact, @Field("message") String message);

    /** A request for a game that the catalogue lacks: its name (content) and its area (contact). */
    @FormUrlEncoded
    @POST("feedback")
    Observable<ApiResponse<Void>> submitFeedback(@Field("user_id") String userId, @Field("game_name") String content,
                                    @Field("area") String contact);

    @FormUrlEncoded
    @POST("heartbeat")
    Observable<ApiResponse<Void>> sendHeartbeat(@Field("game_id") int gameId);

    class Factory {
        public static GameApi create() {
            return RetrofitManager.getInstance().getService(GameApi.class, "game/");
        }
    }

    class Holder {
        public static GameApi get() {
            return Factory.create();
        }
    }
}
