/*
 * Runs one collection pass as a resumable state machine whose `label` records the step to resume
 * at. It first awaits `flow.snapshot(true, …)` and puts its payload into a value holder. It then
 * calls every block queued in `icons.blocks` with a `CollectScope` built from that holder, a
 * suspend lock and a boolean flag, and clears the queue. Next it takes the lock to set the flag,
 * then counts `flow.countSource()`. It returns a `ResultHolder` of the final value's hash, that
 * count and the value. Locals that must survive a suspension are parked in
 * `firstSlot`…`fourthSlot`, `iterator` and `hash`.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.jvm.internal.SuspendLambda

import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class CollectResultCoroutine(
    @JvmField val flow: Flow2,
    @JvmField val icons: ChannelIcons,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), (Any?) -> Any? {

    @JvmField
    var hash = 0

    @JvmField
    var label = 0

    @JvmField
    var firstSlot: Any? = null

    @JvmField
    var secondSlot: Serializable? = null

    @JvmField
    var thirdSlot: Any? = null

    @JvmField
    var fourthSlot: Any? = null

    @JvmField
    var iterator: Iterator<*>? = null

    override fun invoke(completion: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val frame = completion as Continuation<Any?>
        return CollectResultCoroutine(flow, icons, frame).invokeSuspended(Unit)
    }

    /**
     * `value` is the outcome of the call that last suspended, or `Unit` on the first run. Each
     * `when` branch below first restores the locals for its step, and the `step <= n` blocks after
     * it then run only the phases that remain.
     */
    override fun invokeSuspended(value: Any?): Any? {
        var result = value
        val step = label
        lateinit var lock: SuspendLock
        lateinit var collected: BooleanHolder
        lateinit var latest: ValueHolder
        lateinit var target: ValueHolder
        lateinit var scope: CollectScope
        var pending: Iterator<*>? = null
        var hashValue = 0
        var current: Any? = null
        // The slot layout differs per step and must match the stores made before each suspension.
        // Steps 1–2 hold lock, flag, holder, then target or scope. Step 3 holds flag, holder,
        // lock. Step 4 holds the final value in `firstSlot` and its hash in `hash`.
        when (step) {
            0 -> {
                Result<Any?>(result).throwOnFailure()
                lock = SimpleSuspendLock()
                collected = BooleanHolder()
                val holder = ValueHolder()
                firstSlot = lock
                secondSlot = collected
                thirdSlot = holder
                fourthSlot = holder
                label = 1
                result = flow.snapshot(true, this)
                if (result === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                target = holder
                latest = holder
            }
            1 -> {
                target = fourthSlot as ValueHolder
                latest = thirdSlot as ValueHolder
                collected = secondSlot as BooleanHolder
                lock = firstSlot as SuspendLock
                Result<Any?>(result).throwOnFailure()
            }
            2 -> {
                pending = iterator
                scope = fourthSlot as CollectScope
                latest = thirdSlot as ValueHolder
                collected = secondSlot as BooleanHolder
                lock = firstSlot as SuspendLock
                Result<Any?>(result).throwOnFailure()
            }
            3 -> {
                lock = thirdSlot as SuspendLock
                latest = secondSlot as ValueHolder
                collected = firstSlot as BooleanHolder
                Result<Any?>(result).throwOnFailure()
            }
            4 -> {
                hashValue = hash
                current = firstSlot
                Result<Any?>(result).throwOnFailure()
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Reached straight from step 0 or on resume after the snapshot. The snapshot result must
        // be a `ResultHolder`. The scope wraps the same lock, flag and holder that are read after
        // the blocks finish.
        if (step <= 1) {
            target.value = (result as ResultHolder).payload
            scope = CollectScope(lock, collected, latest, flow)
            pending = (icons.blocks as List<*>?)?.iterator()
        }
        if (step <= 2) {
            val blocks = pending
            if (blocks != null) {
                while (blocks.hasNext()) {
                    @Suppress("UNCHECKED_CAST")
                    val block = blocks.next() as (Any?, Any?) -> Any?
                    firstSlot = lock
                    secondSlot = collected
                    thirdSlot = latest
                    fourthSlot = scope
                    iterator = blocks
                    label = 2
                    // Every local is saved before each block call, together with the live
                    // iterator. A block that suspends therefore resumes at step 2 and continues
                    // with the next element, not from the start of the list.
                    if (block(scope, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }
            // Clearing the queue after the loop means a later pass finds no blocks, or only blocks
            // added after this point.
            icons.blocks = null
            firstSlot = collected
            secondSlot = latest
            thirdSlot = lock
            fourthSlot = null
            iterator = null
            label = 3
            // The flag is only set while this lock is held, and the `finally` releases it even if
            // the assignment throws.
            if (lock.lock(this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        if (step <= 3) {
            try {
                collected.value = true
            } finally {
                lock.unlock(null)
            }
            current = latest.value
            // A null value hashes to 0. Otherwise its own `hashCode()` is used and kept in `hash`
            // in case the count suspends.
            hashValue = current?.hashCode() ?: 0
            val counter = flow.countSource()
            firstSlot = current
            secondSlot = null
            thirdSlot = null
            hash = hashValue
            label = 4
            result = counter.count()
        }
        return ResultHolder(hashValue, (result as Number).toInt(), current)
    }
}
