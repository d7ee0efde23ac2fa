@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")
package unnamed

import java.util.ArrayList

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CollectHelper(
    @JvmField val repo: ApiClient
) {
    @JvmField
    val queue = LockMap(6)

    /**
     * Runs SimpleAction(24) on repo. Any result other than COROUTINE_SUSPENDED is reported as
     * Unit.
     */
    fun runScoped(continuation: ContinuationImpl): Any? {
        val block = SimpleAction(24)
        val outcome = CoroutineRunner.execute(continuation, repo, false, true, block)
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        return Unit
    }

    companion object {
        @JvmStatic
        fun collectAll(helper: CollectHelper, items: ArrayList<Any?>?, continuation: ContinuationImpl): Any? {
            var currentHelper = helper
            var currentItems = items
            // Reuse the caller's continuation when it is being resumed.
            val callback: SuspendingCallback
            // The sign bit of label marks a resume. When it is set, the bit is cleared and the
            // same callback is reused; otherwise a new one wraps the caller's continuation.
            if (continuation is SuspendingCallback && (continuation.label and Int.MIN_VALUE) != 0) {
                callback = continuation
                callback.label = callback.label - Int.MIN_VALUE
            } else {
                callback = SuspendingCallback(currentHelper, continuation)
            }
            val result = callback.result
            val suspended = COROUTINE_SUSPENDED
            when (callback.label) {
                0 -> {
                    if (result is Result.Failure) throw result.exception
                    // helper and items are saved before the first step so branch 1 can restore
                    // them after a suspension.
                    callback.helper = currentHelper
                    callback.items = currentItems
                    callback.label = 1
                    if (currentHelper.runScoped(callback) === suspended) {
                        return suspended
                    }
                }
                1 -> {
                    currentItems = callback.items
                    currentHelper = callback.helper
                    if (result is Result.Failure) throw result.exception
                }
                2 -> {
                    if (result is Result.Failure) throw result.exception
                    return result
                }
                else -> {
                    StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            // The fields are cleared once restored. Label 2 makes the next resume return the
            // result of this second step.
            callback.helper = null
            callback.items = null
            callback.label = 2
            var outcome: Any? = CoroutineRunner.execute(
                callback, currentHelper.repo, false, true, ActionDispatcher(currentHelper, 18, currentItems)
            )
            // The net effect is that this returns either COROUTINE_SUSPENDED or Unit.
            if (outcome !== suspended) {
                outcome = Unit
            }
            if (outcome !== suspended) {
                return outcome
            }
            return suspended
        }
    }
}
