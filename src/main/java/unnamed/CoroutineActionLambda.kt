/*
 * Implements a two-argument suspend lambda as a hand-written state machine whose body is chosen by
 * variant. invoke gets a fresh copy from create, which binds the first argument, then drives it
 * through invokeSuspend. label records the resume point, so a later resumption continues after the
 * suspending call. Variant 1 takes a lifecycle owner from input and uses repeatOnLifecycle at
 * STARTED to keep rerunning a variant 0 lambda, which collects source into a TargetCollector for
 * the fragment in target. Any other variant throws IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import android.content.SharedPreferences
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.evrodor.kartinatv.main.activity.MainActivity
import tv.evrodor.kartinatv.menu.fragment.AccountInfoFragment
import tv.evrodor.kartinatv.vod.ivi.dto.IviSeason
import tv.evrodor.kartinatv.vod.ivi.dto.IviVodInfo

import timber.log.Timber
// Suspend lambda whose body is picked by [variant]; [source], [target] and [input] hold its captured values.
class CoroutineActionLambda private constructor(
    val variant: Int,
    var source: Any?,
    val target: Any?,
    var input: Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?>
{

    /**
     * Resume point: 0 before the first step and 1 once the suspending call has started. Any other
     * value reaches the RESUME_BEFORE_INVOKE error.
     */
    var label = 0

    /**
     * Each secondary constructor only reorders its arguments for the primary one. Forms without an
     * input parameter leave input null.
     */
    constructor(flow: Flow<*>, completion: Continuation<Any?>?, target: Any?, variant: Int) :
        this(variant, flow, target, null, completion)

    constructor(completion: Continuation<Any?>?, source: Any?, target: Any?, variant: Int) :
        this(variant, source, target, null, completion)

    constructor(input: Any?, flow: Flow<*>, completion: Continuation<Any?>?, target: Any?, variant: Int) :
        this(variant, flow, target, input, completion)

    constructor(source: Any?, target: Any?, completion: Continuation<Any?>?, variant: Int) :
        this(variant, source, target, null, completion)

    constructor(input: Any?, source: Any?, target: Any?, completion: Continuation<Any?>?, variant: Int) :
        this(variant, source, target, input, completion)

    /**
     * Variants whose body needs the lambda's first argument (a scope, a collector or a resource)
     * store it in input. Variants that already carry input, such as lifecycle owners and view
     * models, ignore value.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // SuspendLambda passes Continuation<*>, while the constructors take Continuation<Any?>,
        // hence the cast.
        val continuation = completion as Continuation<Any?>
        val lambda = when (variant) {
            // For variant 0, value is the CoroutineScope that repeatOnLifecycle supplies, so each
            // started period collects under its own scope.
            0 -> CoroutineActionLambda(source as Flow<*>, continuation, target as AccountInfoFragment, 0).also {
                it.input = value
            }
            1 -> CoroutineActionLambda(input as LifecycleOwner, source as Flow<*>, continuation, target as AccountInfoFragment, 1)
            // The other variants wait in pending/ (CoroutineActionLambdaRest.kt) with the screens they serve.
            else -> throw IllegalStateException("CoroutineActionLambda variant $variant: its screen is not in the build")
        }
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // create returns a new instance at label 0, so every invoke runs the body from the start
        // without touching this instance's state.
        val lambda = create(p1, p2 as Continuation<*>) as CoroutineActionLambda
        if (variant == 4) {
            // The timer loop never completes, so the call always reports suspension.
            lambda.invokeSuspend(Result.success(Unit))
            return COROUTINE_SUSPENDED
        }
        // The result is Unit when the body finished at once, or COROUTINE_SUSPENDED, after which
        // the caller is resumed later through completion.
        return lambda.invokeSuspend(Result.success(Unit))
    }

    /** Runs [block] with this lambda as its continuation; returns its result or [COROUTINE_SUSPENDED]. */
    private fun runStep(block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(this)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        return when (variant) {
            0 -> {
                when (label) {
                    0 -> {
                        // Rethrows a failure passed in, so a failed start never begins collecting.
                        result.getOrThrow()
                        val scope = input as CoroutineScope
                        val flow = source as Flow<Any?>
                        val collector = TargetCollector(scope, target as AccountInfoFragment, 0)
                        // Dropping the scope here means the lambda no longer holds it while
                        // collection runs.
                        input = null
                        // label is set before the call so that a resumption lands in branch 1.
                        label = 1
                        if (runStep { flow.collect(collector) } === suspended) return suspended
                    }
                    // Resumed after collection ended: rethrows any collection error, otherwise
                    // finishes with Unit.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                Unit
            }
            1 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val owner = input as LifecycleOwner
                        // The block has no completion of its own. repeatOnLifecycle invokes it for
                        // each STARTED period, and create turns each invocation into a fresh
                        // variant 0 copy.
                        val block = CoroutineActionLambda(source as Flow<*>, null, target as AccountInfoFragment, 0)
                        label = 1
                        if (runStep {
                                // repeatOnLifecycle suspends until the owner is destroyed, so
                                // branch 1 normally runs only then.
                                owner.repeatOnLifecycle(Lifecycle.State.STARTED, block as suspend CoroutineScope.() -> Unit)
                            } === suspended
                        ) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                Unit
            }
            else -> throw IllegalStateException("CoroutineActionLambda variant $variant: its screen is not in the build")
        }
    }

    private companion object {
        /**
         * Thrown by invokeSuspend when label holds a value neither branch expects.
         */
        const val RESUME_BEFORE_INVOKE = "call to 'resume' before 'invoke' with coroutine"
    }
}
