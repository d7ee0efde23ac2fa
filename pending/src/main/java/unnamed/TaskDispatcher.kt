@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TaskDispatcher(@JvmField val client: il3?) {

    @JvmField
    val cache = LockMap(CACHE_CAPACITY)

    companion object {
        private const val CACHE_CAPACITY = 4

        /**
         * Runs two transactional blocks on [client] one after the other; the second one
         * captures the dispatcher and the items.
         */
        @JvmStatic
        fun syncAll(dispatcher: TaskDispatcher?, items: List<*>?, continuation: ContinuationImpl?): Any? {
            var target = dispatcher
            var list = items
            val frame: SyncAllContinuation
            // Reuse the frame when it is this function's own, flagged by the top bit of its label.
            if (continuation is SyncAllContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                frame = continuation
                // Clearing the flag leaves the real state label.
                frame.label = frame.label - Int.MIN_VALUE
            } else {
                // Otherwise a new frame wraps the caller's continuation and keeps the dispatcher.
                frame = SyncAllContinuation(target, continuation)
            }
            val result = frame.result
            val label = frame.label
            val unit = Unit
            val suspended = COROUTINE_SUSPENDED
            if (label != 0) {
                if (label != 1) {
                    if (label == 2) {
                        if (result is Result.Failure) throw result.exception
                        // At label 2 the resumed value is returned, not unit.
                        return result
                    }
                    yl.k("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                list = frame.items
                target = frame.dispatcher
                if (result is Result.Failure) throw result.exception
            } else {
                if (result is Result.Failure) throw result.exception
                // The dispatcher and items are stored in the frame before the first block, so they
                // survive suspension and label 1 goes on to the second block.
                frame.dispatcher = target
                frame.items = list
                frame.label = 1
                // This throws if the dispatcher is null.
                val first = q03.E(frame, target!!.client, false, true, IndexedBlock(11))
                if (first === suspended) {
                    return suspended
                }
            }
            // The frame is cleared before the second block, so a resume at label 2 only returns.
            frame.dispatcher = null
            frame.items = null
            frame.label = 2
            val second = q03.E(frame, target!!.client, false, true, CapturingBlock(target, 14, list))
            if (second === suspended) {
                return suspended
            }
            return unit
        }
    }
}
