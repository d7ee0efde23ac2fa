/*
 * Runs thirteen unrelated suspend bodies through one continuation class, chosen by the integer
 * kind given at construction. l is the entry point: it casts its first argument to the type that
 * kind expects, calls o to build a fresh task for this call, then calls r on that task. o copies
 * captured and, depending on kind, either the new argument or the current value into the new
 * instance, so each call gets its own label and value. r is a label-driven state machine: label 0
 * is the first entry, and each suspension stores a non-zero label so the next resume jumps to the
 * code after that call. A task must go through o before r; a stray label makes r report "call to
 * 'resume' before 'invoke' with coroutine".
 */
package unnamed

import android.content.SharedPreferences
import android.os.BaseBundle
import android.widget.TextView

import com.google.android.material.switchmaterial.SwitchMaterial

import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLongFieldUpdater

import sun.misc.Unsafe

import tv.evrodor.kartinatv.billing.google.PurchaseAckWorker
import tv.evrodor.kartinatv.menu.fragment.SettingsProtectedFragment
import tv.evrodor.kartinatv.vod.mediateka.dto.VodContinueArg
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import tv.evrodor.kartinatv.base.dto.Links
import tv.evrodor.kartinatv.base.dto.Link
import kotlin.coroutines.intrinsics.intercepted

// Coroutine body shared by several suspend lambdas; [kind] selects which one runs.
class ResumableTask : bc4, xb1 {
    /**
     * Picks the body in l, o and r; o turns any kind above 11 into 12, and r runs the else branch
     * for it.
     */
    val kind: Int
    /**
     * Resume point for r: 0 means not yet started, and 1 or 2 name the suspension the next call
     * continues from. It is set before each suspending call so a suspended return can be resumed
     * correctly.
     */
    var label: Int = 0
    /**
     * Per-call argument of the body; kinds 5 and 6 also use it to keep a local value across a
     * suspension. Several kinds null it before suspending so the argument is no longer held by the
     * task while it waits.
     */
    var value: Any? = null
    /**
     * Object the body works on, fixed at construction and passed unchanged by o to every new task.
     */
    val captured: Any?

    constructor(value: Any?, captured: Any?, ca: ca0?, kind: Int) : super(2, ca) {
        this.kind = kind
        this.value = value
        this.captured = captured
    }

    /**
     * Leaves value null; o sets it afterwards when the body takes the call's argument.
     */
    constructor(captured: Any?, ca: ca0?, kind: Int) : super(2, ca) {
        this.kind = kind
        this.captured = captured
    }

    /**
     * Only the cast on p1 depends on kind: scope kinds, ApiResult kinds (2, 4 and 12 or more), sp
     * for 3, and an uncast value for 11. The new task from o is the one that runs, so this
     * instance's label never changes; rp4.a goes into r as its first input.
     */
    override fun l(p1: Any?, p2: Any?): Any? {
        val a = rp4.a
        return when (this.kind) {
            0, 1, 5, 6, 7, 8, 9, 10 -> (o(p2 as ca0, p1 as CoroutineScope) as ResumableTask).r(a)
            2, 4 -> (o(p2 as ca0, p1 as ApiResult<*>) as ResumableTask).r(a)
            3 -> (o(p2 as ca0, p1 as sp) as ResumableTask).r(a)
            11 -> (o(p2 as ca0, p1) as ResumableTask).r(a)
            else -> (o(p2 as ca0, p1 as ApiResult<*>) as ResumableTask).r(a)
        }
    }

