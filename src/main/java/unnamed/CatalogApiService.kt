/*
 * Declares Retrofit suspend calls that each answer with a raw JsonElement wrapped in Response, so
 * callers read the HTTP status and body themselves instead of getting an exception for an error
 * status. Path values are bound by name, so parameter order need not match the route template.
 * Ordinary path values are URL-escaped, while those marked encoded go in as given and may carry
 * slashes.
 */
package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The Retrofit service of the Start catalogue host (ServiceFactory kind 6), with the methods that
 * MobileApiClient and ContentApiClient call and the arguments they pass. The code names no route
 * for any of them; each has a plain REST path named after the method. The device value the
 * "mobile" methods pass is the first path segment, as MobileApiClient.fetchMobileEndpoint shows
 * (it strips "/mobile" from a server path and passes the device separately).
 */
interface CatalogApiService {
    /**
     * The encoded path may span several segments, e.g. "a/b" with limit 20 gives
     * server-time/a/b?limit=20.
     */
    @GET("server-time/{path}")
    suspend fun getWithServerTime(@Path("path", encoded = true) path: String, @Query("limit") limit: Int): Response<JsonElement>

    @GET("identifier/{identifier}")
    suspend fun getByIdentifier(@Path("identifier") identifier: String): Response<JsonElement>

    @GET("{device}/config")
    suspend fun getMobileConfig(@Path("device") device: String): Response<JsonElement>

    /**
     * The Long timestamp is written in decimal into its segment.
     */
    @GET("{device}/timestamp/{timestamp}")
    suspend fun getByTimestamp(@Path("timestamp") timestamp: Long, @Path("device") device: String): Response<JsonElement>

    @GET("{device}/status")
    suspend fun getMobileStatus(@Path("device") device: String): Response<JsonElement>

    @GET("name/{name}")
    suspend fun getByName(@Path("name") name: String): Response<JsonElement>

    @GET("{device}/session")
    suspend fun getMobileSession(@Path("device") device: String): Response<JsonElement>

    /**
     * The resource name goes in as given, so a name holding slashes addresses a nested resource.
     */
    @GET("{device}/resource/{resourceName}")
    suspend fun getMobileResource(@Path("resourceName", encoded = true) resourceName: String, @Path("device") device: String): Response<JsonElement>

    @GET("pending-items")
    suspend fun getPendingItems(): Response<JsonElement>

    @GET("{device}/data/{type}")
    suspend fun getMobileData(@Path("type") type: String, @Path("device") device: String): Response<JsonElement>

    @GET("token/{token}")
    suspend fun getByToken(@Path("token") token: String): Response<JsonElement>

    @GET("{device}/profile/{type}")
    suspend fun getMobileProfile(@Path("type") type: String, @Path("device") device: String): Response<JsonElement>

    /**
     * There is no slash between the two values, so path must begin with one: device "d" and path
     * "/config" give d/config.
     */
    @GET("{device}{path}")
    suspend fun getMobileEndpoint(@Path("path", encoded = true) path: String, @Path("device") device: String): Response<JsonElement>

    @POST("content-progress")
    suspend fun postContentProgress(@Body payload: JsonObject): Response<JsonElement>

    /**
     * This lookup sends its fields as the JSON body of a POST rather than in the path.
     */
    @POST("profile")
    suspend fun getProfileById(@Body payload: JsonObject): Response<JsonElement>

    /**
     * Profile name, product id and price are escaped path segments, and the JSON payload is the
     * request body.
     */
    @POST("{device}/purchase/{profileName}/{productId}/{price}")
    suspend fun purchaseProduct(
        @Path("profileName") profileName: String,
        @Path("productId") productId: String,
        @Path("price") price: String,
        @Body payload: JsonObject,
        @Path("device") device: String,
    ): Response<JsonElement>

    /**
     * Takes the same arguments as purchaseProduct and differs only in the route's second segment.
     */
    @POST("{device}/purchase-fallback/{profileName}/{productId}/{price}")
    suspend fun purchaseProductFallback(
        @Path("profileName") profileName: String,
        @Path("productId") productId: String,
        @Path("price") price: String,
        @Body payload: JsonObject,
        @Path("device") device: String,
    ): Response<JsonElement>

    @GET("pair/{first}/{second}")
    suspend fun getPair(@Path("first") first: String, @Path("second") second: String): Response<JsonElement>

    /** ContentApiClient.getSessionInfo sends it a body holding `torrovo_id`. */
    @POST("catalog")
    suspend fun fetchCatalog(@Body params: JsonObject): Response<JsonElement>
}
