/*
 * Adapts a transform of one, two or three arguments into a three-argument step that takes a flow
 * collector and a value, runs the transform, and passes its result to that collector's j. f is the
 * entry point: it builds a fresh instance of the same mode, stores the collector and value in
 * continuation and savedArgs, and starts it by calling r with Unit. r is a label-driven state
 * machine: label 0 calls the transform, label 1 resumes after the transform suspended, and label 2
 * resumes after the collector call suspended. savedContinuation carries the collector across the
 * transform's suspension, because continuation is cleared before that call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.flow.FlowCollector

/**
 * Calls the wrapped function and emits its result to the collector. Mode 0 passes the received
 * value on as it is, mode 1 spreads three items of the received array and mode 2 two items.
 */
class InvokeContinuation : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {

    /**
     * Holds the collector only while the transform call is pending (label 1). r reads it back on
     * resume and clears it before calling the collector.
     */
    @JvmField
    var savedContinuation: FlowCollector<Any?>? = null

    /**
     * Resume point of r: 0 means not started, 1 means waiting for the transform, and 2 means
     * waiting for the collector. Any other value ends r with null after yl.k is called with the
     * resume message.
     */
    @JvmField
    var label = 0

    /**
     * Set by f on the fresh instance before r runs. At label 0, r moves it into savedContinuation.
     */
    @JvmField
    var continuation: FlowCollector<Any?>? = null

    /**
     * Set by f. In mode 0 it is the raw value. In modes 1 and 2 it is an array whose first three
     * or first two items become the transform's arguments.
     */
    @JvmField
    var savedArgs: Any? = null

    /**
     * Fixed at construction. Modes 0 and 1 have their own paths, and any other value follows the
     * two-item path in both f and r.
     */
    @JvmField
    val mode: Int

    /**
     * r casts this to TransformLambda, zb1 or Function3 depending on mode, so the object passed in
     * must match the mode.
     */
    @JvmField
    val function: tb1?

    constructor(completion: Continuation<Any?>?, function: zb1?) : super(3, completion) {
        // This constructor always builds a mode 1 instance, which takes the three-argument path.
        mode = 1
        this.function = function
    }

    constructor(function: tb1?, completion: Continuation<Any?>?, mode: Int) : super(3, completion) {
        this.mode = mode
        this.function = function
    }

    /**
     * Each call makes a new instance, so the label, collector and arguments of one invocation stay
     * apart from another's. The completion becomes that instance's continuation, and whatever r
     * returns is returned here, COROUTINE_SUSPENDED included.
     */
    override fun f(collector: Any?, value: Any?, completion: Any?): Any? {
        val unit = Unit
        val target = collector as FlowCollector<Any?>?
        return when (mode) {
            0 -> {
                // Mode 0 keeps the value as it is, so no array is required.
                val lambda = InvokeContinuation(function as TransformLambda?, completion as Continuation<Any?>?, 0)
                lambda.continuation = target
                lambda.savedArgs = value
                lambda.r(unit)
            }

            1 -> {
                // Modes 1 and 2 expect an array here. Any other non-null value makes this cast
                // throw ClassCastException.
                val args = value as Array<*>?
                val lambda = InvokeContinuation(completion as Continuation<Any?>?, function as zb1?)
                lambda.continuation = target
                lambda.savedArgs = args
                lambda.r(unit)
            }

            else -> {
                val args = value as Array<*>?
                val lambda = InvokeContinuation(function as Function3<Any?, Any?, Any?, Any?>?, completion as Continuation<Any?>?, 2)
                lambda.continuation = target
                lambda.savedArgs = args
                lambda.r(unit)
            }
        }
    }

    /**
     * o is the value the previous suspension resumed with, or Unit on the first call from f.
     */
    override fun r(o: Any?): Any? {
        var result = o
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED
        return when (mode) {
            0 -> {
                var collector = this.continuation
                val args = this.savedArgs
                val label = this.label
                // Label 2 means the collector call has already finished, so only a failure is
                // rethrown before returning Unit.
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            Result<Any?>(result).throwOnFailure()
                            return unit
                        }
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Label 1 means the transform finished while suspended. Its result arrives in
                    // o, and the collector is taken back from savedContinuation.
                    collector = savedContinuation
                    Result<Any?>(result).throwOnFailure()
                } else {
                    Result<Any?>(result).throwOnFailure()
                    val transform = function as TransformLambda
                    // The fields are cleared and label is set to 1 before the call, so a resume
                    // after suspension enters the label 1 path instead of calling the transform
                    // again.
                    this.continuation = null
                    this.savedArgs = null
                    savedContinuation = collector
                    this.label = 1
                    // Mode 0 calls transform.l with the stored value as its only argument.
                    result = transform.l(args, this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                // Label is set to 2 before the collector call for the same reason. If that call
                // does not suspend, r returns Unit at once.
                this.continuation = null
                this.savedArgs = null
                savedContinuation = null
                this.label = 2
                if (collector!!.j(result, this) !== suspended) unit else suspended
            }

            1 -> {
                var collector = this.continuation
                val args = this.savedArgs as Array<*>?
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            Result<Any?>(result).throwOnFailure()
                            return unit
                        }
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    collector = savedContinuation
                    Result<Any?>(result).throwOnFailure()
                } else {
                    Result<Any?>(result).throwOnFailure()
                    val transform = function as zb1
                    // Example: savedArgs of arrayOf(a, b, c) gives k(a, b, c, this). An array
                    // shorter than three items throws ArrayIndexOutOfBoundsException, and a null
                    // one throws NullPointerException.
                    val p1 = args!![0]
                    val p2 = args[1]
                    val p3 = args[2]
                    this.continuation = null
                    this.savedArgs = null
                    savedContinuation = collector
                    this.label = 1
                    result = transform.k(p1, p2, p3, this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                this.continuation = null
                this.savedArgs = null
                savedContinuation = null
                this.label = 2
                if (collector!!.j(result, this) !== suspended) unit else suspended
            }

            else -> {
                var collector = this.continuation
                val args = this.savedArgs as Array<*>?
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            Result<Any?>(result).throwOnFailure()
                            return unit
                        }
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    collector = savedContinuation
                    Result<Any?>(result).throwOnFailure()
                } else {
                    Result<Any?>(result).throwOnFailure()
                    val transform = function as Function3<Any?, Any?, Any?, Any?>
                    // Only the first two items are used; any further items are ignored.
                    val p1 = args!![0]
                    val p2 = args[1]
                    this.continuation = null
                    this.savedArgs = null
                    savedContinuation = collector
                    this.label = 1
                    result = transform.f(p1, p2, this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                this.continuation = null
                this.savedArgs = null
                savedContinuation = null
                this.label = 2
                if (collector!!.j(result, this) !== suspended) unit else suspended
            }
        }
    }
}