    /**
     * Kinds 0, 2, 3, 4, 11 and 12 store x as the new task's value. Kinds 1 and 7 to 10 ignore x
     * and carry this.value forward, and kinds 5 and 6 keep neither. For example, kind 20 yields a
     * kind 12 task whose captured value is cast to ServiceLocator2.
     */
    override fun o(ca: ca0, x: Any?): ca0 {
        val y = this.captured
        return when (this.kind) {
            0 -> {
                val bx = ResumableTask(y as CartRepository2, ca, 0)
                bx.value = x
                bx
            }
            1 -> ResumableTask(this.value as xb1, y as CacheStore, ca, 1)
            2 -> {
                val bx = ResumableTask(y as CacheEntry3, ca, 2)
                bx.value = x
                bx
            }
            3 -> {
                val bx = ResumableTask(y as PurchaseAckWorker, ca, 3)
                bx.value = x
                bx
            }
            4 -> {
                val bx = ResumableTask(y as PurchaseLoadCoroutine, ca, 4)
                bx.value = x
                bx
            }
            5 -> ResumableTask(y as SettingsProtectedFragment, ca, 5)
            6 -> ResumableTask(y as HelpBinding, ca, 6)
            7 -> ResumableTask(this.value as ScreenHost, y as PlaybackHolder, ca, 7)
            8 -> ResumableTask(this.value as VodProgressLoader, y as ContentItem, ca, 8)
            9 -> ResumableTask(this.value as Repository2, y as AccountInfo, ca, 9)
            10 -> ResumableTask(this.value as in4, y as hb1, ca, 10)
            11 -> {
                val bx = ResumableTask(y as SuspendAction2, ca, 11)
                bx.value = x
                bx
            }
            else -> {
                val bx = ResumableTask(y as ServiceLocator2, ca, 12)
                bx.value = x
                bx
            }
        }
    }

