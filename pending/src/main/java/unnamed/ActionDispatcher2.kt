/*
 * Runs one of seven numbered variants of a two-argument suspend lambda, each of which collects a
 * Flow into a PagingRequest. invoke casts its arguments to a CoroutineScope and a Continuation and
 * calls create. create builds a fresh instance that carries flow, config and the case index and
 * stores the scope in it. invokeSuspend then runs the body of that new instance. The state kept
 * between steps is $label, where 0 means not started and 1 means collect was already called, and
 * scope, which holds the coroutine scope only from create until the first invokeSuspend step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * There are seven variants, differing only in the index given to PagingRequest. Each collects flow
 * into a request built from the coroutine scope and config.
 */
class ActionDispatcher2(
    @JvmField val flow: Flow,
    continuation: Continuation?,
    @JvmField val config: PagingConfig?,
    @JvmField val `$caseIndex`: Int
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * This is the resume point of the state machine. It is set to 1 before collect, so a later
     * resume only checks the result and never builds a second request. Nothing sets it back to 0,
     * so resuming the same instance again also ends with Unit.
     */
    @JvmField
    var `$label` = 0

    /**
     * Set by create, read once at label 0 and then cleared. It is typed Any?, so a value that is
     * not a scope fails only at the cast in invokeSuspend.
     */
    @JvmField
    var scope: Any? = null

    /**
     * All branches are the same: create copies flow and config, stores the scope and runs the body
     * at once.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        val unit = Unit
        // The nullable cast lets a null scope through to PagingRequest unchanged, while a value of
        // another type throws ClassCastException here.
        val c6 = obj as CoroutineScope?
        val continuation = obj2 as Continuation?
        when (`$caseIndex`) {
            0 -> {
                // The body runs on the copy returned by create, never on this instance. Its $label
                // and scope stay untouched, so two invoke calls on the same object give two
                // independent runs that each start at label 0.
                return (create(continuation, c6) as ActionDispatcher2).invokeSuspend(unit)
            }
            1 -> {
                return (create(continuation, c6) as ActionDispatcher2).invokeSuspend(unit)
            }
            2 -> {
                return (create(continuation, c6) as ActionDispatcher2).invokeSuspend(unit)
            }
            3 -> {
                return (create(continuation, c6) as ActionDispatcher2).invokeSuspend(unit)
            }
            4 -> {
                return (create(continuation, c6) as ActionDispatcher2).invokeSuspend(unit)
            }
            5 -> {
                return (create(continuation, c6) as ActionDispatcher2).invokeSuspend(unit)
            }
            else -> {
                // Reached for any $caseIndex outside 0..5, such as 6, -1 or 9. create then turns
                // the copy into variant 6.
                return (create(continuation, c6) as ActionDispatcher2).invokeSuspend(unit)
            }
        }
    }

    /**
     * Any index outside 0..5 becomes 6, so copies keep the last variant instead of an unknown one.
     */
    override fun create(continuation: Continuation?, value: Any?): Continuation {
        when (`$caseIndex`) {
            0 -> {
                val dispatcher = ActionDispatcher2(flow, continuation, config, 0)
                dispatcher.scope = value
                return dispatcher
            }
            1 -> {
                val dispatcher = ActionDispatcher2(flow, continuation, config, 1)
                dispatcher.scope = value
                return dispatcher
            }
            2 -> {
                val dispatcher = ActionDispatcher2(flow, continuation, config, 2)
                dispatcher.scope = value
                return dispatcher
            }
            3 -> {
                val dispatcher = ActionDispatcher2(flow, continuation, config, 3)
                dispatcher.scope = value
                return dispatcher
            }
            4 -> {
                val dispatcher = ActionDispatcher2(flow, continuation, config, 4)
                dispatcher.scope = value
                return dispatcher
            }
            5 -> {
                val dispatcher = ActionDispatcher2(flow, continuation, config, 5)
                dispatcher.scope = value
                return dispatcher
            }
            else -> {
                // For example, an instance built with $caseIndex 9 produces a copy with 6, and
                // that copy's invokeSuspend builds PagingRequest(scope, config, 6).
                val dispatcher = ActionDispatcher2(flow, continuation, config, 6)
                dispatcher.scope = value
                return dispatcher
            }
        }
    }

    /**
     * Label 0 builds the request and collects. Label 1 is the resume after collect, which only
     * checks for failure and finishes with Unit.
     */
    override fun invokeSuspend(obj: Any?): Any? {
        val `$result`: Any? = obj
        val unit = Unit
        // Compared by identity with what collect returns, to tell a suspension apart from a
        // finished collection.
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (`$caseIndex`) {
            0 -> {
                val c2 = scope as CoroutineScope?
                if (`$label` != 0) {
                    if (`$label` != 1) {
                        // Only 0 and 1 are ever assigned inside this class, so this branch is
                        // reached only when $label was set from outside through the public field.
                        // After reporting, the method returns null instead of Unit.
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume, $result carries the outcome of collect. A failure is rethrown
                    // here, and any other value is ignored because the lambda always completes
                    // with Unit.
                    Result<Any?>(`$result`).throwOnFailure()
                    return unit
                }
                // At label 0 the incoming value is the Unit passed by invoke, so this check only
                // matters if a failure is delivered on the very first step.
                Result<Any?>(`$result`).throwOnFailure()
                // The third argument matches the case, so case 0 passes 0, case 1 passes 1 and so
                // on up to 5.
                val request = PagingRequest(c2, config, 0)
                // The scope is cleared before collecting, since the request already holds it and
                // collection may suspend for a long time.
                scope = null
                `$label` = 1
                // The result is Unit whether collect finishes at once or later. Anything collect
                // returns besides COROUTINE_SUSPENDED is dropped.
                return if (flow.collect(request, this) === coroutineSuspended) {
                    coroutineSuspended
                } else {
                    unit
                }
            }
            1 -> {
                val c3 = scope as CoroutineScope?
                if (`$label` != 0) {
                    if (`$label` != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(`$result`).throwOnFailure()
                    return unit
                }
                Result<Any?>(`$result`).throwOnFailure()
                val request2 = PagingRequest(c3, config, 1)
                scope = null
                `$label` = 1
                return if (flow.collect(request2, this) === coroutineSuspended) {
                    coroutineSuspended
                } else {
                    unit
                }
            }
            2 -> {
                val c5 = scope as CoroutineScope?
                if (`$label` != 0) {
                    if (`$label` != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(`$result`).throwOnFailure()
                    return unit
                }
                Result<Any?>(`$result`).throwOnFailure()
                val request3 = PagingRequest(c5, config, 2)
                scope = null
                `$label` = 1
                return if (flow.collect(request3, this) === coroutineSuspended) {
                    coroutineSuspended
                } else {
                    unit
                }
            }
            3 -> {
                val c6 = scope as CoroutineScope?
                if (`$label` != 0) {
                    if (`$label` != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(`$result`).throwOnFailure()
                    return unit
                }
                Result<Any?>(`$result`).throwOnFailure()
                val request4 = PagingRequest(c6, config, 3)
                scope = null
                `$label` = 1
                return if (flow.collect(request4, this) === coroutineSuspended) {
                    coroutineSuspended
                } else {
                    unit
                }
            }
            4 -> {
                val c7 = scope as CoroutineScope?
                if (`$label` != 0) {
                    if (`$label` != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(`$result`).throwOnFailure()
                    return unit
                }
                Result<Any?>(`$result`).throwOnFailure()
                val request5 = PagingRequest(c7, config, 4)
                scope = null
                `$label` = 1
                return if (flow.collect(request5, this) === coroutineSuspended) {
                    coroutineSuspended
                } else {
                    unit
                }
            }
            5 -> {
                val c4 = scope as CoroutineScope?
                if (`$label` != 0) {
                    if (`$label` != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(`$result`).throwOnFailure()
                    return unit
                }
                Result<Any?>(`$result`).throwOnFailure()
                val request6 = PagingRequest(c4, config, 5)
                scope = null
                `$label` = 1
                return if (flow.collect(request6, this) === coroutineSuspended) {
                    coroutineSuspended
                } else {
                    unit
                }
            }
            else -> {
                val c5 = scope as CoroutineScope?
                if (`$label` != 0) {
                    if (`$label` != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(`$result`).throwOnFailure()
                    return unit
                }
                Result<Any?>(`$result`).throwOnFailure()
                // The index is fixed at 6 here instead of taken from $caseIndex. An instance
                // constructed directly with, say, 9 and run without create still requests variant
                // 6.
                val request7 = PagingRequest(c5, config, 6)
                scope = null
                `$label` = 1
                return if (flow.collect(request7, this) === coroutineSuspended) {
                    coroutineSuspended
                } else {
                    unit
                }
            }
        }
    }
}
