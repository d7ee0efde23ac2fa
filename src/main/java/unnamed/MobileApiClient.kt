/*
 * Wraps two HTTP service interfaces, one for catalog calls and one for mobile API calls, behind
 * one result convention. Each public method makes a single service call and passes the server-time
 * header to TimeManager, which is an import alias of AppUtils. It then turns the response into an
 * ApiCallBase success or failure value. The instance holds the one service chosen by its
 * constructor, and each method casts it to the type that method needs, so only the methods written
 * for that type work on a given instance. A 2xx response becomes a success unless its body is an
 * ApiErrorPayload carrying a detail. Any other response becomes a failure, except that a non-2xx
 * response with no error body is reported through ErrorReporter and yields null.
 */
package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import unnamed.AppUtils as TimeManager

/**
 * Calls the mobile and catalog API services and wraps every response as a success or failure result.
 * Each call syncs the server time from the "X-Api-Servertime" header.
 */
class MobileApiClient : ApiCallBase {
    /**
     * Holds the one service passed to the constructor, typed as Any so both constructors can share
     * the field. Each method casts it with `as`, which throws ClassCastException before any
     * request is made if the instance was built with the other service type.
     */
    val service: Any

    /**
     * Builds a client for the methods that cast to MobileApiService. On this instance every method
     * that casts to CatalogApiService throws. The Json is handed to the ApiCallBase constructor.
     */
    constructor(service: MobileApiService, json: Json) : super(json) {
        this.service = service
    }

    /**
     * Builds a client for the methods that cast to CatalogApiService. On this instance the
     * MobileApiService methods throw ClassCastException.
     */
    constructor(service: CatalogApiService, json: Json) : super(json) {
        this.service = service
    }

