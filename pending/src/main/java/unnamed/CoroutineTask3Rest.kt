/*
 * Implements one class whose instances are suspend lambdas for about thirty unrelated bodies,
 * chosen by variant. The bodies include flow builders that call a repository and emit an
 * ApiResult, collectors that feed a flow into a screen or host, lifecycle wrappers that rerun
 * those collectors, background withContext calls, a network constraint watcher and a few result
 * forwarders. The coroutine machinery calls l with a receiver and a continuation, and l asks o for
 * a fresh copy carrying the same captured scope and receiver. Where the body needs the receiver, o
 * puts it in argument, and l then runs r on that copy. r is an explicit state machine: label
 * records which suspension point is being resumed, and any value needed after a suspension is
 * parked in argument or scope before the call that may suspend. The lifecycle variants construct
 * their matching collecting variant directly, so pairs such as 4 and 3 or 14 and 13 must keep
 * agreeing on constructor order and field use.
 */
package unnamed
// Variants of CoroutineTask3 that wait for their screens; variants 18 and 19 (the settings screen) are in the build (CoroutineTask3.kt).

import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.view.InputEvent

import androidx.appcompat.widget.AppCompatImageView

import java.util.concurrent.CancellationException

import tv.torrovo.downloads.SettingsDownloadsFragment
import tv.evrodor.kartinatv.menu.fragment.SettingsFragment
import tv.evrodor.kartinatv.setup.account.fragment.RequestCodeSetupAccountFragment

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.work.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
/**
 * Suspend lambda whose body is picked by [variant]; [argument], [scope] and [receiver] hold its captured values.
 */
class CoroutineTask3 : bc4, xb1 {

    /**
     * Resume point. It is 0 on the first call of r, otherwise the step whose suspension is being
     * resumed. Any value a variant does not expect is reported through yl.k, and r returns null.
     */
    var label = 0
    /**
     * Fixed for the life of an instance. o passes it on, so every copy runs the same body in r.
     */
    val variant: Int
    /**
     * Set once by every constructor and copied unchanged by o. It is the object the body acts on
     * or reports to, such as a host, a fragment, a repository key or a data source, and r casts it
     * to the type each variant expects.
     */
    val receiver: Any?
    var scope: Any? = null
    /**
     * Holds the invoke receiver after o, a lifecycle owner or list captured at construction, or a
     * value parked across a suspension. Several variants set it to null before their last
     * suspending call, so a resume must not read it unless the branch stored it again first.
     */
    var argument: Any? = null

    /**
     * Always variant 15: scope holds the block, and receiver holds the value that receives its
     * outcome.
     */
    constructor(receiver: s40?, scope: xb1?, ca: ca0?) : super(2, ca) {
        // argument is left null here. o fills it with the invoke receiver, which r reads as a
        // CoroutineScope on the first pass and then replaces with the s40 receiver.
        variant = 15
        this.receiver = receiver
        this.scope = scope
    }

    /**
     * The continuation comes first, which keeps this overload apart from the one taking it third.
     * Used by variants 2, 20 and 24.
     */
    constructor(ca: ca0?, first: Any?, second: Comparable<*>?, variant: Int) : super(2, ca) {
        // scope takes the repository or data source, and receiver takes the key. The key parameter
        // is typed Comparable, so only Comparable keys fit this overload.
        this.variant = variant
        scope = first
        receiver = second
    }

    /**
     * Used by the collecting variants; argument stays null until o stores the receiver.
     */
    constructor(flow: Flow<*>?, ca: ca0?, target: Any?, variant: Int) : super(2, ca) {
        this.variant = variant
        scope = flow
        receiver = target
    }

    /**
     * Used by the launching variants; the owner goes into argument and is read on the first pass.
     */
    constructor(owner: LifecycleOwner?, flow: Flow<*>?, ca: ca0?, target: Any?, variant: Int) : super(2, ca) {
        this.variant = variant
        argument = owner
        scope = flow
        receiver = target
    }

    /**
     * Always variant 25; scope stays null until the first pass parks the collector there.
     */
    constructor(source: DataSource?, ca: ca0?) : super(2, ca) {
        variant = 25
        receiver = source
    }

    /**
     * Used by variants 0, 9, 10, 11, 12 and 23: scope takes the first value and receiver the
     * second. argument stays null until o stores the invoke receiver, except for variant 10, whose
     * o leaves it null and whose r later parks the pg3 there.
     */
    constructor(first: Any?, second: Any?, ca: ca0?, variant: Int) : super(2, ca) {
        this.variant = variant
        scope = first
        receiver = second
    }

    /**
     * Used by variants 1 and 28, whose first value lives in argument and is never replaced by o.
     */
    constructor(first: Any?, second: Any?, parcelable: Parcelable?, ca: ca0?, variant: Int) : super(2, ca) {
        // argument is set here rather than by o, so o must pass it forward explicitly to each new
        // instance.
        this.variant = variant
        argument = first
        scope = second
        receiver = parcelable
    }

    /**
     * Invoke entry. Every call builds a fresh instance through o and runs it with unit, so label
     * and argument of this instance are never reused. The cast of o matches what each variant
     * later reads from argument.
     */
    override fun l(o: Any?, o1: Any?): Any? {
        // Unit is handed to r as the incoming value of the first pass. On label 0, r only passes
        // it to lc5.i0 and never uses it as data.
        val a = rp4.a
        return when (variant) {
            // These four variants build flows, so their receiver is the FlowCollector that r later
            // emits into.
            2, 20, 24, 25 -> (o(o1 as ca0?, o as FlowCollector<Any?>?) as CoroutineTask3).r(a)
            // Variant 9 receives an a83, which r uses both as the scope it launches in and as the
            // owner of x.u.
            9 -> (o(o1 as ca0?, o as a83?) as CoroutineTask3).r(a)
            // For 11, 12 and 23 the receiver is an ApiResult that r passes into a ResourceBlock.
            11, 12, 23 -> (o(o1 as ca0?, o as ApiResult<*>?) as CoroutineTask3).r(a)
            else -> (o(o1 as ca0?, o as CoroutineScope?) as CoroutineTask3).r(a)
        }
    }