    /**
     * Every branch checks label first. 0 runs from the top, and a known non-zero label passes the
     * resumed value o to lc5.i0 and continues after the matching suspension. A result identical to
     * jb0.COROUTINE_SUSPENDED is returned unchanged so the caller can resume later.
     */
    override fun r(o: Any?): Any? {
        var o1: Any? = null
        when (this.kind) {
            // Polling loop: it waits pollDelay, then refreshes the position fields of every
            // tracked state. It repeats until the owner's snapshot has no entries.
            0 -> {
                val x = this.value as CoroutineScope
                val jb = jb0.COROUTINE_SUSPENDED
                val w = this.label
                if (w != 0) {
                    if (w != 1) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lc5.i0(o)
                } else {
                    lc5.i0(o)
                    // jp5.e runs on the scope's context before every wait and pass; its result
                    // isn't used.
                    jp5.e(x.r())
                    val g = (this.captured as CartRepository2).pollDelay
                    this.value = x
                    this.label = 1
                    // The first wait happens before any pass, so with pollDelay 1000 the first
                    // refresh comes about one second after start. A resume with label 1 skips this
                    // and goes straight into the loop.
                    if (delay(g, this) === jb) {
                        return jb
                    }
                }
                var g: Long
                do {
                    jp5.e(x.r())
                    val l = (this.captured as CartRepository2).owner.snapshot.entries
                    // An empty snapshot is the only normal way out of the loop.
                    if (l.isEmpty()) {
                        return rp4.a
                    }
                    val value = (this.captured as CartRepository2).statesFlow.value as Map<Any?, Any?>
                    // The update is built in a copy, so the map held by statesFlow isn't changed
                    // in place, and a LinkedHashMap keeps its key order.
                    val map = LinkedHashMap<Any?, Any?>(value)
                    for (ip in l as List<SourceEntry>) {
                        // Snapshot entries with no existing state are skipped rather than added.
                        // Only keys that are already tracked get updated.
                        val hp = map[ip.descriptor.key] as EntryState? ?: continue
                        val r = ip.descriptor.key
                        val b = ip.position.ratio
                        val a = ip.position.millis
                        val a1 = hp.item
                        val b1 = hp.meta
                        val c1 = hp.createdAt
                        val d = hp.startedAt
                        val e = hp.duration
                        val h = hp.extra
                        // Keeps item, meta, createdAt, startedAt, duration and extra from the old
                        // state. It swaps in the entry's current millis and ratio as the two
                        // position arguments.
                        map[r] = EntryState(a1, b1, c1, d, e, a, b, h)
                    }
                    val e = (this.captured as CartRepository2).statesFlow
                    // The finished copy goes to statesFlow.o in one call, after every entry has
                    // been applied.
                    e.o(null, map)
                    jp5.e(x.r())
                    g = (this.captured as CartRepository2).pollDelay
                    this.value = x
                    this.label = 1
                } while (delay(g, this) !== jb)
                return jb
            }
            // Delegates to x.l with the captured CacheStore and this task as continuation. It
            // returns whatever that call returns, or the resumed value o after a suspension.
            1 -> {
                val jb = jb0.COROUTINE_SUSPENDED
                val w = this.label
                var o2: Any?
                if (w != 0) {
                    if (w == 1) {
                        lc5.i0(o)
                        o2 = o
                    } else {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        o2 = null
                    }
                } else {
                    lc5.i0(o)
                    val x = this.value as xb1
                    val y = this.captured as CacheStore
                    this.label = 1
                    o2 = x.l(y, this)
                    if (o2 === jb) {
                        o2 = jb
                    }
                }
                return o2
            }
            // Runs WorkBlock variant 21 on the captured dispatchers' io context and finishes with
            // rp4.a when it completes.
            2 -> {
                val x = this.value as ApiResult<*>
                val jb = jb0.COROUTINE_SUSPENDED
                val w = this.label
                if (w != 0) {
                    if (w != 1) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lc5.i0(o)
                } else {
                    lc5.i0(o)
                    val y = this.captured as CacheEntry3
                    val a = y.dispatchers.io
                    val e = WorkBlock(x, y, null, 21)
                    this.value = null
                    this.label = 1
                    if (withContext(a, e, this) === jb) {
                        return jb
                    }
                }
                return rp4.a
            }
            // Asks the captured PurchaseAckWorker to acknowledge the sp argument with the type
            // string "subs". It ends once that call completes.
            3 -> {
                val x = this.value as sp
                val jb = jb0.COROUTINE_SUSPENDED
                val w = this.label
                if (w != 0) {
                    if (w != 1) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lc5.i0(o)
                } else {
                    lc5.i0(o)
                    val y = this.captured as PurchaseAckWorker
                    this.value = null
                    this.label = 1
                    if (y.acknowledge(x, "subs", this) === jb) {
                        return jb
                    }
                }
                return rp4.a
            }
            // Branches on the ordinal of the result's status. Ordinal 1 returns at once. Ordinal 2
            // runs PurchaseRefreshBlock on io under label 1. Ordinal 0 adds the data batch under
            // label 2. Any other ordinal reaches BranchErrors.noWhenBranch.
            4 -> {
                val a = rp4.a
                val y = this.captured as PurchaseLoadCoroutine
                val q = y.dispatchers
                val x = this.value as ApiResult<*>
                val jb = jb0.COROUTINE_SUSPENDED
                val w = this.label
                if (w == 0) {
                    lc5.i0(o)
                    val ordinal = x.status.ordinal
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            return a
                        }
                        if (ordinal != 2) {
                            BranchErrors.noWhenBranch()
                            return null
                        }
                        val a1 = q.io
                        val xp = PurchaseRefreshBlock(y, null, 0)
                        this.value = null
                        this.label = 1
                        if (withContext(a1, xp, this) !== jb) {
                            return a
                        }
                    } else {
                        val b = x.data
                        val mx = b as PurchaseBatch
                        // A batch with no items ends the body without touching batches.
                        if (mx.items.isEmpty()) {
                            return a
                        }
                        val value = y.batches.value as List<*>
                        // Copies the current batches list and appends the new batch, so the list
                        // held by y.batches isn't changed here. WorkBlock variant 26 then gets the
                        // copy after u30.G has been applied to it.
                        val list = ArrayList<Any?>(value)
                        list.add(mx)
                        u30.G(list)
                        val a1 = q.io
                        val e = WorkBlock(y, list, null, 26)
                        this.value = null
                        this.label = 2
                        if (withContext(a1, e, this) !== jb) {
                            return a
                        }
                    }
                    return jb
                }
                // Labels 1 and 2 both only wait for their withContext call, so either resume ends
                // with the same result.
                if (w == 1 || w == 2) {
                    lc5.i0(o)
                    return a
                }
                CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Loads the protection flag for the switch through withContext. It then fills in the
            // parent-mode label and installs the listeners for both views.
            5 -> {
                val y = this.captured as SettingsProtectedFragment
                val jb = jb0.COROUTINE_SUSPENDED
                val w = this.label
                val x: SwitchMaterial
                val o2: Any?
                if (w != 0) {
                    if (w != 1) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    x = this.value as SwitchMaterial
                    lc5.i0(o)
                    o2 = o
                } else {
                    lc5.i0(o)
                    val v0 = y.binding
                    x = v0.protectionSwitch
                    val s = this.s
                    // The switch is stored in value before suspending because a resume with label
                    // 1 reads it back from there.
                    this.value = x
                    this.label = 1
                    o2 = withContext(s, ContextBlock(2, null, 2), this)
                    if (o2 === jb) {
                        return jb
                    }
                }
                // The loaded state is applied before CheckedChangeHandler is attached, so setting
                // it here doesn't reach that handler.
                x.setChecked(o2 as Boolean)
                val v0 = y.binding
                v0.protectionSwitch.setOnCheckedChangeListener(CheckedChangeHandler(1, y))
                val stringArray = y.o().getStringArray(2130903048)
                val stringArray1 = y.o().getStringArray(2130903049)
                val list = bf.m0(stringArray1)
                // The stored "parent_mode" defaults to 1 and is capped at 1 by Math.min. A stored
                // 3 selects index 1 of stringArray, and a stored 0 selects index 0.
                val min = Math.min(1, (Prefs.holder.get(AppUtils.getContext()) as SharedPreferences).getInt("parent_mode", 1))
                val v01 = y.binding
                val s: TextView = v01.parentModeLabel
                val s1 = y.p(2132017780)
                val s2 = stringArray[min]
                s.setText(TextFormat.format(s1, s2))
                val v02 = y.binding
                // ClickHandler variant 3 gets the fragment, the first array and the list built
                // from the second array.
                v02.parentModeLabel.setOnClickListener(ClickHandler(y, stringArray, list, 3))
                return rp4.a
            }
            6 -> {
                // Takes elements from the channel (receive inlined) and hands each to the action
                // until the shared counter drops to zero.
                val y = this.captured as HelpBinding
                // Label 1 means the receive has just delivered element o, which goes to the action
                // under label 2. Label 2 means the action has finished, so the counter is
                // decremented and the body ends once it reaches zero. Label 0 only checks that the
                // counter is still positive.
                val jb = jb0.COROUTINE_SUSPENDED
                val w = this.label
                if (w != 0) {
                    if (w != 1) {
                        if (w != 2) {
                            CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return o1
                        }
                        lc5.i0(o)
                    } else {
                        val x: xb1 = this.value as ItemAction
                        lc5.i0(o)
                        this.value = null
                        this.label = 2
                        if (x.l(o, this) === jb) {
                            return jb
                        }
                    }
                    if (((y.counter as fe1).s as AtomicInteger).decrementAndGet() == 0) {
                        return rp4.a
                    }
                } else {
                    lc5.i0(o)
                    if (((y.counter as fe1).s as AtomicInteger).get() <= 0) {
                        CoroutineErrors.illegalState("Check failed.")
                        return null
                    }
                }
                // Each round re-reads the action and channel from y. It then claims the next index
                // from the counter behind ut.t and reads the cached i00 node from field ut.D of
                // the channel.
                l2@ while (true) {
                    jp5.e((y.scope as CoroutineScope).coroutineContext)
                    val t: xb1 = y.action as ItemAction
                    val u = y.channel as ut
                    this.value = t
                    this.label = 1
                    val t1: AtomicLongFieldUpdater<ut> = ut.t
                    val a: Unsafe = cf.a
                    val l = ut.D
                    var objectVolatile = a.getObjectVolatile(u, l) as i00
                    // While u.w() is true no element is claimed. Leaving the loop throws u.p()
                    // instead.
                    while (!u.w()) {
                        val andIncrement = t1.getAndIncrement(u)
                        val l1 = wt.b.toLong()
                        val l2 = andIncrement / l1
                        // The claimed number is split by wt.b into a node number and a slot. If
                        // wt.b were 32, number 70 would give node 2, slot 6. When the cached
                        // node's d differs, u.l finds that node, and a null result retries with a
                        // fresh number.
                        val i = (andIncrement % l1).toInt()
                        val d = objectVolatile.d
                        val i1: i00
                        if (d != l2) {
                            i1 = u.l(l2, objectVolatile) ?: continue
                        } else {
                            i1 = objectVolatile
                        }
                        var o2: Any? = u.I(i1, i, andIncrement, null)
                        val m1 = wt.m
                        // The first attempt passes no waiter to u.I, so getting wt.m back is
                        // reported as "unexpected". wt.o means the slot gave nothing: i1.a() runs
                        // only if the number is below u.s(), and the next number is tried. Any
                        // other value except wt.n is the element itself.
                        if (o2 !== m1) {
                            val o3 = wt.o
                            if (o2 === o3) {
                                if (andIncrement < u.s()) {
                                    i1.a()
                                }
                                objectVolatile = i1
                                continue
                            }
                            // For wt.n the slot is retried with kx1, built by j6.n from the
                            // intercepted continuation. wt.m then hands the node and slot to
                            // kx1.a, while wt.o repeats the claim loop with kx1 until an element,
                            // a wt.m or u.w() turns up.
                            if (o2 === wt.n) {
                                val kx1 = j6.n(this.intercepted())
                                try {
                                    val o4 = u.I(i1, i, andIncrement, kx1)
                                    if (o4 === m1) {
                                        kx1.a(i1, i)
                                    } else if (o4 === o3) {
                                        if (andIncrement < u.s()) {
                                            i1.a()
                                        }
                                        var objectVolatile1 = cf.a.getObjectVolatile(u, l) as i00
                                        while (true) {
                                            if (u.w()) {
                                                val e = u.p()
                                                // Once u.w() holds, kx1.e receives u.p() wrapped in
                                                // ek3 instead of an element.
                                                kx1.e(ek3(e))
                                                break
                                            }
                                            val andIncrement1 = t1.getAndIncrement(u)
                                            val l3 = wt.b.toLong()
                                            val l5 = andIncrement1 / l3
                                            val i2 = (andIncrement1 % l3).toInt()
                                            val i3: i00
                                            if (objectVolatile1.d != l5) {
                                                i3 = u.l(l5, objectVolatile1) ?: continue
                                            } else {
                                                i3 = objectVolatile1
                                            }
                                            val o5 = u.I(i3, i2, andIncrement1, kx1)
                                            if (o5 === wt.m) {
                                                kx1.a(i3, i2)
                                                break
                                            }
                                            if (o5 === wt.o) {
                                                if (andIncrement1 < u.s()) {
                                                    i3.a()
                                                }
                                                objectVolatile1 = i3
                                                continue
                                            }
                                            if (o5 === wt.n) {
                                                // A waiter is already supplied at this point, so
                                                // wt.n here is reported as "unexpected" rather than
                                                // retried.
                                                throw IllegalStateException("unexpected")
                                            }
                                            i3.a()
                                            kx1.n(o5, null)
                                            break
                                        }
                                    } else {
                                        i1.a()
                                        kx1.n(o4, null)
                                    }
                                } catch (e: Throwable) {
                                    // Any throw while the waiter is being set up calls kx1.D()
                                    // before rethrowing.
                                    kx1.D()
                                    throw e
                                }
                                // kx1.u() either yields the element now or the marker; in the
                                // second case the element arrives later as o with label 1.
                                o2 = kx1.u()
                            } else {
                                i1.a()
                            }
                            if (o2 === jb) {
                                return jb
                            }
                            this.value = null
                            this.label = 2
                            if (t.l(o2, this) === jb) {
                                return jb
                            }
                            // This is the same countdown as the label 2 resume, for the case where
                            // the action completes without suspending.
                            if (((y.counter as fe1).s as AtomicInteger).decrementAndGet() == 0) {
                                return rp4.a
                            }
                            continue@l2
                        }
                        CoroutineErrors.illegalState("unexpected")
                        return null
                    }
                    val e = u.p()
                    val a1 = b24.a
                    throw e
                }
            }
            // Posts to the screen host through UiActions, then waits 300 ms. After that it sets
            // "play" to false in the request extras, and does nothing to them if extras is null.
            7 -> {
                val y = this.captured as PlaybackHolder
                val jb = jb0.COROUTINE_SUSPENDED
                val w = this.label
                if (w != 0) {
                    if (w != 1) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return o1
                    }
                    lc5.i0(o)
                } else {
                    lc5.i0(o)
                    UiActions.post(this.value as ScreenHost, ParamFactory(21), PlaybackCallback(25, y))
                    this.label = 1
                    if (delay(300L, this) === jb) {
                        return jb
                    }
                }
                val x: BaseBundle? = y.request.extras
                if (x != null) {
                    x.putBoolean("play", false)
                }
                o1 = rp4.a
                return o1
            }
            // Waits 500 ms when the loader's delayed flag is set, otherwise 0 ms. It then submits
            // one progress source for the item's id.
            8 -> {
                val s = (this.captured as ContentItem).id
                val x = this.value as VodProgressLoader
                val ca = x.progressApi
                val jb = jb0.COROUTINE_SUSPENDED
                val w = this.label
                if (w != 0) {
                    if (w != 1) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return o1
                    }
                    lc5.i0(o)
                } else {
                    lc5.i0(o)
                    val l = if (x.delayed) 500L else 0L
                    this.label = 1
                    if (delay(l, this) === jb) {
                        return jb
                    }
                }
                val r: VodContinueArg? = x.continueArg
                val p: ProgressSource
                // With no continue argument, progress for this single id comes from
                // progressApi.load with the default options. Otherwise a successful ApiResult
                // mapping the id to the stored position is built locally and wrapped as
                // ValueSource variant 5, so progressApi isn't called.
                if (r == null) {
                    val list = listOf(s)
                    p = ca.load(ProgressApi.defaultOptions(), list)
                } else {
                    val s1 = r.position
                    val map = Collections.singletonMap(s, s1)
                    val ik = ApiResult(LoadStatus.SUCCESS, map, null)
                    p = ValueSource(5, ik)
                }
                x.submit(p)
                o1 = rp4.a
                return o1
            }
            // Works out which program to play after the current one and starts it. The pending
            // range and list take priority; if they yield no usable candidate, the repository's
            // program list is used instead.
            9 -> {
                val a = rp4.a
                val x = this.value as Repository2
                val j = x.dispatchers
                var y = this.captured as AccountInfo
                val jb = jb0.COROUTINE_SUSPENDED
                val w = this.label
                if (w == 0) {
                    lc5.i0(o)
                    val z = y.pendingRange
                    var uw: ProgramItem?
                    if (z != null) {
                        val list = y.pendingList
                        if (list != null) {
                            val list1 = x.mapPrograms(list)
                            val iterator = list1.iterator()
                            var i = 0
                            while (true) {
                                if (!iterator.hasNext()) {
                                    i = -1
                                    break
                                }
                                val uw1 = iterator.next() as ProgramItem
                                // Matches the program whose start and end equal the pending
                                // range's r and s. The value at the following index, read through
                                // p30.Q, becomes the candidate.
                                if (uw1.start == (z.r as Number).toLong() && uw1.end == (z.s as Number).toLong()) {
                                    break
                                }
                                i++
                            }
                            if (i != -1) {
                                i++
                                uw = p30.Q(i, list1) as ProgramItem?
                                if (uw != null) {
                                    val s = uw.start
                                    // A candidate starting before minStart, or later than
                                    // Clock.now() divided by 1000, is discarded. With Clock.now()
                                    // at 5,000,000 the limit is 5,000, so a start of 5,001 is
                                    // dropped.
                                    if (s >= y.minStart) {
                                        val b = Clock.now()
                                        val a1 = TimeSettings.zone
                                        if (s > b / 1000L) {
                                            uw = null
                                        }
                                    } else {
                                        uw = null
                                    }
                                } else {
                                    uw = null
                                }
                            } else {
                                uw = null
                            }
                        } else {
                            uw = null
                        }
                    } else {
                        uw = null
                    }
                    if (uw == null) {
                        // Pending data is cleared before falling back, so a later pass can't reuse
                        // a range that produced nothing.
                        y.pendingRange = null
                        y.pendingList = null
                        this.label = 1
                        val iw = x.programs.d() as ProgramList?
                        val b: List<*> = iw?.items ?: bv0.r
                        var o2: Any?
                        if (!b.isEmpty()) {
                            val iterator = b.iterator()
                            var i = 0
                            while (true) {
                                if (!iterator.hasNext()) {
                                    i = -1
                                    break
                                }
                                val uw1 = iterator.next() as ProgramItem
                                val t = y.current
                                if (t.start == uw1.start && t.end == uw1.end) {
                                    break
                                }
                                i++
                            }
                            // No match, or a match at the last index, ends in x.complete(y, null).
                            // With 5 programs and the current one at index 4, i + 1 is 5, so it
                            // completes.
                            if (i == -1 || i + 1 >= b.size) {
                                x.complete(y, null)
                                o2 = a
                            } else {
                                i++
                                val uw1 = b.get(i) as ProgramItem
                                val s = y.settings
                                val w1 = s.archived
                                val z1 = y.enabled
                                val l = y.minStart
                                val i1 = y.mode
                                // If PlaybackFactory.create returns null, the current y is kept.
                                // Either way the player's source is rebuilt from y's current start
                                // before IfCoroutine variant 2 runs on io.
                                val l1 = PlaybackFactory.create(uw1, s, PlaybackOptions(w1, z1, l, i1), null)
                                if (l1 != null) {
                                    y = l1
                                }
                                val y1 = y.player
                                val s1 = NavigationUtils.buildLink(y, y.current.start)
                                val x1 = Link(s1)
                                y1.source = x1
                                o2 = withContext(j.io, IfCoroutine(x, y, null, 2), this)
                                if (o2 !== jb) {
                                    o2 = a
                                }
                            }
                        } else {
                            x.complete(y, null)
                            o2 = a
                        }
                        if (o2 === jb) {
                            return jb
                        }
                    } else {
                        val s = y.settings
                        val w1 = s.archived
                        val z1 = y.enabled
                        val l = y.minStart
                        val i = y.mode
                        // This path passes the pending list to PlaybackFactory and runs
                        // IfCoroutine variant 1 under label 2; otherwise it matches the fallback
                        // path.
                        val l1 = PlaybackFactory.create(uw, s, PlaybackOptions(w1, z1, l, i), y.pendingList)
                        if (l1 != null) {
                            y = l1
                        }
                        val y1 = y.player
                        val s1 = NavigationUtils.buildLink(y, y.current.start)
                        val x1 = Link(s1)
                        y1.source = x1
                        val a1 = j.io
                        val i1 = IfCoroutine(x, y, null, 1)
                        this.label = 2
                        if (withContext(a1, i1, this) === jb) {
                            return jb
                        }
                    }
                } else {
                    // Labels 1 and 2 both end the body, since nothing follows either withContext.
                    if (w != 1 && w != 2) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return o1
                    }
                    lc5.i0(o)
                }
                o1 = a
                return o1
            }
            // Awaits x.c and casts its result to Set. y.a() runs exactly once when the body
            // finishes or throws, much like a finally block, but not when it only suspends.
            10 -> {
                val y = this.captured as hb1
                val jb = jb0.COROUTINE_SUSPENDED
                val w = this.label
                var o2: Any? = null
                if (w != 0) {
                    if (w != 1) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return o1
                    }
                    try {
                        lc5.i0(o)
                        o2 = o
                    } catch (e1: Throwable) {
                        y.a()
                        throw e1
                    }
                } else {
                    lc5.i0(o)
                    try {
                        val x = this.value as in4
                        this.label = 1
                        o2 = x.c(this)
                        if (o2 === jb) {
                            return jb
                        }
                    } catch (e1: Throwable) {
                        y.a()
                        throw e1
                    }
                }
                try {
                    val set = o2 as Set<*>
                } catch (e1: Throwable) {
                    y.a()
                    throw e1
                }
                y.a()
                return rp4.a
            }
            // Hands the stored argument to SuspendAction2.run, clearing value first. It returns
            // rp4.a once run completes.
            11 -> {
                val x = this.value
                val jb = jb0.COROUTINE_SUSPENDED
                val w = this.label
                if (w != 0) {
                    if (w != 1) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return o1
                    }
                    lc5.i0(o)
                } else {
                    lc5.i0(o)
                    val y = this.captured as SuspendAction2
                    this.value = null
                    this.label = 1
                    if (y.run(x, this) === jb) {
                        return jb
                    }
                }
                o1 = rp4.a
                return o1
            }
            else -> {
                val x = this.value as ApiResult<*>
                val jb = jb0.COROUTINE_SUSPENDED
                val w = this.label
                if (w != 0) {
                    if (w != 1) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return o1
                    }
                    lc5.i0(o)
                } else {
                    lc5.i0(o)
                    val y = this.captured as ServiceLocator2
                    val a = y.dispatchers.io
                    val l = CoroutineLambda2(x, y, null, 5)
                    this.value = null
                    this.label = 1
                    if (withContext(a, l, this) === jb) {
                        return jb
                    }
                }
                o1 = rp4.a
                return o1
            }
        }
    }
}