    /**
     * Requests path from CatalogApiService.getWithServerTime with a fixed second argument of 1000,
     * then maps the response through the handling below. Every other method repeats that handling
     * line for line, and only the service call before it differs. The result is an ApiCallBase
     * success or failure value, or null when a non-2xx response has no error body.
     */
    suspend fun fetchWithServerTime(path: String): Any? {
        val response = (service as CatalogApiService).getWithServerTime(path, 1000)
        val rawResponse = response.raw()
        val headers = rawResponse.headers
        // The header is read before success is checked, so the clock is synced on error responses
        // too. A missing header skips the sync. A value that is not a plain decimal number makes
        // toLong throw NumberFormatException, and that exception leaves this method.
        headers["X-Api-Servertime"]?.let { TimeManager.syncTime(it.toLong()) }
        // isSuccessful covers HTTP codes 200 through 299. Any 3xx, 4xx or 5xx code goes to the
        // error branch below.
        if (rawResponse.isSuccessful) {
            return when (val data: Any? = response.body()) {
                // A 2xx response with no body, such as a 204, still counts as success. It is
                // wrapped around an empty JSON string primitive, so the success branches of this
                // method never pass null to success.
                null -> ApiCallBase.success(JsonPrimitive(""))
                is ApiErrorPayload -> {
                    val detail = data.detail
                    // A body that is an ApiErrorPayload is inspected even on a 2xx code. With a
                    // non-null detail it becomes a detailFailure built from that detail alone.
                    // Without a detail it is returned as an ordinary success holding the payload
                    // itself.
                    if (detail != null) ApiCallBase.detailFailure(detail) else ApiCallBase.success(data)
                }
                else -> ApiCallBase.success(data)
            }
        }
        // Reached only for codes outside 200..299.
        val errorBody = response.errorBody()
        if (errorBody == null) {
            // With neither a success code nor an error body there is nothing to build a failure
            // from. The method reports the string that TimeManager.getString returns for this
            // resource id and returns null, so callers must treat null as a third outcome besides
            // success and failure.
            ErrorReporter.report(TimeManager.getString(2132017723))
            return null
        }
        // Declared outside the try so that the detail info can still reach failure after the
        // message is chosen. It stays null when decoding throws.
        var parsedError: ApiErrorPayload? = null
        // Message from the error body first, then from the header, then a generic one
        val errorMessage = (try {
            // errorBody.string() reads the whole body, and an OkHttp response body can be read
            // only once, so nothing may consume the error body before this point.
            parsedError = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.string())
            val detail = parsedError.detail
            // When detail is present, its message is used even if that message is null;
            // parsedError.message is read only when detail is absent. Example: a payload whose own
            // message is "A" and whose detail has a null message yields null here, not "A", and
            // the header fallback then applies.
            if (detail != null) detail.message else parsedError.message
        } catch (e: Exception) {
            null
        }) ?: headers["X-Api-Error-Message"] ?: "Ошибка"
        // Failure receives the chosen message, the HTTP status, the X-Api-Error-Code header as an
        // Int, and the detail info of the decoded body. Example: a 403 whose body fails to decode,
        // with X-Api-Error-Message "Denied" and X-Api-Error-Code "17", gives failure("Denied",
        // 403, 17, null). An error code of "abc" would give null as the third argument.
        return ApiCallBase.failure(
            errorMessage,
            rawResponse.code,
            headers["X-Api-Error-Code"]?.toIntOrNull(),
            parsedError?.detail?.info
        )
    }

    /**
     * Calls MobileApiService.getFavourites with no arguments, so it needs a client built with
     * MobileApiService. It handles the response the same way as fetchWithServerTime.
     */
    suspend fun fetchCurrentUser(): Any? {
        val response = (service as MobileApiService).getFavourites()
        val rawResponse = response.raw()
        val headers = rawResponse.headers
        headers["X-Api-Servertime"]?.let { TimeManager.syncTime(it.toLong()) }
        if (rawResponse.isSuccessful) {
            return when (val data: Any? = response.body()) {
                // For an empty 2xx body a caller receives a JsonPrimitive, so code reading the
                // success value must accept that as well as the endpoint's usual body type.
                null -> ApiCallBase.success(JsonPrimitive(""))
                is ApiErrorPayload -> {
                    val detail = data.detail
                    // Here the HTTP status is 2xx yet the result is a failure. detailFailure
                    // receives only the detail, not the status code or any header.
                    if (detail != null) ApiCallBase.detailFailure(detail) else ApiCallBase.success(data)
                }
                else -> ApiCallBase.success(data)
            }
        }
        val errorBody = response.errorBody()
        if (errorBody == null) {
            ErrorReporter.report(TimeManager.getString(2132017723))
            // Returning null skips failure entirely, so in this case neither the HTTP status nor
            // the X-Api-Error-Code header reaches the caller.
            return null
        }
        var parsedError: ApiErrorPayload? = null
        val errorMessage = (try {
            parsedError = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.string())
            val detail = parsedError.detail
            if (detail != null) detail.message else parsedError.message
        } catch (e: Exception) {
            null
        }) ?: headers["X-Api-Error-Message"] ?: "Ошибка"
        // The status argument is the raw HTTP code, for example 401. It is kept apart from the
        // numeric X-Api-Error-Code the server may add, so a caller can receive both.
        return ApiCallBase.failure(
            errorMessage,
            rawResponse.code,
            headers["X-Api-Error-Code"]?.toIntOrNull(),
            parsedError?.detail?.info
        )
    }

    /**
     * Passes identifier unchanged to CatalogApiService.getByIdentifier. No check is made here, so
     * an empty identifier is sent as is.
     */
    suspend fun fetchByIdentifier(identifier: String): Any? {
        val response = (service as CatalogApiService).getByIdentifier(identifier)
        val rawResponse = response.raw()
        val headers = rawResponse.headers
        headers["X-Api-Servertime"]?.let { TimeManager.syncTime(it.toLong()) }
        if (rawResponse.isSuccessful) {
            return when (val data: Any? = response.body()) {
                null -> ApiCallBase.success(JsonPrimitive(""))
                is ApiErrorPayload -> {
                    val detail = data.detail
                    if (detail != null) ApiCallBase.detailFailure(detail) else ApiCallBase.success(data)
                }
                else -> ApiCallBase.success(data)
            }
        }
        val errorBody = response.errorBody()
        if (errorBody == null) {
            ErrorReporter.report(TimeManager.getString(2132017723))
            return null
        }
        var parsedError: ApiErrorPayload? = null
        // The fallback chain ends in the fixed literal. A 500 response whose body is not a valid
        // payload and which has no X-Api-Error-Message header still gets a message, so the message
        // passed to failure is never null.
        val errorMessage = (try {
            parsedError = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.string())
            val detail = parsedError.detail
            if (detail != null) detail.message else parsedError.message
        } catch (e: Exception) {
            null
        }) ?: headers["X-Api-Error-Message"] ?: "Ошибка"
        return ApiCallBase.failure(
            errorMessage,
            rawResponse.code,
            headers["X-Api-Error-Code"]?.toIntOrNull(),
            parsedError?.detail?.info
        )
    }

    /**
     * Requests the catalog's mobile config with the literal "mobile" as its only argument. The
     * method takes no parameters, so every call sends the same request.
     */
    suspend fun fetchMobileConfig(): Any? {
        val response = (service as CatalogApiService).getMobileConfig("mobile")
        val rawResponse = response.raw()
        val headers = rawResponse.headers
        headers["X-Api-Servertime"]?.let { TimeManager.syncTime(it.toLong()) }
        if (rawResponse.isSuccessful) {
            return when (val data: Any? = response.body()) {
                null -> ApiCallBase.success(JsonPrimitive(""))
                is ApiErrorPayload -> {
                    val detail = data.detail
                    if (detail != null) ApiCallBase.detailFailure(detail) else ApiCallBase.success(data)
                }
                else -> ApiCallBase.success(data)
            }
        }
        val errorBody = response.errorBody()
        if (errorBody == null) {
            ErrorReporter.report(TimeManager.getString(2132017723))
            return null
        }
        var parsedError: ApiErrorPayload? = null
        val errorMessage = (try {
            // parsedError is assigned before detail is read. When the message ends up coming from
            // the header, the decoded detail info still goes to failure.
            parsedError = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.string())
            val detail = parsedError.detail
            if (detail != null) detail.message else parsedError.message
        } catch (e: Exception) {
            null
        }) ?: headers["X-Api-Error-Message"] ?: "Ошибка"
        return ApiCallBase.failure(
            errorMessage,
            rawResponse.code,
            headers["X-Api-Error-Code"]?.toIntOrNull(),
            parsedError?.detail?.info
        )
    }

    /**
     * Forwards path and payload to MobileApiService.postJson. The JsonObject goes out exactly as
     * the caller built it, and no keys are added here.
     */
    suspend fun fetchWithParams(path: String, payload: JsonObject): Any? {
        val response = (service as MobileApiService).postJson(path, payload)
        val rawResponse = response.raw()
        val headers = rawResponse.headers
        headers["X-Api-Servertime"]?.let { TimeManager.syncTime(it.toLong()) }
        if (rawResponse.isSuccessful) {
            return when (val data: Any? = response.body()) {
                null -> ApiCallBase.success(JsonPrimitive(""))
                is ApiErrorPayload -> {
                    val detail = data.detail
                    if (detail != null) ApiCallBase.detailFailure(detail) else ApiCallBase.success(data)
                }
                else -> ApiCallBase.success(data)
            }
        }
        val errorBody = response.errorBody()
        if (errorBody == null) {
            ErrorReporter.report(TimeManager.getString(2132017723))
            // Nothing identifying the method, the path or the status is passed to report; only the
            // same resource string is passed.
            return null
        }
        var parsedError: ApiErrorPayload? = null
        val errorMessage = (try {
            parsedError = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.string())
            val detail = parsedError.detail
            if (detail != null) detail.message else parsedError.message
        } catch (e: Exception) {
            null
        }) ?: headers["X-Api-Error-Message"] ?: "Ошибка"
        return ApiCallBase.failure(
            errorMessage,
            rawResponse.code,
            headers["X-Api-Error-Code"]?.toIntOrNull(),
            parsedError?.detail?.info
        )
    }

    /**
     * Sends timestamp together with the device literal "mobile" to
     * CatalogApiService.getByTimestamp. The Long is not converted or range-checked here.
     */
    suspend fun fetchByTimestamp(timestamp: Long): Any? {
        val response = (service as CatalogApiService).getByTimestamp(timestamp, "mobile")
        val rawResponse = response.raw()
        val headers = rawResponse.headers
        headers["X-Api-Servertime"]?.let { TimeManager.syncTime(it.toLong()) }
        if (rawResponse.isSuccessful) {
            return when (val data: Any? = response.body()) {
                null -> ApiCallBase.success(JsonPrimitive(""))
                is ApiErrorPayload -> {
                    val detail = data.detail
                    if (detail != null) ApiCallBase.detailFailure(detail) else ApiCallBase.success(data)
                }
                else -> ApiCallBase.success(data)
            }
        }
        val errorBody = response.errorBody()
        if (errorBody == null) {
            ErrorReporter.report(TimeManager.getString(2132017723))
            return null
        }
        var parsedError: ApiErrorPayload? = null
        val errorMessage = (try {
            parsedError = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.string())
            val detail = parsedError.detail
            if (detail != null) detail.message else parsedError.message
        } catch (e: Exception) {
            null
        }) ?: headers["X-Api-Error-Message"] ?: "Ошибка"
        return ApiCallBase.failure(
            errorMessage,
            rawResponse.code,
            headers["X-Api-Error-Code"]?.toIntOrNull(),
            parsedError?.detail?.info
        )
    }

    /**
     * Follows the same pattern as fetchMobileConfig: a catalog call with no parameters that passes
     * only the device literal "mobile", here to getMobileStatus.
     */
    suspend fun fetchMobileStatus(): Any? {
        val response = (service as CatalogApiService).getMobileStatus("mobile")
        val rawResponse = response.raw()
        val headers = rawResponse.headers
        headers["X-Api-Servertime"]?.let { TimeManager.syncTime(it.toLong()) }
        if (rawResponse.isSuccessful) {
            return when (val data: Any? = response.body()) {
                null -> ApiCallBase.success(JsonPrimitive(""))
                is ApiErrorPayload -> {
                    val detail = data.detail
                    if (detail != null) ApiCallBase.detailFailure(detail) else ApiCallBase.success(data)
                }
                else -> ApiCallBase.success(data)
            }
        }
        val errorBody = response.errorBody()
        if (errorBody == null) {
            ErrorReporter.report(TimeManager.getString(2132017723))
            return null
        }
        var parsedError: ApiErrorPayload? = null
        val errorMessage = (try {
            parsedError = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.string())
            val detail = parsedError.detail
            if (detail != null) detail.message else parsedError.message
        } catch (e: Exception) {
            null
        }) ?: headers["X-Api-Error-Message"] ?: "Ошибка"
        return ApiCallBase.failure(
            errorMessage,
            rawResponse.code,
            headers["X-Api-Error-Code"]?.toIntOrNull(),
            parsedError?.detail?.info
        )
    }

    /**
     * Passes name untouched to CatalogApiService.getByName as its only argument.
     */
    suspend fun fetchByName(name: String): Any? {
        val response = (service as CatalogApiService).getByName(name)
        val rawResponse = response.raw()
        val headers = rawResponse.headers
        headers["X-Api-Servertime"]?.let { TimeManager.syncTime(it.toLong()) }
        if (rawResponse.isSuccessful) {
            return when (val data: Any? = response.body()) {
                null -> ApiCallBase.success(JsonPrimitive(""))
                is ApiErrorPayload -> {
                    val detail = data.detail
                    if (detail != null) ApiCallBase.detailFailure(detail) else ApiCallBase.success(data)
                }
                else -> ApiCallBase.success(data)
            }
        }
        val errorBody = response.errorBody()
        if (errorBody == null) {
            ErrorReporter.report(TimeManager.getString(2132017723))
            return null
        }
        var parsedError: ApiErrorPayload? = null
        val errorMessage = (try {
            parsedError = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.string())
            val detail = parsedError.detail
            if (detail != null) detail.message else parsedError.message
        } catch (e: Exception) {
            null
        }) ?: headers["X-Api-Error-Message"] ?: "Ошибка"
        return ApiCallBase.failure(
            errorMessage,
            rawResponse.code,
            headers["X-Api-Error-Code"]?.toIntOrNull(),
            parsedError?.detail?.info
        )
    }

    /**
     * Unlike fetchWithServerTime, this method builds the path itself by adding a fixed prefix. It
     * sends the result through MobileApiService.sendText.
     */
    suspend fun fetchMobileApiPath(path: String): Any? {
        // Plain concatenation with no normalising: "feed/top" becomes "/mobileapi/feed/top". A
        // caller path with a leading slash, such as "/feed", becomes "/mobileapi//feed", because
        // nothing strips that slash.
        val fullPath = "/mobileapi/" + path
        val response = (service as MobileApiService).sendText(fullPath)
        val rawResponse = response.raw()
        val headers = rawResponse.headers
        headers["X-Api-Servertime"]?.let { TimeManager.syncTime(it.toLong()) }
        if (rawResponse.isSuccessful) {
            return when (val data: Any? = response.body()) {
                null -> ApiCallBase.success(JsonPrimitive(""))
                is ApiErrorPayload -> {
                    val detail = data.detail
                    if (detail != null) ApiCallBase.detailFailure(detail) else ApiCallBase.success(data)
                }
                else -> ApiCallBase.success(data)
            }
        }
        val errorBody = response.errorBody()
        if (errorBody == null) {
            ErrorReporter.report(TimeManager.getString(2132017723))
            return null
        }
        var parsedError: ApiErrorPayload? = null
        val errorMessage = (try {
            parsedError = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.string())
            val detail = parsedError.detail
            if (detail != null) detail.message else parsedError.message
        } catch (e: Exception) {
            null
        }) ?: headers["X-Api-Error-Message"] ?: "Ошибка"
        return ApiCallBase.failure(
            errorMessage,
            rawResponse.code,
            headers["X-Api-Error-Code"]?.toIntOrNull(),
            parsedError?.detail?.info
        )
    }

    /**
     * Looks up key through MobileApiService.getCompilationWatchTime, passing the key as the single
     * argument.
     */
    suspend fun fetchByKey(key: String): Any? {
        val response = (service as MobileApiService).getCompilationWatchTime(key)
        val rawResponse = response.raw()
        val headers = rawResponse.headers
        headers["X-Api-Servertime"]?.let { TimeManager.syncTime(it.toLong()) }
        if (rawResponse.isSuccessful) {
            return when (val data: Any? = response.body()) {
                null -> ApiCallBase.success(JsonPrimitive(""))
                is ApiErrorPayload -> {
                    val detail = data.detail
                    if (detail != null) ApiCallBase.detailFailure(detail) else ApiCallBase.success(data)
                }
                else -> ApiCallBase.success(data)
            }
        }
        val errorBody = response.errorBody()
        if (errorBody == null) {
            ErrorReporter.report(TimeManager.getString(2132017723))
            return null
        }
        var parsedError: ApiErrorPayload? = null
        val errorMessage = (try {
            parsedError = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.string())
            val detail = parsedError.detail
            if (detail != null) detail.message else parsedError.message
        } catch (e: Exception) {
            null
        }) ?: headers["X-Api-Error-Message"] ?: "Ошибка"
        return ApiCallBase.failure(
            errorMessage,
            rawResponse.code,
            headers["X-Api-Error-Code"]?.toIntOrNull(),
            parsedError?.detail?.info
        )
    }

    /**
     * Another parameterless catalog call, this time to getMobileSession with the device literal
     * "mobile".
     */
    suspend fun fetchMobileSession(): Any? {
        val response = (service as CatalogApiService).getMobileSession("mobile")
        val rawResponse = response.raw()
        val headers = rawResponse.headers
        headers["X-Api-Servertime"]?.let { TimeManager.syncTime(it.toLong()) }
        if (rawResponse.isSuccessful) {
            return when (val data: Any? = response.body()) {
                null -> ApiCallBase.success(JsonPrimitive(""))
                is ApiErrorPayload -> {
                    val detail = data.detail
                    if (detail != null) ApiCallBase.detailFailure(detail) else ApiCallBase.success(data)
                }
                else -> ApiCallBase.success(data)
            }
        }
        val errorBody = response.errorBody()
        if (errorBody == null) {
            ErrorReporter.report(TimeManager.getString(2132017723))
            return null
        }
        var parsedError: ApiErrorPayload? = null
        val errorMessage = (try {
            parsedError = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.string())
            val detail = parsedError.detail
            if (detail != null) detail.message else parsedError.message
        } catch (e: Exception) {
            null
        }) ?: headers["X-Api-Error-Message"] ?: "Ошибка"
        return ApiCallBase.failure(
            errorMessage,
            rawResponse.code,
            headers["X-Api-Error-Code"]?.toIntOrNull(),
            parsedError?.detail?.info
        )
    }

    /**
     * Uses named arguments, so the order of resourceName and device in this call need not match
     * the order in which the service method declares them. resourcePath is passed as resourceName
     * unchanged.
     */
    suspend fun fetchMobileResource(resourcePath: String): Any? {
        val response = (service as CatalogApiService).getMobileResource(resourceName = resourcePath, device = "mobile")
        val rawResponse = response.raw()
        val headers = rawResponse.headers
        headers["X-Api-Servertime"]?.let { TimeManager.syncTime(it.toLong()) }
        if (rawResponse.isSuccessful) {
            return when (val data: Any? = response.body()) {
                null -> ApiCallBase.success(JsonPrimitive(""))
                is ApiErrorPayload -> {
                    val detail = data.detail
                    if (detail != null) ApiCallBase.detailFailure(detail) else ApiCallBase.success(data)
                }
                else -> ApiCallBase.success(data)
            }
        }
        val errorBody = response.errorBody()
        if (errorBody == null) {
            ErrorReporter.report(TimeManager.getString(2132017723))
            return null
        }
        var parsedError: ApiErrorPayload? = null
        val errorMessage = (try {
            parsedError = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.string())
            val detail = parsedError.detail
            if (detail != null) detail.message else parsedError.message
        } catch (e: Exception) {
            null
        }) ?: headers["X-Api-Error-Message"] ?: "Ошибка"
        return ApiCallBase.failure(
            errorMessage,
            rawResponse.code,
            headers["X-Api-Error-Code"]?.toIntOrNull(),
            parsedError?.detail?.info
        )
    }

    /**
     * Calls CatalogApiService.getPendingItems with no arguments. Unlike the other parameterless
     * catalog calls here, it passes no device literal.
     */
    suspend fun fetchPendingItems(): Any? {
        val response = (service as CatalogApiService).getPendingItems()
        val rawResponse = response.raw()
        val headers = rawResponse.headers
        headers["X-Api-Servertime"]?.let { TimeManager.syncTime(it.toLong()) }
        if (rawResponse.isSuccessful) {
            return when (val data: Any? = response.body()) {
                null -> ApiCallBase.success(JsonPrimitive(""))
                is ApiErrorPayload -> {
                    val detail = data.detail
                    if (detail != null) ApiCallBase.detailFailure(detail) else ApiCallBase.success(data)
                }
                else -> ApiCallBase.success(data)
            }
        }
        val errorBody = response.errorBody()
        if (errorBody == null) {
            ErrorReporter.report(TimeManager.getString(2132017723))
            return null
        }
        var parsedError: ApiErrorPayload? = null
        val errorMessage = (try {
            parsedError = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.string())
            val detail = parsedError.detail
            if (detail != null) detail.message else parsedError.message
        } catch (e: Exception) {
            null
        }) ?: headers["X-Api-Error-Message"] ?: "Ошибка"
        return ApiCallBase.failure(
            errorMessage,
            rawResponse.code,
            headers["X-Api-Error-Code"]?.toIntOrNull(),
            parsedError?.detail?.info
        )
    }

    /**
     * Asks MobileApiService.getRecommendations for itemId with two fixed values, the string
     * "ITEM_PAGE" and the Int 21. Only itemId varies between calls.
     */
    suspend fun fetchItemPage(itemId: String): Any? {
        val response = (service as MobileApiService).getRecommendations(itemId, "ITEM_PAGE", 21)
        val rawResponse = response.raw()
        val headers = rawResponse.headers
        headers["X-Api-Servertime"]?.let { TimeManager.syncTime(it.toLong()) }
        if (rawResponse.isSuccessful) {
            return when (val data: Any? = response.body()) {
                null -> ApiCallBase.success(JsonPrimitive(""))
                is ApiErrorPayload -> {
                    val detail = data.detail
                    if (detail != null) ApiCallBase.detailFailure(detail) else ApiCallBase.success(data)
                }
                else -> ApiCallBase.success(data)
            }
        }
        val errorBody = response.errorBody()
        if (errorBody == null) {
            ErrorReporter.report(TimeManager.getString(2132017723))
            return null
        }
        var parsedError: ApiErrorPayload? = null
        val errorMessage = (try {
            parsedError = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.string())
            val detail = parsedError.detail
            if (detail != null) detail.message else parsedError.message
        } catch (e: Exception) {
            null
        }) ?: headers["X-Api-Error-Message"] ?: "Ошибка"
        return ApiCallBase.failure(
            errorMessage,
            rawResponse.code,
            headers["X-Api-Error-Code"]?.toIntOrNull(),
            parsedError?.detail?.info
        )
    }

    /**
     * Parameters arrive as offset, limit, genreFilter, keyword but are passed to getSeasonVideos
     * as keyword, genreFilter, offset, limit. Offset and limit are both Int, so swapping them
     * would still compile. For example, offset 40 with limit 20 must reach the service as 40 then
     * 20.
     */
    suspend fun fetchItemsPaged(
        offset: Int,
        limit: Int,
        genreFilter: Long,
        keyword: String
    ): Any? {
        val response = (service as MobileApiService).getSeasonVideos(keyword, genreFilter, offset, limit)
        val rawResponse = response.raw()
        val headers = rawResponse.headers
        headers["X-Api-Servertime"]?.let { TimeManager.syncTime(it.toLong()) }
        if (rawResponse.isSuccessful) {
            return when (val data: Any? = response.body()) {
                null -> ApiCallBase.success(JsonPrimitive(""))
                is ApiErrorPayload -> {
                    val detail = data.detail
                    if (detail != null) ApiCallBase.detailFailure(detail) else ApiCallBase.success(data)
                }
                else -> ApiCallBase.success(data)
            }
        }
        val errorBody = response.errorBody()
        if (errorBody == null) {
            ErrorReporter.report(TimeManager.getString(2132017723))
            return null
        }
        var parsedError: ApiErrorPayload? = null
        val errorMessage = (try {
            parsedError = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.string())
            val detail = parsedError.detail
            if (detail != null) detail.message else parsedError.message
        } catch (e: Exception) {
            null
        }) ?: headers["X-Api-Error-Message"] ?: "Ошибка"
        return ApiCallBase.failure(
            errorMessage,
            rawResponse.code,
            headers["X-Api-Error-Code"]?.toIntOrNull(),
            parsedError?.detail?.info
        )
    }

    /**
     * Passes path, offset and limit to getCompilationVideos in the order received. No bounds are
     * checked, so a negative offset or a zero limit reaches the service as given.
     */
    suspend fun fetchRange(path: String, offset: Int, limit: Int): Any? {
        val response = (service as MobileApiService).getCompilationVideos(path, offset, limit)
        val rawResponse = response.raw()
        val headers = rawResponse.headers
        headers["X-Api-Servertime"]?.let { TimeManager.syncTime(it.toLong()) }
        if (rawResponse.isSuccessful) {
            return when (val data: Any? = response.body()) {
                null -> ApiCallBase.success(JsonPrimitive(""))
                is ApiErrorPayload -> {
                    val detail = data.detail
                    if (detail != null) ApiCallBase.detailFailure(detail) else ApiCallBase.success(data)
                }
                else -> ApiCallBase.success(data)
            }
        }
        val errorBody = response.errorBody()
        if (errorBody == null) {
            ErrorReporter.report(TimeManager.getString(2132017723))
            return null
        }
        var parsedError: ApiErrorPayload? = null
        val errorMessage = (try {
            parsedError = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.string())
            val detail = parsedError.detail
            if (detail != null) detail.message else parsedError.message
        } catch (e: Exception) {
            null
        }) ?: headers["X-Api-Error-Message"] ?: "Ошибка"
        // toIntOrNull yields null for a missing header, an empty value, non-digits, or a number
        // outside the Int range such as 9999999999. Any of these leaves the code argument null
        // rather than throwing.
        return ApiCallBase.failure(
            errorMessage,
            rawResponse.code,
            headers["X-Api-Error-Code"]?.toIntOrNull(),
            parsedError?.detail?.info
        )
    }

    /**
     * Sends type and the device literal "mobile" to CatalogApiService.getMobileData in that order.
     */
    suspend fun fetchMobileData(type: String): Any? {
        val response = (service as CatalogApiService).getMobileData(type, "mobile")
        val rawResponse = response.raw()
        val headers = rawResponse.headers
        headers["X-Api-Servertime"]?.let { TimeManager.syncTime(it.toLong()) }
        if (rawResponse.isSuccessful) {
            return when (val data: Any? = response.body()) {
                null -> ApiCallBase.success(JsonPrimitive(""))
                is ApiErrorPayload -> {
                    val detail = data.detail
                    if (detail != null) ApiCallBase.detailFailure(detail) else ApiCallBase.success(data)
                }
                else -> ApiCallBase.success(data)
            }
        }
        val errorBody = response.errorBody()
        if (errorBody == null) {
            ErrorReporter.report(TimeManager.getString(2132017723))
            return null
        }
        var parsedError: ApiErrorPayload? = null
        val errorMessage = (try {
            parsedError = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.string())
            val detail = parsedError.detail
            if (detail != null) detail.message else parsedError.message
        } catch (e: Exception) {
            null
        }) ?: headers["X-Api-Error-Message"] ?: "Ошибка"
        return ApiCallBase.failure(
            errorMessage,
            rawResponse.code,
            headers["X-Api-Error-Code"]?.toIntOrNull(),
            parsedError?.detail?.info
        )
    }

    /**
     * Posts the caller's JsonObject through MobileApiService.postLightJson with no path or extra
     * fields added here.
     */
    suspend fun fetchLightJson(payload: JsonObject): Any? {
        val response = (service as MobileApiService).postLightJson(payload)
        val rawResponse = response.raw()
        val headers = rawResponse.headers
        headers["X-Api-Servertime"]?.let { TimeManager.syncTime(it.toLong()) }
        if (rawResponse.isSuccessful) {
            return when (val data: Any? = response.body()) {
                null -> ApiCallBase.success(JsonPrimitive(""))
                is ApiErrorPayload -> {
                    val detail = data.detail
                    if (detail != null) ApiCallBase.detailFailure(detail) else ApiCallBase.success(data)
                }
                else -> ApiCallBase.success(data)
            }
        }
        val errorBody = response.errorBody()
        if (errorBody == null) {
            ErrorReporter.report(TimeManager.getString(2132017723))
            return null
        }
        var parsedError: ApiErrorPayload? = null
        val errorMessage = (try {
            parsedError = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.string())
            val detail = parsedError.detail
            if (detail != null) detail.message else parsedError.message
        } catch (e: Exception) {
            null
        }) ?: headers["X-Api-Error-Message"] ?: "Ошибка"
        return ApiCallBase.failure(
            errorMessage,
            rawResponse.code,
            headers["X-Api-Error-Code"]?.toIntOrNull(),
            parsedError?.detail?.info
        )
    }

    /**
     * Hands token to CatalogApiService.getByToken as the only argument, with no trimming or
     * validation.
     */
    suspend fun fetchByToken(token: String): Any? {
        val response = (service as CatalogApiService).getByToken(token)
        val rawResponse = response.raw()
        val headers = rawResponse.headers
        headers["X-Api-Servertime"]?.let { TimeManager.syncTime(it.toLong()) }
        if (rawResponse.isSuccessful) {
            return when (val data: Any? = response.body()) {
                null -> ApiCallBase.success(JsonPrimitive(""))
                is ApiErrorPayload -> {
                    val detail = data.detail
                    if (detail != null) ApiCallBase.detailFailure(detail) else ApiCallBase.success(data)
                }
                else -> ApiCallBase.success(data)
            }
        }
        val errorBody = response.errorBody()
        if (errorBody == null) {
            ErrorReporter.report(TimeManager.getString(2132017723))
            return null
        }
        var parsedError: ApiErrorPayload? = null
        val errorMessage = (try {
            parsedError = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.string())
            val detail = parsedError.detail
            if (detail != null) detail.message else parsedError.message
        } catch (e: Exception) {
            null
        }) ?: headers["X-Api-Error-Message"] ?: "Ошибка"
        return ApiCallBase.failure(
            errorMessage,
            rawResponse.code,
            headers["X-Api-Error-Code"]?.toIntOrNull(),
            parsedError?.detail?.info
        )
    }

    /**
     * Works like fetchMobileData but calls getMobileProfile. It passes type and "mobile"
     * positionally, in that order.
     */
    suspend fun fetchMobileProfile(type: String): Any? {
        val response = (service as CatalogApiService).getMobileProfile(type, "mobile")
        val rawResponse = response.raw()
        val headers = rawResponse.headers
        headers["X-Api-Servertime"]?.let { TimeManager.syncTime(it.toLong()) }
        if (rawResponse.isSuccessful) {
            return when (val data: Any? = response.body()) {
                null -> ApiCallBase.success(JsonPrimitive(""))
                is ApiErrorPayload -> {
                    val detail = data.detail
                    if (detail != null) ApiCallBase.detailFailure(detail) else ApiCallBase.success(data)
                }
                else -> ApiCallBase.success(data)
            }
        }
        val errorBody = response.errorBody()
        if (errorBody == null) {
            ErrorReporter.report(TimeManager.getString(2132017723))
            return null
        }
        var parsedError: ApiErrorPayload? = null
        val errorMessage = (try {
            parsedError = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.string())
            val detail = parsedError.detail
            if (detail != null) detail.message else parsedError.message
        } catch (e: Exception) {
            null
        }) ?: headers["X-Api-Error-Message"] ?: "Ошибка"
        return ApiCallBase.failure(
            errorMessage,
            rawResponse.code,
            headers["X-Api-Error-Code"]?.toIntOrNull(),
            parsedError?.detail?.info
        )
    }

    /**
     * Strips the device segment from rawUrl before the request and sends the device separately as
     * "mobile" through named arguments.
     */
    suspend fun fetchMobileEndpoint(rawUrl: String): Any? {
        // String.replace removes every literal occurrence, not only a leading one.
        // "/mobile/catalog" becomes "/catalog", but "/mobileapi/x" becomes "api/x" and loses its
        // leading slash.
        val cleanedPath = rawUrl.replace("/mobile", "")
        val response = (service as CatalogApiService).getMobileEndpoint(
            path = cleanedPath,
            device = "mobile"
        )
        val rawResponse = response.raw()
        val headers = rawResponse.headers
        headers["X-Api-Servertime"]?.let { TimeManager.syncTime(it.toLong()) }
        if (rawResponse.isSuccessful) {
            return when (val data: Any? = response.body()) {
                null -> ApiCallBase.success(JsonPrimitive(""))
                is ApiErrorPayload -> {
                    val detail = data.detail
                    if (detail != null) ApiCallBase.detailFailure(detail) else ApiCallBase.success(data)
                }
                else -> ApiCallBase.success(data)
            }
        }
        val errorBody = response.errorBody()
        if (errorBody == null) {
            ErrorReporter.report(TimeManager.getString(2132017723))
            return null
        }
        var parsedError: ApiErrorPayload? = null
        val errorMessage = (try {
            parsedError = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.string())
            val detail = parsedError.detail
            if (detail != null) detail.message else parsedError.message
        } catch (e: Exception) {
            null
        }) ?: headers["X-Api-Error-Message"] ?: "Ошибка"
        return ApiCallBase.failure(
            errorMessage,
            rawResponse.code,
            headers["X-Api-Error-Code"]?.toIntOrNull(),
            parsedError?.detail?.info
        )
    }

    /**
     * Packs the four values into a JSON object for CatalogApiService.postContentProgress. userId
     * is sent under the key profile_id.
     */
    suspend fun sendContentProgress(
        userId: String,
        contentId: String,
        positionSeconds: Long,
        deltaSeconds: Long
    ): Any? {
        // mapOf keeps insertion order, so the object holds its keys in the order written. The two
        // Long values become numeric JSON primitives and the ids become string primitives.
        // Example: userId "u1", contentId "c9", position 120 and delta 15 give content_id "c9",
        // delta 15, position 120, profile_id "u1".
        val payload = JsonObject(
            mapOf(
                "content_id" to JsonPrimitive(contentId),
                "delta" to JsonPrimitive(deltaSeconds),
                "position" to JsonPrimitive(positionSeconds),
                "profile_id" to JsonPrimitive(userId)
            )
        )

        val response = (service as CatalogApiService).postContentProgress(payload)
        val rawResponse = response.raw()
        val headers = rawResponse.headers
        headers["X-Api-Servertime"]?.let { TimeManager.syncTime(it.toLong()) }
        if (rawResponse.isSuccessful) {
            return when (val data: Any? = response.body()) {
                null -> ApiCallBase.success(JsonPrimitive(""))
                is ApiErrorPayload -> {
                    val detail = data.detail
                    if (detail != null) ApiCallBase.detailFailure(detail) else ApiCallBase.success(data)
                }
                else -> ApiCallBase.success(data)
            }
        }
        val errorBody = response.errorBody()
        if (errorBody == null) {
            ErrorReporter.report(TimeManager.getString(2132017723))
            return null
        }
        var parsedError: ApiErrorPayload? = null
        val errorMessage = (try {
            parsedError = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.string())
            val detail = parsedError.detail
            if (detail != null) detail.message else parsedError.message
        } catch (e: Exception) {
            null
        }) ?: headers["X-Api-Error-Message"] ?: "Ошибка"
        return ApiCallBase.failure(
            errorMessage,
            rawResponse.code,
            headers["X-Api-Error-Code"]?.toIntOrNull(),
            parsedError?.detail?.info
        )
    }

    /**
     * Sends a watch-time event through MobileApiService.reportWatchTime in an order unlike this
     * method's parameters. The order is userId, position, delta, appMetrica, deviceId,
     * viewSession, startTime, videoId. Position, delta and startTime share the Long type and the
     * ids share String, so reordering by mistake would compile and put values under the wrong form
     * fields.
     */
    suspend fun sendWatchTimeReport(
        userId: String,
        videoId: String,
        positionSeconds: Long,
        deltaSeconds: Long,
        viewSession: String,
        startTime: Long,
        appMetrica: String,
        deviceId: String
    ): Any? {
        // Only the tracking URL and the event name "watch" are fixed here, and every other
        // argument is forwarded unchanged, in the order of the service's form fields.
        val response = (service as MobileApiService).reportWatchTime(
            "https://logs.example/logger/content/time",
            userId,
            positionSeconds,
            deltaSeconds,
            appMetrica,
            deviceId,
            viewSession,
            startTime,
            videoId,
            "watch"
        )
        val rawResponse = response.raw()
        val headers = rawResponse.headers
        headers["X-Api-Servertime"]?.let { TimeManager.syncTime(it.toLong()) }
        if (rawResponse.isSuccessful) {
            return when (val data: Any? = response.body()) {
                null -> ApiCallBase.success(JsonPrimitive(""))
                is ApiErrorPayload -> {
                    val detail = data.detail
                    if (detail != null) ApiCallBase.detailFailure(detail) else ApiCallBase.success(data)
                }
                else -> ApiCallBase.success(data)
            }
        }
        val errorBody = response.errorBody()
        if (errorBody == null) {
            ErrorReporter.report(TimeManager.getString(2132017723))
            return null
        }
        var parsedError: ApiErrorPayload? = null
        val errorMessage = (try {
            parsedError = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.string())
            val detail = parsedError.detail
            if (detail != null) detail.message else parsedError.message
        } catch (e: Exception) {
            null
        }) ?: headers["X-Api-Error-Message"] ?: "Ошибка"
        return ApiCallBase.failure(
            errorMessage,
            rawResponse.code,
            headers["X-Api-Error-Code"]?.toIntOrNull(),
            parsedError?.detail?.info
        )
    }

    /**
     * Wraps id in a one-key JSON object under profile_id and sends it to
     * CatalogApiService.getProfileById.
     */
    suspend fun fetchProfileById(id: String): Any? {
        val payload = JsonObject(
            mapOf("profile_id" to JsonPrimitive(id))
        )

        val response = (service as CatalogApiService).getProfileById(payload)
        val rawResponse = response.raw()
        val headers = rawResponse.headers
        headers["X-Api-Servertime"]?.let { TimeManager.syncTime(it.toLong()) }
        if (rawResponse.isSuccessful) {
            return when (val data: Any? = response.body()) {
                null -> ApiCallBase.success(JsonPrimitive(""))
                is ApiErrorPayload -> {
                    val detail = data.detail
                    if (detail != null) ApiCallBase.detailFailure(detail) else ApiCallBase.success(data)
                }
                else -> ApiCallBase.success(data)
            }
        }
        val errorBody = response.errorBody()
        if (errorBody == null) {
            ErrorReporter.report(TimeManager.getString(2132017723))
            return null
        }
        var parsedError: ApiErrorPayload? = null
        val errorMessage = (try {
            parsedError = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.string())
            val detail = parsedError.detail
            if (detail != null) detail.message else parsedError.message
        } catch (e: Exception) {
            null
        }) ?: headers["X-Api-Error-Message"] ?: "Ошибка"
        return ApiCallBase.failure(
            errorMessage,
            rawResponse.code,
            headers["X-Api-Error-Code"]?.toIntOrNull(),
            parsedError?.detail?.info
        )
    }

    /**
     * isMobile selects between two catalog endpoints: purchaseProduct when true,
     * purchaseProductFallback when false. Both receive the same five arguments, including the
     * device literal "mobile" whatever the flag. The price String is passed as given, with no
     * parsing or formatting.
     */
    suspend fun purchaseProduct(
        isMobile: Boolean,
        profileName: String,
        productId: String,
        price: String
    ): Any? {
        // productId is sent twice, once as a positional argument and once inside this one-key JSON
        // body.
        val payload = JsonObject(mapOf("product_id" to JsonPrimitive(productId)))

        // Both branches feed the single response handling below, which calls raw(), body() and
        // errorBody() on whichever response was chosen.
        val response = if (isMobile) {
            (service as CatalogApiService).purchaseProduct(
                profileName,
                productId,
                price,
                payload,
                "mobile"
            )
        } else {
            (service as CatalogApiService).purchaseProductFallback(
                profileName,
                productId,
                price,
                payload,
                "mobile"
            )
        }
        val rawResponse = response.raw()
        val headers = rawResponse.headers
        headers["X-Api-Servertime"]?.let { TimeManager.syncTime(it.toLong()) }
        if (rawResponse.isSuccessful) {
            return when (val data: Any? = response.body()) {
                null -> ApiCallBase.success(JsonPrimitive(""))
                is ApiErrorPayload -> {
                    val detail = data.detail
                    if (detail != null) ApiCallBase.detailFailure(detail) else ApiCallBase.success(data)
                }
                else -> ApiCallBase.success(data)
            }
        }
        val errorBody = response.errorBody()
        if (errorBody == null) {
            ErrorReporter.report(TimeManager.getString(2132017723))
            return null
        }
        var parsedError: ApiErrorPayload? = null
        val errorMessage = (try {
            parsedError = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.string())
            val detail = parsedError.detail
            if (detail != null) detail.message else parsedError.message
        } catch (e: Exception) {
            null
        }) ?: headers["X-Api-Error-Message"] ?: "Ошибка"
        return ApiCallBase.failure(
            errorMessage,
            rawResponse.code,
            headers["X-Api-Error-Code"]?.toIntOrNull(),
            parsedError?.detail?.info
        )
    }

    /**
     * isMobile true adds through addCompilationFavourite and false adds through addVideoFavourite.
     * Both receive the same map.
     */
    suspend fun sendMapRequest(isMobile: Boolean, payload: Map<*, *>): Any? {
        // The cast to Map<String, String> is unchecked because generic types are erased at
        // runtime. It succeeds for any Map, and a non-String key or value fails only later, where
        // it is read as a String.
        val response = if (isMobile) {
            (service as MobileApiService).addCompilationFavourite(payload as Map<String, String>)
        } else {
            (service as MobileApiService).addVideoFavourite(payload as Map<String, String>)
        }
        val rawResponse = response.raw()
        val headers = rawResponse.headers
        headers["X-Api-Servertime"]?.let { TimeManager.syncTime(it.toLong()) }
        if (rawResponse.isSuccessful) {
            return when (val data: Any? = response.body()) {
                null -> ApiCallBase.success(JsonPrimitive(""))
                is ApiErrorPayload -> {
                    val detail = data.detail
                    if (detail != null) ApiCallBase.detailFailure(detail) else ApiCallBase.success(data)
                }
                else -> ApiCallBase.success(data)
            }
        }
        val errorBody = response.errorBody()
        if (errorBody == null) {
            ErrorReporter.report(TimeManager.getString(2132017723))
            return null
        }
        var parsedError: ApiErrorPayload? = null
        val errorMessage = (try {
            parsedError = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.string())
            val detail = parsedError.detail
            if (detail != null) detail.message else parsedError.message
        } catch (e: Exception) {
            null
        }) ?: headers["X-Api-Error-Message"] ?: "Ошибка"
        return ApiCallBase.failure(
            errorMessage,
            rawResponse.code,
            headers["X-Api-Error-Code"]?.toIntOrNull(),
            parsedError?.detail?.info
        )
    }

    /**
     * Removal counterpart of sendMapRequest, with the same unchecked map cast. isMobile true goes
     * to removeCompilationFavourite and false goes to removeVideoFavourite.
     */
    suspend fun fetchMapRequest(isMobile: Boolean, payload: Map<*, *>): Any? {
        val response = if (isMobile) {
            (service as MobileApiService).removeCompilationFavourite(payload as Map<String, String>)
        } else {
            (service as MobileApiService).removeVideoFavourite(payload as Map<String, String>)
        }
        val rawResponse = response.raw()
        val headers = rawResponse.headers
        headers["X-Api-Servertime"]?.let { TimeManager.syncTime(it.toLong()) }
        if (rawResponse.isSuccessful) {
            return when (val data: Any? = response.body()) {
                null -> ApiCallBase.success(JsonPrimitive(""))
                is ApiErrorPayload -> {
                    val detail = data.detail
                    if (detail != null) ApiCallBase.detailFailure(detail) else ApiCallBase.success(data)
                }
                else -> ApiCallBase.success(data)
            }
        }
        val errorBody = response.errorBody()
        if (errorBody == null) {
            ErrorReporter.report(TimeManager.getString(2132017723))
            return null
        }
        var parsedError: ApiErrorPayload? = null
        val errorMessage = (try {
            parsedError = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.string())
            val detail = parsedError.detail
            if (detail != null) detail.message else parsedError.message
        } catch (e: Exception) {
            null
        }) ?: headers["X-Api-Error-Message"] ?: "Ошибка"
        return ApiCallBase.failure(
            errorMessage,
            rawResponse.code,
            headers["X-Api-Error-Code"]?.toIntOrNull(),
            parsedError?.detail?.info
        )
    }

    /**
     * Passes first and second to CatalogApiService.getPair positionally, in the order received.
     */
    suspend fun fetchPair(first: String, second: String): Any? {
        val response = (service as CatalogApiService).getPair(first, second)
        val rawResponse = response.raw()
        val headers = rawResponse.headers
        headers["X-Api-Servertime"]?.let { TimeManager.syncTime(it.toLong()) }
        if (rawResponse.isSuccessful) {
            return when (val data: Any? = response.body()) {
                null -> ApiCallBase.success(JsonPrimitive(""))
                is ApiErrorPayload -> {
                    val detail = data.detail
                    if (detail != null) ApiCallBase.detailFailure(detail) else ApiCallBase.success(data)
                }
                else -> ApiCallBase.success(data)
            }
        }
        val errorBody = response.errorBody()
        if (errorBody == null) {
            ErrorReporter.report(TimeManager.getString(2132017723))
            return null
        }
        var parsedError: ApiErrorPayload? = null
        val errorMessage = (try {
            parsedError = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.string())
            val detail = parsedError.detail
            if (detail != null) detail.message else parsedError.message
        } catch (e: Exception) {
            null
        }) ?: headers["X-Api-Error-Message"] ?: "Ошибка"
        return ApiCallBase.failure(
            errorMessage,
            rawResponse.code,
            headers["X-Api-Error-Code"]?.toIntOrNull(),
            parsedError?.detail?.info
        )
    }

    suspend fun fetchList(items: List<*>): Any? {
        // The same erasure rule applies as for the map casts: the cast checks only that items is a
        // List, so non-String elements surface only when the list is read. An empty list is passed
        // through unchanged.
        val response = (service as MobileApiService).getVideoWatchTime(items as List<String>)
        val rawResponse = response.raw()
        val headers = rawResponse.headers
        headers["X-Api-Servertime"]?.let { TimeManager.syncTime(it.toLong()) }
        if (rawResponse.isSuccessful) {
            return when (val data: Any? = response.body()) {
                null -> ApiCallBase.success(JsonPrimitive(""))
                is ApiErrorPayload -> {
                    val detail = data.detail
                    if (detail != null) ApiCallBase.detailFailure(detail) else ApiCallBase.success(data)
                }
                else -> ApiCallBase.success(data)
            }
        }
        val errorBody = response.errorBody()
        if (errorBody == null) {
            ErrorReporter.report(TimeManager.getString(2132017723))
            return null
        }
        var parsedError: ApiErrorPayload? = null
        val errorMessage = (try {
            parsedError = json.decodeFromString(ApiErrorPayload.serializer(), errorBody.string())
            val detail = parsedError.detail
            if (detail != null) detail.message else parsedError.message
        } catch (e: Exception) {
            null
        }) ?: headers["X-Api-Error-Message"] ?: "Ошибка"
        return ApiCallBase.failure(
            errorMessage,
            rawResponse.code,
            headers["X-Api-Error-Code"]?.toIntOrNull(),
            parsedError?.detail?.info
        )
    }

}
