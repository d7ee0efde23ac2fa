/*
 * Bundles three suspend actions behind one invoke. Each public constructor fixes a kind that picks
 * the action: passing a Result to a ResultConsumer task on its background dispatcher, refreshing a
 * target in an endless loop, or refreshing a StateController and then publishing an update.
 * subject and payload are reused across kinds, so they have their typed meaning only inside the
 * matching branch.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class RetryingRequestWorker private constructor(
    private val kind: Int,
    private val index: Int,
    private val subject: Any?,
    private val payload: Any?,
) {
    constructor(controller: StateController, index: Int, offset: Long?) : this(2, index, controller, offset)

    constructor(index: Int, consumer: ResultConsumer) : this(0, index, null, consumer)

    constructor(key: String, target: RefreshTarget) : this(1, 0, key, target)

    // kind selects which of the captured blocks runs.
    suspend operator fun invoke(argument: Any?): Any? = when (kind) {
        0 -> {
            val consumer = payload as ResultConsumer
            withContext(
                consumer.dispatchers.background,
                ResultConsumerTask(index, consumer, null, argument as Result<*>),
            )
            Unit
        }
        1 -> refreshForever(subject as String, payload as RefreshTarget)
        else -> {
            val controller = subject as StateController
            controller.refresh()
            // A null offset is published as 0.
            controller.updates.publish(StateUpdate(item = StateItem(index), offset = (payload as Long?) ?: 0L))
            Unit
        }
    }

    // Never returns: waits 3 s when the key differs from the last refreshed one, else 30 s.
    private suspend fun refreshForever(key: String, target: RefreshTarget): Nothing {
        while (true) {
            // changed is read before lastRefreshKey is overwritten, so only the first pass for a
            // new key takes the short wait.
            val changed = lastRefreshKey != key
            delay(if (changed) 3000L else 30000L)
            lastRefreshKey = key
            withContext(Dispatchers.Main, RefreshTask(target, changed, null, 5))
        }
    }
}
