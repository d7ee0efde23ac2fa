/*
 * Turns a subscriber count into commands emitted to a flow collector. Each call to f builds a
 * fresh instance holding the collector and count and starts r, a resumable state machine in which
 * label records the step reached. Before every suspension, collector and count are saved to fields
 * so the resumed call can read them back. With subscribers it emits START and ends; with none it
 * waits 5000 ms, emits STOP, waits Long.MAX_VALUE ms, then emits STOP_AND_RESET_REPLAY_CACHE.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Sharing command block: emits START while there are subscribers; otherwise waits,
 * emits STOP, waits again and finally resets the replay cache.
 */
class WhileSubscribedCommand(
    val started: k74,
    completion: Continuation<Any?>?
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Step to resume at: 0 fresh start, 1 after START, 2 after the 5000 ms wait, 3 after STOP, 4
     * after the long wait, 5 after the reset command; any other value reaches the else branch.
     */
    var label = 0
    var collector: FlowCollector<Any?>? = null
    var count = 0

    /**
     * Builds a new instance rather than reusing this one, so each invocation has its own label and
     * saved state; subscriptionCount must be a Number.
     */
    override fun f(value: Any?, subscriptionCount: Any?, completion: Any?): Any? {
        val collector = value as FlowCollector<Any?>?
        val count = (subscriptionCount as Number).toInt()
        val continuation = completion as Continuation<Any?>?
        val block = WhileSubscribedCommand(started, continuation)
        block.collector = collector
        block.count = count
        return block.r(Unit)
    }

    override fun r(result: Any?): Any? {
        val collector = this.collector
        val count = this.count
        val suspended = COROUTINE_SUSPENDED
        // Leaving a labelled run block skips forward to the step after it, so resuming at label 3
        // goes straight to the long wait and label 4 straight to the reset emission.
        run replayExpired@{
            run stopEmitted@{
                when (label) {
                    0 -> {
                        if (result is Result.Failure) throw result.exception
                        // For example, a count of 2 emits START only, while a count of 0 starts
                        // the stop sequence.
                        if (count > 0) {
                            this.collector = null
                            this.count = count
                            label = 1
                            if (collector!!.emit(px3.START, this) === suspended) {
                                return suspended
                            }
                            return Unit
                        }
                        this.collector = collector
                        this.count = count
                        label = 2
                        if (delay(5000L, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        if (result is Result.Failure) throw result.exception
                        return Unit
                    }

                    // Resumed after the 5000 ms wait, this falls out of the when to emit STOP.
                    2 -> if (result is Result.Failure) throw result.exception

                    3 -> {
                        if (result is Result.Failure) throw result.exception
                        return@stopEmitted
                    }

                    4 -> {
                        if (result is Result.Failure) throw result.exception
                        return@replayExpired
                    }

                    5 -> {
                        if (result is Result.Failure) throw result.exception
                        return Unit
                    }

                    else -> {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                this.collector = collector
                this.count = count
                label = 3
                if (collector!!.emit(px3.STOP, this) === suspended) {
                    return suspended
                }
            }
            this.collector = collector
            this.count = count
            label = 4
            // Long.MAX_VALUE makes this the longest possible wait, so the reset command comes only
            // after it completes.
            if (delay(Long.MAX_VALUE, this) === suspended) {
                return suspended
            }
        }
        // Only the field is nulled; the local copy is still used for the final emit.
        this.collector = null
        this.count = count
        label = 5
        if (collector!!.emit(px3.STOP_AND_RESET_REPLAY_CACHE, this) === suspended) {
            return suspended
        }
        return Unit
    }
}
