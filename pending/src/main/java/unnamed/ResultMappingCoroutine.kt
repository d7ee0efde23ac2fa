package unnamed

import kotlinx.coroutines.withContext

class ResultMappingCoroutine(
    val source: Any?,
    val argument: Any?,
    val flag: Boolean,
    val variant: Int
)  {
    /**
     * This maps to variant 3, which the else branch handles with the flag-first fetch.
     */
    constructor(flag: Boolean, client: ApiClient, key: String) : this(client, key, flag, 3)

    /**
     * The position becomes argument, and variant 1 casts it back to Int?.
     */
    constructor(dataSource: DataSource, flag: Boolean, position: Int?) : this(dataSource, position, flag, 1)

    // Re-emits a successful result that carries data, otherwise an error result with the original error
    private suspend fun mapStatus(collector: SuspendAction2, result: ApiResult<*>?) {
        if (result?.status== LoadStatus.SUCCESS && result.data != null) {
            collector.invoke(ApiResult(LoadStatus.SUCCESS, result.data, null))
        } else {
            // A SUCCESS without data is also reported as ERROR. A null result or null error throws
            // NullPointerException here.
            collector.invoke(ApiResult(LoadStatus.ERROR, null, result!!.error!!))
        }
    }
    suspend operator fun invoke(receiver: Any?){
        when(this.variant) {
            0 -> {
                val collector = receiver as SuspendAction2
                // The fetch is retried through RetryWithBackoff, and only the final result is
                // mapped.
                val result = RetryWithBackoff.retry {
                    FetchResultCoroutine(source as ApiClient, argument as ApiRequest, flag, 0).invoke()
                }
                mapStatus(collector, result as ApiResult<*>?)
            }
            1 -> {
                val dataSource = source as DataSource
                val cache = dataSource.cache
                // In variant 1 the receiver must be an ApiResult, or the cast throws.
                val x = receiver as ApiResult<*>
                when (x.status) {
                    // Every status is handled on the cache dispatcher, and this call suspends
                    // until the handler finishes.
                    LoadStatus.SUCCESS -> withContext(cache.dispatcher) {
                        VodLoadCoroutine(dataSource, x, argument as Int?, 12).invoke()
                    }

                    LoadStatus.ERROR -> withContext(cache.dispatcher) {
                        CoroutineLambda(dataSource, x, 23).invoke()
                    }
                    LoadStatus.LOADING -> withContext(cache.dispatcher) {
                        ExtraLoadCoroutine(dataSource, flag, 4).invoke()
                    }
                }
            }
            2 -> {
                val collector = receiver as SuspendAction2
                val result = RetryWithBackoff.retry {
                    FetchResultCoroutine(source as ApiGateway, argument as String, flag, 1).invoke()
                }
                mapStatus(collector, result as ApiResult<*>?)
            }
            else -> {
                val collector = receiver as SuspendAction2
                val result = RetryWithBackoff.retry {
                    FetchResultCoroutine(flag, source as ApiClient, argument as String).invoke()
                }
                mapStatus(collector, result as ApiResult<*>?)

            }
        }



    }
}
