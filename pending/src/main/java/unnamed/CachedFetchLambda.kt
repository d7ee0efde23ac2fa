/*
 * Runs one TokenFetcher with the query, locale, timestamp and force flag through SafeCall, then
 * emits exactly one result to the collector: the fetched data as a success, or an error carrying
 * the outcome's failure.
 */
package unnamed

internal class CachedFetchLambda(
    private val api: DispatchHolder,
    private val query: String,
    private val locale: String,
    private val timestamp: Long,
    private val forceLoad: Boolean
) : suspend (SuspendAction2<in ApiResult<Any>>) -> Unit {

    override suspend fun invoke(collector: SuspendAction2<in ApiResult<Any>>) {
        val tokenFetcher = TokenFetcher(null, api, query, locale, timestamp, forceLoad)
        val outcome = SafeCall.execute(tokenFetcher) as ApiResult<*>?
        if (outcome?.status == LoadStatus.SUCCESS) {
            val data = outcome?.data
            // A success whose data is null falls through to the error emission below.
            if (data != null) {
                collector.emit(ApiResult(LoadStatus.SUCCESS, data, null))
                return
            }
        }
        // Throws if the fetch gave no result or its failure has no message.
        collector.emit(ApiResult(LoadStatus.ERROR, null, outcome!!.error!!))
    }
}
