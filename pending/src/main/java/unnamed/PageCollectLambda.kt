/*
 * Starts collecting a data source tied to a lifecycle owner, passing the source, config and
 * pageIndex to FlowCollectLambda through repeatOnLifecycle at the STARTED state.
 */
package unnamed


import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
internal class PageCollectLambda(
    private val lifecycleOwner: LifecycleOwner,
    private val dataSource: SuspendAction,
    private val config: FlowObserver,
    private val pageIndex: Int
) : suspend (LaunchScope) -> Unit {

    // Collects the data source while the owner is at least started
    override suspend fun invoke(scope: LaunchScope) {
        LifecycleUtils.repeatOnLifecycle(
            lifecycleOwner,
            Lifecycle.State.STARTED,
            FlowCollectLambda(dataSource, null, config, pageIndex)
        )
    }
}
