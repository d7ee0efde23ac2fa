/*
 * Declares the mobile API's calls through Retrofit: recommendations, search, login, location
 * check, favourites, watch-time reporting and reading, compilation episodes and catalogue
 * browsing. Each method maps its annotated parameters to query strings, form fields, a JSON body
 * or a full URL, and Retrofit builds the request from them.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Headers;
import retrofit2.http.Body;
import retrofit2.http.Url;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import kotlin.coroutines.Continuation;
import kotlinx.serialization.json.JsonElement;
import tv.evrodor.kartinatv.vod.ivi.dto.IviCategoriesEntity;
import tv.evrodor.kartinatv.vod.ivi.dto.IviCompilationProgressEntity;
import tv.evrodor.kartinatv.vod.ivi.dto.IviFilmsEntity;
import tv.evrodor.kartinatv.vod.ivi.dto.IviLogin;
import tv.evrodor.kartinatv.vod.ivi.dto.IviVideosEntity;
import tv.evrodor.kartinatv.vod.ivi.dto.IviVodItemEntity;

/**
 * Retrofit service for the mobile API. The trailing Continuation on each method makes it a Kotlin
 * suspend call that yields the wrapped Response.
 */
public interface MobileApiService {

    /**
     * All three arguments become query parameters, with top sent as a decimal integer.
     */
    @GET("/mobileapi/hydra/get/recommendation/v7")
    Object getRecommendations(
            @Query("id") String id,
            @Query("scenario_id") String scenarioId,
            @Query("top") int top,
            Continuation<? super Response<IviVideosEntity>> continuation
    );

    /**
     * Retrofit URL-encodes the query text into the query parameter.
     */
    @GET("/mobileapi/search/v7")
    Object search(
            @Query("query") String query,
            Continuation<? super Response<IviVideosEntity>> continuation
    );

    /**
     * Sends the single value as a query parameter and decodes a login result.
     */
    @GET("/mobileapi/user/login/verimatrix/v5")
    Object loginVerimatrix(
            @Query("verimatrix") String verimatrix,
            Continuation<? super Response<IviLogin>> continuation
    );

    /**
     * Calls the location check endpoint, passing app version, the requested fields and the user
     * agent as query parameters.
     */
    @GET("/mobileapi/geocheck/whoami/v7")
    Object getWhoAmI(
            @Query("app_version") String appVersion,
            @Query("fields") String fields,
            @Query("user_agent") String userAgent,
            Continuation<? super Response<WhoAmIResponse>> continuation
    );

    /**
     * Sends the JSON tree to the fixed /light/ path, and the explicit header sets the content type
     * to application/json.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/light/")
    Object postLightJson(
            @Body JsonElement jsonElement,
            Continuation<? super Response<IviMessage>> continuation
    );

    @Headers({"Content-Type: application/json"})
    @POST
    Object postJson(
            @Url String url,
            @Body JsonElement jsonElement,
            Continuation<? super Response<IviFilmsEntity>> continuation
    );

    /**
     * Plain GET to whatever URL the caller passes, decoded as a single item entity.
     */
    @GET
    Object sendText(
            @Url String url,
            Continuation<? super Response<IviVodItemEntity>> continuation
    );

    @POST
    @FormUrlEncoded
    Object reportWatchTime(
            @Url String url,
            @Field("contentid") String contentid,
            @Field("fromstart") long fromstart,
            @Field("seconds") long seconds,
            @Field("app_version") String app_version,
            @Field("session") String session,
            @Field("uid") String uid,
            @Field("iviuid") long iviuid,
            @Field("watchid") String watchid,
            @Field("history_type") String history_type,
            Continuation<? super Response<Void>> continuation
    );

    @GET("/mobileapi/user/favourites/v7")
    Object getFavourites(
            Continuation<? super Response<IviVideosEntity>> continuation
    );

    /**
     * Retrofit repeats the id parameter once per list element, so [a, b] gives id=a&id=b.
     */
    @GET("/mobileapi/video/watchtime/v6")
    Object getVideoWatchTime(
            @Query("id") List<String> ids,
            Continuation<? super Response<VideoWatchTimeResponse>> continuation
    );

    @GET("/mobileapi/compilation/watchtime/v6")
    Object getCompilationWatchTime(
            @Query("id") String id,
            Continuation<? super Response<IviCompilationProgressEntity>> continuation
    );

    /**
     * Each map entry becomes one form field of the request body, and the other three favourite
     * calls use the same form shape.
     */
    @POST("/mobileapi/video/favourite/v5/add")
    @FormUrlEncoded
    Object addVideoFavourite(
            @FieldMap Map<String, String> map,
            Continuation<? super Response<IviMessage>> continuation
    );

    @POST("/mobileapi/video/favourite/v5/delete")
    @FormUrlEncoded
    Object removeVideoFavourite(
            @FieldMap Map<String, String> map,
            Continuation<? super Response<IviMessage>> continuation
    );

    @POST("/mobileapi/compilation/favourite/v5/add")
    @FormUrlEncoded
    Object addCompilationFavourite(
            @FieldMap Map<String, String> map,
            Continuation<? super Response<IviMessage>> continuation
    );

    @POST("/mobileapi/compilation/favourite/v5/delete")
    @FormUrlEncoded
    Object removeCompilationFavourite(
            @FieldMap Map<String, String> map,
            Continuation<? super Response<IviMessage>> continuation
    );

    /**
     * Pages the episodes of a compilation by the from and to bounds.
     */
    @GET("/mobileapi/videofromcompilation/v7")
    Object getCompilationVideos(
            @Query("id") String id,
            @Query("from") int from,
            @Query("to") int to,
            Continuation<? super Response<EpisodePage>> continuation
    );

    /**
     * Uses the same path as getCompilationVideos with an extra season parameter, which narrows the
     * page to one season.
     */
    @GET("/mobileapi/videofromcompilation/v7")
    Object getSeasonVideos(
            @Query("id") String compilationId,
            @Query("season") long season,
            @Query("from") int from,
            @Query("to") int to,
            Continuation<? super Response<EpisodePage>> continuation
    );

    /**
     * The catalogue's categories, each with its genres (IviViewModel). The code names no route for
     * this list: the path is the stand-in's own choice.
     */
    @GET("/mobileapi/categories")
    Object getCategories(
            Continuation<? super Response<IviCategoriesEntity>> continuation
    );

    /**
     * The catalogue's items of a category, narrowed to one of its genres (0 for all of either).
     * The code names no route for this list: the path is the stand-in's own choice.
     */
    @GET("/mobileapi/catalogue")
    Object getCatalogue(
            @Query("category") long category,
            @Query("genre") long genre,
            Continuation<? super Response<IviVideosEntity>> continuation
    );
}
