package unnamed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

// Runs the request and emits its outcome as either a success with data or an error.
suspend fun <T> FlowCollector<ApiResult<T>>.requestCoroutine(
    source: SyncCoordinator,
    requestType: Int,
    forceUpdate: Boolean,
    timeout: Long,
) {
    val result: ApiResult<T>? = coroutineScope {
        source.fetch<T>(requestType, forceUpdate, timeout)
    }

    if (result != null && result.status == LoadStatus.SUCCESS && result.data != null) {
        emit(ApiResult(LoadStatus.SUCCESS, result.data, null))
    } else {
        // A null result also lands here; the error is then null.
        emit(ApiResult(LoadStatus.ERROR, null, result?.error))
    }
}
