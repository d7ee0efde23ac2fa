/*
 * Binds a block built from the flow, StateRenderer and variant to the owner's lifecycle through
 * repeatOnLifecycle.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class LifecycleRepeater(
    private val fragment: LifecycleOwner,
    private val flow: Flow<*>,
    private val collector: StateRenderer,
    private val variant: Int
) {
    /**
     * As an operator, invoke is called as repeater(scope), and it suspends until the owner is
     * destroyed.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED, CollectStateBlock(flow, null, collector, variant))
    }
}
