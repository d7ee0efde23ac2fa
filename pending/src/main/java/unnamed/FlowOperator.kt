package unnamed

import kotlin.coroutines.coroutineContext

class FlowOperator(
    val upstream: p51,
    val transform: xb1,
    val mode: Int
) : p51 {

    /**
     * This form always uses mode 0.
     */
    constructor(transform: xb1, upstream: p51) : this(upstream, transform, 0)

    override suspend fun b(collector: Continuation2) {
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
                upstream.b(collector)
            }
            1 -> {
                val channel = mg3()
                upstream.b(InviteRedeemCollector(channel, collector, transform))
            }
            else -> {
                upstream.b(TransformingCollector(collector, transform, 2))
            }
        }
    }
}
