/*
 * Only an IOException becomes a failed result; any other exception, including a cancellation,
 * still propagates.
 */
package unnamed

import java.io.IOException

/**
 * Runs one API call of a client (an [ApiCallBase] method wrapped in a suspend call object such as
 * StringQueryFetcher) and hands back its [ApiResult]; a connection failure becomes a failed result
 * carrying the exception's message instead of escaping to the loader.
 */
object Network2 {
    @JvmStatic
    suspend fun execute(call: suspend () -> Any?): ApiResult<Any?>? =
        try {
            // A call that returns something other than an ApiResult or null throws a
            // ClassCastException here.
            @Suppress("UNCHECKED_CAST")
            call() as ApiResult<Any?>?
        } catch (e: IOException) {
            ApiResult.failure(ErrorDetail(e.message ?: e.toString()))
        }
}
