package unnamed


import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
/**
 * Runs a [CollectBlock] for [listener] and [handler] each time [owner] reaches STARTED.
 */
class RepeatOnStartedBlock(
    val owner: LifecycleOwner,
    val listener: Flow<*>,
    completion: ca0?,
    val handler: LifecycleOwner,
    val mode: Int
) : bc4(2, completion), xb1 {
    var label = 0

    /**
     * All four modes behave the same; mode only selects which CollectBlock variant runs.
     */
    override fun l(value: Any?, completion: Any?): Any? {
        val unit = rp4.a
        val scope = value as CoroutineScope?
        val continuation = completion as ca0?
        return when (mode) {
            0 -> (o(continuation, scope) as RepeatOnStartedBlock).r(unit)
            1 -> (o(continuation, scope) as RepeatOnStartedBlock).r(unit)
            2 -> (o(continuation, scope) as RepeatOnStartedBlock).r(unit)
            else -> (o(continuation, scope) as RepeatOnStartedBlock).r(unit)
        }
    }

    /**
     * The new instance keeps the same mode and starts at label 0, so each invocation runs
     * independently.
     */
    override fun o(completion: ca0?, value: Any?): ca0 {
        return when (mode) {
            0 -> RepeatOnStartedBlock(owner, listener, completion, handler, 0)
            1 -> RepeatOnStartedBlock(owner, listener, completion, handler, 1)
            2 -> RepeatOnStartedBlock(owner, listener, completion, handler, 2)
            else -> RepeatOnStartedBlock(owner, listener, completion, handler, 3)
        }
    }

    /**
     * Label 0 starts jl3.t. Label 1 means it returned, and the block completes with unit. Any
     * other label reports an error and yields null.
     */
    override fun r(result: Any?): Any? {
        var outcome: Any? = rp4.a
        val state = s12.STARTED
        val suspended = jb0.COROUTINE_SUSPENDED
        when (mode) {
            0 -> {
                if (label != 0) {
                    if (label == 1) {
                        lc5.i0(result)
                    } else {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    lc5.i0(result)
                    // The mode value passes straight through, so modes 0 to 3 select the matching
                    // CollectBlock variant.
                    val block = CollectBlock(listener, null, handler, 0)
                    // Label is set before the call so that a suspended call resumes into the label
                    // 1 check.
                    label = 1
                    if (owner.repeatOnLifecycle(state, block, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            1 -> {
                if (label != 0) {
                    if (label == 1) {
                        lc5.i0(result)
                    } else {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    lc5.i0(result)
                    val block = CollectBlock(listener, null, handler, 1)
                    label = 1
                    if (owner.repeatOnLifecycle(state, block, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            2 -> {
                if (label != 0) {
                    if (label == 1) {
                        lc5.i0(result)
                    } else {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    lc5.i0(result)
                    val block = CollectBlock(listener, null, handler, 2)
                    label = 1
                    if (owner.repeatOnLifecycle(state, block, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            else -> {
                if (label != 0) {
                    if (label == 1) {
                        lc5.i0(result)
                    } else {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    lc5.i0(result)
                    val block = CollectBlock(listener, null, handler, 3)
                    label = 1
                    if (owner.repeatOnLifecycle(state, block, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
