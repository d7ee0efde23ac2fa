/*
 * Runs one fetch through FetchResultBlock with the API service, cache manager and variant, then
 * emits exactly one ApiResult to the collector: SUCCESS with the data, or ERROR with the fetch's
 * error.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class StatusEmitter(
    private val apiService: ApiService4,
    private val cacheManager: CacheManager4,
    private val variant: Int,
) {
    suspend fun emit(
        flowCollector: FlowCollector<ApiResult<Any>>
    ) {
        // Run the request block in its own scope and forward its outcome
        val result: ApiResult<Any> = runInScope(FetchResultBlock(null, apiService, cacheManager, variant))
        
        // The error branch takes every non-SUCCESS status and also SUCCESS with null data, and !!
        // requires result.error to be non-null there.
        if (result.status == LoadStatus.SUCCESS && result.data != null) {
            // Emit success result
            flowCollector.emit(
                ApiResult(
                    status = LoadStatus.SUCCESS,
                    data = result.data,
                    error = null
                )
            )
        } else {
            // Emit error result
            flowCollector.emit(
                ApiResult(
                    status = LoadStatus.ERROR,
                    data = null,
                    error = result.error!!
                )
            )
        }
    }
}