    /**
     * Copies the captured values into a new instance of the same variant. Variants whose body
     * takes a receiver store x in argument. Variants that already carry an owner, a list or
     * another value in argument keep it and drop x.
     */
    override fun o(ca: ca0?, x: Any?): ca0 {
        // Every branch must rebuild through the same constructor the variant was first made with,
        // so that scope and receiver land in the same fields. The lifecycle variants in r build
        // their collecting partners through these same constructors, passing a null continuation.
        val z = this.receiver
        return when (variant) {
            0 -> CoroutineTask3(this.scope as xb1?, z as ww?, ca, 0).let { q -> q.argument = x; q }
            // Variant 1 drops x and carries over the v92 in argument, the Uri and the event
            // instead.
            1 -> CoroutineTask3(argument as v92?, this.scope as Uri?, z as InputEvent?, ca, 1)
            2 -> CoroutineTask3(ca, this.scope as ListRepository?, z as ListType?, 2).let { q -> q.argument = x; q }
            3 -> CoroutineTask3(this.scope as Flow<*>?, ca, z as CollectingHost?, 3).let { q -> q.argument = x; q }
            // The lifecycle variants 4, 6, 8, 14, 17, 19, 22 and 27 keep their owner in argument,
            // so the invoke receiver x is discarded.
            4 -> CoroutineTask3(argument as LifecycleOwner?, this.scope as Flow<*>?, ca, z as CollectingHost?, 4)
            5 -> CoroutineTask3(this.scope as Flow<*>?, ca, z as StateHost?, 5).let { q -> q.argument = x; q }
            6 -> CoroutineTask3(argument as LifecycleOwner?, this.scope as Flow<*>?, ca, z as StateHost?, 6)
            7 -> CoroutineTask3(this.scope as ex3?, ca, z as StateHost?, 7).let { q -> q.argument = x; q }
            8 -> CoroutineTask3(argument as LifecycleOwner?, this.scope as ex3?, ca, z as StateHost?, 8)
            9 -> CoroutineTask3(this.scope as w80?, z as cv2?, ca, 9).let { q -> q.argument = x; q }
            // Variant 10 discards x. Its r moves the pg3 from scope into argument itself before
            // loading.
            10 -> CoroutineTask3(this.scope as pg3?, z as ValueLoader?, ca, 10)
            11 -> CoroutineTask3(this.scope as ResultViewModel?, z as String?, ca, 11).let { q -> q.argument = x; q }
            12 -> CoroutineTask3(this.scope as RequestViewModel?, z as RequestParams?, ca, 12).let { q -> q.argument = x; q }
            13 -> CoroutineTask3(this.scope as Flow<*>?, ca, z as RequestCodeSetupAccountFragment?, 13).let { q -> q.argument = x; q }
            14 -> CoroutineTask3(argument as LifecycleOwner?, this.scope as Flow<*>?, ca, z as RequestCodeSetupAccountFragment?, 14)
            // The s40 goes back to the first parameter and the block to the second, mirroring the
            // fields variant 15 set: receiver holds the s40 and scope holds the block.
            15 -> CoroutineTask3(z as s40?, this.scope as xb1?, ca).let { q -> q.argument = x; q }
            16 -> CoroutineTask3(this.scope as Flow<*>?, ca, z as SettingsDownloadsFragment?, 16).let { q -> q.argument = x; q }
            17 -> CoroutineTask3(argument as LifecycleOwner?, this.scope as Flow<*>?, ca, z as SettingsDownloadsFragment?, 17)
            18 -> CoroutineTask3(this.scope as Flow<*>?, ca, z as SettingsFragment?, 18).let { q -> q.argument = x; q }
            19 -> CoroutineTask3(argument as LifecycleOwner?, this.scope as Flow<*>?, ca, z as SettingsFragment?, 19)
            20 -> CoroutineTask3(ca, this.scope as ItemRepository?, z as String?, 20).let { q -> q.argument = x; q }
            21 -> CoroutineTask3(this.scope as Flow<*>?, ca, z as AppCompatImageView?, 21).let { q -> q.argument = x; q }
            22 -> CoroutineTask3(argument as LifecycleOwner?, this.scope as Flow<*>?, ca, z as AppCompatImageView?, 22)
            23 -> CoroutineTask3(this.scope as ParamsViewModel?, z as HashMap<*, *>?, ca, 23).let { q -> q.argument = x; q }
            24 -> CoroutineTask3(ca, this.scope as DataSource?, z as String?, 24).let { q -> q.argument = x; q }
            // Variant 25 has its own constructor, which leaves scope null. x is stored in argument
            // here, and r moves it to scope.
            25 -> CoroutineTask3(z as DataSource?, ca).let { q -> q.argument = x; q }
            26 -> CoroutineTask3(this.scope as Flow<*>?, ca, z as ResultHost?, 26).let { q -> q.argument = x; q }
            27 -> CoroutineTask3(argument as LifecycleOwner?, this.scope as Flow<*>?, ca, z as ResultHost?, 27)
            // The range list in argument is copied forward, and the invoke receiver is dropped.
            28 -> CoroutineTask3(argument as List<*>?, this.scope as SegmentViewModel?, z as PlaybackState?, ca, 28)
            else -> CoroutineTask3(this.scope as ex3?, ca, z as EventHost?, 29).let { q -> q.argument = x; q }
        }
    }

