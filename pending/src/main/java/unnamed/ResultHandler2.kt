/*
 * Processes a value for a Repository2 as a resumable state machine and moves the heavy work onto
 * owner.dispatchers.worker through withContext. The value arrives as the first invoke argument and
 * stays in data until the work block is built; data is then cleared before withContext runs. Kind
 * 1 expects an ApiResult and branches on its status ordinal: 0 applies it on the worker context,
 * while 1 and 2 only broadcast. Every other kind wraps an ArrayList in a ListApplyBlock.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

import java.util.ArrayList
import java.util.Objects
import kotlinx.coroutines.withContext

/** Suspend block that hands a list or a result of [owner] to the owner's worker context. */
class ResultHandler2(
    @JvmField val owner: Repository2,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 on first entry and 1 once withContext has been started; any other value reaches the
     * illegal-state branch.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    var data: Any? = null

    /**
     * p2 becomes the completion and p1 becomes data, and the fresh instance starts with Unit as
     * its result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p2 as Continuation<Any?>?, p1) as ResultHandler2).invokeSuspend(Unit)

    override fun create(completion: Continuation<*>?, receiver: Any?): Continuation<*> {
        val copy = ResultHandler2(owner, completion as Continuation<Any?>?, kind)
        copy.data = receiver
        return copy
    }

    override fun invokeSuspend(result: Any?): Any? {
        val done: Any = Unit
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (kind) {
            1 -> {
                val apiResult = data as ApiResult<*>?
                if (label != 0) {
                    // Resumed after withContext suspended: only a failure of that work is surfaced
                    // before finishing.
                    if (label == 1) {
                        Result<Any?>(result).throwOnFailure()
                        return done
                    }
                    StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                } else {
                    Result<Any?>(result).throwOnFailure()
                    // Ordinal 0 is the first declared status constant, and any ordinal past 2
                    // reaches the no-branch-matched path.
                    when (apiResult!!.status.ordinal) {
                        0 -> {
                            val context = owner.dispatchers.worker
                            val block = ResultApplyBlock(apiResult, owner, null)
                            data = null
                            // label 1 is set before withContext so a suspended call resumes into
                            // the label 1 branch above.
                            label = 1
                            if (withContext(context, block, this) === suspended) {
                                return suspended
                            }
                            return done
                        }
                        1 -> {
                            Objects.toString(apiResult.detail)
                            val args = arrayOfNulls<Any>(0)
                            Broadcaster.broadcastWarning(args)
                            return done
                        }
                        2 -> {
                            val args = arrayOfNulls<Any>(0)
                            Broadcaster.broadcastTrace(args)
                            return done
                        }
                        else -> BranchErrors.noWhenBranchMatched()
                    }
                }
                // Reached only when an unexpected label has gone through the illegal-state call.
                return null
            }
            else -> {
                val list = data as ArrayList<Any?>?
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(result).throwOnFailure()
                } else {
                    Result<Any?>(result).throwOnFailure()
                    val context = owner.dispatchers.worker
                    // The mode is 0 for kind 0 and 1 for any other kind reaching here; for
                    // example, kind 2 gives mode 1.
                    val block = ListApplyBlock(owner, list, null, if (kind == 0) 0 else 1)
                    data = null
                    label = 1
                    if (withContext(context, block, this) === suspended) {
                        return suspended
                    }
                }
                // Reached both when withContext completed without suspending and when the
                // coroutine resumes at label 1.
                return done
            }
        }
    }
}
