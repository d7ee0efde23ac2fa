/*
 * One FlowCollector serves three roles chosen by kind, and each role casts the four untyped fields
 * to different types. For kind 0, each emitted inner Flow waits for a semaphore permit and is then
 * collected in its own job launched in the producer scope. For kind 1, each value cancels and
 * joins the previous transform job before a new one is launched, so only the latest value is being
 * transformed. For any other kind, arrays of per-table counters are compared between calls to emit
 * the names of tables that changed. Roles 1 and 2 keep their state in a Ref.ObjectRef shared
 * across emissions.
 */
package unnamed

import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

class CollectorAdapter(
    val state: Any?,
    val flow: Any?,
    val data: Any?,
    val scope: Any?,
    val kind: Int
) : FlowCollector<Any?> {

    /**
     * A cancelled job fails here before a permit is taken; the semaphore itself is handed to
     * InnerCollectJob with the inner flow.
     */
    suspend fun launchInner(inner: Flow<*>) {
        val semaphore = flow as Semaphore
        val job = state as Job?
        job?.ensureActive()
        semaphore.acquire()
        (data as ProducerScope<*>).launch(block = InnerCollectJob(inner, scope as ChannelCollector, semaphore, null))
    }

    /**
     * The first call emits every name. Later calls emit only names whose counter differs: with
     * flag ["a","b"], index [0,2], previous [1,5,3] and u [1,5,4], only "b" is emitted because
     * 3≠4. An empty change set emits nothing.
     */
    suspend fun emitChangedTables(u: IntArray) {
        val flag = data as Array<String>
        val collector = flow as FlowCollector<Set<String>>
        val owner = state as Ref.ObjectRef<Any?>
        val prevU = owner.element
        if (prevU == null) {
            collector.emit(flag.toSet())
        } else {
            val index = scope as IntArray
            val changedKeys = ArrayList<String>()
            var i = 0
            for (item in flag) {
                val prev = checkNotNull(owner.element) as IntArray
                val tableId = index[i]
                if (prev[tableId] != u[tableId]) {
                    changedKeys.add(item)
                }
                i++
            }
            if (changedKeys.isNotEmpty()) {
                collector.emit(changedKeys.toSet())
            }
        }
        // The new array is stored even when nothing was emitted, so the next call compares against
        // it.
        owner.element = u
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> launchInner(value as Flow<*>)
            1 -> {
                val scoped = state as Ref.ObjectRef<Any?>
                val job = scoped.element as Job?
                if (job != null) {
                    // Joining after cancel makes the old transform finish before the new one
                    // starts. UNDISPATCHED runs the new job in the caller until its first
                    // suspension.
                    job.cancel(CancellationException("Child of the scoped flow was cancelled"))
                    job.join()
                }
                scoped.element = (flow as CoroutineScope).launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = LatestTransformJob(data as LatestTransformFlow, scope as FlowCollector<Any?>, value, null)
                )
            }
            else -> emitChangedTables(value as IntArray)
        }
    }
}
