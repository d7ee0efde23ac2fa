package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Case 0 writes enabled through preferences.setEnabled. Case 1 runs a new case 0 instance through
 * yp5.w with pv2.s. Any caseIndex other than 0 behaves as 1.
 */
class StateUpdater(s1: PlayerViewModel, z: Boolean, ca: ca0?, i: Int) : bc4(2, ca), xb1 {
    @JvmField
    var label: Int = 0

    // Selects which of the merged lambda bodies this instance runs.
    @JvmField
    val caseIndex: Int = i

    @JvmField
    val store: PlayerViewModel = s1

    @JvmField
    val enabled: Boolean = z

    override fun l(scope: Any?, completion: Any?): Any? {
        val ib = scope as CoroutineScope
        val ca = completion as ca0
        when (caseIndex) {
            0 -> return (this.o(ca, ib) as StateUpdater).r(rp4.a)
            else -> return (this.o(ca, ib) as StateUpdater).r(rp4.a)
        }
    }

    /**
     * The scope argument o is not kept. Copies carry only store, enabled and the case.
     */
    override fun o(ca: ca0?, o: Any?): ca0 {
        when (caseIndex) {
            0 -> return StateUpdater(store, enabled, ca, 0)
            else -> return StateUpdater(store, enabled, ca, 1)
        }
    }

    override fun r(o: Any?): Any? {
        var a: Any? = rp4.a
        val jb = jb0.COROUTINE_SUSPENDED
        when (caseIndex) {
            0 -> {
                val w = this.label
                if (w != 0) {
                    if (w == 1) {
                        lc5.i0(o)
                    } else {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        a = null
                    }
                } else {
                    lc5.i0(o)
                    val h = store.preferences
                    // label is set to 1 before setEnabled, so a resume completes with rp4.a
                    // instead of calling setEnabled again.
                    this.label = 1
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
                        lc5.i0(o)
                    } else {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        a = null
                    }
                } else {
                    lc5.i0(o)
                    // Runs the case 0 body in the pv2.s context.
                    val s = pv2.s
                    val g = StateUpdater(store, enabled, null, 0)
                    this.label = 1
                    if (withContext(s, g, this) === jb) {
                        a = jb
                    }
                }
                return a
            }
        }
    }
}
