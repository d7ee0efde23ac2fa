/*
 * Flow body that runs RetryQueryCoroutine, built from the source, channelId, quality and archive
 * values, through RetryWithBackoff.retry. It emits exactly one ApiResult<String>: a success
 * holding the url of the returned value, or an error holding the result's error.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ContentFetchContinuation(
    private val source: ViewHolderModel,
    private val channelId: Int,
    private val quality: Long,
    private val archive: Int
) : suspend FlowCollector<ApiResult<String>>.() -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<String>>) {
        val result = RetryWithBackoff.retry(
            RetryQueryCoroutine(
                source,
                channelId,
                quality,
                archive
            )
        )
        val value = result?.value
        // A SUCCESS status with a null value still takes the error branch.
        if (result?.status == LoadStatus.SUCCESS && value != null) {
            val url = value.url
            collector.emit(
                ApiResult(
                    LoadStatus.SUCCESS,
                    url,
                    null
                )
            )
        }
        else collector.emit(
            ApiResult(
                LoadStatus.ERROR,
                null,
                result?.error!!
            )
        )
    }
}
