/*
 * Runs one of several suspending loads picked by variant, with source, argument and flag stored
 * untyped and cast by each branch. Variant 0 and the else branch fetch through RetryWithBackoff
 * and pass only the final result to mapStatus. Variant 1 takes a result already received and, by
 * its status, runs a follow-up coroutine on the cache's dispatcher, suspending until it finishes.
 */
package unnamed

import kotlinx.coroutines.withContext

/**
 * The rest of ResultMappingCoroutine (first commit), kept verbatim: the DataSource constructor and
 * variants 0, 1 and 3, which need FetchResultCoroutine, ApiRequest, DataSource, VodLoadCoroutine,
 * CoroutineLambda, ExtraLoadCoroutine and RetryWithBackoff (missing or pending). Variant 2 (the
 * account-setup code request) is in the build: src/main/java/unnamed/ResultMappingCoroutine.kt.
 */
class ResultMappingCoroutineRest(
    val source: Any?,
    val argument: Any?,
    val flag: Boolean,
    val variant: Int
)  {
    /**
     * The position becomes argument, and variant 1 casts it back to Int?.
     */
    constructor(dataSource: DataSource, flag: Boolean, position: Int?) : this(dataSource, position, flag, 1)

    private suspend fun mapStatus(collector: SuspendAction2, result: ApiResult<*>?) {
        throw IllegalStateException("see ResultMappingCoroutine.mapStatus")
    }

    suspend operator fun invoke(receiver: Any?){
        // Any variant other than 0 and 1 takes the else branch, which expects argument to be a
        // String.
        when(this.variant) {
            0 -> {
                val collector = receiver as SuspendAction2
                // The fetch is retried through RetryWithBackoff, and only the final result is
                // mapped.
                val result = RetryWithBackoff.retry {
                    // The casts sit inside the retried block, so they are evaluated again on every
                    // attempt.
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
                        // A null argument is accepted here, since the cast is to Int?.
                        VodLoadCoroutine(dataSource, x, argument as Int?, 12).invoke()
                    }

                    LoadStatus.ERROR -> withContext(cache.dispatcher) {
                        CoroutineLambda(dataSource, x, 23).invoke()
                    }
                    LoadStatus.LOADING -> withContext(cache.dispatcher) {
                        // The LOADING case uses flag and ignores the result's content.
                        ExtraLoadCoroutine(dataSource, flag, 4).invoke()
                    }
                }
            }
            else -> {
                val collector = receiver as SuspendAction2
                val result = RetryWithBackoff.retry {
                    // Here flag is the first constructor argument, and argument must be a String,
                    // unlike the request object of variant 0.
                    FetchResultCoroutine(flag, source as ApiClient, argument as String).invoke()
                }
                mapStatus(collector, result as ApiResult<*>?)

            }
        }
    }
}
