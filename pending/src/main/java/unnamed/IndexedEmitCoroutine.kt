/*
 * Fetches data through RetryWithBackoff.retry on a SessionStatusCall, then walks the EPGResponse
 * entries and emits each as an IndexedItem inside a success ApiResult to a ValueCollector. If the
 * fetched status is not SUCCESS or its data is null, it emits one error ApiResult instead. invoke
 * builds a fresh instance through create, carrying service and timestamp and storing the receiver
 * as collector, then starts invokeSuspend. invokeSuspend is a resumable state machine keyed by
 * label, and every value needed after a suspension point is written to a field before that point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

// Loads entries and emits each one, with its position, as a success result.
class IndexedEmitCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Entry iterator, saved before each item emit so that a resume at label 2 continues from the
     * same position.
     */
    @JvmField var iterator: Iterator<*>? = null
    /**
     * Saved as the already incremented index, so a resumed run hands the next entry the following
     * number.
     */
    @JvmField var index: Int = 0
    /**
     * Resume state: 0 not started, 1 waiting on the retry call, 2 waiting on an item emit, 3
     * waiting on the error emit; any other value raises a state error.
     */
    @JvmField var label: Int = 0
    @JvmField var collector: Any? = null
    @JvmField val service: RecordSendService?
    @JvmField val timestamp: Long

    /**
     * Arity 2 matches the Function2 contract of a receiver plus a continuation.
     */
    constructor(service: RecordSendService?, timestamp: Long, continuation: Continuation<Any?>?) : super(2, continuation) {
        this.service = service
        this.timestamp = timestamp
    }

    override fun invoke(receiver: Any?, continuation: Any?): Any? {
        val collector = receiver as ValueCollector?
        return (create(continuation as Continuation<Any?>?, collector) as IndexedEmitCoroutine).invokeSuspend(Unit)
    }

    override fun create(continuation: Continuation<Any?>?, value: Any?): Continuation<Any?>? {
        val coroutine = IndexedEmitCoroutine(service, timestamp, continuation)
        coroutine.collector = value
        return coroutine
    }

    override fun invokeSuspend(result: Any?): Any? {
        val collector = this.collector as ValueCollector?
        val label = this.label
        val success = LoadStatus.SUCCESS
        val unit: Any? = Unit
        val suspended: Any? = COROUTINE_SUSPENDED
        var outcome = result
        var index = 0
        var iterator: Iterator<*>? = null
        // The block runs once: label 2 leaves it through break@resume, which skips the fetch and
        // status check and goes straight to the emit loop.
        resume@ do {
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        if (label == 3) {
                            // Label 3 means the error result was already emitted, so a failed emit
                            // is rethrown and otherwise the run ends.
                            Result<Any?>(outcome).throwOnFailure()
                            return unit
                        }
                        StateErrors.raise("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Resuming after an item emit restores the loop position saved before that
                    // emit.
                    index = this.index
                    iterator = this.iterator
                    Result<Any?>(outcome).throwOnFailure()
                    break@resume
                }
                // Label 1 resumes with the retry result in outcome and falls through to the status
                // check.
                Result<Any?>(outcome).throwOnFailure()
            } else {
                Result<Any?>(outcome).throwOnFailure()
                val call = SessionStatusCall(null, service, timestamp, 1)
                this.collector = collector
                // Label is set before the call so that a suspended retry resumes into the status
                // check.
                this.label = 1
                outcome = RetryWithBackoff.retry(call, this)
                if (outcome === suspended) {
                    return suspended
                }
            }
            val apiResult = outcome as ApiResult<*>?
            val data = if (apiResult?.status === success) apiResult!!.data else null
            // Non-success status or null data emits one error result and stops. This requires the
            // result to be non-null.
            if (apiResult?.status !== success || data == null) {
                val error = apiResult!!.error
                val emitted = ApiResult(LoadStatus.ERROR, null, error)
                // The collector field is cleared because no emit follows the error result.
                this.collector = null
                this.label = 3
                if (collector!!.emit(emitted, this) === suspended) {
                    return suspended
                }
                return unit
            }
            iterator = (data as EPGResponse).entries.iterator()
            // Numbering restarts at 0 for each fetch.
            index = 0
        } while (false)
        while (true) {
            if (!iterator!!.hasNext()) {
                return unit
            }
            val next = iterator.next()
            // Example: the first entry gets index 0 and nextIndex 1 is stored, so after a resume
            // the second entry gets index 1.
            val nextIndex = index + 1
            // A negative index only appears after Int overflow past MAX_VALUE, which
            // throwIndexOverflow reports.
            if (index < 0) {
                CollectionChecks.throwIndexOverflow()
                throw NullPointerException()
            }
            val entry = next as EpgEntry
            val item = IndexedItem(index, entry.title, entry.id)
            val emitted = ApiResult(success, item, null)
            // All state is stored before emit because a suspended emit resumes at label 2 with
            // only the fields to go on.
            this.collector = collector
            this.iterator = iterator
            this.index = nextIndex
            this.label = 2
            // A suspended emit leaves the loop and returns COROUTINE_SUSPENDED; otherwise the loop
            // moves to the next entry.
            if (collector!!.emit(emitted, this) === suspended) {
                break
            }
            index = nextIndex
        }
        return suspended
    }
}
