/*
 * Collects one Flow into a HostCollector made from the launching CoroutineScope, the FlowHost and
 * the case index. l casts its arguments and calls o, which makes a new instance holding that
 * scope, then runs r on it; r builds the collector, clears scope and makes the single collect
 * call. The seven cases differ only in the index given to HostCollector, and o turns any caseIndex
 * outside 0 to 5 into 6. label moves from 0 to 1 around collect, and the resume with label 1 only
 * checks for failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class SuspendingCallWrapper(p: Flow<*>, ca: Continuation<Any?>?, bt: FlowHost, i: Int) : SuspendLambda(2, ca), Function2<Any?, Any?, Any?> {
    /**
     * 0 before collect and 1 after; any other value makes r return null after yl.k.
     */
    @JvmField
    var label: Int = 0

    /**
     * Set by o to the scope that l received, read at the start of r and nulled before collect,
     * since the HostCollector already holds it.
     */
    @JvmField
    var scope: Any? = null

    // Selects which of the merged lambda bodies this instance runs.
    @JvmField
    val caseIndex: Int = i

    /**
     * The one flow collected; o hands the same flow and host to every instance it makes.
     */
    @JvmField
    val flow: Flow<*> = p

    @JvmField
    val host: FlowHost = bt

    /**
     * A scope that is not a CoroutineScope, or a completion that is not a Continuation, throws
     * ClassCastException before anything runs.
     */
    override fun l(scope: Any?, completion: Any?): Any? {
        val ib = scope as CoroutineScope
        val ca = completion as Continuation<Any?>
        when (caseIndex) {
            0 -> return (this.o(ca, ib) as SuspendingCallWrapper).r(Unit)
            1 -> return (this.o(ca, ib) as SuspendingCallWrapper).r(Unit)
            2 -> return (this.o(ca, ib) as SuspendingCallWrapper).r(Unit)
            3 -> return (this.o(ca, ib) as SuspendingCallWrapper).r(Unit)
            4 -> return (this.o(ca, ib) as SuspendingCallWrapper).r(Unit)
            5 -> return (this.o(ca, ib) as SuspendingCallWrapper).r(Unit)
            else -> return (this.o(ca, ib) as SuspendingCallWrapper).r(Unit)
        }
    }

    /**
     * The instance this is called on is never run itself; a fresh one is bound to the completion,
     * so one template can start many collections.
     */
    override fun o(ca: Continuation<Any?>?, x: Any?): Continuation<Any?> {
        when (caseIndex) {
            0 -> {
                val ft = SuspendingCallWrapper(flow, ca, host, 0)
                ft.scope = x
                return ft
            }

            1 -> {
                val ft = SuspendingCallWrapper(flow, ca, host, 1)
                ft.scope = x
                return ft
            }

            2 -> {
                val ft = SuspendingCallWrapper(flow, ca, host, 2)
                ft.scope = x
                return ft
            }

            3 -> {
                val ft = SuspendingCallWrapper(flow, ca, host, 3)
                ft.scope = x
                return ft
            }

            4 -> {
                val ft = SuspendingCallWrapper(flow, ca, host, 4)
                ft.scope = x
                return ft
            }

            5 -> {
                val ft = SuspendingCallWrapper(flow, ca, host, 5)
                ft.scope = x
                return ft
            }

            else -> {
                val ft = SuspendingCallWrapper(flow, ca, host, 6)
                ft.scope = x
                return ft
            }
        }
    }

    override fun r(o: Any?): Any? {
        var a: Any? = Unit
        val jb = COROUTINE_SUSPENDED
        when (caseIndex) {
            0 -> {
                // Read before the label check, so on resume it is already null, but only the label
                // 0 branch uses it.
                val x = this.scope as CoroutineScope?
                val w = this.label
                // A label of 1 means collect has already finished, so only a failed Result is
                // rethrown.
                if (w != 0) {
                    if (w == 1) {
                        Result<Any?>(o).throwOnFailure()
                    } else {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        a = null
                    }
                } else {
                    Result<Any?>(o).throwOnFailure()
                    // The collector gets the scope, the host and index 0; the other branches
                    // differ only in this index.
                    val et = HostCollector(x, host, 0)
                    this.scope = null
                    this.label = 1
                    // collect returns when the flow completes or suspends; on COROUTINE_SUSPENDED
                    // that marker goes back to the caller, and completion later arrives as a label
                    // 1 resume.
                    if (flow.collect(et, this) === jb) {
                        a = jb
                    }
                }
                return a
            }

            1 -> {
                val x = this.scope as CoroutineScope?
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
                    // Same steps as case 0, with HostCollector index 1.
                    val et = HostCollector(x, host, 1)
                    this.scope = null
                    this.label = 1
                    if (flow.collect(et, this) === jb) {
                        a = jb
                    }
                }
                return a
            }

            2 -> {
                val x = this.scope as CoroutineScope?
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
                    // Index 2; scope is cleared and label set to 1 before collect, just as in
                    // every other case.
                    val et = HostCollector(x, host, 2)
                    this.scope = null
                    this.label = 1
                    if (flow.collect(et, this) === jb) {
                        a = jb
                    }
                }
                return a
            }

            3 -> {
                val x = this.scope as CoroutineScope?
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
                    // Index 3, otherwise identical to case 0.
                    val et = HostCollector(x, host, 3)
                    this.scope = null
                    this.label = 1
                    if (flow.collect(et, this) === jb) {
                        a = jb
                    }
                }
                return a
            }

            4 -> {
                val x = this.scope as CoroutineScope?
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
                    val et = HostCollector(x, host, 4)
                    this.scope = null
                    this.label = 1
                    if (flow.collect(et, this) === jb) {
                        a = jb
                    }
                }
                return a
            }

            5 -> {
                val x = this.scope as CoroutineScope?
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
                    // Index 5 is the last case that l, o and r each name explicitly.
                    val et = HostCollector(x, host, 5)
                    this.scope = null
                    this.label = 1
                    if (flow.collect(et, this) === jb) {
                        a = jb
                    }
                }
                return a
            }

            else -> {
                val x = this.scope as CoroutineScope?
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
                    // Index 6 also serves any caseIndex outside 0 to 5, since r sends those to
                    // this branch and o has already built them with 6.
                    val et = HostCollector(x, host, 6)
                    this.scope = null
                    this.label = 1
                    if (flow.collect(et, this) === jb) {
                        a = jb
                    }
                }
                return a
            }
        }
    }
}
