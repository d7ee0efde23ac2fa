/*
 * Wraps one value, one suspending block or one upstream flow in a cold Flow whose behaviour is
 * fixed by kind at construction. Nothing runs until collect is called, and each collection starts
 * over from source.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Cold flow by kind: 5 emits [source] once, 7 runs [source] as the flow's block with the
 * collector as receiver, any other kind collects [source] as an upstream flow and converts each
 * value through ResumableDispatcher of the same kind (3: preferences store states to values).
 */
class l4(@JvmField val kind: Int, @JvmField val source: Any?) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            5 -> collector.emit(source)
            7 -> {
                val block = source as Function2<FlowCollector<Any?>, Continuation<Unit>, Any?>
                // Runs the block in the collector's coroutine with the current continuation: if
                // the block suspends, collect suspends until the block resumes it; otherwise its
                // return value completes collect at once.
                suspendCoroutineUninterceptedOrReturn<Unit> { block.invoke(collector, it) }
            }
            else -> {
                // A new converter wraps the downstream collector on each collection; a source that
                // is not a Flow makes the cast throw ClassCastException.
                val convert = ResumableDispatcher(collector, kind)
                (source as Flow<Any?>).collect { convert.invoke(it) }
            }
        }
    }
}
