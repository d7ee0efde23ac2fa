/*
 * Declares the Retrofit HTTP interface for account, channel, favorites, search, settings, sharing
 * and store-purchase endpoints, and Retrofit generates the implementation. Every method except
 * login is a Kotlin suspend function seen from Java: it takes a Continuation and returns Object.
 * Each one wraps the parsed body in Response, so callers can check the HTTP status before reading
 * the body. Fixed routes resolve against the Retrofit base URL, while the @Url methods take their
 * address on each call.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.DELETE;
import retrofit2.http.PUT;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.QueryName;
import retrofit2.http.Path;
import retrofit2.http.Body;
import retrofit2.http.Url;
import retrofit2.http.Headers;
import tv.evrodor.kartinatv.ad.dto.ChannelAdPolicy;
import kotlinx.serialization.json.JsonElement;
import tv.evrodor.kartinatv.account.dto.Account;
import tv.evrodor.kartinatv.account.dto.PurchaseParams;
import tv.evrodor.kartinatv.account.dto.settings.Settings;
import tv.evrodor.kartinatv.ad.dto.AdPolicy;
import tv.evrodor.kartinatv.ad.dto.GoogleAd;
import tv.evrodor.kartinatv.base.dto.CaptionsStats;
import tv.evrodor.kartinatv.home.db.Block;
import tv.evrodor.kartinatv.home.db.playback.PlaybackBlock;
import tv.evrodor.kartinatv.home.dto.FavoritesBlock;
import tv.evrodor.kartinatv.menu.settings.dto.ResponseMessage;
import tv.evrodor.kartinatv.tv.dto.TVEntity;
import tv.evrodor.kartinatv.tv.dto.TVFavorites;
import tv.evrodor.kartinatv.account.dto.PurchasedAccount;
import tv.evrodor.kartinatv.base.dto.SaleUpStats;
import tv.evrodor.kartinatv.share.invite.dto.ShareFriendStatus;
import tv.evrodor.kartinatv.share.invite.dto.ShareInviteLink;
import tv.evrodor.kartinatv.share.invite.dto.ShareInviteRedeem;
import tv.evrodor.kartinatv.share.invite.dto.ShareInviteRedeemRequest;
import tv.evrodor.kartinatv.setup.account.dto.SetupAccountCodeRequest;
import tv.evrodor.kartinatv.setup.account.dto.SetupAccountRequest;
import tv.evrodor.kartinatv.share.invite.dto.ShareInviteTexts;
import tv.evrodor.kartinatv.share.invite.dto.SharingAccountRequest;
import tv.evrodor.kartinatv.share.invite.dto.SharingCodeRequest;
import tv.evrodor.kartinatv.vod.mediateka.dto.MediatekaSearchResults;
import tv.evrodor.kartinatv.tv.dto.TVChannel;
import tv.evrodor.kartinatv.vod.mediateka.dto.MediatekaVodInfo;
import tv.evrodor.kartinatv.billing.PromotionInfo;
import tv.evrodor.kartinatv.billing.BillingProvidersStatus;
import tv.evrodor.kartinatv.home.dto.Dashboard;
import tv.evrodor.kartinatv.home.dto.ApiJson;
import tv.evrodor.kartinatv.base.dto.ApiResource;
import tv.evrodor.kartinatv.share.invite.dto.ShareSlotsChangedEvent;
import tv.evrodor.kartinatv.share.invite.dto.ShareUsageChangedEvent;
import kotlin.coroutines.Continuation;

public interface ApiService {

    /**
     * Both store-kit calls post the same PurchaseParams body and expect SubscriptionInfo back. The
     * JSON Content-Type is fixed here; the body's encoding comes from whatever converter the
     * Retrofit instance is built with.
     */
    @POST("store-kit/google/credentials")
    @Headers("Content-Type: application/json")
    Object saveGoogleCredentials(@Body PurchaseParams params, Continuation<? super Response<SubscriptionInfo>> continuation);

    @POST("store-kit/google/account")
    @Headers("Content-Type: application/json")
    Object postStoreAccount(@Body PurchaseParams params, Continuation<? super Response<SubscriptionInfo>> continuation);

    /**
     * query and limit become named query values, and header is appended as a bare name with no
     * "=value". For example, query "a", limit 10 and header "x" give
     * search/services?query=a&limit=10&x.
     */
    @GET("api/json/v3/search/services")
    Object searchServices(@Query("query") String query, @Query("limit") int limit, @QueryName String header, Continuation<? super Response<MediatekaSearchResults>> continuation);

    @GET("api/json/v3/search/services/genres")
    Object getGenres(Continuation<? super Response<List<String>>> continuation);

    @GET("api/json/v3/search/channels")
    Object searchChannels(@Query("query") String query, Continuation<? super Response<List<TVChannel>>> continuation);

    @GET
    Object fetchAccountInfo(@Url String url, Continuation<? super Response<AdPolicy>> continuation);

    @GET
    Object fetchItem(@Url String url, Continuation<? super Response<ShareInviteTexts>> continuation);

    @GET
    Object fetchRecord(@Url String url, Continuation<? super Response<ChannelAdPolicy>> continuation);

    @GET
    Object fetchVideoInfo(@Url String url, Continuation<? super Response<PromotionInfo>> continuation);

    @GET("api/json/v3/channels")
    Object getChannels(Continuation<? super Response<TVEntity>> continuation);

    /**
     * This is the first of the api/json{path} family. path is inserted without URL-encoding and
     * must begin with "/", so "/v3/x" gives api/json/v3/x. Each map entry becomes a query
     * parameter, also sent without re-encoding. The members of this family differ only in HTTP
     * verb and response type.
     */
    @GET("api/json{path}")
    Object fetchJsonData(@Path(encoded = true, value = "path") String path, @QueryMap(encoded = true) Map<String, String> map, Continuation<? super Response<ApiJson>> continuation);

    /**
     * id and command fill two path segments without encoding, so command must already be URL-safe.
     * protect is sent as a query value; for example, id 201, command "x" and protect 1234 give
     * api/json/v3/channel/201/x?protect=1234.
     */
    @POST("api/json/v3/channel/{id}/{command}")
    Object sendChannelCommand(@Path(encoded = true, value = "id") int id, @Path(encoded = true, value = "command") String command, @Query("protect") long protect, Continuation<? super Response<Void>> continuation);

    /**
     * type is inserted raw as the last path segment, so "channels" requests
     * api/json/v3/favorites/channels.
     */
    @GET("api/json/v3/favorites/{type}")
    Object getFavorites(@Path(encoded = true, value = "type") String type, Continuation<? super Response<List<FavoritesBlock>>> continuation);

    /**
     * The call sends protect as a query value on a DELETE. Response<Void> means only the status is
     * read and any body is discarded.
     */
    @DELETE("api/json/v3/channel/reset")
    Object resetChannel(@Query("protect") long protect, Continuation<? super Response<Void>> continuation);

    /**
     * Posts a form-encoded body with fields old, new and confirm, each holding the decimal text of
     * its long value.
     */
    @POST("api/json/v3/settings/protected")
    @FormUrlEncoded
    Object changeProtectedSettings(@Field("old") long oldValue, @Field("new") long newValue, @Field("confirm") long confirmValue, Continuation<? super Response<ResponseMessage>> continuation);

    /**
     * The parental code check: the code is sent as protect.
     */
    @POST("api/json/v3/protected")
    @FormUrlEncoded
    Object checkProtected(@Field("protect") long protect, Continuation<? super Response<ResponseMessage>> continuation);

    /**
     * Each map entry becomes one form field; login below posts to the same route but returns a
     * Call instead.
     */
    @POST("api/json/v3/login")
    @FormUrlEncoded
    Object requestLogin(@FieldMap Map<String, String> map, Continuation<? super Response<Account>> continuation);

    @GET("api/v4/radio")
    Object getRadio(Continuation<? super Response<RadioEntity>> continuation);

    /**
     * name and value both go into the path unencoded, so a value containing "/" or "?" alters the
     * route. For example, name "lang" and value "en" give api/json/v3/settings/lang/en.
     */
    @POST("api/json/v3/settings/{name}/{value}")
    Object setSetting(@Path(encoded = true, value = "name") String name, @Path(encoded = true, value = "value") String value, Continuation<? super Response<ResponseMessage>> continuation);

    @GET("api/json/v3/account")
    Object getAccount(Continuation<? super Response<Account>> continuation);

    @GET("api/json/v3/settings")
    Object getSettings(Continuation<? super Response<Settings>> continuation);

    @GET("api/json/v3/dashboard")
    Object getDashboard(Continuation<? super Response<Dashboard>> continuation);

    /**
     * This DELETE, and the PUT in patchApiPath below, use the same api/json{path} scheme and keep
     * only the status.
     */
    @DELETE("api/json{path}")
    Object deleteApiPath(@Path(encoded = true, value = "path") String path, @QueryMap(encoded = true) Map<String, String> map, Continuation<? super Response<Void>> continuation);

    @GET("api/json{path}")
    Object fetchApiBundle(@Path(encoded = true, value = "path") String path, @QueryMap(encoded = true) Map<String, String> map, Continuation<? super Response<PlaybackBlock>> continuation);

    @GET("api/json{path}")
    Object fetchApiMetrics(@Path(encoded = true, value = "path") String path, @QueryMap(encoded = true) Map<String, String> map, Continuation<? super Response<ApiResource>> continuation);

    @GET("api/json{path}")
    Object fetchApiItem(@Path(encoded = true, value = "path") String path, @QueryMap(encoded = true) Map<String, String> map, Continuation<? super Response<Dashboard>> continuation);

    @GET("api/json{path}")
    Object fetchApiHr(@Path(encoded = true, value = "path") String path, @QueryMap(encoded = true) Map<String, String> map, Continuation<? super Response<Block>> continuation);

    @PUT("api/json{path}")
    Object patchApiPath(@Path(encoded = true, value = "path") String path, @QueryMap(encoded = true) Map<String, String> map, Continuation<? super Response<Void>> continuation);

    @GET("api/json/v3/services")
    Object getServices(Continuation<? super Response<List<ChannelEntry>>> continuation);

    @GET("api/json/v3/favorites/services/list")
    Object getFavoriteServices(Continuation<? super Response<FavoritesBlock>> continuation);

    @GET("api/json/v3/favorites/channels/list")
    Object getFavoriteChannels(Continuation<? super Response<TVFavorites>> continuation);

    /**
     * GET and POST both send q as a query value, while the DELETE below takes no parameters at
     * all.
     */
    @GET("api/json/v3/search-history")
    Object getSearchHistory(@Query("q") String query, Continuation<? super Response<List<String>>> continuation);

    @POST("api/json/v3/search-history")
    Object addSearchHistory(@Query("q") String query, Continuation<? super Response<Void>> continuation);

    @DELETE("api/json/v3/search-history")
    Object deleteSearchHistory(Continuation<? super Response<Void>> continuation);

    /**
     * Another fetch to a caller-supplied address, with the body parsed as GoogleAd.
     */
    @GET
    Object fetchDetails(@Url String url, Continuation<? super Response<GoogleAd>> continuation);

    /**
     * Unlike the api/json family, the route here is only {path}, so the caller's path is the
     * entire relative route, with no api/json prefix added.
     */
    @GET("{path}")
    Object fetchPath(@Path(encoded = true, value = "path") String path, @QueryMap(encoded = true) Map<String, String> map, Continuation<? super Response<MediatekaVodInfo>> continuation);

    @GET("api/json{path}")
    Object fetchApiResource(@Path(encoded = true, value = "path") String path, @QueryMap(encoded = true) Map<String, String> map, Continuation<? super Response<MediatekaVodInfo>> continuation);

    @GET("api/json{path}")
    Object fetchApiLog(@Path(encoded = true, value = "path") String path, @QueryMap(encoded = true) Map<String, String> map, Continuation<? super Response<ApiJson>> continuation);

    @GET("api/json{path}")
    Object fetchApiHistory(@Path(encoded = true, value = "path") String path, @QueryMap(encoded = true) Map<String, String> map, Continuation<? super Response<List<Block>>> continuation);

    @GET("api/json{path}")
    Object fetchApiSection(@Path(encoded = true, value = "path") String path, @QueryMap(encoded = true) Map<String, String> map, Continuation<? super Response<MediatekaVodInfo>> continuation);

    /** A channel's programmes from its `_links.epg` path (for example "/v3/channel/201/epg"). */
    @GET("api/json{path}")
    Object fetchEpgItems(@Path(encoded = true, value = "path") String path, @QueryMap(encoded = true) Map<String, String> map, Continuation<? super Response<List<tv.evrodor.kartinatv.tv.dto.EpgItem>>> continuation);

    @GET("api/json{path}")
    Object fetchApiContent(@Path(encoded = true, value = "path") String path, @QueryMap(encoded = true) Map<String, String> map, Continuation<? super Response<MediatekaVodInfo>> continuation);

    @GET("api/json/v3/billing/health")
    Object getBillingHealth(Continuation<? super Response<BillingProvidersStatus>> continuation);

    /**
     * Same route and form field as checkProtected, but the response body is discarded and only the
     * status remains.
     */
    @POST("api/json/v3/protected")
    @FormUrlEncoded
    Object setProtection(@Field("protect") long protect, Continuation<? super Response<Void>> continuation);

    @POST("api/json/v3/logout")
    Object logout(Continuation<? super Response<Void>> continuation);

    /**
     * updateProfile, updateMetadata and updateItems each post a JSON body to a caller-supplied
     * address and return only the status.
     */
    @POST
    @Headers("Content-Type: application/json")
    Object updateProfile(@Url String url, @Body CaptionsStats captionsStats, Continuation<? super Response<Void>> continuation);

    @POST
    @Headers("Content-Type: application/json")
    Object updateMetadata(@Url String url, @Body SaleUpStats saleUpStats, Continuation<? super Response<Void>> continuation);

    @POST
    @Headers("Content-Type: application/json")
    Object updateItems(@Url String url, @Body List<String> list, Continuation<? super Response<Void>> continuation);

    /**
     * Same route as getChannels with protect and show added; for example, protect 1234 and show 1
     * give api/json/v3/channels?protect=1234&show=1.
     */
    @GET("api/json/v3/channels")
    Object getChannelsFiltered(@Query("protect") long protect, @Query("show") long show, Continuation<? super Response<TVEntity>> continuation);

    /**
     * Takes an already-built JsonElement rather than a typed object, so the caller shapes the JSON
     * tree directly.
     */
    @Headers("Content-Type: application/json")
    @POST
    Object postAccountUpdate(@Url String url, @Body JsonElement account, Continuation<? super Response<Void>> continuation);

    /**
     * Non-suspending twin of requestLogin; it returns a Call instead of taking a
     * continuation.
     */
    @POST("api/json/v3/login")
    @FormUrlEncoded
    Call<Account> login(@FieldMap Map<String, String> map);

    /**
     * The v4 sharing routes: the POSTs send JSON request bodies, and the GETs take no parameters.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v4/sharing/account")
    Object getSharingAccount(@Body SharingAccountRequest sharingAccountRequest, Continuation<? super Response<ShareUsageChangedEvent>> continuation);

    @Headers("Content-Type: application/json")
    @POST("api/v4/sharing/redeem")
    Object redeemSharingCode(@Body ShareInviteRedeemRequest shareInviteRedeemRequest, Continuation<? super Response<ShareInviteRedeem>> continuation);

    @GET("api/v4/sharing/link")
    Object getSharingLink(Continuation<? super Response<ShareInviteLink>> continuation);

    @Headers("Content-Type: application/json")
    @POST("api/v4/sharing/code")
    Object createSharingCode(@Body SharingCodeRequest sharingCodeRequest, Continuation<? super Response<ShareSlotsChangedEvent>> continuation);

    @GET("api/v4/sharing/status")
    Object getSharingStatus(Continuation<? super Response<ShareFriendStatus>> continuation);

    /** Account setup (RequestRepository): the code request; the code names no route, this one is inferred. */
    @Headers("Content-Type: application/json")
    @POST("api/v4/account/setup/code")
    Object requestSetupAccountCode(@Body SetupAccountCodeRequest setupAccountCodeRequest, Continuation<? super Response<CodeRequestResult>> continuation);

    /** Account setup (RequestRepository): the address and the code that was sent there. */
    @Headers("Content-Type: application/json")
    @POST("api/v4/account/setup")
    Object setupAccount(@Body SetupAccountRequest setupAccountRequest, Continuation<? super Response<InviteResult>> continuation);
}
