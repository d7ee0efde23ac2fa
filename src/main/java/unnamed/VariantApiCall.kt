/*
 * Every method but loadDashboard runs one ApiService request and turns its response into an answer
 * through the base class's wrap and errorWith, after passing the X-Api-Servertime header to
 * AppUtils.setServerTime. A successful response whose data is null becomes an answer built from
 * empty text; fetchEpgItems is the exception and wraps an empty list. Data that is an
 * ApiErrorPayload with a detail becomes an error, and any other data is wrapped as it is. A failed
 * response with a body is decoded as ApiErrorPayload to choose a message, falling back to headers
 * and then to a fixed text. A failed response without a body is reported through ErrorReporter and
 * yields null; methods taking a URL first split it into a query-free path and a parameter map, and
 * loadDashboard builds on fetchAccountInfo to return typed blocks or throw.
 */
package unnamed

import android.net.Uri
import kotlinx.serialization.json.Json
import tv.evrodor.kartinatv.share.invite.dto.ShareInviteRedeemRequest
import tv.evrodor.kartinatv.share.invite.dto.SharingAccountRequest
import tv.evrodor.kartinatv.share.invite.dto.SharingCodeRequest
import tv.evrodor.kartinatv.home.db.Block
import tv.evrodor.kartinatv.home.dto.Dashboard

/**
 * Runs [ApiService] requests and turns each response into an API answer,
 * updating the server time from the response headers.
 * [variant] selects the endpoint used by [requestWithErrorFallback].
 */
