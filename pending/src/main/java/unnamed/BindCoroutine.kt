package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Collects the flow with a collector tied to the given scope; kind selects the collector's handling.
suspend fun <T> Flow<T>.bindCoroutine(
    scope: CoroutineScope,
    owner: ScreenModel,
    kind: Int,
) = collect(ScopedCollector(scope, owner, kind))
