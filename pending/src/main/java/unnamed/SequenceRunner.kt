/*
 * Walks an array of ListOperation values in order and hands each operation with ordinal 1 to
 * sink.processPrimary and each with ordinal 2 to sink.processSecondary. Both calls also get runner
 * and a running counter. The counter rises by one for every operation, including ordinal 0 ones
 * that are not handed on, so it always equals the operation's index. Before each call that may
 * suspend, the loop saves its locals into the fields and sets state, so a resumption continues
 * with the next operation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

class SequenceRunner(
    @JvmField val steps: Array<ListOperation>,
    @JvmField val sink: InvalidationTracker,
    @JvmField val runner: Resolver,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Saved operation count, restored on resume instead of re-reading the array size.
     */
    @JvmField
    var total: Int = 0

    /**
     * 0 on first entry, 1 after processPrimary, 2 after processSecondary; states 1 and 2 resume
     * the same way.
     */
    @JvmField
    var state: Int = 0

    @JvmField
    var sequence: Array<ListOperation>? = null

    @JvmField
    var driver: InvalidationTracker? = null

    @JvmField
    var target: Resolver? = null

    /**
     * Counter value for the operation after the suspended one, one past the counter that was
     * passed to the call.
     */
    @JvmField
    var position: Int = 0

    /**
     * Index of the operation whose call suspended; the loop resumes at step + 1.
     */
    @JvmField
    var step: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val response = p1 as Response?
        return (create(p2 as Continuation<Any?>?, response) as SequenceRunner).invokeSuspend(Unit)
    }

    /**
     * The new instance starts at state 0 with empty saved fields and shares steps, sink and runner
     * with this one.
     */
    override fun create(completion: Continuation<*>?, receiver: Any?): Continuation<*> {
        return SequenceRunner(steps, sink, runner, completion as Continuation<Any?>?)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val resumeState = state
        val count: Int
        val currentTarget: Resolver
        val currentDriver: InvalidationTracker
        val operations: Array<ListOperation>
        var index: Int
        var counter: Int
        if (resumeState != 0) {
            if (resumeState != 1 && resumeState != 2) {
                StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            count = total
            val resumedIndex = step
            counter = position
            currentTarget = target!!
            currentDriver = driver!!
            operations = sequence!!
            Result<Any?>(result).throwOnFailure()
            // For example, a suspension at index 3 stores step 3 and position 4, so the loop
            // resumes at index 4 with counter 4.
            index = resumedIndex + 1
        } else {
            Result<Any?>(result).throwOnFailure()
            operations = steps
            count = operations.size
            index = 0
            currentDriver = sink
            currentTarget = runner
            counter = 0
        }
        // Operations 1 and 2 are handed to the driver; operation 0 only advances the counter.
        while (index < count) {
            val operation = operations[index]
            val nextCounter = counter + 1
            val ordinal = operation.ordinal
            if (ordinal != 0) {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        BranchErrors.noWhenBranchMatched()
                        return null
                    }
                    sequence = operations
                    driver = currentDriver
                    target = currentTarget
                    position = nextCounter
                    step = index
                    total = count
                    state = 2
                    // The counter is passed before being incremented, so the operation at index i
                    // receives i.
                    if (currentDriver.processSecondary(currentTarget, counter, this) === suspended) {
                        return suspended
                    }
                } else {
                    sequence = operations
                    driver = currentDriver
                    target = currentTarget
                    position = nextCounter
                    step = index
                    total = count
                    state = 1
                    if (currentDriver.processPrimary(currentTarget, counter, this) === suspended) {
                        return suspended
                    }
                }
                counter = nextCounter
            } else {
                counter = nextCounter
            }
            index++
        }
        return Unit
    }
}
