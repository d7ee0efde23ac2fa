/*
 * Runs a Retrofit call and turns its Response into either a body or an ApiException, recording the
 * server time header from any response first.
 */
package unnamed

import kotlinx.serialization.json.JsonPrimitive
import retrofit2.Response
import unnamed.ApiCallBase as ApiClient2

class ApiRequestHandler(
    private val client: ApiClient2
) {
    suspend fun execute(call: suspend () -> Response<*>): Any? {
        val envelope = call()

        envelope.raw().headers["X-Api-Servertime"]?.let { serverTime ->
            ClockUtils.setServerTime(serverTime.toLongOrNull())
        }

        return if (envelope.isSuccessful) {
            // A successful response without a body returns a JsonPrimitive instead of null, while
            // a body that carries an error object still throws.
            val body = envelope.body() ?: return JsonPrimitive("")
            if (body is ApiErrorPayload && body.error != null) {
                throw ApiException(body.error.message)
            }
            body
        } else {
            val errorBody = envelope.errorBody() ?: throw NullPointerException()
            val customMessage = try {
                val payload = client.json.decodeFromString(ApiErrorPayload.serializer(), errorBody.string())
                if (payload.error != null) payload.error.message else payload.message
            } catch (_: Exception) { null }

            // The message comes from the decoded error payload (its error message, else its own
            // message), then the X-Api-Error-Message header, then the fixed fallback. An
            // undecodable body skips only the first source.
            throw ApiException(
                customMessage
                    ?: envelope.raw().headers["X-Api-Error-Message"]
                    ?: "Ошибка"
            )
        }
    }
}
