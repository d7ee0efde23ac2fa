/*
 * Sends two kinds of requests to a statistics and playback service through ApiService and turns
 * each HTTP result into a value from the success, apiError or httpError helpers. Both methods
 * follow the same steps: build the body, send it, update the server time from the X-Api-Servertime
 * header, then branch on whether the response is ok. On an ok response, a null body becomes a
 * success holding an empty JSON string, and an ApiResponse carrying an error becomes apiError. On
 * failure, the error body is parsed to pick a message; with no error body, a message is reported
 * and null returned.
 */
package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import tv.evrodor.kartinatv.base.dto.CaptionsStats as StatisticsRequest
import tv.evrodor.kartinatv.base.dto.CaptionsStatsData as StatisticsEvent
import unnamed.ApiErrorPayload as ApiResponse

class ShotStatsClient(
    val client: ApiService,
    val deviceId: String,
    json: Json,
) : ApiCallBase(json) {

    suspend fun sendStatistics(
        clientId: Long,
        streamId: String,
        errorMessage: String?,
    ): Any? {
        // A null errorMessage sends "disable" with an empty player state; any non-null message,
        // even an empty one, sends "enable" with that message.
        val err = if (errorMessage == null) "disable" else "enable"
        val playerState = errorMessage ?: ""
        val body = StatisticsEvent(streamId, err, playerState)
        val log = StatisticsRequest(clientId, deviceId, body)
        val httpResponse = client.updateProfile(
            "https://shot.media-host.example/shot/statistics",
            log,
        )
        val http = httpResponse.meta
        http.headers.get("X-Api-Servertime")?.let {
            // toLong throws if the header is not a whole number, so a malformed header ends the
            // call before the status is checked.
            AppUtils.setServerTime(it.toLong())
        }
        return if (http.ok) {
            val body = httpResponse.data
            when {
                body == null -> success(JsonPrimitive(""))
                body is ApiResponse -> {
                    val error = body.error
                    if (error != null) apiError(error) else success(body)
                }
                else -> success(body)
            }
        } else {
            val errorBody = httpResponse.body
            if (errorBody != null) {
                // A body that is not valid ApiResponse JSON gives null here, so the message falls
                // through to the header and then to the fixed fallback.
                val errBodyParsed = try {
                    json.decodeFromString(ApiResponse.serializer(), errorBody.text())
                } catch (e: Exception) {
                    null
                }
                // Message order: the nested error message, then the top-level message, then the
                // X-Api-Error-Message header, then a fixed string.
                val msg = errBodyParsed?.error?.message
                    ?: errBodyParsed?.message
                    ?: http.headers.get("X-Api-Error-Message")
                    ?: "\u041e\u0448\u0438\u0431\u043a\u0430"
                // The numeric code comes only from the X-Api-Error-Code header; a missing or
                // non-numeric value passes null.
                httpError(
                    msg,
                    http.code,
                    http.headers.get("X-Api-Error-Code")?.toIntOrNull(),
                    errBodyParsed?.error?.details,
                )
            } else {
                // With no error body the caller gets only null, after a fixed message is reported.
                ErrorReporter.report(AppUtils.getString(2132017723))
                null
            }
        }
    }

    suspend fun requestPlayback(
        version: String,
        clientId: Long,
        contentId: String,
        position: Long,
        streamId: String,
    ): Any? {
        // version is appended as is, so it becomes the last path segment exactly as passed.
        val du =
            "https://shot.media-host.example/shot/playback/".plus(version)
        // For clientId 5, contentId "c1", position 120 and streamId "", the body has three keys
        // and no stream_id.
        val form = hashMapOf(
            "client_id" to JsonPrimitive(clientId),
            "content_id" to JsonPrimitive(contentId),
            "position" to JsonPrimitive(position),
        )
        // stream_id is optional; it is added only when streamId is not blank.
        if (!streamId.isBlank()) form["stream_id"] = JsonPrimitive(streamId)
        val httpResponse =
            client.postAccountUpdate(du, JsonObject(form))
        val http = httpResponse.meta
        http.headers.get("X-Api-Servertime")?.let {
            AppUtils.setServerTime(it.toLong())
        }
        // Result handling matches sendStatistics step for step.
        return if (http.ok) {
            val body = httpResponse.data
            when {
                body == null -> success(JsonPrimitive(""))
                body is ApiResponse -> {
                    val playback = body.error
                    if (playback != null) apiError(playback) else success(body)
                }

                else -> success(body)
            }
        } else {
            val errorBody = httpResponse.body
            if (errorBody != null) {
                val errBodyParsed = try {
                    json.decodeFromString(ApiResponse.serializer(), errorBody.text())
                } catch (e: Exception) {
                    null
                }
                val msg = errBodyParsed?.error?.message
                    ?: errBodyParsed?.message
                    ?: http.headers.get("X-Api-Error-Message")
                    ?: "\u041e\u0448\u0438\u0431\u043a\u0430"
                httpError(
                    msg,
                    http.code,
                    http.headers.get("X-Api-Error-Code")?.toIntOrNull(),
                    errBodyParsed?.error?.details,
                )
            } else {
                ErrorReporter.report(AppUtils.getString(2132017723))
                null
            }
        }
    }
}
