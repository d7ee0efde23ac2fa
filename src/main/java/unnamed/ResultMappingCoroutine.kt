package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ResultMappingCoroutine(
    val source: Any?,
    val argument: Any?,
    val flag: Boolean,
    val variant: Int
) : suspend (Any?) -> Unit {
    /** The form RequestViewModel uses (completion, gateway, key, flag, variant); the completion is not kept. */
    constructor(completion: Any?, source: Any?, argument: Any?, flag: Boolean, variant: Int) : this(source, argument, flag, variant)

    /**
     * This maps to variant 3, which the else branch handles with the flag-first fetch.
     */
    constructor(flag: Boolean, client: ApiClient, key: String) : this(client, key, flag, 3)

    // Re-emits a successful result that carries data, otherwise an error result with the original error
    private suspend fun mapStatus(collector: FlowCollector<Any?>, result: ApiResult<*>?) {
        if (result?.status== LoadStatus.SUCCESS && result.data != null) {
            collector.emit(ApiResult(LoadStatus.SUCCESS, result.data, null))
        } else {
            // A SUCCESS without data is also reported as ERROR, with a null error.
            collector.emit(ApiResult(LoadStatus.ERROR, null, result?.error))
        }
    }
    override suspend operator fun invoke(receiver: Any?){
        when(this.variant) {
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val collector = receiver as FlowCollector<Any?>
                // The gateway is the RequestRepository ("requestCode"); asked once, without RetryWithBackoff (pending).
                val result = (source as RequestRepository).requestCode(argument as String, flag)
                mapStatus(collector, result as ApiResult<*>?)
            }
            else -> {
                // Variants 0, 1 and 3 (ApiClient requests, the cache handler, the flag-first
                // fetch) wait in pending/ (ResultMappingCoroutineRest.kt): FetchResultCoroutine,
                // DataSource and the handlers they call are missing.
                throw IllegalStateException("ResultMappingCoroutine variant $variant needs FetchResultCoroutine")
            }
        }



    }
}