    /**
     * Returns jb0.COROUTINE_SUSPENDED when a callee suspended. It is then called again with the
     * callee's result, and label selects where to continue.
     */
    override fun r(o: Any?): Any? {
        // Each branch follows the same pattern. On label 0 it reads its fields, stores anything
        // still needed after the next suspension into argument or scope, sets label to the resume
        // point, then calls the suspending function and returns the marker if it suspended. A
        // label the branch does not know is reported through yl.k, and r returns null.
        when (variant) {
            0 -> {
                // The ww receiver is read before label is checked, because both the success path
                // and the failure paths report to it.
                val z = this.receiver as ww
                val jb = jb0.COROUTINE_SUSPENDED
                val resumed = label
                if (resumed != 0 && resumed != 1) {
                    yl.k("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // x is read only on the first pass; on resume the receiver has already been
                // consumed by y.l.
                var x: CoroutineScope? = null
                if (resumed == 0) {
                    // lc5.i0 is given the incoming value on the first pass and on resume alike,
                    // before anything else is read.
                    lc5.i0(o)
                    x = argument as CoroutineScope?
                }
                try {
                    val o2: Any?
                    if (resumed == 0) {
                        val y = scope as xb1
                        // label is set before the call so that, if y.l suspends, the resume lands
                        // in the else branch with the callee's result.
                        label = 1
                        // When y.l completes without suspending, o2 is its result and control
                        // falls through to z.a with no second pass.
                        o2 = y.l(x, this)
                        if (o2 === jb) return jb
                    } else {
                        lc5.i0(o)
                        o2 = o
                    }
                    // z.a receives the block's result whether it came straight back or arrived on
                    // resume at label 1.
                    z.a(o2)
                } catch (e: CancellationException) {
                    // z.d is set on every cancellation. The three fields are cleared only when z.b
                    // exists and cancelling its s returns true, so a b whose s cannot be cancelled
                    // stays attached to z.
                    z.d = true
                    val b = z.b
                    if (b != null && b.s.cancel(true)) {
                        z.a = null
                        z.b = null
                        z.c = null
                    }
                } catch (e: Throwable) {
                    // Any other failure goes to z.b instead of propagating, so r still returns
                    // unit.
                    z.b(e)
                }
                return rp4.a
            }
            1 -> {
                val jb = jb0.COROUTINE_SUSPENDED
                // Variant 1 has a single suspension point, so a resume at label 1 only finishes
                // with unit.
                if (label != 0) {
                    if (label != 1) {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lc5.i0(o)
                } else {
                    lc5.i0(o)
                    // The URI and the event are passed as they are, possibly null; only the v92 in
                    // argument must be non-null.
                    val a = (argument as v92).a
                    val y = scope as Uri?
                    val z = this.receiver as InputEvent?
                    label = 1
                    // v is called with this instance as its continuation. If it finishes at once,
                    // r returns unit in the same pass.
                    if (a.v(y, z, this) === jb) return jb
                }
                return rp4.a
            }
            2 -> {
                val a = rp4.a
                // On the first pass argument holds the collector from o. On resume at label 2 it
                // still holds it, because it was stored again just before the call. At labels 3
                // and 4 it is null and not used.
                val x = argument as FlowCollector<Any?>?
                val jb = jb0.COROUTINE_SUSPENDED
                val o2: Any?
                if (label != 0) {
                    if (label == 1) {
                        lc5.i0(o)
                        return a
                    }
                    // Labels 3 and 4 are the two emits below; resuming after either one just
                    // returns unit.
                    if (label != 2) {
                        if (label != 3 && label != 4) {
                            yl.k("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        lc5.i0(o)
                        return a
                    }
                    lc5.i0(o)
                    o2 = o
                } else {
                    lc5.i0(o)
                    // ApiCallBlock with code 5 is built with the repository and the list type and
                    // run through na.c, which suspends this frame until the call result arrives.
                    val call = ApiCallBlock(null, scope as ListRepository?, this.receiver as ListType?, 5)
                    // x is parked in argument across the call; the resume at label 2 reads it back
                    // at the top of this branch.
                    argument = x
                    label = 2
                    // If na.c suspends, its result arrives later as o at label 2 and goes through
                    // the same checks below.
                    o2 = na.c(call, this)
                    if (o2 === jb) return jb
                }
                // Anything other than SUCCESS with data takes the error branch, and ik!! there
                // requires a non-null result.
                val ik = o2 as ApiResult<*>?
                val gk = ik?.status
                val gk1 = LoadStatus.SUCCESS
                // Example: ApiResult(SUCCESS, page, e) gives b = page and the success branch.
                // ApiResult(ERROR, d, e) gives b = null and the error branch, whatever data d it
                // carries.
                val b = if (gk == gk1) ik!!.data else null
                // SUCCESS with null data also takes the error branch, which forwards ik.error even
                // when that is null.
                if (gk == gk1 && b != null) {
                    // Only this variant unwraps ListPage.items; variants 20 and 24 forward the
                    // data unchanged.
                    val a1 = (b as ListPage).items
                    // Example: a SUCCESS result whose ListPage has items [a, b] emits
                    // ApiResult(SUCCESS, [a, b], null). The page wrapper never reaches the
                    // collector, and any error field of the input is dropped.
                    val ik1 = ApiResult(gk1, a1, null)
                    // argument is cleared before the emit because labels 3 and 4 only finish and
                    // never read it.
                    argument = null
                    label = 3
                    if (x!!.emit(ik1, this) === jb) return jb
                } else {
                    // Only the error is carried over. The status is always rewritten to ERROR,
                    // even when the input was SUCCESS with null data.
                    val c = ik!!.error
                    val ik1 = ApiResult(LoadStatus.ERROR, null, c)
                    argument = null
                    label = 4
                    if (x!!.emit(ik1, this) === jb) return jb
                }
                return a
            }
            3 -> {
                // On the first pass argument holds the CoroutineScope from o, and ScreenCollector
                // receives it together with the host.
                val x = argument as CoroutineScope?
                val jb = jb0.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lc5.i0(o)
                } else {
                    lc5.i0(o)
                    val y = scope as Flow<*>
                    // Each host kind passes its own code to ScreenCollector: 7 here, 8 to 12 in
                    // variants 13, 16, 18, 21 and 26.
                    val a = ScreenCollector(x, this.receiver as CollectingHost?, 7)
                    // argument is cleared before collecting, because the resume at label 1 only
                    // returns unit and collect may keep this frame suspended for as long as the
                    // flow runs.
                    argument = null
                    label = 1
                    if (y.collect(a, this) === jb) return jb
                }
                return rp4.a
            }
            4 -> {
                val jb = jb0.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lc5.i0(o)
                } else {
                    lc5.i0(o)
                    // The owner came from the constructor, not from o, so it is present on the
                    // first pass of every copy.
                    val x = argument as LifecycleOwner?
                    val s = s12.STARTED
                    // Builds a variant 3 instance with no continuation and hands it to jl3.t with
                    // owner x and s12.STARTED; this frame resumes once jl3.t returns. Variants 6,
                    // 8, 14, 17, 19, 22 and 27 do the same for 5, 7, 13, 16, 18, 21 and 26.
                    val q = CoroutineTask3(scope as Flow<*>?, null, this.receiver as CollectingHost?, 3)
                    label = 1
                    // repeatOnLifecycle runs q, a variant 3 body, each time the owner reaches
                    // state s and cancels it when the owner falls below s. This frame resumes only
                    // when repeatOnLifecycle itself returns.
                    if (x.repeatOnLifecycle(s, q, this) === jb) return jb
                }
                return rp4.a
            }
            5 -> {
                val x = argument as CoroutineScope?
                val jb = jb0.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lc5.i0(o)
                } else {
                    lc5.i0(o)
                    val y = scope as Flow<*>
                    // StateCollector with code 0 serves this plain flow, while variant 7 uses code
                    // 1. Both receive the scope from argument and the StateHost.
                    val kn = StateCollector(x, this.receiver as StateHost?, 0)
                    argument = null
                    label = 1
                    if (y.collect(kn, this) === jb) return jb
                }
                return rp4.a
            }
            6 -> {
                val jb = jb0.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lc5.i0(o)
                } else {
                    lc5.i0(o)
                    val x = argument as LifecycleOwner?
                    val s = s12.STARTED
                    val q = CoroutineTask3(scope as Flow<*>?, null, this.receiver as StateHost?, 5)
                    label = 1
                    if (x.repeatOnLifecycle(s, q, this) === jb) return jb
                }
                return rp4.a
            }
            7 -> {
                val x = argument as CoroutineScope?
                val jb = jb0.COROUTINE_SUSPENDED
                if (label != 0) {
                    // Variant 7 checks label before touching its fields, so a resume at label 1
                    // ends at once with unit.
                    if (label == 1) {
                        lc5.i0(o)
                        return rp4.a
                    }
                    yl.k("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                lc5.i0(o)
                val y = scope as ex3
                // The scope read from argument above goes only to the collector, because argument
                // is cleared on the next line.
                val kn = StateCollector(x, this.receiver as StateHost?, 1)
                argument = null
                label = 1
                // Collecting a shared flow never completes normally.
                y.collect(kn, this)
                // The marker is returned whatever y.b gives back, so this frame ends only through
                // cancellation. A resume at label 1 just returns unit.
                return jb
            }
            8 -> {
                val jb = jb0.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lc5.i0(o)
                } else {
                    lc5.i0(o)
                    val x = argument as LifecycleOwner?
                    val s = s12.STARTED
                    // Variant 8 wraps variant 7, so the repeated body is the one that stays
                    // suspended until cancelled, and each drop of the owner below s ends that run.
                    val q = CoroutineTask3(scope as ex3?, null, this.receiver as StateHost?, 7)
                    label = 1
                    if (x.repeatOnLifecycle(s, q, this) === jb) return jb
                }
                return rp4.a
            }
            9 -> {
                val jb = jb0.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lc5.i0(o)
                } else {
                    lc5.i0(o)
                    // On the first pass argument is the a83 from o. It is cast without a null
                    // check, unlike the scopes of the collecting variants.
                    val x = argument as a83
                    // A ready request from w80.a() is used as is. Only when it returns null is a
                    // request built from the requirement a.
                    var request: NetworkRequest? = (scope as w80).a()
                    // Only a null from w80.a() leads to the requirement being consulted. A
                    // non-null request skips everything down to the null check below.
                    if (request == null) {
                        val a = (scope as w80).a
                        // NOT_REQUIRED leaves request null, so the check below finishes through
                        // x.u.e(null, false) and no callback is registered.
                        if (a == gv2.NOT_REQUIRED) {
                            request = null
                        } else {
                            // Internet, validated, not VPN, not restricted
                            var builder = NetworkRequest.Builder().addCapability(12)
                                .addCapability(16).removeCapability(15).removeCapability(13)
                            // On API 30 and above, TEMPORARILY_UNMETERED adds capability 25 and
                            // skips the ordinal mapping below. Under API 30 the same requirement
                            // goes through that mapping by its ordinal.
                            if (Build.VERSION.SDK_INT >= 30 && a == gv2.TEMPORARILY_UNMETERED) {
                                // Example: on API 31 with TEMPORARILY_UNMETERED, the request is
                                // the base capabilities plus 25. On API 29 the same requirement
                                // falls through to the ordinal chain.
                                request = builder.addCapability(25).build()
                            } else {
                                // Ordinals 2, 3 and 4 each add one more requirement to the base
                                // request. Any other ordinal builds the base request unchanged.
                                val ordinal = a.ordinal
                                // Example: ordinal 2 adds capability 11, ordinal 3 adds capability
                                // 18 and ordinal 4 adds transport type 0, while ordinal 1 or 5
                                // leaves the base request unchanged.
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        if (ordinal == 4) {
                                            builder = builder.addTransportType(0)
                                        }
                                    } else {
                                        builder = builder.addCapability(18)
                                    }
                                } else {
                                    builder = builder.addCapability(11)
                                }
                                request = builder.build()
                            }
                        }
                    }
                    if (request == null) {
                        // No job is launched and no callback is registered on this path, so the
                        // frame ends without suspending.
                        x.u.e(null, false)
                        return rp4.a
                    }
                    // yp5.n starts NetworkWatchBlock within x. The returned handle and x are both
                    // held by nn1, the listener registered below.
                    val h = x.launch(block = NetworkWatchBlock(this.receiver as cv2?, x, null, 29))
                    val nn1 = ConstraintListener(h, 12, x)
                    val hb: hb1
                    // API 30 and above share one default-network callback: hx3.c maps every
                    // listener to its own request, and all changes to it happen under the hx3.b
                    // lock.
                    if (Build.VERSION.SDK_INT >= 30) {
                        val a = hx3.a
                        val a1 = (this.receiver as cv2).a
                        // hx3.a, hx3.c and the flags are shared by all variant 9 instances. The
                        // map update, the emptiness test and the registration must therefore
                        // happen as one step under hx3.b.
                        synchronized(hx3.b) {
                            val c1 = hx3.c
                            val empty = c1.isEmpty()
                            // empty is computed before the put, so the first listener sees an
                            // empty map. Example: with listeners A then B, A finds the map empty
                            // and registers, while B finds one entry and at most gets an initial
                            // answer.
                            c1.put(nn1, request)
                            // Only the listener that finds the map empty registers the callback.
                            // Later listeners get an immediate answer only while hx3.e is set and
                            // hx3.f is non-null, judged by hx3.a against hx3.d for their own
                            // request.
                            if (empty) {
                                Logger.get().debug(e15.a, "NetworkRequestConstraintController register shared callback")
                                a1.registerDefaultNetworkCallback(a)
                            } else if (hx3.e && hx3.f != null) {
                                Logger.get().debug(e15.a, "NetworkRequestConstraintController send initial capabilities")
                                // nn1 gets y80.a when hx3.a accepts the request against hx3.d, and
                                // z80(7) otherwise.
                                nn1.b(if (hx3.a(request, hx3.d)) y80.a else z80(7))
                            }
                        }
                        // The release handle keeps the listener and the cv2.a object used for
                        // registration, so release goes through the same object.
                        hb = SharedCallbackRelease(nn1, 12, a1)
                    } else {
                        // Under API 30 every listener registers a separate callback for its
                        // request.
                        val a = (this.receiver as cv2).a
                        // sp1 wraps nn1 as the callback given to the platform. The same sp object
                        // is passed to CallbackRelease, so release refers to the callback that was
                        // registered.
                        val sp = sp1(nn1)
                        val mg = mg3()
                        try {
                            Logger.get().debug(e15.a, "NetworkRequestConstraintController register callback")
                            // When registerNetworkCallback throws, the next line is skipped and
                            // mg.r keeps its initial value.
                            a.registerNetworkCallback(request, sp)
                            // mg.r is set only after registration succeeds, and mg is handed to
                            // CallbackRelease, so the release can see whether registration
                            // happened.
                            mg.r = true
                        } catch (e: RuntimeException) {
                            // The class is matched by name, not by type. Only a failure whose
                            // class name ends in TooManyRequestsException is absorbed; it is
                            // logged and the listener gets z80(7). Every other RuntimeException is
                            // rethrown.
                            if (!e.javaClass.name.endsWith("TooManyRequestsException")) {
                                throw e
                            }
                            Logger.get().error(e15.a, "NetworkRequestConstraintController couldn't register callback", e)
                            nn1.b(z80(7))
                        }
                        // CallbackRelease is built on both paths, including the absorbed failure,
                        // and is given mg so it can tell whether a registration happened.
                        hb = CallbackRelease(mg, a, sp, 1)
                    }
                    // vf wraps whichever release handle was chosen above and is passed to gu.a
                    // with x. This frame resumes at label 1 only when gu.a returns.
                    val vf = CloseAction(1, hb)
                    label = 1
                    // gu.a gets the scope and the close action. The frame suspends here with label
                    // 1, and when it resumes it only returns unit.
                    if (gu.a(x, vf, this) === jb) return jb
                }
                return rp4.a
            }
            10 -> {
                val jb = jb0.COROUTINE_SUSPENDED
                val o2: Any?
                val x: pg3
                if (label != 0) {
                    if (label != 1) {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume the pg3 is read back from argument, where the first pass parked
                    // it; scope is not consulted again.
                    x = argument as pg3
                    lc5.i0(o)
                    o2 = o
                } else {
                    lc5.i0(o)
                    x = scope as pg3
                    val z = this.receiver as ValueLoader
                    // scope is not read on resume, so x moves into argument; on either path the
                    // load result ends up in x.r.
                    argument = x
                    label = 1
                    // ValueLoader.load runs with this frame as its continuation. Its result,
                    // whether immediate or resumed, is the value written below.
                    o2 = z.load(this)
                    if (o2 === jb) return jb
                }
                // This is reached both straight after a load that did not suspend and after a
                // resume at label 1.
                x.r = o2
                return rp4.a
            }
            11 -> {
                // argument holds the ApiResult from o on the first pass. On resume it is already
                // null, but the resume path does not use it.
                val x = argument as ApiResult<*>?
                val jb = jb0.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lc5.i0(o)
                } else {
                    lc5.i0(o)
                    val y = scope as ResultViewModel
                    // ResourceBlock runs through yp5.w on the view model's background dispatcher.
                    // x is passed into the block, then dropped from argument, since label 1 only
                    // finishes.
                    val a = y.dispatchers.background
                    // Code 9 selects ResourceBlock's body for ResultViewModel, with the String
                    // before the view model. Variants 12 and 23 use codes 10 and 19 and put the
                    // view model second.
                    val ek = ResourceBlock(x, this.receiver as String?, y, null, 9)
                    argument = null
                    label = 1
                    if (withContext(a, ek, this) === jb) return jb
                }
                return rp4.a
            }
            12 -> {
                val x = argument as ApiResult<*>?
                val jb = jb0.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lc5.i0(o)
                } else {
                    lc5.i0(o)
                    val y = scope as RequestViewModel
                    val a = y.dispatchers.background
                    // Here the view model comes before the request params, the reverse of variant
                    // 11's order. Code 10 selects this body.
                    val ek = ResourceBlock(x, y, this.receiver as RequestParams?, null, 10)
                    argument = null
                    label = 1
                    if (withContext(a, ek, this) === jb) return jb
                }
                return rp4.a
            }
            13 -> {
                val x = argument as CoroutineScope?
                val jb = jb0.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lc5.i0(o)
                } else {
                    lc5.i0(o)
                    val y = scope as Flow<*>
                    // Same path as variant 3, with code 8 and the account request fragment as
                    // host. Variant 14 supplies the lifecycle wrapper.
                    val a = ScreenCollector(x, this.receiver as RequestCodeSetupAccountFragment?, 8)
                    argument = null
                    label = 1
                    if (y.collect(a, this) === jb) return jb
                }
                return rp4.a
            }
            14 -> {
                val jb = jb0.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lc5.i0(o)
                } else {
                    lc5.i0(o)
                    val x = argument as LifecycleOwner?
                    val s = s12.STARTED
                    val q = CoroutineTask3(scope as Flow<*>?, null, this.receiver as RequestCodeSetupAccountFragment?, 13)
                    label = 1
                    if (x.repeatOnLifecycle(s, q, this) === jb) return jb
                }
                return rp4.a
            }
            15 -> {
                val jb = jb0.COROUTINE_SUSPENDED
                val o2: Any?
                val x: Job
                if (label != 0) {
                    if (label != 1) {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume the s40 comes from argument, where the first pass stored it before
                    // calling y.l.
                    x = argument as s40
                    // A failure while resuming is wrapped by ek3 instead of thrown, so x always
                    // receives a value.
                    o2 = try {
                        lc5.i0(o)
                        o
                    } catch (e: Throwable) {
                        ek3(e)
                    }
                } else {
                    lc5.i0(o)
                    // The invoke receiver from o is read before argument is overwritten with the
                    // s40, and it is passed to the block as its receiver.
                    val x1 = argument as CoroutineScope?
                    x = this.receiver as s40
                    val y = scope as xb1
                    o2 = try {
                        // The resume path reads x back from argument, so it has to be stored
                        // before y.l can suspend.
                        argument = x
                        label = 1
                        val result = y.l(x1, this)
                        if (result === jb) return jb
                        result
                    } catch (e: Throwable) {
                        // A synchronous failure of y.l is wrapped the same way as one delivered on
                        // resume.
                        ek3(e)
                    }
                }
                // When kk3.a yields a throwable, x.S receives x40(e, false) in place of o2;
                // otherwise it receives o2 as is.
                val e = kk3.a(o2)
                // Example: if y.l returns 5 and kk3.a yields null for it, x.S(5) is called. If y.l
                // throws e, o2 is ek3(e), and the throwable kk3.a yields for it reaches x.S inside
                // x40(…, false).
                if (e == null) {
                    x.S(o2)
                } else {
                    x.S(x40(e, false))
                }
                return rp4.a
            }
            16 -> {
                val x = argument as CoroutineScope?
                val jb = jb0.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lc5.i0(o)
                } else {
                    lc5.i0(o)
                    val y = scope as Flow<*>
                    // Code 9 selects the collector body for the downloads settings fragment. The
                    // path is otherwise that of variant 3.
                    val a = ScreenCollector(x, this.receiver as SettingsDownloadsFragment?, 9)
                    argument = null
                    label = 1
                    if (y.collect(a, this) === jb) return jb
                }
                return rp4.a
            }
            17 -> {
                val jb = jb0.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lc5.i0(o)
                } else {
                    lc5.i0(o)
                    val x = argument as LifecycleOwner?
                    val s = s12.STARTED
                    // The body rerun by repeatOnLifecycle is a variant 16 instance, built with a
                    // null continuation just as in the pair 3 and 4.
                    val q = CoroutineTask3(scope as Flow<*>?, null, this.receiver as SettingsDownloadsFragment?, 16)
                    label = 1
                    if (x.repeatOnLifecycle(s, q, this) === jb) return jb
                }
                return rp4.a
            }
            18 -> {
                val x = argument as CoroutineScope?
                val jb = jb0.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lc5.i0(o)
                } else {
                    lc5.i0(o)
                    val y = scope as Flow<*>
                    // Code 10 selects the collector body for SettingsFragment. Variant 19 wraps
                    // this branch in the lifecycle loop.
                    val a = ScreenCollector(x, this.receiver as SettingsFragment?, 10)
                    argument = null
                    label = 1
                    if (y.collect(a, this) === jb) return jb
                }
                return rp4.a
            }
            19 -> {
                val jb = jb0.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lc5.i0(o)
                } else {
                    lc5.i0(o)
                    val x = argument as LifecycleOwner?
                    val s = s12.STARTED
                    val q = CoroutineTask3(scope as Flow<*>?, null, this.receiver as SettingsFragment?, 18)
                    label = 1
                    if (x.repeatOnLifecycle(s, q, this) === jb) return jb
                }
                return rp4.a
            }
            20 -> {
                val a = rp4.a
                val x = argument as FlowCollector<Any?>?
                val jb = jb0.COROUTINE_SUSPENDED
                val o2: Any?
                if (label != 0) {
                    if (label == 1) {
                        lc5.i0(o)
                        return a
                    }
                    if (label != 2) {
                        if (label != 3 && label != 4) {
                            yl.k("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        lc5.i0(o)
                        return a
                    }
                    lc5.i0(o)
                    o2 = o
                } else {
                    lc5.i0(o)
                    // Code 9 selects ApiCallBlock's lookup by String key. The rest mirrors variant
                    // 2, except that the data is emitted without unwrapping.
                    val call = ApiCallBlock(null, scope as ItemRepository?, this.receiver as String?, 9)
                    argument = x
                    label = 2
                    o2 = na.c(call, this)
                    if (o2 === jb) return jb
                }
                val ik = o2 as ApiResult<*>?
                val gk = ik?.status
                val gk1 = LoadStatus.SUCCESS
                val b = if (gk == gk1) ik!!.data else null
                if (gk == gk1 && b != null) {
                    // Example: ApiResult(SUCCESS, item, e) is emitted as ApiResult(SUCCESS, item,
                    // null), so the error of a successful result is dropped.
                    val ik1 = ApiResult(gk1, b, null)
                    argument = null
                    label = 3
                    if (x!!.emit(ik1, this) === jb) return jb
                } else {
                    val c = ik!!.error
                    val ik1 = ApiResult(LoadStatus.ERROR, null, c)
                    argument = null
                    label = 4
                    if (x!!.emit(ik1, this) === jb) return jb
                }
                return a
            }
            21 -> {
                val x = argument as CoroutineScope?
                val jb = jb0.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lc5.i0(o)
                } else {
                    lc5.i0(o)
                    val y = scope as Flow<*>
                    // Code 11 selects the collector body for the image view host. Variant 22 runs
                    // it under the lifecycle loop.
                    val a = ScreenCollector(x, this.receiver as AppCompatImageView?, 11)
                    argument = null
                    label = 1
                    if (y.collect(a, this) === jb) return jb
                }
                return rp4.a
            }
            22 -> {
                val jb = jb0.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lc5.i0(o)
                } else {
                    lc5.i0(o)
                    val x = argument as LifecycleOwner?
                    val s = s12.STARTED
                    // A variant 21 instance with no continuation is the body repeated while the
                    // owner stays at or above s.
                    val q = CoroutineTask3(scope as Flow<*>?, null, this.receiver as AppCompatImageView?, 21)
                    label = 1
                    if (x.repeatOnLifecycle(s, q, this) === jb) return jb
                }
                return rp4.a
            }
            23 -> {
                val x = argument as ApiResult<*>?
                val jb = jb0.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lc5.i0(o)
                } else {
                    lc5.i0(o)
                    val y = scope as ParamsViewModel
                    val a = y.dispatchers.background
                    // The HashMap receiver is passed to ResourceBlock with code 19 as its third
                    // argument, after the view model.
                    val ek = ResourceBlock(x, y, this.receiver as HashMap<*, *>?, null, 19)
                    argument = null
                    label = 1
                    if (withContext(a, ek, this) === jb) return jb
                }
                return rp4.a
            }
            24 -> {
                val a = rp4.a
                val x = argument as FlowCollector<Any?>?
                val jb = jb0.COROUTINE_SUSPENDED
                val o2: Any?
                if (label != 0) {
                    if (label == 1) {
                        lc5.i0(o)
                        return a
                    }
                    if (label != 2) {
                        if (label != 3 && label != 4) {
                            yl.k("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        lc5.i0(o)
                        return a
                    }
                    lc5.i0(o)
                    o2 = o
                } else {
                    lc5.i0(o)
                    // FetchBlock with code 0 replaces ApiCallBlock. The result handling and the
                    // labels 2, 3 and 4 match variant 20.
                    val fetch = FetchBlock(null, scope as DataSource?, this.receiver as String?, 0)
                    argument = x
                    label = 2
                    // na.c runs the fetch and may suspend here. The collector parked in argument
                    // one line above is what the resume at label 2 emits into.
                    o2 = na.c(fetch, this)
                    if (o2 === jb) return jb
                }
                val ik = o2 as ApiResult<*>?
                val gk = ik?.status
                val gk1 = LoadStatus.SUCCESS
                val b = if (gk == gk1) ik!!.data else null
                if (gk == gk1 && b != null) {
                    val ik1 = ApiResult(gk1, b, null)
                    argument = null
                    label = 3
                    if (x!!.emit(ik1, this) === jb) return jb
                } else {
                    val c = ik!!.error
                    val ik1 = ApiResult(LoadStatus.ERROR, null, c)
                    argument = null
                    label = 4
                    if (x!!.emit(ik1, this) === jb) return jb
                }
                return a
            }
            25 -> {
                // On the first pass argument holds the collector from o. On resume it is null,
                // because the first pass cleared it, so the label 1 path replaces x with the copy
                // in scope.
                var x = argument as FlowCollector<Any?>?
                val jb = jb0.COROUTINE_SUSPENDED
                val o2: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            lc5.i0(o)
                            return rp4.a
                        }
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    x = scope as FlowCollector<Any?>?
                    lc5.i0(o)
                    o2 = o
                } else {
                    lc5.i0(o)
                    // The DataSource is cast without a null check, since load is called on it
                    // directly.
                    val z = this.receiver as DataSource
                    argument = null
                    // Unlike variants 2, 20 and 24, x is parked in scope, not argument; the resume
                    // at label 1 reads it from scope.
                    scope = x
                    label = 1
                    // load may suspend this frame, and the value it delivers is emitted unchanged.
                    o2 = z.load(this)
                    if (o2 === jb) return jb
                }
                // Both slots are cleared before the emit, because label 2 only finishes.
                argument = null
                scope = null
                label = 2
                // The loaded value is emitted as is, with no ApiResult wrapping.
                if (x!!.emit(o2, this) === jb) return jb
                return rp4.a
            }
            26 -> {
                val x = argument as CoroutineScope?
                val jb = jb0.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lc5.i0(o)
                } else {
                    lc5.i0(o)
                    val y = scope as Flow<*>
                    // Code 12 selects the collector body for the ResultHost. Variant 27 repeats it
                    // under the lifecycle loop.
                    val a = ScreenCollector(x, this.receiver as ResultHost?, 12)
                    argument = null
                    label = 1
                    if (y.collect(a, this) === jb) return jb
                }
                return rp4.a
            }
            27 -> {
                val jb = jb0.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lc5.i0(o)
                } else {
                    lc5.i0(o)
                    val x = argument as LifecycleOwner?
                    val s = s12.STARTED
                    // A variant 26 instance with no continuation is rerun each time the owner
                    // reaches s.
                    val q = CoroutineTask3(scope as Flow<*>?, null, this.receiver as ResultHost?, 26)
                    label = 1
                    if (x.repeatOnLifecycle(s, q, this) === jb) return jb
                }
                return rp4.a
            }
            28 -> {
                val a = rp4.a
                val jb = jb0.COROUTINE_SUSPENDED
                // Variant 28 has one suspension point and no invoke receiver; everything it needs
                // was captured at construction.
                if (label == 0) {
                    lc5.i0(o)
                    // argument must hold the range list here, and receiver the playback state.
                    val x = argument as List<*>
                    val z = this.receiver as PlaybackState
                    // The loop stops at the first range with start <= position < end, so later
                    // overlapping ranges are never checked.
                    val iterator = x.iterator()
                    var o2: Any?
                    // Find the range that contains the current position.
                    do {
                        if (!iterator.hasNext()) {
                            o2 = null
                            break
                        }
                        // Each element is cast to TimeRange, so the list must hold only TimeRange
                        // values up to the match.
                        o2 = iterator.next()
                        val uw = o2 as TimeRange
                        val v1 = z.position
                    } while (v1 < uw.start || v1 >= uw.end)
                    // Example: with ranges [0, 10) and [10, 20) and position 15, the first range
                    // fails because 15 >= 10 and the second matches, so uw1 is [10, 20). With
                    // position 20, or with an empty list, uw1 is null.
                    val uw1 = o2 as TimeRange?
                    if (uw1 != null) {
                        val y = scope as SegmentViewModel
                        val a1 = y.dispatchers.background
                        // SegmentBlock with code 3 gets the view model and the matched range and
                        // runs on the background dispatcher. When no range matched, nothing runs
                        // and r returns unit at once.
                        val l = SegmentBlock(y, uw1, null, 3)
                        label = 1
                        if (withContext(a1, l, this) === jb) return jb
                    }
                } else {
                    // Only label 1 is a valid resume point, and it just finishes with unit.
                    if (label != 1) {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lc5.i0(o)
                }
                return a
            }
            else -> {
                // Any variant not matched above lands here, and o turns every such instance into
                // variant 29.
                val x = argument as CoroutineScope?
                val jb = jb0.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label == 1) {
                        lc5.i0(o)
                        return rp4.a
                    }
                    yl.k("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                lc5.i0(o)
                val y = scope as ex3
                // EventCollector with code 0 pairs the scope from argument with the EventHost. As
                // in variant 7, argument is cleared before the collect call.
                val hk = EventCollector(x, this.receiver as EventHost?, 0)
                argument = null
                label = 1
                // Collecting a shared flow never completes normally.
                y.collect(hk, this)
                // Same contract as variant 7: suspended until cancelled, and a resume at label 1
                // returns unit.
                return jb
            }
        }
    }
}
