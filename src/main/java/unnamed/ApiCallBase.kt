/*
 * Gives each API client a shared Json format and static factories that build ApiResult values.
 * Every success builder ends in ApiResult.success. The four-argument failure builders pack their
 * values into an ErrorDetail and go through ApiResult.failure. The detail builders build an ERROR
 * result directly, because ApiResult.failure does not accept a null detail. Each alias only
 * forwards to one of these three core builders, so a change to a core builder reaches every alias
 * that forwards to it.
 */
package unnamed

import kotlinx.serialization.json.Json

/** Base of the API clients: holds the JSON format and builds the results of their calls. */
abstract class ApiCallBase(val json: Json) {

    /**
     * The builders are static so that Java code and subclasses can call them without an instance,
     * and none of them reads json. For example, failure("Empty response", 200, null, null) gives
     * status ERROR, null data and an ErrorDetail built from those four values.
     */
    companion object {
        /** A successful call carrying [data]. */
        @JvmStatic
        fun <T> success(data: T): ApiResult<T> = ApiResult.success(data)

        /** Same as [success]. */
        @JvmStatic
        fun <T> wrap(data: T): ApiResult<T> = success(data)

        /**
         * A failed call: [message] to show, the HTTP status [httpCode], the server's error [code]
         * (null when it sent none) and extra [details].
         */
        @JvmStatic
        fun failure(message: String?, httpCode: Int, code: Int?, details: String?): ApiResult<Nothing> =
            ApiResult.failure(ErrorDetail(message, httpCode, code, details))

        /** Same as [failure]. */
        @JvmStatic
        fun errorWith(message: String?, httpCode: Int, code: Int?, details: String?): ApiResult<Nothing> =
            failure(message, httpCode, code, details)

        /** Same as [failure]. */
        @JvmStatic
        fun error(message: String?, httpCode: Int, code: Int?, details: String?): ApiResult<Nothing> =
            failure(message, httpCode, code, details)

        /** A failed call whose error came in the response body. */
        @JvmStatic
        fun detailFailure(detail: ErrorDetail?): ApiResult<Nothing> = ApiResult(LoadStatus.ERROR, null, detail)

        /** Same as [detailFailure]. */
        @JvmStatic
        fun errorWith(detail: ErrorDetail?): ApiResult<Nothing> = detailFailure(detail)

        /** Same as [detailFailure]. */
        @JvmStatic
        fun errorFromDetail(detail: ErrorDetail?): ApiResult<Nothing> = detailFailure(detail)

        /** Same as [detailFailure]. */
        @JvmStatic
        fun wrapError(detail: ErrorDetail?): ApiResult<Nothing> = detailFailure(detail)

        /** Same as [detailFailure]. */
        @JvmStatic
        fun apiError(detail: ErrorDetail?): ApiResult<Nothing> = detailFailure(detail)

        /** Same as [failure]. */
        @JvmStatic
        fun httpError(message: String?, httpCode: Int, code: Int?, details: String?): ApiResult<Nothing> =
            failure(message, httpCode, code, details)

        /** Same as [failure]. */
        @JvmStatic
        fun errorResult(message: String?, httpCode: Int, code: Int?, details: String?): ApiResult<Nothing> =
            failure(message, httpCode, code, details)
    }
}
