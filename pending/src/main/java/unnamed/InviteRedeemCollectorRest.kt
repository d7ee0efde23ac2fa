/*
 * A FlowCollector whose j runs one of several bodies chosen by caseIndex, each taking an item and
 * a continuation. Case 0 drops items while the predicate in action returns true, then emits the
 * first failing item and, through the flag in owner, every later one; case 1 passes each item
 * through q03.E and emits the result; the remaining case hands the call to cg2.w. The suspending
 * cases keep their step in a continuation object whose sign bit marks a resume, so a suspended
 * emit or call continues at the right step on the next j.
 */
package unnamed

import android.view.View
import tv.evrodor.kartinatv.share.invite.fragment.ShareInviteFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * One collector type serves four bodies. owner, downstream and action hold different types per
 * case and j casts them by caseIndex, so each constructor must fix the case that matches its
 * argument types.
 */
class InviteRedeemCollector : FlowCollector<Any?> {
    // Selects which of the merged collector bodies this instance runs.
    @JvmField
    val caseIndex: Int

    /**
     * Cast in j to mg3, il3 or ya0 according to caseIndex, matching what each constructor stores.
     */
    @JvmField
    val owner: Any?

    @JvmField
    val downstream: Any?

    @JvmField
    val action: Any?

    constructor(r: FlowCollector<Any?>, t: ya0) {
        // Only this case derives downstream from t through rh4.b, wraps r in bx2, and delegates to
        // cg2.w.
        this.caseIndex = 3
        this.owner = t
        downstream = rh4.b(t)
        action = bx2(r, null, 11)
    }

    /**
     * Returns jb0.COROUTINE_SUSPENDED when a downstream emit or call suspends, rp4.a when the item
     * is handled, and null for a state with no matching step.
     */
    override fun j(u: Any?, ca: ca0?): Any? {
        var o: Any? = u
        val suspended = jb0.COROUTINE_SUSPENDED
        val unit = rp4.a
        when (caseIndex) {
            0 -> {
                val r1 = downstream as FlowCollector<Any?>
                val mg = owner as mg3
                val f: f61
                // An f61 with the sign bit set is a resume: the bit is cleared and its saved state
                // is reused. Otherwise a fresh f61 starts at state 0.
                if (ca is f61 && (ca.x and Int.MIN_VALUE) != 0) {
                    f = ca
                    // Subtracting Int.MIN_VALUE clears the sign bit, e.g. a stored Int.MIN_VALUE +
                    // 2 becomes 2.
                    f.x = f.x - Int.MIN_VALUE
                } else {
                    f = f61(this, ca)
                }
                // The f.x states are 1 after forwarding once mg.r is set, 2 while waiting for the
                // predicate, and 3 after emitting the first failing value.
                var v = f.v
                val x = f.x
                if (x != 0) {
                    // States 1 and 3 are reached only after an emit already ran, so resuming there
                    // just finishes.
                    if (x == 1) {
                        lc5.i0(v)
                        return unit
                    }
                    if (x != 2) {
                        if (x != 3) {
                            yl.k("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        lc5.i0(v)
                        return unit
                    }
                    // The item is saved in f.u across the predicate call, so the original item is
                    // the one emitted after a resume.
                    o = f.u
                    lc5.i0(v)
                } else {
                    lc5.i0(v)
                    // Once the predicate has failed, every value is passed on unchanged.
                    if (mg.r) {
                        f.u = null
                        f.x = 1
                        if (r1.emit(u, f) === suspended) {
                            return suspended
                        }
                        return unit
                    }
                    val xb = action as xb1
                    f.u = u
                    f.x = 2
                    v = xb.l(u, f)
                    if (v === suspended) {
                        return suspended
                    }
                }
                // While the predicate returns true, the item is dropped. The first false sets mg.r
                // and emits that same item.
                if (!(v as Boolean)) {
                    // The flag is set before emitting, so later items take the forwarding branch
                    // even when this emit suspends.
                    mg.r = true
                    f.u = null
                    f.x = 3
                    if (r1.emit(o, f) === suspended) {
                        return suspended
                    }
                }
                return unit
            }

            1 -> {
                val y: y61
                // Same resume check as case 0, made on y.v.
                if (ca is y61 && (ca.v and Int.MIN_VALUE) != 0) {
                    y = ca
                    y.v = y.v - Int.MIN_VALUE
                } else {
                    y = y61(this, ca)
                }
                var u2 = y.u
                val v = y.v
                val w: FlowCollector<Any?>
                if (v != 0) {
                    if (v != 1) {
                        if (v == 2) {
                            lc5.i0(u2)
                            return unit
                        }
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume, downstream is taken back from y.w, since the local from the first
                    // pass is gone.
                    w = y.w
                    lc5.i0(u2)
                } else {
                    lc5.i0(u2)
                    w = downstream as FlowCollector<Any?>
                    val il = owner as il3
                    val jb = action as jb1
                    // downstream is kept in y.w while q03.E may suspend, and it is cleared before
                    // the result is emitted.
                    y.w = w
                    y.v = 1
                    u2 = q03.E(y, il, true, false, jb)
                    if (u2 === suspended) {
                        return suspended
                    }
                }
                y.w = null
                // State 2 is stored before emitting, so a resume after this emit only returns
                // rp4.a.
                y.v = 2
                if (w.emit(u2, y) === suspended) {
                    return suspended
                }
                return unit
            }

            else -> {
                // Any result other than jb0.COROUTINE_SUSPENDED is reported as rp4.a.
                val result = cg2.w(owner as ya0, u, downstream, action as bx2, ca)
                return if (result === suspended) result else unit
            }
        }
    }

    /**
     * Sets caseIndex 1 so j casts owner to il3 and action to jb1, as stored here.
     */
    constructor(s: FlowCollector<Any?>, t: il3, u: jb1) {
        caseIndex = 1
        this.downstream = s
        this.owner = t
        this.action = u
    }

    /**
     * Sets caseIndex 0 so j casts owner to mg3 and action to xb1, as stored here.
     */
    constructor(t: mg3, s: FlowCollector<Any?>, u: xb1) {
        caseIndex = 0
        this.owner = t
        this.downstream = s
        this.action = u
    }
}
