package unnamed

import kotlinx.serialization.json.Json

class ShotStatsClient(
    val client: ShotApi,
    val deviceId: String,
    json: Json,
) : BaseRepository(json) {

    suspend fun sendStatistics(
        clientId: Long,
        streamId: String,
        errorMessage: String?,
    ): Any? {
        // With no error message the event is sent as "disable" with an empty player state; any
        // message sends "enable" and carries the message text itself.
        val err = if (errorMessage == null) "disable" else "enable"
        val playerState = errorMessage ?: ""
        val body = StatisticsEvent(streamId, err, playerState)
        val log = StatisticsRequest(clientId, deviceId, body)
        val httpResponse = client.postStatistics(
            "https://shot.media-host.example/shot/statistics",
            log,
        )
        val http = httpResponse.a
        // Server time is taken from the header before success is checked, so failed responses
        // update it too; a non-numeric value throws NumberFormatException out of this call.
        http.w.a("X-Api-Servertime")?.let {
            AppUtils.setServerTime(it.toLong())
        }
        return if (http.G) {
            val body = httpResponse.b
            when {
                body == null -> success(oy1.b(""))
                body is ApiResponse -> {
                    val error = body.error
                    // A successful HTTP status can still carry an error object, which is reported
                    // as an API error instead of success.
                    if (error != null) apiError(error) else success(body)
                }
                else -> success(body)
            }
        } else {
            val errorBody = httpResponse.c
            if (errorBody != null) {
                // An unparseable error body becomes null, so the message falls back to the headers
                // rather than failing.
                val errBodyParsed = try {
                    (json as Json).decodeFromString(ApiResponse.serializer(), errorBody.l()) as ApiResponse
                } catch (e: Exception) {
                    null
                }
                // Message precedence: nested error message, then top-level message, then the
                // X-Api-Error-Message header, then the fixed fallback text.
                val msg = errBodyParsed?.error?.message
                    ?: errBodyParsed?.message
                    ?: http.w.a("X-Api-Error-Message")
                    ?: "\u041e\u0448\u0438\u0431\u043a\u0430"
                httpError(
                    msg,
                    http.u,
                    http.w.a("X-Api-Error-Code")?.let { z94.Y(it) },
                    errBodyParsed?.error?.details,
                )
            } else {
                // With neither a success body path nor an error body, the result is null, so
                // callers must handle null.
                eq2.e(AppUtils.getString(2132017723))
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
        // The version is appended after the trailing slash, e.g. "v2" gives
        // ".../shot/playback/v2".
        val du =
            "https://shot.media-host.example/shot/playback/".plus(version)
        val form = hashMapOf(
            "client_id" to oy1.a(clientId),
            "content_id" to oy1.b(contentId),
            "position" to oy1.a(position),
        )
        // stream_id is optional; it is added only when s94.o0(streamId) is false.
        if (!streamId.isBlank()) form["stream_id"] = oy1.b(streamId)
        val httpResponse =
            client.postPlayback(du, bz1(form))
        val http = httpResponse.a
        http.w.a("X-Api-Servertime")?.let {
            AppUtils.setServerTime(it.toLong())
        }
        return if (http.G) {
            val body = httpResponse.b
            when {
                body == null -> success(oy1.b(""))
                body is ApiResponse -> {
                    val playback = body.error
                    if (playback != null) apiError(playback) else success(body)
                }

                else -> success(body)
            }
        } else {
            val errorBody = httpResponse.c
            if (errorBody != null) {
                val errBodyParsed = try {
                    (json as Json).decodeFromString(ApiResponse.serializer(), errorBody.l()) as ApiResponse
                } catch (e: Exception) {
                    null
                }
                val msg = errBodyParsed?.error?.message
                    ?: errBodyParsed?.message
                    ?: http.w.a("X-Api-Error-Message")
                    ?: "\u041e\u0448\u0438\u0431\u043a\u0430"
                httpError(
                    msg,
                    http.u,
                    http.w.a("X-Api-Error-Code")?.let { z94.Y(it) },
                    errBodyParsed?.error?.details,
                )
            } else {
                eq2.e(AppUtils.getString(2132017723))
                null
            }
        }
    }
}
