/*
 * Suspend lambda that takes the next id from the event source's atomic counter and writes it into
 * counter.value. It then suspends on the receiver's accept with value. The receiver arrives
 * through create, which copies the captured fields into a new instance; invoke runs that copy.
 * Label 0 starts the work, 1 resumes with an id already in hand, and 2 resumes after accept. After
 * that, a CounterEvent is posted to source.events when emitEvent is set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import java.util.concurrent.atomic.AtomicInteger

class SyncCounterCoroutine(
    @JvmField val counter: Counter,
    @JvmField val source: EventSource,
    @JvmField val value: Any?,
    @JvmField val emitEvent: Boolean,
    completion: Continuation<Any?>?
) : CoroutineLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField var counterRef: Counter? = null
    @JvmField var label: Int = 0
    @JvmField var receiver: Any? = null

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o1 as Continuation<Any?>, o) as SyncCounterCoroutine).invokeSuspend(Unit)
    }

    override fun create(ca: Continuation<Any?>, x: Any?): Continuation<Any?> {
        val cv = SyncCounterCoroutine(counter, source, value, emitEvent, ca)
        cv.receiver = x
        return cv
    }

    override fun invokeSuspend(o: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0, 1 -> {
                val ref: Counter
                val collector: CounterReceiver
                var result = o
                if (label == 0) {
                    Result<Any?>(o).throwOnFailure()
                    collector = receiver as CounterReceiver
                    val ids = source.idSource()
                    receiver = collector
                    counterRef = counter
                    label = 1
                    // incrementAndGet returns the new count: a counter at 4 becomes 5, and
                    // counter.value is then set to 5.
                    result = (ids.holder.idCounter as AtomicInteger).incrementAndGet()
                    ref = counter
                } else {
                    ref = counterRef!!
                    collector = receiver as CounterReceiver
                    Result<Any?>(o).throwOnFailure()
                }
                ref.value = (result as Number).toInt()
                // Both references are cleared before suspending on accept, because branch 2 needs
                // neither of them.
                receiver = null
                counterRef = null
                label = 2
                if (collector.accept(value, this) === suspended) {
                    return suspended
                }
            }
            2 -> Result<Any?>(o).throwOnFailure()
            else -> {
                Assertions.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (emitEvent) {
            // A null value yields hash 0 in the event.
            source.events.post(CounterEvent(value?.hashCode() ?: 0, counter.value, value))
        }
        return Unit
    }
}
