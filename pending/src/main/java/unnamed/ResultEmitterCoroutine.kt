/*
 * Fetches data through the repository and emits the outcome to a ResultEmitter passed in as the
 * receiver. create copies the coroutine for a new continuation and stores that receiver in
 * collector. invokeSuspend runs a FetchLambda through ResultEmitterHelper.fetch and resumes under
 * label 2 if the fetch suspends. It then turns the ApiResult into a SUCCESS result carrying the
 * data or an ERROR result carrying the error, and emits it under label 3 or 4. Labels 1, 3 and 4
 * only check the resumed result and finish.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ResultEmitterCoroutine(
    completion: Continuation<Any?>?,
    @JvmField val repository: Repository,
    @JvmField val kind: Int
) : CoroutineLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField var label: Int = 0
    @JvmField var collector: Any? = null

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o1 as Continuation<Any?>, o) as ResultEmitterCoroutine).invokeSuspend(Unit)
    }

    override fun create(ca: Continuation<Any?>, x: Any?): Continuation<Any?> {
        // Any nonzero kind becomes 1, so only 0 and 1 reach FetchLambda.
        val cv = ResultEmitterCoroutine(ca, repository, if (kind == 0) 0 else 1)
        cv.collector = x
        return cv
    }

    override fun invokeSuspend(o: Any?): Any? {
        val e = LoadStatus.ERROR
        val s = LoadStatus.SUCCESS
        val suspended = COROUTINE_SUSPENDED
        val emitter = collector as ResultEmitter?
        var result = o
        when (label) {
            0 -> {
                Result<Any?>(o).throwOnFailure()
                val fetch = FetchLambda(null, repository, if (kind == 0) 0 else 1)
                collector = emitter
                label = 2
                result = ResultEmitterHelper.fetch(fetch, this)
                if (result === suspended) {
                    return suspended
                }
            }
            1, 3, 4 -> {
                Result<Any?>(o).throwOnFailure()
                return Unit
            }
            // On resume after the fetch, o is the fetched ApiResult and falls through to the
            // conversion below.
            2 -> Result<Any?>(o).throwOnFailure()
            else -> {
                Assertions.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val ik = result as ApiResult<*>?
        if (ik != null && ik.status == s && ik.data != null) {
            val success = ApiResult(s, ik.data, null)
            // collector is cleared before emitting. Labels 3 and 4 then only finish.
            collector = null
            label = 3
            if (emitter!!.emitResult(success, this) === suspended) {
                return suspended
            }
        } else {
            val failure = ApiResult(e, null, ik!!.error!!)
            collector = null
            label = 4
            if (emitter!!.emitResult(failure, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
