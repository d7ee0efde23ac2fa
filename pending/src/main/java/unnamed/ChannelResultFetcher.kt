package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ChannelResultFetcher(
    private val source: ApiService,
    private val key: String,
    private val rangeStart: Long,
    private val rangeEnd: Long,
) {
    suspend operator fun invoke(collector: FlowCollector<Result<List<Channel>>>) {
        val result = Network2.execute(ChannelRequestCall(null, source, key, rangeStart, rangeEnd))
        if (result?.status == LoadStatus.SUCCESS && result.data != null) {
            collector.emit(Result(LoadStatus.SUCCESS, result.data, null))
            return
        }
        // Reached on a null result, a non-success status or null data. The error may be null.
        collector.emit(Result(LoadStatus.ERROR, null, result?.error))
    }
}
