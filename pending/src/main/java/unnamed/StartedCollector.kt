package unnamed


import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
/**
 * Collects [suspendFunction] into [collector] through [NavigationUtils.repeatOnState] with [owner]
 * and the STARTED state.
 */
public suspend fun StartedCollector(
    owner: LifecycleOwner,
    suspendFunction: SuspendAction,
    collector: FragmentDelegate,
) {
    // Collection runs only inside repeatOnState for STARTED; its cancellation follows that call.
    NavigationUtils.repeatOnState(owner, Lifecycle.State.STARTED) {
        suspendFunction.collect(collector)
    }
}
