/*
 * Asks `owner.api.fetchConfig` for the configuration of `target` using `key` and `token`.
 * `variant` 1 is the entry point: it switches to `IoDispatcher.INSTANCE` and runs a `variant` 0
 * copy there, which performs the fetch. Both variants use `label` 1 as the single resume point
 * after their one suspending call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class RequestUploadCoroutine(
    @JvmField val owner: ApiCallBase,
    @JvmField val target: ConfigTarget,
    @JvmField val key: String,
    @JvmField val token: String,
    completion: Continuation<Any?>?,
    @JvmField val variant: Int
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    @JvmField
    var label = 0

    override fun invoke(value: Any?, completion: Any?): Any? {
        val scope = value as CoroutineScope
        @Suppress("UNCHECKED_CAST")
        val frame = completion as Continuation<Any?>
        return (create(frame, scope) as RequestUploadCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        return when (variant) {
            0 -> RequestUploadCoroutine(owner, target, key, token, completion, 0)
            else -> RequestUploadCoroutine(owner, target, key, token, completion, 1)
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val value: Any? = result.value
        var outcome: Any? = Unit
        when (variant) {
            0 -> {
                // `outcome` defaults to `Unit`, so in both variants the fetched value is dropped.
                // Callers only learn whether the call finished or threw.
                if (label != 0) {
                    if (label == 1) {
                        Result<Any?>(value).throwOnFailure()
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    Result<Any?>(value).throwOnFailure()
                    val api = owner.api
                    // The target id is sent in its string form.
                    val id = target.id.toString()
                    label = 1
                    if (api.fetchConfig(id, key, token, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
            }
            else -> {
                if (label != 0) {
                    if (label == 1) {
                        Result<Any?>(value).throwOnFailure()
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    Result<Any?>(value).throwOnFailure()
                    val dispatcher = IoDispatcher.INSTANCE
                    // The inner block is created with no completion. `switchContext` supplies its
                    // continuation when it runs the block, and that continuation is on the IO
                    // dispatcher.
                    val block = RequestUploadCoroutine(owner, target, key, token, null, 0)
                    label = 1
                    if (ContextSwitch.switchContext(dispatcher, block, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
            }
        }
        return outcome
    }
}
