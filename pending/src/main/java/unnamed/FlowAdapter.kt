/*
 * Wraps an upstream flow so that each collection goes through a `ResumableDispatcher`, tagged 5
 * when `mode` is 0 and 6 otherwise.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowAdapter(
    private val upstream: Flow<Any?>,
    private val mode: Int
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            0 -> upstream.collect(ResumableDispatcher(collector, 5))
            else -> upstream.collect(ResumableDispatcher(collector, 6))
        }
    }
}
