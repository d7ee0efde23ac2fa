/*
 * Emits one loaded result for the given source, tag and kind as either a success or an error.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ResultForwarder(private val source: Repository, private val tag: String?, private val kind: Int) :
    suspend (FlowCollector<ApiResult<Any>>) -> Unit {
    override suspend fun invoke(
            collector: FlowCollector<ApiResult<Any>>
    ) {
        val result = loadResult(ResultQuery(source, tag, kind))
        // A success without data is emitted as an error, and that branch throws unless both the
        // result and its error are non-null.
        if (result?.status == LoadStatus.SUCCESS && result.data != null) {
            collector.emit(ApiResult(LoadStatus.SUCCESS, result.data, null))
        } else collector.emit(ApiResult(LoadStatus.ERROR, null, result!!.error!!))
    }
}
