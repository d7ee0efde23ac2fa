/*
 * A one-argument suspend lambda that queries `fetchAdByCid` on the service's API and returns its
 * response unchanged. The first run makes the call with `label` set to 1. A resume either returns
 * the delivered value or throws its failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class RetryQueryCoroutine(
    completion: Continuation<Any?>?,
    @JvmField val service: RequestUploadCoroutineService,
    @JvmField val index: Int,
    @JvmField val duration: Long,
    @JvmField val count: Int
) : SuspendLambda(1, completion), (Any?) -> Any? {
    @JvmField
    var label = 0

    override fun invoke(completion: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val frame = completion as Continuation<Any?>
        return RetryQueryCoroutine(frame, service, index, duration, count).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val value: Any? = result.value
        if (label != 0) {
            if (label == 1) {
                Result<Any?>(value).throwOnFailure()
                return value
            }
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        Result<Any?>(value).throwOnFailure()
        val client = service.api as VariantApiCall
        // The key is read once per run, so a retried run picks up whatever key is current at that
        // moment.
        val key = RequestUploadCoroutineService.currentKey()
        label = 1
        // The argument order differs from the constructor's: index, count, duration, then the
        // continuation and the key.
        val response = client.fetchAdByCid(index, count, duration, this, key)
        if (response === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return response
    }
}
