package unnamed

/**
 * Collects [suspendFunction] into [collector] through [NavigationUtils.repeatOnState] with [owner]
 * and the STARTED state.
 */
public suspend fun StartedCollector(
    owner: ContentViewModel,
    suspendFunction: SuspendAction,
    collector: FragmentDelegate,
) {
    // Collection runs only inside repeatOnState for STARTED; its cancellation follows that call.
    NavigationUtils.repeatOnState(owner, LifecycleState.STARTED) {
        suspendFunction.collect(collector)
    }
}
