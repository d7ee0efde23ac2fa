/*
 * Declares one POST whose @Url replaces the base path with the caller's full address; the raw
 * Response keeps the status code and error body.
 */
package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The Retrofit service on the backend host (ServiceFactory kind 5) that ContentApiClient posts a
 * JSON body to a full target URL with.
 */
interface HttpRequestSender {
    @POST
    suspend fun send(@Url url: String, @Body params: JsonObject): Response<JsonElement>
}
