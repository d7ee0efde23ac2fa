/*
 * Starts collecting a flow for a billing activity inside a coroutine, with mode choosing the
 * PurchaseTask that acts as collector. l and create build a fresh instance through o, which stores
 * the scope in value. r then builds a PurchaseTask from the scope, activity and mode, clears
 * value, sets label 1 and collects repository into that task. If collection suspends, the
 * coroutine is resumed later through invokeSuspend with label 1 and finishes with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")
package unnamed

import tv.evrodor.kartinatv.main.activity.BillingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Collects [repository] with a [PurchaseTask] of the same mode for [activity].
 */
class BillingPurchaseFlow(
    @JvmField val repository: Flow<*>,
    completion: Continuation<Any?>?,
    @JvmField val activity: BillingActivity,
    @JvmField val mode: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * 0 before collection starts and 1 while it runs. Any other value ends r with null after
     * Assertions.fail is called.
     */
    @JvmField
    var label = 0

    /**
     * Holds the scope only between o and the first run of r, which clears it before collecting.
     */
    @JvmField
    var value: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? = l(p1, p2)

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        o(completion as Continuation<Any?>, value) as Continuation<Unit>

    /**
     * getOrThrow rethrows a failure of the collection, so r at label 1 sees only successful
     * values.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? = r(result.getOrThrow())

    /**
     * All modes do the same here: they take a new instance from o and run it with r(Unit) to its
     * first suspension or to the end.
     */
    fun l(scope: Any?, completion: Any?): Any? {
        val unit = Unit
        val coroutineScope = scope as CoroutineScope?
        val continuation = completion as Continuation<Any?>?
        return when (mode) {
            0 -> (o(continuation, coroutineScope) as BillingPurchaseFlow).r(unit)
            1 -> (o(continuation, coroutineScope) as BillingPurchaseFlow).r(unit)
            else -> (o(continuation, coroutineScope) as BillingPurchaseFlow).r(unit)
        }
    }

    /**
     * The value received here is the scope. It is stored in the new instance, and r reads it back
     * as CoroutineScope. Modes above 1 become 2.
     */
    fun o(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val activity = this.activity
        val repository = this.repository
        return when (mode) {
            0 -> {
                val flow = BillingPurchaseFlow(repository, completion, activity, 0)
                flow.value = value
                flow
            }

            1 -> {
                val flow = BillingPurchaseFlow(repository, completion, activity, 1)
                flow.value = value
                flow
            }

            else -> {
                val flow = BillingPurchaseFlow(repository, completion, activity, 2)
                flow.value = value
                flow
            }
        }
    }

    fun r(result: Any?): Any? {
        // Starts as Unit and becomes COROUTINE_SUSPENDED or null depending on the branch taken. It
        // is the value r returns in every mode.
        var unit: Any? = Unit
        val activity = this.activity
        val repository = this.repository
        val suspended = COROUTINE_SUSPENDED
        return when (mode) {
            0 -> {
                val scope = this.value as CoroutineScope?
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        if (result is Result.Failure) throw result.exception
                    } else {
                        Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    if (result is Result.Failure) throw result.exception
                    // The task gets the scope read from value before value is cleared.
                    val task = PurchaseTask(scope, activity, 0)
                    this.value = null
                    this.label = 1
                    // Label is 1 before collect is called, so a resume enters the label 1 branch
                    // instead of starting a second collection.
                    if (repository.collect(task, this) === suspended) {
                        unit = suspended
                    }
                }
                unit
            }

            1 -> {
                val scope = this.value as CoroutineScope?
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        if (result is Result.Failure) throw result.exception
                    } else {
                        Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    if (result is Result.Failure) throw result.exception
                    // Same as mode 0, but the task is built with mode 1.
                    val task = PurchaseTask(scope, activity, 1)
                    this.value = null
                    this.label = 1
                    if (repository.collect(task, this) === suspended) {
                        unit = suspended
                    }
                }
                unit
            }

            else -> {
                val scope = this.value as CoroutineScope?
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        if (result is Result.Failure) throw result.exception
                    } else {
                        Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    if (result is Result.Failure) throw result.exception
                    // Any mode other than 0 and 1 builds its task with mode 2.
                    val task = PurchaseTask(scope, activity, 2)
                    this.value = null
                    this.label = 1
                    if (repository.collect(task, this) === suspended) {
                        unit = suspended
                    }
                }
                unit
            }
        }
    }
}

/** Collects this flow into [collector] as the state machine above does, resuming [continuation]. */
@Suppress("UNCHECKED_CAST")
private fun Flow<*>.collect(collector: Any?, continuation: Continuation<*>): Any? {
    val flow = this
    val block: suspend () -> Unit = { flow.collect(collector as FlowCollector<Any?>) }
    // Starts the block on the current thread with no dispatch, using continuation as its
    // completion. It returns COROUTINE_SUSPENDED if the flow suspends, otherwise the block's
    // result. When a suspended collection ends, continuation is resumed.
    return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
