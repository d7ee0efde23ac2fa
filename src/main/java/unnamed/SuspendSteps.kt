/*
 * Bridges callers that pass a Continuation by hand to the library's suspend functions. Each wraps
 * the call in a suspend lambda and starts it, without interception, on the given continuation. A
 * call that completes at once returns its value directly; one that suspends returns
 * COROUTINE_SUSPENDED and later resumes that continuation with the result.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The continuation-passing form of kotlinx.coroutines.delay that the state machines in this
 * package call from their resume step: returns COROUTINE_SUSPENDED while waiting, otherwise Unit.
 */
fun delay(timeMillis: Long, continuation: Continuation<*>): Any? {
    val wait: suspend () -> Unit = { kotlinx.coroutines.delay(timeMillis) }
    // The cast drops the continuation's type argument, so the caller's continuation must accept
    // Unit as its result.
    @Suppress("UNCHECKED_CAST")
    return wait.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

/**
 * The continuation-passing form of kotlinx.coroutines.withContext for the same state machines: runs
 * block (a suspend lambda taking the scope) in context; returns COROUTINE_SUSPENDED while it runs,
 * otherwise the block's result.
 */
fun withContext(context: CoroutineContext, block: Function2<*, *, *>, continuation: Continuation<*>): Any? {
    @Suppress("UNCHECKED_CAST")
    val run: suspend () -> Any? = { kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Any?) }
    // The cast is unchecked: block must be a suspend lambda whose first parameter is the
    // CoroutineScope receiver. The caller's continuation receives whatever the block returns.
    @Suppress("UNCHECKED_CAST")
    return run.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
