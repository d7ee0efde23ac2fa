/*
 * Binds a block built from the flow, StateObserver and variant to the owner's lifecycle through
 * repeatOnLifecycle.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class LifecycleCollector(
    private val fragment: LifecycleOwner,
    private val flow: Flow<*>,
    private val collector: StateObserver,
    private val variant: Int
) {
    suspend fun invoke(scope: CoroutineScope) {
        // The block runs each time the owner reaches STARTED and is cancelled when it drops below
        // that state.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED, ObserveStateBlock(flow, null, collector, variant))
    }
}
