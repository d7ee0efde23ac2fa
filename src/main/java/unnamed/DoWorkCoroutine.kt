/*
 * Adapts `CoroutineWorker.doWork` to a two-argument suspend lambda. `variant` selects the
 * behaviour, and `label` 1 is the only resume point. Variant 1 starts `doWork` on this
 * continuation and returns its result, or the suspension marker, unchanged. When it resumes, it
 * passes the delivered value through. `create` copies the worker and variant into a fresh instance
 * for each run.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package unnamed

import androidx.work.CoroutineWorker
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class DoWorkCoroutine(
    @JvmField val worker: CoroutineWorker,
    completion: Continuation<Any?>?,
    @JvmField val variant: Int
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    @JvmField
    var label = 0

    override fun invoke(value: Any?, completion: Any?): Any? {
        val scope = value as CoroutineScope
        @Suppress("UNCHECKED_CAST")
        val frame = completion as Continuation<Any?>
        // Variant 0 always returns `Unit` from `invoke` and discards whatever the run produced,
        // while variant 1 returns the run's result.
        return when (variant) {
            0 -> {
                (create(frame, scope) as DoWorkCoroutine).invokeSuspended(Unit)
                Unit
            }
            else -> (create(frame, scope) as DoWorkCoroutine).invokeSuspended(Unit)
        }
    }

    fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        return when (variant) {
            0 -> DoWorkCoroutine(worker, completion, 0)
            else -> DoWorkCoroutine(worker, completion, 1)
        }
    }

    /**
     * The library's overload takes its arguments in the other order and delegates to the
     * two-argument `create` above.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        create(completion as Continuation<Any?>, value) as Continuation<Unit>

    /**
     * A failed resume throws here, so `invokeSuspended` receives an already unwrapped value.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? = invokeSuspended(result.getOrThrow())

    fun invokeSuspended(value: Any?): Any? {
        when (variant) {
            0 -> {
                if (label != 0) {
                    if (label == 1) {
                        if (value is Result.Failure) throw value.exception
                        return value
                    }
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                } else {
                    if (value is Result.Failure) throw value.exception
                    label = 1
                    Failures.illegalState("Not implemented")
                }
                return null
            }
            else -> {
                var outcome = value
                if (label != 0) {
                    if (label == 1) {
                        if (value is Result.Failure) throw value.exception
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    if (value is Result.Failure) throw value.exception
                    label = 1
                    // Starts `doWork` without a dispatcher hop, with this object as its
                    // continuation. A suspension comes back as `COROUTINE_SUSPENDED`, and the
                    // later result arrives through the label-1 branch.
                    outcome = worker::doWork.startCoroutineUninterceptedOrReturn(this)
                }
                return outcome
            }
        }
    }
}
