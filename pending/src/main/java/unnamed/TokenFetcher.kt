/*
 * Obtains a token and then requests a session token with it, as a resumable one-argument suspend
 * block. invoke copies the service, ids, timeout and forceRefresh into a fresh instance and starts
 * it, so the constructed object acts as a template. invokeSuspend first runs a PageCollectRequest
 * in callContext via withContext and takes its String result as the token. It then passes that
 * token with the stored values to ContentApiClient.requestToken, and label records which of the
 * two calls a resume returns from.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.withContext

class TokenFetcher(
    continuation: Continuation?,
    @JvmField val service: ApiClient2,
    @JvmField val sessionId: String?,
    @JvmField val userId: String?,
    @JvmField val timeout: Long,
    @JvmField val forceRefresh: Boolean
) : SuspendLambda(1, continuation), Function1<Any?, Any?> {
    @JvmField
    var label = 0

    override fun invokeSuspend(obj: Any?): Any? {
        var result: Any? = obj
        val COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED
        // Label 2 resumes after requestToken and returns its result. Label 1 resumes after
        // withContext and falls through to the second call.
        if (label != 0) {
            if (label != 1) {
                if (label == 2) {
                    Result<Any?>(result).throwOnFailure()
                    return result
                }
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            Result<Any?>(result).throwOnFailure()
        } else {
            Result<Any?>(result).throwOnFailure()
            val context = callContext
            label = 1
            result = withContext(context, PageCollectRequest(2, null, 1), this)
            if (result === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        // A null token is passed to requestToken unchanged.
        val token = result as String?
        val g2 = service.contentClient as ContentApiClient
        label = 2
        val response = g2.requestToken(sessionId, userId, token, timeout, forceRefresh, this)
        if (response !== COROUTINE_SUSPENDED) {
            return response
        }
        return COROUTINE_SUSPENDED
    }

    override fun invoke(obj: Any?): Any? {
        val continuation = obj as Continuation?
        val timeout = this.timeout
        val forceRefresh = this.forceRefresh
        return TokenFetcher(continuation, service, sessionId, userId, timeout, forceRefresh)
            .invokeSuspend(Unit)
    }
}
