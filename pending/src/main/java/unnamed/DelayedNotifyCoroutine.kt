/*
 * A two-argument suspend lambda that waits `delayMillis` and then hands `text` to the
 * `ActionHandler2` held by `target.handler`. `invoke` builds a fresh copy through `create` and
 * starts it. Across the delay, the text and target are kept in `savedText` and `savedTarget`, and
 * `label` 1 marks the resume point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedNotifyCoroutine(
    @JvmField val text: String?,
    @JvmField val delayMillis: Long,
    @JvmField val target: ValueWrapper,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    lateinit var savedTarget: ValueWrapper

    lateinit var savedText: String

    @JvmField
    var label = 0

    override fun invoke(value: Any?, completion: Any?): Any? {
        val scope = value as CoroutineScope
        @Suppress("UNCHECKED_CAST")
        val frame = completion as Continuation<Any?>
        return (create(frame, scope) as DelayedNotifyCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        return DelayedNotifyCoroutine(text, delayMillis, target, completion)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val value: Any? = result.value
        when (label) {
            0 -> {
                Result<Any?>(value).throwOnFailure()
                val current = text
                // A null `text` skips both the delay and the delivery, and the coroutine finishes
                // at once with `Unit`.
                if (current != null) {
                    val v = target
                    savedTarget = v
                    savedText = current
                    label = 1
                    // When the delay finishes without suspending, the text is delivered here
                    // directly. Otherwise delivery happens in the label-1 branch after resume.
                    if (delay(delayMillis, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    (v.handler as ActionHandler2).deliver(current)
                }
            }
            // Resumes after the delay using the saved copies, so delivery still happens if `text`
            // could no longer be read. A failed or cancelled delay throws before anything is
            // delivered.
            1 -> {
                val current = savedText
                val v = savedTarget
                Result<Any?>(value).throwOnFailure()
                (v.handler as ActionHandler2).deliver(current)
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
