package unnamed


import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation
/**
 * Runs a [CollectBlock] for [listener] and [handler] each time [owner] reaches STARTED.
 */
class LifecycleCollector2(
    val owner: LifecycleOwner,
    val listener: Flow<*>,
    completion: Continuation<*>?,
    val handler: Any,
    val mode: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * All four modes behave the same; the mode value passes straight through, so modes 0 to 3
     * select the matching CollectBlock variant. Returns when the owner is destroyed.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED, CollectBlock(listener, null, handler, mode))
    }
}
