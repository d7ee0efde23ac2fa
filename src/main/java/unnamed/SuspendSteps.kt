package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The continuation-passing form of kotlinx.coroutines.delay that the state machines in this
 * package call from their resume step: returns COROUTINE_SUSPENDED while waiting, otherwise Unit.
 */
fun delay(timeMillis: Long, continuation: Continuation<*>): Any? {
    val wait: suspend () -> Unit = { kotlinx.coroutines.delay(timeMillis) }
    @Suppress("UNCHECKED_CAST")
    return wait.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
