/*
 * Runs a SetupAccountCoroutine built from the flow, fragment and resumeIndex each time the
 * lifecycle owner reaches STARTED. repeatOnLifecycle cancels it when the owner drops below STARTED
 * and suspends until the owner is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation
import tv.evrodor.kartinatv.setup.account.fragment.SetupAccountFragment

class SetupAccountStateCollector(
    private val scope: LifecycleOwner,
    private val flow: Flow<*>,
    continuation: Continuation<*>?,
    private val fragment: SetupAccountFragment,
    private val resumeIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        scope.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            SetupAccountCoroutine(flow, null, fragment, resumeIndex),
        )
    }
}
