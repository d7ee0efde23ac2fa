/*
 * Passes a boolean flag to the PlayerViewModel's preferences.setEnabled from a coroutine. Case 1
 * runs a fresh case 0 instance as the block of withContext(pv2.s); case 0 makes the setEnabled
 * call as its only suspending step. l and o always build a new instance to run, so the instance
 * the caller constructs only serves as a template.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class StateUpdater(s1: PlayerViewModel, z: Boolean, ca: Continuation<Any?>?, i: Int) : SuspendLambda(2, ca), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    // Selects which of the merged lambda bodies this instance runs.
    @JvmField
    val caseIndex: Int = i

    @JvmField
    val store: PlayerViewModel = s1

    @JvmField
    val enabled: Boolean = z

    /**
     * The scope must be a CoroutineScope and the completion a Continuation, or the casts throw;
     * both cases then run r on the instance from o.
     */
    override fun l(scope: Any?, completion: Any?): Any? {
        val ib = scope as CoroutineScope
        val ca = completion as Continuation<Any?>
        when (caseIndex) {
            0 -> return (this.o(ca, ib) as StateUpdater).r(Unit)
            else -> return (this.o(ca, ib) as StateUpdater).r(Unit)
        }
    }

    /**
     * The scope argument is dropped; store, enabled and a case of 0 or 1 are copied onto an
     * instance bound to the given completion.
     */
    override fun o(ca: Continuation<Any?>?, o: Any?): Continuation<Any?> {
        when (caseIndex) {
            0 -> return StateUpdater(store, enabled, ca, 0)
            else -> return StateUpdater(store, enabled, ca, 1)
        }
    }

    override fun r(o: Any?): Any? {
        var a: Any? = Unit
        val jb = COROUTINE_SUSPENDED
        when (caseIndex) {
            0 -> {
                val w = this.label
                if (w != 0) {
                    if (w == 1) {
                        Result<Any?>(o).throwOnFailure()
                    } else {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        a = null
                    }
                } else {
                    Result<Any?>(o).throwOnFailure()
                    val h = store.preferences
                    this.label = 1
                    // COROUTINE_SUSPENDED from setEnabled is passed back, and the resume with
                    // label 1 only checks for failure.
                    if (h.setEnabled(enabled, this) === jb) {
                        a = jb
                    }
                }
                return a
            }

            else -> {
                val w = this.label
                if (w != 0) {
                    if (w == 1) {
                        Result<Any?>(o).throwOnFailure()
                    } else {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        a = null
                    }
                } else {
                    Result<Any?>(o).throwOnFailure()
                    // Runs the case 0 body in the pv2.s context.
                    val s = pv2.s
                    // Its null completion is never used, since withContext invokes the block
                    // through l, which builds another instance bound to its own continuation.
                    val g = StateUpdater(store, enabled, null, 0)
                    this.label = 1
                    @Suppress("UNCHECKED_CAST")
                    val block = g as suspend CoroutineScope.() -> Any?
                    if (suspend { withContext(s, block) }.startCoroutineUninterceptedOrReturn(this) === jb) {
                        a = jb
                    }
                }
                return a
            }
        }
    }
}
