/*
 * A flow wrapper that collects upstream through Flow.catch and hands each error to a
 * continuation-style handler.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * [upstream] with its errors handed to [action] (collector, error), which may emit a replacement
 * value, as Flow.catch does. kind 1 is the only form used.
 */
class CatchingFlow(
    @JvmField val upstream: Flow<Any?>,
    @JvmField val action: Function3<FlowCollector<Any?>, Throwable, Continuation<Unit>, Any?>,
    @JvmField val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.catch { error ->
            val target = this
            // The action takes the raw continuation and may finish or suspend; catch sees only
            // upstream errors, not those of the downstream collector.
            suspendCoroutineUninterceptedOrReturn<Unit> { action.invoke(target, error, it) }
        }.collect(collector)
    }
}
