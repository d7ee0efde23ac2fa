/*
 * A cold Flow wrapper: each collect builds a fresh upstream.catch around the handler, so every
 * collection gets its own error handling.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * [upstream] with its failure handed to [handler] (an ErrorMapper, which emits the failure as an error
 * result) instead of thrown; [kind] tells the call sites apart.
 */
class RetryingFlow(
    private val upstream: Flow<Any?>,
    private val handler: suspend (FlowCollector<Any?>, Throwable) -> Unit,
    val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Inside catch, this is the downstream collector, so the handler can emit a replacement
        // value. Exceptions thrown by the downstream collector itself are not caught.
        upstream.catch { e -> handler(this, e) }.collect(collector)
    }
}
