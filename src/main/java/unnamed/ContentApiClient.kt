/*
 * Sends requests through several injected service interfaces and one raw HTTP sender, then turns
 * each reply into a result using the same steps in every method. Each method makes exactly one
 * request and reads the raw response, the decoded body and the error body. It copies the
 * X-Api-Servertime header into ClockUtils when that header is present. It then branches on HTTP
 * success. A successful body becomes success(...), unless it is an ApiErrorPayload carrying an
 * error detail. A failed response with an error body becomes error(...). A failure without an
 * error body is reported through ErrorReporter and yields null. Methods keep no state between
 * calls, and no method relies on another having run first.
 */
package unnamed

import android.net.Uri
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import tv.evrodor.kartinatv.R

/**
 * Keeps no mutable state of its own: tvApi, accountApi, catalogApi and httpSender issue the
 * requests, userAgentId goes only into the view event of sendViewEvent, and json is handed to
 * ApiCallBase, while the error branches below decode error bodies through the json they reference.
 */
class ContentApiClient(
    val tvApi: ApiService,
    val accountApi: MobileApiService,
    val catalogApi: CatalogApiService,
    val httpSender: HttpRequestSender,
    val userAgentId: String,
    json: Json
) : ApiCallBase(json) {

    /**
     * Sends streamId to tvApi.getFavorites and returns one of three outcomes: success(...),
     * error(...) or null; the steps are traced here once, and every later method repeats them.
     */
    suspend fun getPlaybackUrl(streamId: String): Any? {
        val response = tvApi.getFavorites(streamId)
        val meta = response.raw()
        val body: Any? = response.body()
        val errorBody = response.errorBody()
        // The server time is recorded before any branching, so it is updated on failed responses
        // too; toLong needs a plain decimal integer, so a header of "12345" reaches
        // ClockUtils.setServerTime as 12345L, while a non-numeric value throws
        // NumberFormatException out of this call.
        val serverTimeHeader = meta.header("X-Api-Servertime")
        if (serverTimeHeader != null) ClockUtils.setServerTime(serverTimeHeader.toLong())
        // The test is on the HTTP status of the raw response only, so a reply that reports an
        // application error inside a successful status still enters this branch.
        return if (meta.isSuccessful) {
            if (body != null) {
                // A successful reply can still carry an error: when the body is an ApiErrorPayload
                // whose error is non-null, the let block returns errorFromDetail(it) from the
                // whole function, skipping success; a payload whose error is null falls through
                // and is wrapped like any other body.
                if (body is ApiErrorPayload) {
                    body.error?.let { return errorFromDetail(it) }
                }
                success(body)
            } else {
                // A successful reply with no decoded body yields success of an empty JSON string
                // primitive instead of null, so callers can tell it apart from the null of the
                // unreported-failure branch.
                success(JsonPrimitive(""))
            }
        } else if (errorBody != null) {
            // payload is assigned inside the try before the message is chosen, so the invite link
            // is kept even when the parsed message turns out null and the text falls back to a
            // header.
            var payload: ApiErrorPayload? = null
            val msg = try {
                // Reads the whole error body as text for decoding; any exception here, such as a
                // body that is not valid JSON, is caught below and turned into a null message.
                val parsed = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.string())
                payload = parsed
                // Message priority: when the error object exists, its message is used even if
                // null; only a missing error object falls to the top-level message, so
                // {"message":"x"} gives "x", but {"error":{},"message":"x"} gives null.
                val detail = parsed.error
                if (detail != null) detail.message else parsed.message
            } catch (_: Exception) { null } ?: meta.header("X-Api-Error-Message") ?: "Ошибка"
            // A null from any step falls to the X-Api-Error-Message header and then to the fixed
            // fallback text, so msg is never null here; X-Api-Error-Code becomes null when it is
            // absent or not an integer, for example "E42" gives null.
            error(msg, meta.code, meta.header("X-Api-Error-Code")?.toIntOrNull(), payload?.error?.inviteLink)
        } else {
            // Reached only when the status is not successful and no error body exists; the
            // localized account_error_operation text goes to ErrorReporter, and the caller gets
            // null instead of an error(...) value.
            ErrorReporter.report(ParcelUtils.getString(R.string.account_error_operation))
            null
        }
    }

    /**
     * Takes no arguments and calls accountApi.getFavourites; its handling matches getPlaybackUrl
     * line for line, so any change to the shared steps has to be made in each method separately.
     */
    suspend fun getAccountInfo(): Any? {
        val response = accountApi.getFavourites()
        val meta = response.raw()
        val body: Any? = response.body()
        val errorBody = response.errorBody()
        val serverTimeHeader = meta.header("X-Api-Servertime")
        if (serverTimeHeader != null) ClockUtils.setServerTime(serverTimeHeader.toLong())
        // The branches yield exactly three kinds of result: success(...), error(...), or null
        // after a report.
        return if (meta.isSuccessful) {
            if (body != null) {
                if (body is ApiErrorPayload) {
                    // A non-local return from the let lambda: execution leaves getAccountInfo here
                    // and never reaches success(body).
                    body.error?.let { return errorFromDetail(it) }
                }
                success(body)
            } else {
                success(JsonPrimitive(""))
            }
        } else if (errorBody != null) {
            var payload: ApiErrorPayload? = null
            val msg = try {
                val parsed = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.string())
                payload = parsed
                val detail = parsed.error
                if (detail != null) detail.message else parsed.message
            } catch (_: Exception) { null } ?: meta.header("X-Api-Error-Message") ?: "Ошибка"
            // The fourth argument is the invite link from the decoded payload's error object; it
            // is null when decoding failed or when the payload has no error object.
            error(msg, meta.code, meta.header("X-Api-Error-Code")?.toIntOrNull(), payload?.error?.inviteLink)
        } else {
            ErrorReporter.report(ParcelUtils.getString(R.string.account_error_operation))
            null
        }
    }

    /**
     * Passes accessToken to accountApi.getWhoAmI along with two fixed string arguments, so only
     * the token varies from call to call.
     */
    suspend fun getAppVersion(accessToken: String): Any? {
        val response = accountApi.getWhoAmI(accessToken, "actual_app_version", "android")
        val meta = response.raw()
        val body: Any? = response.body()
        val errorBody = response.errorBody()
        val serverTimeHeader = meta.header("X-Api-Servertime")
        if (serverTimeHeader != null) ClockUtils.setServerTime(serverTimeHeader.toLong())
        // An empty successful reply here also becomes success of an empty string primitive, not an
        // error.
        return if (meta.isSuccessful) {
            if (body != null) {
                if (body is ApiErrorPayload) {
                    body.error?.let { return errorFromDetail(it) }
                }
                success(body)
            } else {
                success(JsonPrimitive(""))
            }
        } else if (errorBody != null) {
            var payload: ApiErrorPayload? = null
            val msg = try {
                val parsed = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.string())
                payload = parsed
                val detail = parsed.error
                if (detail != null) detail.message else parsed.message
            } catch (_: Exception) { null } ?: meta.header("X-Api-Error-Message") ?: "Ошибка"
            // meta.code is the HTTP status, such as 404, while the third argument is a separate
            // integer taken only from the X-Api-Error-Code header.
            error(msg, meta.code, meta.header("X-Api-Error-Code")?.toIntOrNull(), payload?.error?.inviteLink)
        } else {
            ErrorReporter.report(ParcelUtils.getString(R.string.account_error_operation))
            null
        }
    }

    /**
     * Forwards cameraSn unchanged to accountApi.loginVerimatrix; nothing is checked here, so an
     * empty string is sent as is.
     */
    suspend fun getChannelList(cameraSn: String): Any? {
        val response = accountApi.loginVerimatrix(cameraSn)
        val meta = response.raw()
        val body: Any? = response.body()
        val errorBody = response.errorBody()
        val serverTimeHeader = meta.header("X-Api-Servertime")
        // As in every method, a missing X-Api-Servertime header leaves the clock untouched.
        if (serverTimeHeader != null) ClockUtils.setServerTime(serverTimeHeader.toLong())
        return if (meta.isSuccessful) {
            if (body != null) {
                if (body is ApiErrorPayload) {
                    body.error?.let { return errorFromDetail(it) }
                }
                success(body)
            } else {
                success(JsonPrimitive(""))
            }
        } else if (errorBody != null) {
            var payload: ApiErrorPayload? = null
            val msg = try {
                val parsed = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.string())
                payload = parsed
                val detail = parsed.error
                if (detail != null) detail.message else parsed.message
            } catch (_: Exception) { null } ?: meta.header("X-Api-Error-Message") ?: "Ошибка"
            error(msg, meta.code, meta.header("X-Api-Error-Code")?.toIntOrNull(), payload?.error?.inviteLink)
        } else {
            // An unsuccessful reply with no error body is not turned into error(...); the caller
            // must handle null.
            ErrorReporter.report(ParcelUtils.getString(R.string.account_error_operation))
            null
        }
    }

    /**
     * Sends profileId to accountApi.search and runs the reply through the same steps.
     */
    suspend fun getProfile(profileId: String): Any? {
        val response = accountApi.search(profileId)
        val meta = response.raw()
        val body: Any? = response.body()
        val errorBody = response.errorBody()
        val serverTimeHeader = meta.header("X-Api-Servertime")
        if (serverTimeHeader != null) ClockUtils.setServerTime(serverTimeHeader.toLong())
        return if (meta.isSuccessful) {
            if (body != null) {
                if (body is ApiErrorPayload) {
                    // The early return leaves getProfile directly, so success(body) below runs
                    // only for bodies without an error detail.
                    body.error?.let { return errorFromDetail(it) }
                }
                success(body)
            } else {
                success(JsonPrimitive(""))
            }
        } else if (errorBody != null) {
            var payload: ApiErrorPayload? = null
            val msg = try {
                val parsed = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.string())
                payload = parsed
                val detail = parsed.error
                if (detail != null) detail.message else parsed.message
            } catch (_: Exception) { null } ?: meta.header("X-Api-Error-Message") ?: "Ошибка"
            error(msg, meta.code, meta.header("X-Api-Error-Code")?.toIntOrNull(), payload?.error?.inviteLink)
        } else {
            ErrorReporter.report(ParcelUtils.getString(R.string.account_error_operation))
            null
        }
    }

    /**
     * Cleans channelName before the query, then asks tvApi.searchServices for the given page, with
     * a fixed third argument.
     */
    suspend fun getEpgForChannel(channelName: String, page: Int): Any? {
        // Order matters: matches of TimeConstants.unit are removed first, then matches of
        // TimeConstants.pattern become single spaces, so characters brought together by the
        // removal can still match the second replace; nothing is trimmed afterwards.
        val cleaned = channelName.replace(TimeConstants.unit, "").replace(TimeConstants.pattern, " ")
        // page is passed through without bounds checks, so zero or negative values reach the
        // service unchanged.
        val response = tvApi.searchServices(cleaned, page, "with-epg")
        val meta = response.raw()
        val body: Any? = response.body()
        val errorBody = response.errorBody()
        val serverTimeHeader = meta.header("X-Api-Servertime")
        if (serverTimeHeader != null) ClockUtils.setServerTime(serverTimeHeader.toLong())
        return if (meta.isSuccessful) {
            if (body != null) {
                if (body is ApiErrorPayload) {
                    body.error?.let { return errorFromDetail(it) }
                }
                success(body)
            } else {
                success(JsonPrimitive(""))
            }
        } else if (errorBody != null) {
            var payload: ApiErrorPayload? = null
            val msg = try {
                val parsed = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.string())
                payload = parsed
                val detail = parsed.error
                if (detail != null) detail.message else parsed.message
            } catch (_: Exception) { null } ?: meta.header("X-Api-Error-Message") ?: "Ошибка"
            // When the error body is not valid JSON, the message comes from X-Api-Error-Message or
            // the fallback text, and the invite link is null.
            error(msg, meta.code, meta.header("X-Api-Error-Code")?.toIntOrNull(), payload?.error?.inviteLink)
        } else {
            ErrorReporter.report(ParcelUtils.getString(R.string.account_error_operation))
            null
        }
    }

    /**
     * Sends streamId to tvApi.searchChannels and maps the reply like the others.
     */
    suspend fun getCategories(streamId: String): Any? {
        val response = tvApi.searchChannels(streamId)
        val meta = response.raw()
        val body: Any? = response.body()
        val errorBody = response.errorBody()
        val serverTimeHeader = meta.header("X-Api-Servertime")
        if (serverTimeHeader != null) ClockUtils.setServerTime(serverTimeHeader.toLong())
        return if (meta.isSuccessful) {
            if (body != null) {
                if (body is ApiErrorPayload) {
                    body.error?.let { return errorFromDetail(it) }
                }
                success(body)
            } else {
                success(JsonPrimitive(""))
            }
        } else if (errorBody != null) {
            var payload: ApiErrorPayload? = null
            val msg = try {
                val parsed = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.string())
                payload = parsed
                val detail = parsed.error
                if (detail != null) detail.message else parsed.message
            } catch (_: Exception) { null } ?: meta.header("X-Api-Error-Message") ?: "Ошибка"
            error(msg, meta.code, meta.header("X-Api-Error-Code")?.toIntOrNull(), payload?.error?.inviteLink)
        } else {
            ErrorReporter.report(ParcelUtils.getString(R.string.account_error_operation))
            null
        }
    }

    /**
     * No-argument call to tvApi.getGenres.
     */
    suspend fun getServerInfo(): Any? {
        val response = tvApi.getGenres()
        val meta = response.raw()
        val body: Any? = response.body()
        val errorBody = response.errorBody()
        val serverTimeHeader = meta.header("X-Api-Servertime")
        if (serverTimeHeader != null) ClockUtils.setServerTime(serverTimeHeader.toLong())
        return if (meta.isSuccessful) {
            if (body != null) {
                if (body is ApiErrorPayload) {
                    body.error?.let { return errorFromDetail(it) }
                }
                success(body)
            } else {
                success(JsonPrimitive(""))
            }
        } else if (errorBody != null) {
            var payload: ApiErrorPayload? = null
            val msg = try {
                val parsed = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.string())
                payload = parsed
                val detail = parsed.error
                if (detail != null) detail.message else parsed.message
            } catch (_: Exception) { null } ?: meta.header("X-Api-Error-Message") ?: "Ошибка"
            // Decoding uses ApiErrorPayload.serializer() no matter which endpoint failed, so every
            // endpoint's error body is read with one shape.
            error(msg, meta.code, meta.header("X-Api-Error-Code")?.toIntOrNull(), payload?.error?.inviteLink)
        } else {
            ErrorReporter.report(ParcelUtils.getString(R.string.account_error_operation))
            null
        }
    }

    /**
     * Sends genreId to tvApi.getSearchHistory.
     */
    suspend fun getGenres(genreId: String): Any? {
        val response = tvApi.getSearchHistory(genreId)
        val meta = response.raw()
        val body: Any? = response.body()
        val errorBody = response.errorBody()
        val serverTimeHeader = meta.header("X-Api-Servertime")
        if (serverTimeHeader != null) ClockUtils.setServerTime(serverTimeHeader.toLong())
        return if (meta.isSuccessful) {
            if (body != null) {
                if (body is ApiErrorPayload) {
                    body.error?.let { return errorFromDetail(it) }
                }
                success(body)
            } else {
                success(JsonPrimitive(""))
            }
        } else if (errorBody != null) {
            var payload: ApiErrorPayload? = null
            val msg = try {
                val parsed = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.string())
                payload = parsed
                val detail = parsed.error
                if (detail != null) detail.message else parsed.message
            } catch (_: Exception) { null } ?: meta.header("X-Api-Error-Message") ?: "Ошибка"
            // The header error code and the HTTP status are passed separately, so a 400 with
            // X-Api-Error-Code "7" gives code 400 and 7.
            error(msg, meta.code, meta.header("X-Api-Error-Code")?.toIntOrNull(), payload?.error?.inviteLink)
        } else {
            ErrorReporter.report(ParcelUtils.getString(R.string.account_error_operation))
            null
        }
    }

    /**
     * Sends a JSON object body to catalogApi.fetchCatalog; streamKey always goes in as a JSON
     * string, even when it looks numeric.
     */
    suspend fun getSessionInfo(streamKey: String): Any? {
        // streamKey is the only entry in the map given to JsonObject.
        val response = catalogApi.fetchCatalog(JsonObject(mapOf("torrovo_id" to JsonPrimitive(streamKey))))
        val meta = response.raw()
        val body: Any? = response.body()
        val errorBody = response.errorBody()
        val serverTimeHeader = meta.header("X-Api-Servertime")
        if (serverTimeHeader != null) ClockUtils.setServerTime(serverTimeHeader.toLong())
        return if (meta.isSuccessful) {
            if (body != null) {
                if (body is ApiErrorPayload) {
                    // The catalog reply can also succeed at the HTTP level and still carry an
                    // ApiErrorPayload with an error; that case becomes an error value here.
                    body.error?.let { return errorFromDetail(it) }
                }
                success(body)
            } else {
                success(JsonPrimitive(""))
            }
        } else if (errorBody != null) {
            var payload: ApiErrorPayload? = null
            val msg = try {
                val parsed = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.string())
                payload = parsed
                val detail = parsed.error
                if (detail != null) detail.message else parsed.message
            } catch (_: Exception) { null } ?: meta.header("X-Api-Error-Message") ?: "Ошибка"
            error(msg, meta.code, meta.header("X-Api-Error-Code")?.toIntOrNull(), payload?.error?.inviteLink)
        } else {
            ErrorReporter.report(ParcelUtils.getString(R.string.account_error_operation))
            null
        }
    }

    /**
     * No-argument call to tvApi.getServices.
     */
    suspend fun getFavorites(): Any? {
        val response = tvApi.getServices()
        val meta = response.raw()
        val body: Any? = response.body()
        val errorBody = response.errorBody()
        val serverTimeHeader = meta.header("X-Api-Servertime")
        if (serverTimeHeader != null) ClockUtils.setServerTime(serverTimeHeader.toLong())
        return if (meta.isSuccessful) {
            if (body != null) {
                if (body is ApiErrorPayload) {
                    body.error?.let { return errorFromDetail(it) }
                }
                success(body)
            } else {
                success(JsonPrimitive(""))
            }
        } else if (errorBody != null) {
            var payload: ApiErrorPayload? = null
            val msg = try {
                val parsed = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.string())
                payload = parsed
                val detail = parsed.error
                if (detail != null) detail.message else parsed.message
            } catch (_: Exception) { null } ?: meta.header("X-Api-Error-Message") ?: "Ошибка"
            // The same fallback order applies: parsed message, then the X-Api-Error-Message
            // header, then the fixed text.
            error(msg, meta.code, meta.header("X-Api-Error-Code")?.toIntOrNull(), payload?.error?.inviteLink)
        } else {
            ErrorReporter.report(ParcelUtils.getString(R.string.account_error_operation))
            null
        }
    }

    /** Sends either a view start event or a heartbeat with the current playback position. */
    suspend fun sendViewEvent(viewId: String, videoId: String, channelId: String, position: Long, isView: Boolean): Any? {
        // url and params are vals assigned once in each branch, so the compiler ensures both are
        // set before the send.
        val url: String
        val params: JsonObject
        if (isView) {
            // View branch: the body sends viewId, the constructor's userAgentId, videoId as
            // content_id and channelId under the user id key; position is not sent in this branch.
            url = "https://t1.trex.media/app/APP_KEY/ACCOUNT_ID/view"
            params = JsonObject(mapOf(
                "view_id" to JsonPrimitive(viewId),
                "user_agent_id" to JsonPrimitive(userAgentId),
                "content_id" to JsonPrimitive(videoId),
                "kartinatv_user_id" to JsonPrimitive(channelId)
            ))
        } else {
            // Heartbeat branch, chosen whenever isView is false; videoId and channelId are not
            // used here.
            url = "https://t1.trex.media/etc/HEARTBEAT_KEY/ACCOUNT_ID/hb"
            // The heartbeat carries only view_id and position. position is a JSON number, while
            // every string value is a JSON string.
            params = JsonObject(mapOf(
                "view_id" to JsonPrimitive(viewId),
                "position" to JsonPrimitive(position)
            ))
        }
        // httpSender.send takes the absolute URL and the JSON body directly instead of a service
        // interface method, yet its reply still goes through the same server-time and error
        // handling.
        val response = httpSender.send(url, params)
        val meta = response.raw()
        val body: Any? = response.body()
        val errorBody = response.errorBody()
        val serverTimeHeader = meta.header("X-Api-Servertime")
        if (serverTimeHeader != null) ClockUtils.setServerTime(serverTimeHeader.toLong())
        return if (meta.isSuccessful) {
            if (body != null) {
                if (body is ApiErrorPayload) {
                    // A successful reply that carries an ApiErrorPayload with an error is still
                    // turned into an error value here.
                    body.error?.let { return errorFromDetail(it) }
                }
                success(body)
            } else {
                success(JsonPrimitive(""))
            }
        } else if (errorBody != null) {
            var payload: ApiErrorPayload? = null
            val msg = try {
                val parsed = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.string())
                payload = parsed
                val detail = parsed.error
                if (detail != null) detail.message else parsed.message
            } catch (_: Exception) { null } ?: meta.header("X-Api-Error-Message") ?: "Ошибка"
            error(msg, meta.code, meta.header("X-Api-Error-Code")?.toIntOrNull(), payload?.error?.inviteLink)
        } else {
            ErrorReporter.report(ParcelUtils.getString(R.string.account_error_operation))
            null
        }
    }

    /**
     * Splits url into a base without the query and a map from name to value, then sends both to
     * tvApi.patchApiPath when isView is true, or to tvApi.deleteApiPath otherwise.
     */
    suspend fun fetchRedirect(url: String, isView: Boolean): Any? {
        val parsedUri = Uri.parse(url)
        // clearQuery removes only the query, so the path and any fragment stay in baseUrl;
        // "/a/b?x=1&y=2" becomes "/a/b".
        val baseUrl = parsedUri.buildUpon().clearQuery().toString()
        val paramNames = parsedUri.queryParameterNames
        val paramsMap = mutableMapOf<String, String>()
        // Each name appears once in queryParameterNames, and getQueryParameter returns only its
        // first decoded value, so "x=1&x=2" gives x to "1" and "a%20b" arrives as "a b"; the elvis
        // keeps every map value non-null.
        for (name in paramNames) {
            paramsMap[name] = parsedUri.getQueryParameter(name) ?: ""
        }
        // The parameters travel as a separate map, so the service layer receives them apart from
        // the base URL.
        val response = if (isView) tvApi.patchApiPath(baseUrl, paramsMap) else tvApi.deleteApiPath(baseUrl, paramsMap)
        val meta = response.raw()
        val body: Any? = response.body()
        val errorBody = response.errorBody()
        val serverTimeHeader = meta.header("X-Api-Servertime")
        if (serverTimeHeader != null) ClockUtils.setServerTime(serverTimeHeader.toLong())
        return if (meta.isSuccessful) {
            if (body != null) {
                if (body is ApiErrorPayload) {
                    body.error?.let { return errorFromDetail(it) }
                }
                success(body)
            } else {
                success(JsonPrimitive(""))
            }
        } else if (errorBody != null) {
            var payload: ApiErrorPayload? = null
            val msg = try {
                val parsed = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.string())
                payload = parsed
                val detail = parsed.error
                if (detail != null) detail.message else parsed.message
            } catch (_: Exception) { null } ?: meta.header("X-Api-Error-Message") ?: "Ошибка"
            error(msg, meta.code, meta.header("X-Api-Error-Code")?.toIntOrNull(), payload?.error?.inviteLink)
        } else {
            // A failed patch or delete without an error body is reported and returns null, like
            // every other call.
            ErrorReporter.report(ParcelUtils.getString(R.string.account_error_operation))
            null
        }
    }

    /**
     * Sends videoId to tvApi.addSearchHistory.
     */
    suspend fun getStream(videoId: String): Any? {
        val response = tvApi.addSearchHistory(videoId)
        val meta = response.raw()
        val body: Any? = response.body()
        val errorBody = response.errorBody()
        val serverTimeHeader = meta.header("X-Api-Servertime")
        if (serverTimeHeader != null) ClockUtils.setServerTime(serverTimeHeader.toLong())
        return if (meta.isSuccessful) {
            if (body != null) {
                if (body is ApiErrorPayload) {
                    body.error?.let { return errorFromDetail(it) }
                }
                success(body)
            } else {
                success(JsonPrimitive(""))
            }
        } else if (errorBody != null) {
            var payload: ApiErrorPayload? = null
            val msg = try {
                val parsed = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.string())
                payload = parsed
                val detail = parsed.error
                if (detail != null) detail.message else parsed.message
            } catch (_: Exception) { null } ?: meta.header("X-Api-Error-Message") ?: "Ошибка"
            // The error branch is the only place the invite link is read; successful replies never
            // pass one on.
            error(msg, meta.code, meta.header("X-Api-Error-Code")?.toIntOrNull(), payload?.error?.inviteLink)
        } else {
            ErrorReporter.report(ParcelUtils.getString(R.string.account_error_operation))
            null
        }
    }

    /**
     * No-argument call to tvApi.deleteSearchHistory; an empty successful reply becomes success of
     * an empty string primitive, as elsewhere.
     */
    suspend fun getSearchResults(): Any? {
        val response = tvApi.deleteSearchHistory()
        val meta = response.raw()
        val body: Any? = response.body()
        val errorBody = response.errorBody()
        val serverTimeHeader = meta.header("X-Api-Servertime")
        if (serverTimeHeader != null) ClockUtils.setServerTime(serverTimeHeader.toLong())
        return if (meta.isSuccessful) {
            if (body != null) {
                if (body is ApiErrorPayload) {
                    body.error?.let { return errorFromDetail(it) }
                }
                success(body)
            } else {
                success(JsonPrimitive(""))
            }
        } else if (errorBody != null) {
            var payload: ApiErrorPayload? = null
            val msg = try {
                val parsed = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.string())
                payload = parsed
                val detail = parsed.error
                if (detail != null) detail.message else parsed.message
            } catch (_: Exception) { null } ?: meta.header("X-Api-Error-Message") ?: "Ошибка"
            error(msg, meta.code, meta.header("X-Api-Error-Code")?.toIntOrNull(), payload?.error?.inviteLink)
        } else {
            ErrorReporter.report(ParcelUtils.getString(R.string.account_error_operation))
            null
        }
    }

    /**
     * No-argument call to tvApi.getFavoriteChannels.
     */
    suspend fun getNotifications(): Any? {
        val response = tvApi.getFavoriteChannels()
        val meta = response.raw()
        val body: Any? = response.body()
        val errorBody = response.errorBody()
        val serverTimeHeader = meta.header("X-Api-Servertime")
        if (serverTimeHeader != null) ClockUtils.setServerTime(serverTimeHeader.toLong())
        return if (meta.isSuccessful) {
            if (body != null) {
                if (body is ApiErrorPayload) {
                    body.error?.let { return errorFromDetail(it) }
                }
                success(body)
            } else {
                success(JsonPrimitive(""))
            }
        } else if (errorBody != null) {
            var payload: ApiErrorPayload? = null
            val msg = try {
                val parsed = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.string())
                payload = parsed
                val detail = parsed.error
                if (detail != null) detail.message else parsed.message
            } catch (_: Exception) { null } ?: meta.header("X-Api-Error-Message") ?: "Ошибка"
            // An unreadable error body does not stop this branch: msg still falls back to a header
            // or the fixed text.
            error(msg, meta.code, meta.header("X-Api-Error-Code")?.toIntOrNull(), payload?.error?.inviteLink)
        } else {
            ErrorReporter.report(ParcelUtils.getString(R.string.account_error_operation))
            null
        }
    }

    /**
     * No-argument call to tvApi.getFavoriteServices, the last of the methods sharing these steps.
     */
    suspend fun getBanners(): Any? {
        val response = tvApi.getFavoriteServices()
        val meta = response.raw()
        val body: Any? = response.body()
        val errorBody = response.errorBody()
        val serverTimeHeader = meta.header("X-Api-Servertime")
        if (serverTimeHeader != null) ClockUtils.setServerTime(serverTimeHeader.toLong())
        return if (meta.isSuccessful) {
            if (body != null) {
                if (body is ApiErrorPayload) {
                    body.error?.let { return errorFromDetail(it) }
                }
                success(body)
            } else {
                success(JsonPrimitive(""))
            }
        } else if (errorBody != null) {
            var payload: ApiErrorPayload? = null
            val msg = try {
                val parsed = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.string())
                payload = parsed
                val detail = parsed.error
                if (detail != null) detail.message else parsed.message
            } catch (_: Exception) { null } ?: meta.header("X-Api-Error-Message") ?: "Ошибка"
            // Like every method here, this returns error(...) directly instead of throwing, so
            // callers must inspect the returned value.
            error(msg, meta.code, meta.header("X-Api-Error-Code")?.toIntOrNull(), payload?.error?.inviteLink)
        } else {
            ErrorReporter.report(ParcelUtils.getString(R.string.account_error_operation))
            null
        }
    }
}
