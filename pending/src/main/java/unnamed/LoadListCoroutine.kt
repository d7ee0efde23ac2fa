/*
 * Sends a batch of records, either directly or on the background dispatcher. Variant 0 takes the
 * send service from request and calls sendBatch with records, suspending until it finishes.
 * Variant 1 builds a fresh variant-0 instance over the same request and records and runs it
 * through withContext on BackgroundDispatcher. invoke works on a copy made by create, which starts
 * at label 0, and label moves to 1 once the call is made.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

import java.util.ArrayList

// Variant 0 sends the records; variant 1 runs variant 0 on the background dispatcher.
class LoadListCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * 0 means not started; 1 means waiting on the send or on the dispatched block.
     */
    @JvmField var label: Int = 0
    /**
     * create keeps 0 as 0 and stores every other value as 1, so any non-zero variant runs the
     * background path.
     */
    @JvmField val variant: Int
    /**
     * Passed unchanged to every copy and to the inner block, so both paths send the same request
     * and records.
     */
    @JvmField val request: RecordRequest?
    @JvmField val records: ArrayList<*>?

    constructor(request: RecordRequest?, records: ArrayList<*>?, continuation: Continuation<Any?>?, variant: Int) : super(2, continuation) {
        this.variant = variant
        this.request = request
        this.records = records
    }

    override fun invoke(receiver: Any?, continuation: Any?): Any? {
        val variant = this.variant
        val unit = Unit
        // The scope receiver is cast, but create does not use it.
        val scope = receiver as ScopeRef?
        val cont = continuation as Continuation<Any?>?
        when (variant) {
            0 -> return (create(cont, scope) as LoadListCoroutine).invokeSuspend(unit)
            else -> return (create(cont, scope) as LoadListCoroutine).invokeSuspend(unit)
        }
    }

    override fun create(continuation: Continuation<Any?>?, value: Any?): Continuation<Any?>? {
        val variant = this.variant
        val records = this.records
        val request = this.request
        when (variant) {
            0 -> return LoadListCoroutine(request, records, continuation, 0)
            else -> return LoadListCoroutine(request, records, continuation, 1)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        var unit: Any? = Unit
        val records = this.records
        val request = this.request
        val suspended: Any? = COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        // A resume only rethrows a failure from the send; success yields Unit.
                        Result<Any?>(result).throwOnFailure()
                    } else {
                        StateErrors.raise("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    Result<Any?>(result).throwOnFailure()
                    // Throws if there is no request; records may still be null here.
                    val sendService = request!!.sendService
                    this.label = 1
                    // If sendBatch returns without suspending, its value is dropped and the branch
                    // returns Unit.
                    if (sendService.sendBatch(records, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            else -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        Result<Any?>(result).throwOnFailure()
                    } else {
                        StateErrors.raise("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    Result<Any?>(result).throwOnFailure()
                    // The block is dispatched to this shared dispatcher instance, not to the
                    // caller's context.
                    val dispatcher = BackgroundDispatcher.INSTANCE
                    // The inner block gets the same request and records, variant 0 and no
                    // continuation of its own.
                    val block = LoadListCoroutine(request, records, null, 0)
                    this.label = 1
                    // This coroutine suspends until the background send finishes, then resumes at
                    // label 1.
                    if (withContext(dispatcher, block, this) === suspended) {
                        unit = suspended
                    }
                }
                // Holds the marker, Unit, or null when the label was neither 0 nor 1.
                return unit
            }
        }
    }
}