class VariantApiCall(
    val api: ApiService,
    json: Json,
    val variant: Int,
) : ApiCallBase(json) {

    /**
     * Calls api.getChannels and maps its response. The steps in this method are the template that
     * every other request method in the class repeats almost word for word, so a change to time
     * syncing or error mapping made here has to be copied into each of them to keep their answers
     * consistent.
     */
    suspend fun fetchConfig(): Any? {
        val resp = api.getChannels()
        // The server time is read before the status is checked, so a failed response updates the
        // clock too. A missing header gives null and skips the update. A header that is present
        // but not numeric makes toLong throw NumberFormatException, which propagates to the caller
        // instead of becoming an answer.
        val headerTs = resp.meta.headers.get("X-Api-Servertime")?.toLong()
        if (headerTs != null) AppUtils.setServerTime(headerTs)
        // resp.meta.ok selects the data path or the error-body path. The HTTP code in
        // resp.meta.code is used only on the error path, where it is passed on to errorWith.
        return if (resp.meta.ok) {
            val boxed = resp.data
            when {
                // A successful response with no data is not treated as an error. The answer is
                // built by ApiAnswerFactory.fromText from empty text and wrapped like any other
                // result, so this path never returns null.
                boxed == null -> wrap(ApiAnswerFactory.fromText(""))
                // A successful status can still carry an error. If the data is an ApiErrorPayload
                // whose detail is set, errorWith(detail) produces an error answer. A payload whose
                // detail is null falls to the else branch and is wrapped as ordinary data.
                boxed is ApiErrorPayload && boxed.detail != null -> errorWith(boxed.detail)
                else -> wrap(boxed)
            }
        } else {
            val errorBody = resp.body
            if (errorBody != null) {
                // payload is assigned inside the try so that the detail's info can still be passed
                // to errorWith after the message chain finishes. If decoding throws, payload stays
                // null and errorWith receives null info.
                var payload: ApiErrorPayload? = null
                // The first non-null value wins: detail.message, then the payload's own message,
                // then the X-Api-Error-Message header, then a fixed text. A body whose detail
                // message is Expired gives Expired. A body that is not valid JSON throws, the
                // catch yields null, and the header is used. A valid body with neither message
                // also falls through to the header, because the elvis applies to the whole try
                // expression.
                val fallback = try {
                    val decoded = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.text())
                    payload = decoded
                    decoded.detail?.message ?: decoded.message
                } catch (e: Exception) { null } ?: resp.meta.headers.get("X-Api-Error-Message") ?: "\u041e\u0448\u0438\u0431\u043a\u0430"
                // The numeric status is resp.meta.code. The X-Api-Error-Code header is parsed with
                // toIntOrNull, so 401 becomes 401, while E401 or a missing header becomes null
                // instead of throwing.
                errorWith(fallback, resp.meta.code, resp.meta.headers.get("X-Api-Error-Code")?.toIntOrNull(), payload?.detail?.info)
            } else {
                // With no body there is nothing to decode. The text AppUtils.getString returns for
                // that id goes to ErrorReporter, and the method returns null. Callers must
                // therefore treat null as a failed call, separate from an error answer, which has
                // a message.
                ErrorReporter.report(AppUtils.getString(2132017723))
                null
            }
        }
    }

    /**
     * Requests an ad through api.fetchDetails, passing a complete URL built here from login, cid,
     * timestamp and numeric. The numeric argument is sent as the counter parameter, and the format
     * parameter is fixed. Response mapping is the same as in fetchConfig.
     */
    suspend fun fetchAdByCid(cid: Int, numeric: Int, timestamp: Long, login: String): Any? {
        // The parameter order in the string is login, cid, ts, counter, format. For example, cid
        // 5, timestamp 1000 and numeric 3 give a query containing
        // cid=5&ts=1000&counter=3&format=sd.
        val url = "https://ad.mediaprovider.example/api/json/ad?login=" + login + "&cid=" + cid + "&ts=" + timestamp + "&counter=" + numeric + "&format=sd"
        val resp = api.fetchDetails(url)
        val headerTs = resp.meta.headers.get("X-Api-Servertime")?.toLong()
        if (headerTs != null) AppUtils.setServerTime(headerTs)
        return if (resp.meta.ok) {
            val boxed = resp.data
            when {
                boxed == null -> wrap(ApiAnswerFactory.fromText(""))
                boxed is ApiErrorPayload && boxed.detail != null -> errorWith(boxed.detail)
                else -> wrap(boxed)
            }
        } else {
            val errorBody = resp.body
            if (errorBody != null) {
                var payload: ApiErrorPayload? = null
                val fallback = try {
                    // Decoding uses the class's json instance. Its configuration, such as whether
                    // unknown keys are ignored, decides whether an error body parses or whether
                    // the message falls back to the headers.
                    val decoded = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.text())
                    payload = decoded
                    decoded.detail?.message ?: decoded.message
                } catch (e: Exception) { null } ?: resp.meta.headers.get("X-Api-Error-Message") ?: "\u041e\u0448\u0438\u0431\u043a\u0430"
                errorWith(fallback, resp.meta.code, resp.meta.headers.get("X-Api-Error-Code")?.toIntOrNull(), payload?.detail?.info)
            } else {
                // A failed ad request without a body ends here. The HTTP code is not passed on
                // anywhere, so the caller only sees null, and ErrorReporter receives only the
                // fixed text.
                ErrorReporter.report(AppUtils.getString(2132017723))
                null
            }
        }
    }

    /**
     * Sends a fixed policy URL, with no parameters, through api.fetchAccountInfo and then maps the
     * response as fetchConfig does. This service method is separate from this class's own
     * fetchAccountInfo, which calls api.getDashboard.
     */
    suspend fun fetchPolicy(): Any? {
        val resp = api.fetchAccountInfo("https://ad.mediaprovider.example/api/json/policy")
        val headerTs = resp.meta.headers.get("X-Api-Servertime")?.toLong()
        if (headerTs != null) AppUtils.setServerTime(headerTs)
        return if (resp.meta.ok) {
            val boxed = resp.data
            when {
                boxed == null -> wrap(ApiAnswerFactory.fromText(""))
                boxed is ApiErrorPayload && boxed.detail != null -> errorWith(boxed.detail)
                else -> wrap(boxed)
            }
        } else {
            val errorBody = resp.body
            if (errorBody != null) {
                var payload: ApiErrorPayload? = null
                val fallback = try {
                    val decoded = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.text())
                    payload = decoded
                    decoded.detail?.message ?: decoded.message
                } catch (e: Exception) { null } ?: resp.meta.headers.get("X-Api-Error-Message") ?: "\u041e\u0448\u0438\u0431\u043a\u0430"
                errorWith(fallback, resp.meta.code, resp.meta.headers.get("X-Api-Error-Code")?.toIntOrNull(), payload?.detail?.info)
            } else {
                ErrorReporter.report(AppUtils.getString(2132017723))
                null
            }
        }
    }

    /**
     * Calls api.getDashboard. loadDashboard casts this method's return value to ApiResult, so
     * whatever wrap and errorWith return here has to stay castable to it. On success, its data has
     * to be a Dashboard for any blocks to come through.
     */
    suspend fun fetchAccountInfo(): Any? {
        val resp = api.getDashboard()
        val headerTs = resp.meta.headers.get("X-Api-Servertime")?.toLong()
        if (headerTs != null) AppUtils.setServerTime(headerTs)
        return if (resp.meta.ok) {
            val boxed = resp.data
            when {
                boxed == null -> wrap(ApiAnswerFactory.fromText(""))
                // For the dashboard, an ApiErrorPayload with a detail becomes an error answer,
                // which loadDashboard then turns into an IllegalStateException carrying the
                // error's message.
                boxed is ApiErrorPayload && boxed.detail != null -> errorWith(boxed.detail)
                else -> wrap(boxed)
            }
        } else {
            val errorBody = resp.body
            if (errorBody != null) {
                var payload: ApiErrorPayload? = null
                val fallback = try {
                    val decoded = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.text())
                    payload = decoded
                    decoded.detail?.message ?: decoded.message
                } catch (e: Exception) { null } ?: resp.meta.headers.get("X-Api-Error-Message") ?: "\u041e\u0448\u0438\u0431\u043a\u0430"
                // A dashboard failure passes both the status code and the header code to
                // errorWith, but loadDashboard later uses only error.message from the result.
                errorWith(fallback, resp.meta.code, resp.meta.headers.get("X-Api-Error-Code")?.toIntOrNull(), payload?.detail?.info)
            } else {
                ErrorReporter.report(AppUtils.getString(2132017723))
                null
            }
        }
    }

    /**
     * Sends a full URL to api.fetchJsonData as a path plus a query map, so the service receives
     * the parameters separately instead of inside the path string.
     */
    suspend fun fetchWithQuery(url: String): Any? {
        val parsed = Uri.parse(url)
        // clearQuery keeps the scheme, host and path but drops the query. For example, a URL
        // ending in list?a=1&b=2 becomes the same URL ending in list.
        val path = parsed.buildUpon().clearQuery().toString()
        // There is one map entry per distinct name. getQueryParameter returns the first decoded
        // value, so a=1&a=2 maps a to 1, and orEmpty turns a null into an empty string.
        // queryParameterNames throws UnsupportedOperationException for an opaque URI such as
        // mailto:x, so url must be hierarchical.
        val params = parsed.queryParameterNames.associateWith { parsed.getQueryParameter(it).orEmpty() }
        val resp = api.fetchJsonData(path, params)
        val headerTs = resp.meta.headers.get("X-Api-Servertime")?.toLong()
        if (headerTs != null) AppUtils.setServerTime(headerTs)
        return if (resp.meta.ok) {
            val boxed = resp.data
            when {
                boxed == null -> wrap(ApiAnswerFactory.fromText(""))
                boxed is ApiErrorPayload && boxed.detail != null -> errorWith(boxed.detail)
                else -> wrap(boxed)
            }
        } else {
            val errorBody = resp.body
            if (errorBody != null) {
                var payload: ApiErrorPayload? = null
                val fallback = try {
                    val decoded = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.text())
                    payload = decoded
                    decoded.detail?.message ?: decoded.message
                } catch (e: Exception) { null } ?: resp.meta.headers.get("X-Api-Error-Message") ?: "\u041e\u0448\u0438\u0431\u043a\u0430"
                errorWith(fallback, resp.meta.code, resp.meta.headers.get("X-Api-Error-Code")?.toIntOrNull(), payload?.detail?.info)
            } else {
                ErrorReporter.report(AppUtils.getString(2132017723))
                null
            }
        }
    }

    /**
     * The URL is split as in fetchWithQuery, but the result is sent through api.fetchApiLog.
     */
    suspend fun fetchWithQueryAlt(url: String): Any? {
        val parsed = Uri.parse(url)
        val path = parsed.buildUpon().clearQuery().toString()
        // A parameter written in the URL without a value is still sent, as an empty string,
        // because of orEmpty. For example, ?q=&page=2 sends q mapped to empty and page mapped to
        // 2.
        val params = parsed.queryParameterNames.associateWith { parsed.getQueryParameter(it).orEmpty() }
        val resp = api.fetchApiLog(path, params)
        val headerTs = resp.meta.headers.get("X-Api-Servertime")?.toLong()
        if (headerTs != null) AppUtils.setServerTime(headerTs)
        return if (resp.meta.ok) {
            val boxed = resp.data
            when {
                boxed == null -> wrap(ApiAnswerFactory.fromText(""))
                boxed is ApiErrorPayload && boxed.detail != null -> errorWith(boxed.detail)
                else -> wrap(boxed)
            }
        } else {
            val errorBody = resp.body
            if (errorBody != null) {
                var payload: ApiErrorPayload? = null
                val fallback = try {
                    val decoded = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.text())
                    payload = decoded
                    decoded.detail?.message ?: decoded.message
                } catch (e: Exception) { null } ?: resp.meta.headers.get("X-Api-Error-Message") ?: "\u041e\u0448\u0438\u0431\u043a\u0430"
                errorWith(fallback, resp.meta.code, resp.meta.headers.get("X-Api-Error-Code")?.toIntOrNull(), payload?.detail?.info)
            } else {
                ErrorReporter.report(AppUtils.getString(2132017723))
                null
            }
        }
    }

    /**
     * Calls api.getChannelsFiltered with the timestamp and a fixed second argument of 1. Callers
     * cannot change that second value through this method.
     */
    suspend fun fetchByTimestamp(timestamp: Long): Any? {
        val resp = api.getChannelsFiltered(timestamp, 1)
        val headerTs = resp.meta.headers.get("X-Api-Servertime")?.toLong()
        if (headerTs != null) AppUtils.setServerTime(headerTs)
        return if (resp.meta.ok) {
            val boxed = resp.data
            when {
                boxed == null -> wrap(ApiAnswerFactory.fromText(""))
                boxed is ApiErrorPayload && boxed.detail != null -> errorWith(boxed.detail)
                else -> wrap(boxed)
            }
        } else {
            val errorBody = resp.body
            if (errorBody != null) {
                var payload: ApiErrorPayload? = null
                val fallback = try {
                    val decoded = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.text())
                    payload = decoded
                    decoded.detail?.message ?: decoded.message
                } catch (e: Exception) { null } ?: resp.meta.headers.get("X-Api-Error-Message") ?: "\u041e\u0448\u0438\u0431\u043a\u0430"
                errorWith(fallback, resp.meta.code, resp.meta.headers.get("X-Api-Error-Code")?.toIntOrNull(), payload?.detail?.info)
            } else {
                ErrorReporter.report(AppUtils.getString(2132017723))
                null
            }
        }
    }

    /**
     * Splits the URL as fetchWithQuery does and sends it through api.fetchApiBundle. path is the
     * input minus its query, so a relative input such as list?page=2 gives the path list and the
     * parameter page mapped to 2.
     */
    suspend fun fetchWithQueryThird(url: String): Any? {
        val parsed = Uri.parse(url)
        val path = parsed.buildUpon().clearQuery().toString()
        val params = parsed.queryParameterNames.associateWith { parsed.getQueryParameter(it).orEmpty() }
        val resp = api.fetchApiBundle(path, params)
        val headerTs = resp.meta.headers.get("X-Api-Servertime")?.toLong()
        if (headerTs != null) AppUtils.setServerTime(headerTs)
        return if (resp.meta.ok) {
            val boxed = resp.data
            when {
                boxed == null -> wrap(ApiAnswerFactory.fromText(""))
                boxed is ApiErrorPayload && boxed.detail != null -> errorWith(boxed.detail)
                else -> wrap(boxed)
            }
        } else {
            val errorBody = resp.body
            if (errorBody != null) {
                var payload: ApiErrorPayload? = null
                val fallback = try {
                    val decoded = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.text())
                    payload = decoded
                    decoded.detail?.message ?: decoded.message
                } catch (e: Exception) { null } ?: resp.meta.headers.get("X-Api-Error-Message") ?: "\u041e\u0448\u0438\u0431\u043a\u0430"
                errorWith(fallback, resp.meta.code, resp.meta.headers.get("X-Api-Error-Code")?.toIntOrNull(), payload?.detail?.info)
            } else {
                ErrorReporter.report(AppUtils.getString(2132017723))
                null
            }
        }
    }

    /**
     * Calls api.getRadio with no arguments and maps the response as fetchConfig does. A successful
     * but empty response still returns a wrapped answer, never null.
     */
    suspend fun fetchAdSlot(): Any? {
        val resp = api.getRadio()
        val headerTs = resp.meta.headers.get("X-Api-Servertime")?.toLong()
        if (headerTs != null) AppUtils.setServerTime(headerTs)
        return if (resp.meta.ok) {
            val boxed = resp.data
            when {
                boxed == null -> wrap(ApiAnswerFactory.fromText(""))
                boxed is ApiErrorPayload && boxed.detail != null -> errorWith(boxed.detail)
                else -> wrap(boxed)
            }
        } else {
            val errorBody = resp.body
            if (errorBody != null) {
                var payload: ApiErrorPayload? = null
                val fallback = try {
                    val decoded = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.text())
                    payload = decoded
                    decoded.detail?.message ?: decoded.message
                } catch (e: Exception) { null } ?: resp.meta.headers.get("X-Api-Error-Message") ?: "\u041e\u0448\u0438\u0431\u043a\u0430"
                errorWith(fallback, resp.meta.code, resp.meta.headers.get("X-Api-Error-Code")?.toIntOrNull(), payload?.detail?.info)
            } else {
                ErrorReporter.report(AppUtils.getString(2132017723))
                null
            }
        }
    }

    /**
     * The request goes through api.getSettings with no arguments. Trace the service call, not the
     * method name, when following which endpoint is hit.
     */
    suspend fun fetchChannels(): Any? {
        val resp = api.getSettings()
        val headerTs = resp.meta.headers.get("X-Api-Servertime")?.toLong()
        if (headerTs != null) AppUtils.setServerTime(headerTs)
        return if (resp.meta.ok) {
            val boxed = resp.data
            when {
                boxed == null -> wrap(ApiAnswerFactory.fromText(""))
                boxed is ApiErrorPayload && boxed.detail != null -> errorWith(boxed.detail)
                else -> wrap(boxed)
            }
        } else {
            val errorBody = resp.body
            if (errorBody != null) {
                var payload: ApiErrorPayload? = null
                val fallback = try {
                    val decoded = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.text())
                    payload = decoded
                    decoded.detail?.message ?: decoded.message
                } catch (e: Exception) { null } ?: resp.meta.headers.get("X-Api-Error-Message") ?: "\u041e\u0448\u0438\u0431\u043a\u0430"
                errorWith(fallback, resp.meta.code, resp.meta.headers.get("X-Api-Error-Code")?.toIntOrNull(), payload?.detail?.info)
            } else {
                ErrorReporter.report(AppUtils.getString(2132017723))
                null
            }
        }
    }

    /**
     * Calls api.getSharingLink with no arguments and applies the shared mapping, including the
     * server-time update from its headers.
     */
    suspend fun fetchEpg(): Any? {
        val resp = api.getSharingLink()
        val headerTs = resp.meta.headers.get("X-Api-Servertime")?.toLong()
        if (headerTs != null) AppUtils.setServerTime(headerTs)
        return if (resp.meta.ok) {
            val boxed = resp.data
            when {
                boxed == null -> wrap(ApiAnswerFactory.fromText(""))
                boxed is ApiErrorPayload && boxed.detail != null -> errorWith(boxed.detail)
                else -> wrap(boxed)
            }
        } else {
            val errorBody = resp.body
            if (errorBody != null) {
                var payload: ApiErrorPayload? = null
                val fallback = try {
                    val decoded = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.text())
                    payload = decoded
                    decoded.detail?.message ?: decoded.message
                } catch (e: Exception) { null } ?: resp.meta.headers.get("X-Api-Error-Message") ?: "\u041e\u0448\u0438\u0431\u043a\u0430"
                errorWith(fallback, resp.meta.code, resp.meta.headers.get("X-Api-Error-Code")?.toIntOrNull(), payload?.detail?.info)
            } else {
                ErrorReporter.report(AppUtils.getString(2132017723))
                null
            }
        }
    }

    /**
     * Loads a fixed JSON document through api.fetchItem using an absolute URL. No login or other
     * parameters are attached here.
     */
    suspend fun shareSubscription(): Any? {
        val resp = api.fetchItem("https://firmware.mediaprovider.example/apple/ios/share_subscription.json")
        val headerTs = resp.meta.headers.get("X-Api-Servertime")?.toLong()
        if (headerTs != null) AppUtils.setServerTime(headerTs)
        return if (resp.meta.ok) {
            val boxed = resp.data
            when {
                boxed == null -> wrap(ApiAnswerFactory.fromText(""))
                boxed is ApiErrorPayload && boxed.detail != null -> errorWith(boxed.detail)
                else -> wrap(boxed)
            }
        } else {
            val errorBody = resp.body
            if (errorBody != null) {
                var payload: ApiErrorPayload? = null
                val fallback = try {
                    val decoded = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.text())
                    payload = decoded
                    decoded.detail?.message ?: decoded.message
                } catch (e: Exception) { null } ?: resp.meta.headers.get("X-Api-Error-Message") ?: "\u041e\u0448\u0438\u0431\u043a\u0430"
                errorWith(fallback, resp.meta.code, resp.meta.headers.get("X-Api-Error-Code")?.toIntOrNull(), payload?.detail?.info)
            } else {
                ErrorReporter.report(AppUtils.getString(2132017723))
                null
            }
        }
    }

    /**
     * Calls api.getSharingStatus with no arguments. Its answer is mapped the same way as every
     * other no-argument request in the class.
     */
    suspend fun fetchGenres(): Any? {
        val resp = api.getSharingStatus()
        val headerTs = resp.meta.headers.get("X-Api-Servertime")?.toLong()
        if (headerTs != null) AppUtils.setServerTime(headerTs)
        return if (resp.meta.ok) {
            val boxed = resp.data
            when {
                boxed == null -> wrap(ApiAnswerFactory.fromText(""))
                boxed is ApiErrorPayload && boxed.detail != null -> errorWith(boxed.detail)
                else -> wrap(boxed)
            }
        } else {
            val errorBody = resp.body
            if (errorBody != null) {
                var payload: ApiErrorPayload? = null
                val fallback = try {
                    val decoded = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.text())
                    payload = decoded
                    decoded.detail?.message ?: decoded.message
                } catch (e: Exception) { null } ?: resp.meta.headers.get("X-Api-Error-Message") ?: "\u041e\u0448\u0438\u0431\u043a\u0430"
                errorWith(fallback, resp.meta.code, resp.meta.headers.get("X-Api-Error-Code")?.toIntOrNull(), payload?.detail?.info)
            } else {
                ErrorReporter.report(AppUtils.getString(2132017723))
                null
            }
        }
    }

    /**
     * Splits url as fetchWithQuery does and picks the service method from variant, which is fixed
     * when the object is constructed. The error fallback is the shared message chain from
     * fetchConfig, not a retry against the other endpoint.
     */
    suspend fun requestWithErrorFallback(url: String): Any? {
        val parsed = Uri.parse(url)
        val path = parsed.buildUpon().clearQuery().toString()
        val params = parsed.queryParameterNames.associateWith { parsed.getQueryParameter(it).orEmpty() }
        // Variant 2 uses its own endpoint; every other variant shares the default one.
        val resp = if (variant == 2) api.fetchApiSection(path, params) else api.fetchPath(path, params)
        val headerTs = resp.meta.headers.get("X-Api-Servertime")?.toLong()
        if (headerTs != null) AppUtils.setServerTime(headerTs)
        return if (resp.meta.ok) {
            val boxed = resp.data
            when {
                boxed == null -> wrap(ApiAnswerFactory.fromText(""))
                // Both endpoints pass through the same checks, so switching variant changes only
                // which service call runs, not how answers or errors are built.
                boxed is ApiErrorPayload && boxed.detail != null -> errorWith(boxed.detail)
                else -> wrap(boxed)
            }
        } else {
            val errorBody = resp.body
            if (errorBody != null) {
                var payload: ApiErrorPayload? = null
                val fallback = try {
                    val decoded = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.text())
                    payload = decoded
                    decoded.detail?.message ?: decoded.message
                } catch (e: Exception) { null } ?: resp.meta.headers.get("X-Api-Error-Message") ?: "\u041e\u0448\u0438\u0431\u043a\u0430"
                errorWith(fallback, resp.meta.code, resp.meta.headers.get("X-Api-Error-Code")?.toIntOrNull(), payload?.detail?.info)
            } else {
                ErrorReporter.report(AppUtils.getString(2132017723))
                null
            }
        }
    }

    suspend fun fetchWithProtect(url: String, protect: String): Any? {
        val parsed = Uri.parse(url)
        val path = parsed.buildUpon().clearQuery().toString()
        val baseParams = parsed.queryParameterNames.associateWith { parsed.getQueryParameter(it).orEmpty() }
        // A non-blank protect code is sent as an extra query parameter to a separate endpoint.
        val resp = if (protect.isBlank()) {
            // isBlank treats empty and whitespace-only strings alike. A protect of two spaces
            // therefore takes this branch, and the URL's own parameters go unchanged to
            // api.fetchApiResource.
            api.fetchApiResource(path, baseParams)
        } else {
            // Adding protect with + replaces any protect value already in the URL. For example,
            // ?protect=old&x=1 with protect 1234 sends protect=1234 and x=1. The isEmpty branch
            // builds the same single-entry map that + would.
            val merged = if (baseParams.isEmpty()) mapOf("protect" to protect) else baseParams + ("protect" to protect)
            api.fetchApiContent(path, merged)
        }
        val headerTs = resp.meta.headers.get("X-Api-Servertime")?.toLong()
        if (headerTs != null) AppUtils.setServerTime(headerTs)
        return if (resp.meta.ok) {
            val boxed = resp.data
            when {
                boxed == null -> wrap(ApiAnswerFactory.fromText(""))
                boxed is ApiErrorPayload && boxed.detail != null -> errorWith(boxed.detail)
                else -> wrap(boxed)
            }
        } else {
            val errorBody = resp.body
            if (errorBody != null) {
                var payload: ApiErrorPayload? = null
                val fallback = try {
                    val decoded = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.text())
                    payload = decoded
                    decoded.detail?.message ?: decoded.message
                } catch (e: Exception) { null } ?: resp.meta.headers.get("X-Api-Error-Message") ?: "\u041e\u0448\u0438\u0431\u043a\u0430"
                // A failed protected request reports its code and header code through errorWith
                // like any other request. The protect value itself does not appear in the error.
                errorWith(fallback, resp.meta.code, resp.meta.headers.get("X-Api-Error-Code")?.toIntOrNull(), payload?.detail?.info)
            } else {
                ErrorReporter.report(AppUtils.getString(2132017723))
                null
            }
        }
    }

    /**
     * Builds a VOD ad URL from login, provider, vodId, page and counter and sends it through
     * api.fetchDetails, the same service call fetchAdByCid uses. The returns sit inside each
     * branch instead of on the if, with the same results as the other methods.
     */
    suspend fun fetchVodAd(login: String, provider: String, vodId: String, page: String, counter: Int): Any? {
        // counter is an Int appended by string concatenation. For example, counter 7 ends the
        // query with &counter=7, and a negative counter is sent with its minus sign.
        val url = "https://ad.mediaprovider.example/api/v2/vod/ad?login=" + login + "&provider=" + provider + "&vod_id=" + vodId + "&page=" + page + "&counter=" + counter
        val resp = api.fetchDetails(url)
        val headerTs = resp.meta.headers.get("X-Api-Servertime")?.toLong()
        if (headerTs != null) AppUtils.setServerTime(headerTs)
        if (resp.meta.ok) {
            val boxed = resp.data
            return when {
                boxed == null -> wrap(ApiAnswerFactory.fromText(""))
                boxed is ApiErrorPayload && boxed.detail != null -> errorWith(boxed.detail)
                else -> wrap(boxed)
            }
        } else {
            val errorBody = resp.body
            return if (errorBody != null) {
                var payload: ApiErrorPayload? = null
                val fallback = try {
                    val decoded = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.text())
                    payload = decoded
                    decoded.detail?.message ?: decoded.message
                } catch (e: Exception) { null } ?: resp.meta.headers.get("X-Api-Error-Message") ?: "\u041e\u0448\u0438\u0431\u043a\u0430"
                errorWith(fallback, resp.meta.code, resp.meta.headers.get("X-Api-Error-Code")?.toIntOrNull(), payload?.detail?.info)
            } else {
                ErrorReporter.report(AppUtils.getString(2132017723))
                null
            }
        }
    }

    /**
     * This builds the query like fetchVodAd, but ends with block_id instead of counter and sends
     * it through api.fetchRecord rather than api.fetchDetails.
     */
    suspend fun fetchVodPolicy(login: String, provider: String, vodId: String, page: String, blockId: String): Any? {
        // blockId is the last parameter. An empty blockId still sends block_id= with nothing after
        // it, because no value is checked before the URL is built.
        val url = "https://ad.mediaprovider.example/api/v2/vod/policy?login=" + login + "&provider=" + provider + "&vod_id=" + vodId + "&page=" + page + "&block_id=" + blockId
        val resp = api.fetchRecord(url)
        val headerTs = resp.meta.headers.get("X-Api-Servertime")?.toLong()
        if (headerTs != null) AppUtils.setServerTime(headerTs)
        if (resp.meta.ok) {
            val boxed = resp.data
            return when {
                boxed == null -> wrap(ApiAnswerFactory.fromText(""))
                boxed is ApiErrorPayload && boxed.detail != null -> errorWith(boxed.detail)
                else -> wrap(boxed)
            }
        } else {
            val errorBody = resp.body
            // On failure this method maps the body exactly like fetchConfig, only returning from
            // inside the branch instead of through an if expression.
            return if (errorBody != null) {
                var payload: ApiErrorPayload? = null
                val fallback = try {
                    val decoded = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.text())
                    payload = decoded
                    decoded.detail?.message ?: decoded.message
                } catch (e: Exception) { null } ?: resp.meta.headers.get("X-Api-Error-Message") ?: "\u041e\u0448\u0438\u0431\u043a\u0430"
                errorWith(fallback, resp.meta.code, resp.meta.headers.get("X-Api-Error-Code")?.toIntOrNull(), payload?.detail?.info)
            } else {
                ErrorReporter.report(AppUtils.getString(2132017723))
                null
            }
        }
    }

    /**
     * Splits url as fetchWithQuery does and sends the path and parameters through
     * api.fetchApiMetrics, with no extra parameters added.
     */
    suspend fun fetchPlain(url: String): Any? {
        val parsed = Uri.parse(url)
        val path = parsed.buildUpon().clearQuery().toString()
        val params = parsed.queryParameterNames.associateWith { parsed.getQueryParameter(it).orEmpty() }
        val resp = api.fetchApiMetrics(path, params)
        val headerTs = resp.meta.headers.get("X-Api-Servertime")?.toLong()
        if (headerTs != null) AppUtils.setServerTime(headerTs)
        return if (resp.meta.ok) {
            val boxed = resp.data
            when {
                boxed == null -> wrap(ApiAnswerFactory.fromText(""))
                boxed is ApiErrorPayload && boxed.detail != null -> errorWith(boxed.detail)
                else -> wrap(boxed)
            }
        } else {
            val errorBody = resp.body
            if (errorBody != null) {
                var payload: ApiErrorPayload? = null
                val fallback = try {
                    val decoded = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.text())
                    payload = decoded
                    decoded.detail?.message ?: decoded.message
                } catch (e: Exception) { null } ?: resp.meta.headers.get("X-Api-Error-Message") ?: "\u041e\u0448\u0438\u0431\u043a\u0430"
                errorWith(fallback, resp.meta.code, resp.meta.headers.get("X-Api-Error-Code")?.toIntOrNull(), payload?.detail?.info)
            } else {
                ErrorReporter.report(AppUtils.getString(2132017723))
                null
            }
        }
    }

    /**
     * Calls api.logout with no arguments and maps its response. The server time still updates from
     * that response, and a body-less failure still returns null.
     */
    suspend fun fetchSettings(): Any? {
        val resp = api.logout()
        val headerTs = resp.meta.headers.get("X-Api-Servertime")?.toLong()
        if (headerTs != null) AppUtils.setServerTime(headerTs)
        return if (resp.meta.ok) {
            val boxed = resp.data
            when {
                boxed == null -> wrap(ApiAnswerFactory.fromText(""))
                boxed is ApiErrorPayload && boxed.detail != null -> errorWith(boxed.detail)
                else -> wrap(boxed)
            }
        } else {
            val errorBody = resp.body
            if (errorBody != null) {
                var payload: ApiErrorPayload? = null
                val fallback = try {
                    val decoded = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.text())
                    payload = decoded
                    decoded.detail?.message ?: decoded.message
                } catch (e: Exception) { null } ?: resp.meta.headers.get("X-Api-Error-Message") ?: "\u041e\u0448\u0438\u0431\u043a\u0430"
                errorWith(fallback, resp.meta.code, resp.meta.headers.get("X-Api-Error-Code")?.toIntOrNull(), payload?.detail?.info)
            } else {
                ErrorReporter.report(AppUtils.getString(2132017723))
                null
            }
        }
    }

    /**
     * Turns visible into an action string, show for true and hide for false, and passes it with id
     * and timestamp to api.sendChannelCommand. The Boolean allows no third action.
     */
    suspend fun setAdVisible(id: Int, visible: Boolean, timestamp: Long): Any? {
        val action = if (visible) "show" else "hide"
        val resp = api.sendChannelCommand(id, action, timestamp)
        val headerTs = resp.meta.headers.get("X-Api-Servertime")?.toLong()
        if (headerTs != null) AppUtils.setServerTime(headerTs)
        return if (resp.meta.ok) {
            val boxed = resp.data
            when {
                boxed == null -> wrap(ApiAnswerFactory.fromText(""))
                boxed is ApiErrorPayload && boxed.detail != null -> errorWith(boxed.detail)
                else -> wrap(boxed)
            }
        } else {
            val errorBody = resp.body
            if (errorBody != null) {
                var payload: ApiErrorPayload? = null
                val fallback = try {
                    val decoded = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.text())
                    payload = decoded
                    decoded.detail?.message ?: decoded.message
                } catch (e: Exception) { null } ?: resp.meta.headers.get("X-Api-Error-Message") ?: "\u041e\u0448\u0438\u0431\u043a\u0430"
                errorWith(fallback, resp.meta.code, resp.meta.headers.get("X-Api-Error-Code")?.toIntOrNull(), payload?.detail?.info)
            } else {
                ErrorReporter.report(AppUtils.getString(2132017723))
                null
            }
        }
    }

    /**
     * Passes the ShareInviteRedeemRequest unchanged to api.redeemSharingCode. The request object
     * is not read or altered here.
     */
    suspend fun postPayload(request: ShareInviteRedeemRequest): Any? {
        val resp = api.redeemSharingCode(request)
        val headerTs = resp.meta.headers.get("X-Api-Servertime")?.toLong()
        if (headerTs != null) AppUtils.setServerTime(headerTs)
        return if (resp.meta.ok) {
            val boxed = resp.data
            when {
                boxed == null -> wrap(ApiAnswerFactory.fromText(""))
                boxed is ApiErrorPayload && boxed.detail != null -> errorWith(boxed.detail)
                else -> wrap(boxed)
            }
        } else {
            val errorBody = resp.body
            if (errorBody != null) {
                var payload: ApiErrorPayload? = null
                val fallback = try {
                    val decoded = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.text())
                    payload = decoded
                    decoded.detail?.message ?: decoded.message
                } catch (e: Exception) { null } ?: resp.meta.headers.get("X-Api-Error-Message") ?: "\u041e\u0448\u0438\u0431\u043a\u0430"
                errorWith(fallback, resp.meta.code, resp.meta.headers.get("X-Api-Error-Code")?.toIntOrNull(), payload?.detail?.info)
            } else {
                ErrorReporter.report(AppUtils.getString(2132017723))
                null
            }
        }
    }

    /**
     * flag chooses which SharingCodeRequest field carries id: true puts it in profileId and false
     * puts it in code. The other field keeps the constructor's default.
     */
    suspend fun sendFlagged(id: String, flag: Boolean): Any? {
        val req = if (flag) {
            SharingCodeRequest(profileId = id)
        } else {
            SharingCodeRequest(code = id)
        }
        val resp = api.createSharingCode(req)
        val headerTs = resp.meta.headers.get("X-Api-Servertime")?.toLong()
        if (headerTs != null) AppUtils.setServerTime(headerTs)
        return if (resp.meta.ok) {
            val boxed = resp.data
            when {
                boxed == null -> wrap(ApiAnswerFactory.fromText(""))
                boxed is ApiErrorPayload && boxed.detail != null -> errorWith(boxed.detail)
                else -> wrap(boxed)
            }
        } else {
            val errorBody = resp.body
            if (errorBody != null) {
                var payload: ApiErrorPayload? = null
                val fallback = try {
                    val decoded = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.text())
                    payload = decoded
                    decoded.detail?.message ?: decoded.message
                } catch (e: Exception) { null } ?: resp.meta.headers.get("X-Api-Error-Message") ?: "\u041e\u0448\u0438\u0431\u043a\u0430"
                errorWith(fallback, resp.meta.code, resp.meta.headers.get("X-Api-Error-Code")?.toIntOrNull(), payload?.detail?.info)
            } else {
                ErrorReporter.report(AppUtils.getString(2132017723))
                null
            }
        }
    }

    /**
     * Calls api.resetChannel with the timestamp as its only argument and maps the response in the
     * shared way.
     */
    suspend fun fetchByTimestampAlt(timestamp: Long): Any? {
        val resp = api.resetChannel(timestamp)
        val headerTs = resp.meta.headers.get("X-Api-Servertime")?.toLong()
        if (headerTs != null) AppUtils.setServerTime(headerTs)
        return if (resp.meta.ok) {
            val boxed = resp.data
            when {
                boxed == null -> wrap(ApiAnswerFactory.fromText(""))
                boxed is ApiErrorPayload && boxed.detail != null -> errorWith(boxed.detail)
                else -> wrap(boxed)
            }
        } else {
            val errorBody = resp.body
            if (errorBody != null) {
                var payload: ApiErrorPayload? = null
                val fallback = try {
                    val decoded = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.text())
                    payload = decoded
                    decoded.detail?.message ?: decoded.message
                } catch (e: Exception) { null } ?: resp.meta.headers.get("X-Api-Error-Message") ?: "\u041e\u0448\u0438\u0431\u043a\u0430"
                errorWith(fallback, resp.meta.code, resp.meta.headers.get("X-Api-Error-Code")?.toIntOrNull(), payload?.detail?.info)
            } else {
                ErrorReporter.report(AppUtils.getString(2132017723))
                null
            }
        }
    }

    /**
     * Uses the same field choice as sendFlagged, but with SharingAccountRequest and
     * api.getSharingAccount. extra goes into requestBody in both cases and may be null.
     */
    suspend fun sendFlaggedWithId(id: String, flag: Boolean, extra: String?): Any? {
        val req = if (flag) {
            SharingAccountRequest(profileId = id, requestBody = extra)
        } else {
            SharingAccountRequest(code = id, requestBody = extra)
        }
        val resp = api.getSharingAccount(req)
        val headerTs = resp.meta.headers.get("X-Api-Servertime")?.toLong()
        if (headerTs != null) AppUtils.setServerTime(headerTs)
        return if (resp.meta.ok) {
            val boxed = resp.data
            when {
                boxed == null -> wrap(ApiAnswerFactory.fromText(""))
                boxed is ApiErrorPayload && boxed.detail != null -> errorWith(boxed.detail)
                else -> wrap(boxed)
            }
        } else {
            val errorBody = resp.body
            if (errorBody != null) {
                var payload: ApiErrorPayload? = null
                val fallback = try {
                    val decoded = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.text())
                    payload = decoded
                    decoded.detail?.message ?: decoded.message
                } catch (e: Exception) { null } ?: resp.meta.headers.get("X-Api-Error-Message") ?: "\u041e\u0448\u0438\u0431\u043a\u0430"
                errorWith(fallback, resp.meta.code, resp.meta.headers.get("X-Api-Error-Code")?.toIntOrNull(), payload?.detail?.info)
            } else {
                ErrorReporter.report(AppUtils.getString(2132017723))
                null
            }
        }
    }

    /**
     * Calls api.changeProtectedSettings(from, to, to). The second and third arguments both receive
     * to, and from is passed only once, as the first.
     */
    suspend fun fetchRange(from: Long, to: Long): Any? {
        val resp = api.changeProtectedSettings(from, to, to)
        val headerTs = resp.meta.headers.get("X-Api-Servertime")?.toLong()
        if (headerTs != null) AppUtils.setServerTime(headerTs)
        return if (resp.meta.ok) {
            val boxed = resp.data
            when {
                boxed == null -> wrap(ApiAnswerFactory.fromText(""))
                boxed is ApiErrorPayload && boxed.detail != null -> errorWith(boxed.detail)
                else -> wrap(boxed)
            }
        } else {
            val errorBody = resp.body
            if (errorBody != null) {
                var payload: ApiErrorPayload? = null
                val fallback = try {
                    val decoded = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.text())
                    payload = decoded
                    decoded.detail?.message ?: decoded.message
                } catch (e: Exception) { null } ?: resp.meta.headers.get("X-Api-Error-Message") ?: "\u041e\u0448\u0438\u0431\u043a\u0430"
                errorWith(fallback, resp.meta.code, resp.meta.headers.get("X-Api-Error-Code")?.toIntOrNull(), payload?.detail?.info)
            } else {
                ErrorReporter.report(AppUtils.getString(2132017723))
                null
            }
        }
    }

    /**
     * Passes key and value straight to api.setSetting without trimming or checking them, so empty
     * strings are sent as they are.
     */
    suspend fun fetchPair(key: String, value: String): Any? {
        val resp = api.setSetting(key, value)
        val headerTs = resp.meta.headers.get("X-Api-Servertime")?.toLong()
        if (headerTs != null) AppUtils.setServerTime(headerTs)
        return if (resp.meta.ok) {
            val boxed = resp.data
            when {
                boxed == null -> wrap(ApiAnswerFactory.fromText(""))
                boxed is ApiErrorPayload && boxed.detail != null -> errorWith(boxed.detail)
                else -> wrap(boxed)
            }
        } else {
            val errorBody = resp.body
            if (errorBody != null) {
                var payload: ApiErrorPayload? = null
                val fallback = try {
                    val decoded = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.text())
                    payload = decoded
                    decoded.detail?.message ?: decoded.message
                } catch (e: Exception) { null } ?: resp.meta.headers.get("X-Api-Error-Message") ?: "\u041e\u0448\u0438\u0431\u043a\u0430"
                errorWith(fallback, resp.meta.code, resp.meta.headers.get("X-Api-Error-Code")?.toIntOrNull(), payload?.detail?.info)
            } else {
                ErrorReporter.report(AppUtils.getString(2132017723))
                null
            }
        }
    }

    /**
     * Calls api.setProtection with the timestamp as its only argument and maps the response in the
     * shared way.
     */
    suspend fun fetchByTime(timestamp: Long): Any? {
        val resp = api.setProtection(timestamp)
        val headerTs = resp.meta.headers.get("X-Api-Servertime")?.toLong()
        if (headerTs != null) AppUtils.setServerTime(headerTs)
        return if (resp.meta.ok) {
            val boxed = resp.data
            when {
                boxed == null -> wrap(ApiAnswerFactory.fromText(""))
                boxed is ApiErrorPayload && boxed.detail != null -> errorWith(boxed.detail)
                else -> wrap(boxed)
            }
        } else {
            val errorBody = resp.body
            if (errorBody != null) {
                var payload: ApiErrorPayload? = null
                val fallback = try {
                    val decoded = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.text())
                    payload = decoded
                    decoded.detail?.message ?: decoded.message
                } catch (e: Exception) { null } ?: resp.meta.headers.get("X-Api-Error-Message") ?: "\u041e\u0448\u0438\u0431\u043a\u0430"
                errorWith(fallback, resp.meta.code, resp.meta.headers.get("X-Api-Error-Code")?.toIntOrNull(), payload?.detail?.info)
            } else {
                ErrorReporter.report(AppUtils.getString(2132017723))
                null
            }
        }
    }

    /**
     * Splits url as fetchWithQuery does and sends the path and parameters through api.fetchApiHr.
     */
    suspend fun fetchWithQueryFourth(url: String): Any? {
        val parsed = Uri.parse(url)
        val path = parsed.buildUpon().clearQuery().toString()
        val params = parsed.queryParameterNames.associateWith { parsed.getQueryParameter(it).orEmpty() }
        val resp = api.fetchApiHr(path, params)
        val headerTs = resp.meta.headers.get("X-Api-Servertime")?.toLong()
        if (headerTs != null) AppUtils.setServerTime(headerTs)
        return if (resp.meta.ok) {
            val boxed = resp.data
            when {
                boxed == null -> wrap(ApiAnswerFactory.fromText(""))
                boxed is ApiErrorPayload && boxed.detail != null -> errorWith(boxed.detail)
                else -> wrap(boxed)
            }
        } else {
            val errorBody = resp.body
            if (errorBody != null) {
                var payload: ApiErrorPayload? = null
                val fallback = try {
                    val decoded = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.text())
                    payload = decoded
                    decoded.detail?.message ?: decoded.message
                } catch (e: Exception) { null } ?: resp.meta.headers.get("X-Api-Error-Message") ?: "\u041e\u0448\u0438\u0431\u043a\u0430"
                errorWith(fallback, resp.meta.code, resp.meta.headers.get("X-Api-Error-Code")?.toIntOrNull(), payload?.detail?.info)
            } else {
                ErrorReporter.report(AppUtils.getString(2132017723))
                null
            }
        }
    }

    /**
     * Splits url as fetchWithQuery does and sends the path and parameters through
     * api.fetchApiHistory.
     */
    suspend fun fetchWithQueryFifth(url: String): Any? {
        val parsed = Uri.parse(url)
        val path = parsed.buildUpon().clearQuery().toString()
        val params = parsed.queryParameterNames.associateWith { parsed.getQueryParameter(it).orEmpty() }
        val resp = api.fetchApiHistory(path, params)
        val headerTs = resp.meta.headers.get("X-Api-Servertime")?.toLong()
        if (headerTs != null) AppUtils.setServerTime(headerTs)
        return if (resp.meta.ok) {
            val boxed = resp.data
            when {
                boxed == null -> wrap(ApiAnswerFactory.fromText(""))
                boxed is ApiErrorPayload && boxed.detail != null -> errorWith(boxed.detail)
                else -> wrap(boxed)
            }
        } else {
            val errorBody = resp.body
            if (errorBody != null) {
                var payload: ApiErrorPayload? = null
                val fallback = try {
                    val decoded = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.text())
                    payload = decoded
                    decoded.detail?.message ?: decoded.message
                } catch (e: Exception) { null } ?: resp.meta.headers.get("X-Api-Error-Message") ?: "\u041e\u0448\u0438\u0431\u043a\u0430"
                errorWith(fallback, resp.meta.code, resp.meta.headers.get("X-Api-Error-Code")?.toIntOrNull(), payload?.detail?.info)
            } else {
                ErrorReporter.report(AppUtils.getString(2132017723))
                null
            }
        }
    }

    /**
     * Splits url as fetchWithQuery does and sends the path and parameters through
     * api.fetchApiItem.
     */
    suspend fun fetchWithQuerySixth(url: String): Any? {
        val parsed = Uri.parse(url)
        val path = parsed.buildUpon().clearQuery().toString()
        val params = parsed.queryParameterNames.associateWith { parsed.getQueryParameter(it).orEmpty() }
        val resp = api.fetchApiItem(path, params)
        val headerTs = resp.meta.headers.get("X-Api-Servertime")?.toLong()
        if (headerTs != null) AppUtils.setServerTime(headerTs)
        return if (resp.meta.ok) {
            val boxed = resp.data
            when {
                boxed == null -> wrap(ApiAnswerFactory.fromText(""))
                boxed is ApiErrorPayload && boxed.detail != null -> errorWith(boxed.detail)
                else -> wrap(boxed)
            }
        } else {
            val errorBody = resp.body
            if (errorBody != null) {
                var payload: ApiErrorPayload? = null
                val fallback = try {
                    val decoded = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.text())
                    payload = decoded
                    decoded.detail?.message ?: decoded.message
                } catch (e: Exception) { null } ?: resp.meta.headers.get("X-Api-Error-Message") ?: "\u041e\u0448\u0438\u0431\u043a\u0430"
                errorWith(fallback, resp.meta.code, resp.meta.headers.get("X-Api-Error-Code")?.toIntOrNull(), payload?.detail?.info)
            } else {
                ErrorReporter.report(AppUtils.getString(2132017723))
                null
            }
        }
    }

    /**
     * A channel's programmes from its `_links.epg` link (GET api/json{path}); the URL is split as
     * in fetchWithQuery, the answer is a list of EpgItem.
     */
    suspend fun fetchEpgItems(url: String): Any? {
        val parsed = Uri.parse(url)
        val path = parsed.buildUpon().clearQuery().toString()
        val params = parsed.queryParameterNames.associateWith { parsed.getQueryParameter(it).orEmpty() }
        val resp = api.fetchEpgItems(path, params)
        val headerTs = resp.meta.headers.get("X-Api-Servertime")?.toLong()
        if (headerTs != null) AppUtils.setServerTime(headerTs)
        return if (resp.meta.ok) {
            // Unlike the other methods, there is no ApiErrorPayload check and no empty-text
            // answer. Missing data becomes a wrapped empty list, so a successful call always
            // yields a list-shaped answer.
            wrap(resp.data ?: emptyList<Any>())
        } else {
            val errorBody = resp.body
            if (errorBody != null) {
                var payload: ApiErrorPayload? = null
                val fallback = try {
                    val decoded = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.text())
                    payload = decoded
                    decoded.detail?.message ?: decoded.message
                } catch (e: Exception) { null } ?: resp.meta.headers.get("X-Api-Error-Message") ?: "\u041e\u0448\u0438\u0431\u043a\u0430"
                errorWith(fallback, resp.meta.code, resp.meta.headers.get("X-Api-Error-Code")?.toIntOrNull(), payload?.detail?.info)
            } else {
                ErrorReporter.report(AppUtils.getString(2132017723))
                null
            }
        }
    }

    /**
     * The home screen's blocks from GET api/json/v3/dashboard ([fetchAccountInfo]). A failed call
     * throws with the error's message.
     */
    suspend fun loadDashboard(): List<Block> {
        // The cast expects fetchAccountInfo to return an ApiResult or null. Any other non-null
        // type would throw ClassCastException here, before the status is examined.
        val result = fetchAccountInfo() as ApiResult<*>?
        if (result == null || result.status != LoadStatus.SUCCESS) {
            // A null result, which comes from a failed call with no body, or any status other than
            // SUCCESS throws IllegalStateException. The message is the result's error message when
            // present, otherwise a fixed text.
            throw IllegalStateException(result?.error?.message ?: "loadDashboard failed")
        }
        // A successful result whose data is not a Dashboard, or whose blocks come back null, gives
        // an empty list instead of throwing. An empty home screen and a mismatched answer
        // therefore look the same to the caller.
        return (result.data as? Dashboard)?.blocks ?: emptyList()
    }
}
