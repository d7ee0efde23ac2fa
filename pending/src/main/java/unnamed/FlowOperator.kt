/*
 * Wraps an upstream Flow with a transform, with the mode chosen at collect time: mode 0 passes a
 * sink over the collector to the transform, then collects upstream directly; the other modes
 * collect upstream through a wrapping collector.
 */
package unnamed

import kotlin.jvm.internal.Ref

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowOperator(
    val upstream: Flow<*>,
    val transform: Function2<Any?, Any?, Any?>,
    val mode: Int
) : Flow<Any?> {

    /**
     * This form always uses mode 0.
     */
    constructor(transform: Function2<Any?, Any?, Any?>, upstream: Flow<*>) : this(upstream, transform, 0)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Modes other than 0 and 1 all reach the last branch, which passes 2 whatever the mode
        // was.
        when (mode) {
            // The transform's output is sent before upstream is collected. The sink is closed even
            // if the transform throws.
            0 -> {
                val sink = ChannelSink(collector, coroutineContext)
                try {
                    transform.l(sink)
                } finally {
                    sink.close()
                }
                upstream.collect(collector)
            }
            1 -> {
                // Created anew on each collect call, so its flag is never shared between
                // collections.
                val channel = Ref.BooleanRef()
                upstream.collect(InviteRedeemCollector(channel, collector, transform))
            }
            else -> {
                upstream.collect(TransformingCollector(collector, transform, 2))
            }
        }
    }
}
