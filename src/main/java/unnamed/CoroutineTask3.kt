@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import tv.evrodor.kartinatv.menu.fragment.SettingsFragment

/**
 * Suspend lambda whose body is picked by [variant]; [argument], [scope] and [receiver] hold its captured values.
 * Only the settings screen's variants are in the build (19 launches 18 while the view is started, 18
 * collects the settings into ScreenCollector kind 10); the others wait verbatim in
 * pending/src/main/java/unnamed/CoroutineTask3Rest.kt.
 */
class CoroutineTask3 : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Resume point. It is 0 on the first call, otherwise the step whose suspension is being resumed.
     */
    var label = 0
    /**
     * Fixed for the life of an instance. create passes it on, so every copy runs the same body.
     */
    val variant: Int
    val receiver: Any?
    var scope: Any? = null
    var argument: Any? = null

    /**
     * Used by the collecting variants; argument stays null until create stores the receiver.
     */
    constructor(flow: Flow<*>?, ca: Continuation<Any?>?, target: Any?, variant: Int) : super(2, ca) {
        this.variant = variant
        scope = flow
        receiver = target
    }

    /**
     * Used by the launching variants; the owner goes into argument and is read on the first pass.
     */
    constructor(owner: LifecycleOwner?, flow: Flow<*>?, ca: Continuation<Any?>?, target: Any?, variant: Int) : super(2, ca) {
        this.variant = variant
        argument = owner
        scope = flow
        receiver = target
    }

    /**
     * Invoke entry. Every call builds a fresh instance through create and runs it, so label and
     * argument of this instance are never reused.
     */
    override fun invoke(o: Any?, o1: Any?): Any? =
        (create(o, o1 as Continuation<*>) as CoroutineTask3).invokeSuspend(Result.success(Unit))

    /**
     * Copies the captured values into a new instance of the same variant. The collecting variant
     * stores x in argument; the launching one keeps its owner and drops x.
     */
    override fun create(x: Any?, ca: Continuation<*>): Continuation<Unit> {
        val z = this.receiver
        val c = ca as Continuation<Any?>
        return when (variant) {
            18 -> CoroutineTask3(this.scope as Flow<*>?, c, z as SettingsFragment?, 18).let { q -> q.argument = x; q }
            19 -> CoroutineTask3(argument as LifecycleOwner?, this.scope as Flow<*>?, c, z as SettingsFragment?, 19)
            else -> throw IllegalStateException("CoroutineTask3 variant $variant: its screen is not in the build (CoroutineTask3Rest)")
        } as Continuation<Unit>
    }

    private fun runStep(block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(this)

    /**
     * Returns COROUTINE_SUSPENDED when a callee suspended. It is then called again with the
     * callee's result, and label selects where to continue.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val jb = COROUTINE_SUSPENDED
        when (variant) {
            18 -> {
                val x = argument as CoroutineScope?
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val y = scope as Flow<Any?>
                    val a = ScreenCollector(x, this.receiver as SettingsFragment?, 10)
                    argument = null
                    label = 1
                    if (runStep { y.collect(a) } === jb) return jb
                }
                return Unit
            }
            19 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val x = argument as LifecycleOwner
                    val s = Lifecycle.State.STARTED
                    val q = CoroutineTask3(scope as Flow<*>?, null, this.receiver as SettingsFragment?, 18)
                    label = 1
                    if (runStep { x.repeatOnLifecycle(s, q as suspend CoroutineScope.() -> Unit) } === jb) return jb
                }
                return Unit
            }
            else -> throw IllegalStateException("CoroutineTask3 variant $variant: its screen is not in the build (CoroutineTask3Rest)")
        }
    }
}
