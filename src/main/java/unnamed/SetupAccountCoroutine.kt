/*
 * Wraps one flow collection as a suspend block. invoke collects the flow into a new
 * SetupAccountAction built from the fragment and index, and returns only when the flow completes
 * or the block is cancelled.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import tv.evrodor.kartinatv.setup.account.fragment.SetupAccountFragment

/**
 * The block SetupAccountStateCollector repeats while the code screen is started: collects [flow]
 * (the view model's errorState for index 0, loadingState for 1) into SetupAccountAction of that kind.
 */
class SetupAccountCoroutine(
    private val flow: Flow<*>,
    continuation: Continuation<*>?,
    private val fragment: SetupAccountFragment,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast lets one collector type accept the values of whichever flow was passed.
        flow.collect(SetupAccountAction(null, fragment, index) as FlowCollector<Any?>)
    }
}
