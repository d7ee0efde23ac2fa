/*
 * A Flow that maps each upstream value to an Emission of that state and the view model's
 * showBoarding flag, read at the moment of emission.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * AuthViewModel's last step before `stateStore`: mode 0 pairs each auth state of [upstream] with the
 * view model's current `showBoarding` (as ChainedFlowCollector mode 0 does).
 */
class AuthFlowHandler(
    private val upstream: Flow<Any?>,
    private val mode: Int,
    private val target: AuthViewModel,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Any other mode fails when collection starts, not when the flow is built.
        if (mode != 0) throw IllegalStateException("AuthFlowHandler mode $mode")
        upstream.collect { value -> collector.emit(Emission(value as AuthState, target.showBoarding)) }
    }
}
