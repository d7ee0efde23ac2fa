package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import retrofit2.Response

/**
 * The Retrofit service of the Start catalogue host (ServiceFactory kind 6), with the methods that
 * MobileApiClient and ContentApiClient call and the arguments they pass. The code names no route
 * for any of them, so none carries an HTTP annotation: Retrofit refuses each call ("HTTP method
 * annotation is required") instead of sending a request to a made-up path.
 */
interface CatalogApiService {
    suspend fun getWithServerTime(path: String, limit: Int): Response<JsonElement>

    suspend fun getByIdentifier(identifier: String): Response<JsonElement>

    suspend fun getMobileConfig(device: String): Response<JsonElement>

    suspend fun getByTimestamp(timestamp: Long, device: String): Response<JsonElement>

    suspend fun getMobileStatus(device: String): Response<JsonElement>

    suspend fun getByName(name: String): Response<JsonElement>

    suspend fun getMobileSession(device: String): Response<JsonElement>

    suspend fun getMobileResource(resourceName: String, device: String): Response<JsonElement>

    suspend fun getPendingItems(): Response<JsonElement>

    suspend fun getMobileData(type: String, device: String): Response<JsonElement>

    suspend fun getByToken(token: String): Response<JsonElement>

    suspend fun getMobileProfile(type: String, device: String): Response<JsonElement>

    suspend fun getMobileEndpoint(path: String, device: String): Response<JsonElement>

    suspend fun postContentProgress(payload: JsonObject): Response<JsonElement>

    suspend fun getProfileById(payload: JsonObject): Response<JsonElement>

    suspend fun purchaseProduct(
        profileName: String,
        productId: String,
        price: String,
        payload: JsonObject,
        device: String,
    ): Response<JsonElement>

    suspend fun purchaseProductFallback(
        profileName: String,
        productId: String,
        price: String,
        payload: JsonObject,
        device: String,
    ): Response<JsonElement>

    suspend fun getPair(first: String, second: String): Response<JsonElement>

    /** ContentApiClient.getSessionInfo sends it a body holding `torrovo_id`. */
    suspend fun fetchCatalog(params: JsonObject): Response<JsonElement>
}
