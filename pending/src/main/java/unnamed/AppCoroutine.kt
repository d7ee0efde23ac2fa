/*
 * Packs many small resumable tasks into one class: the stage number fixed at construction picks
 * the task body in every method, with one branch for each stage 0 to 28 plus an else branch.
 * Callers enter through l, which casts the incoming value to the type that stage expects, asks o
 * for a fresh instance carrying the same arg (and, for some stages, the same state) plus the new
 * continuation, and then runs r on that fresh instance. r is a step machine driven by label:
 * before each call whose result can be the jb0.COROUTINE_SUSPENDED marker, it stores the next
 * label and anything it must keep in state, and it returns that marker at once, so a later call to
 * r with the awaited result re-enters at the matching branch. The tasks load lists through
 * repositories and turn them into ApiResult emissions, pick a reachable host, register listeners
 * for producers, delay before UI steps, and read or edit stored preferences.
 */
package unnamed

import episode.Episode

import android.content.SharedPreferences
import android.net.Uri
import android.os.BaseBundle
import tv.evrodor.kartinatv.base.view.DimensionRecyclerView
import tv.evrodor.kartinatv.vod.ivi.dto.IviVodInfo
import tv.evrodor.kartinatv.vod.mediateka.dto.VodContinueArg
import java.util.Arrays
import java.util.Collections

import androidx.work.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
/**
 * Every constructor passes 2 and the given continuation to the bc4 constructor. o must build each
 * stage with the constructor that stores arg and state the way r later casts them, or r fails with
 * ClassCastException.
 */
class AppCoroutine : bc4, xb1 {
    /**
     * Selects the branch in l, o and r and never changes after construction. o hands it on to each
     * copy it makes, so stages 0 to 28 keep their number, while any other value takes the else
     * branch and becomes 29 in the copy.
     */
    val stage: Int
    /**
     * Per-run input that r reads on entry: either the value passed to l (stored by o after
     * construction) or a receiver copied from the creating instance. Several stages write it again
     * before a call that may return the suspended marker, and some clear it just before their last
     * step.
     */
    var state: Any? = null
    /**
     * The fixed object a stage works on, such as a repository, view model, key or URI. o and r
     * cast it to the stage's type, so a mismatched object fails with ClassCastException when a
     * copy is built or run.
     */
    val arg: Any?
    var label: Int = 0

    /**
     * Used only for stage 0: apiResult becomes state, the manager becomes arg, and label is preset
     * to the caller's value instead of starting at 0, because stage 0 has no suspension point and
     * reads label as data rather than as a step number.
     */
    constructor(label: Int, manager: SessionManager, continuation: ca0, apiResult: ApiResult<*>) : super(2, continuation) {
        stage = 0
        state = apiResult
        arg = manager
        this.label = label
    }

    /**
     * Used only for stage 10: the client goes into state and the block into arg, and label starts
     * at 0.
     */
    constructor(continuation: ca0, block: jb1, client: ApiClient) : super(2, continuation) {
        stage = 10
        state = client
        arg = block
    }

    /**
     * Leaves state null; o sets state to the incoming value right after calling it, for stages 1,
     * 16 and 20.
     */
    constructor(continuation: ca0, argument: Any?, stage: Int) : super(2, continuation) {
        this.stage = stage
        arg = argument
    }

    /**
     * Same fields as the constructor above with the parameter order swapped; o uses it for stages
     * 2 to 7, 11, 13 to 15, 17, 27 and 28 and then stores the incoming value as state.
     */
    constructor(argument: Any?, continuation: ca0, stage: Int) : super(2, continuation) {
        this.stage = stage
        arg = argument
    }

    /**
     * Takes the receiver as state at construction; o uses it for stages 8, 9, 12, 18, 19, 21 to 26
     * and the else branch, copying state from the current instance and ignoring the incoming
     * value.
     */
    constructor(receiver: Any?, argument: Any?, continuation: ca0, stage: Int) : super(2, continuation) {
        this.stage = stage
        state = receiver
        arg = argument
    }

    /**
     * For every stage it casts value to the type that stage expects, builds a new instance through
     * o so this instance's label and state are left untouched, and runs r on the new one with
     * rp4.a as the result. Stage 0 returns rp4.a whatever r produced; every other stage returns
     * r's own result, which can be the jb0.COROUTINE_SUSPENDED marker, a computed value or null.
     */
    override fun l(value: Any?, continuation: Any?): Any? {
        // Passed to r as the starting result; at label 0 each branch hands it to lc5.i0 before its
        // first step.
        val unit = rp4.a
        return when (stage) {
            0 -> {
                // A value that is not a CoroutineScope fails here with ClassCastException; o
                // ignores the scope for stage 0 and rebuilds only from state, arg and label.
                val scope = value as CoroutineScope
                (o(continuation as ca0, scope) as AppCoroutine).r(unit)
                // Stage 0's r branch finishes in one pass, so this returns rp4.a on its normal
                // paths too; the null that branch returns for an unknown status is not passed on.
                unit
            }
            1 -> {
                val collector = value as FlowCollector<Any?>
                (o(continuation as ca0, collector) as AppCoroutine).r(unit)
            }
            2 -> {
                val collector = value as FlowCollector<Any?>
                (o(continuation as ca0, collector) as AppCoroutine).r(unit)
            }
            3 -> {
                val producer = value as a83
                (o(continuation as ca0, producer) as AppCoroutine).r(unit)
            }
            4 -> {
                val scope = value as CoroutineScope
                (o(continuation as ca0, scope) as AppCoroutine).r(unit)
            }
            5 -> {
                val scope = value as CoroutineScope
                (o(continuation as ca0, scope) as AppCoroutine).r(unit)
            }
            6 -> {
                val producer = value as a83
                (o(continuation as ca0, producer) as AppCoroutine).r(unit)
            }
            7 -> {
                val collector = value as FlowCollector<Any?>
                (o(continuation as ca0, collector) as AppCoroutine).r(unit)
            }
            8 -> {
                val scope = value as CoroutineScope
                (o(continuation as ca0, scope) as AppCoroutine).r(unit)
            }
            9 -> {
                val scope = value as CoroutineScope
                (o(continuation as ca0, scope) as AppCoroutine).r(unit)
            }
            10 -> {
                val scope = value as CoroutineScope
                (o(continuation as ca0, scope) as AppCoroutine).r(unit)
            }
            11 -> {
                // Stage 11 is entered with a SessionContext, which becomes state and is later
                // handed to the list handler together with the stored list.
                val context = value as SessionContext
                (o(continuation as ca0, context) as AppCoroutine).r(unit)
            }
            12 -> {
                val scope = value as CoroutineScope
                (o(continuation as ca0, scope) as AppCoroutine).r(unit)
            }
            13 -> {
                // Stage 13 takes the ProductionScope that is later passed to the stored Producer's
                // produce.
                val productionScope = value as ProductionScope
                (o(continuation as ca0, productionScope) as AppCoroutine).r(unit)
            }
            14 -> {
                val producer = value as a83
                (o(continuation as ca0, producer) as AppCoroutine).r(unit)
            }
            15 -> {
                // Stage 15 takes a ScopedRequest, the same type stage 5 builds and passes to its
                // block's l.
                val request = value as ScopedRequest
                (o(continuation as ca0, request) as AppCoroutine).r(unit)
            }
            16 -> {
                val collector = value as FlowCollector<Any?>
                (o(continuation as ca0, collector) as AppCoroutine).r(unit)
            }
            17 -> {
                // Stage 17 takes the ApiResult that it later forwards to the main-dispatcher
                // update block.
                val apiResult = value as ApiResult<*>
                (o(continuation as ca0, apiResult) as AppCoroutine).r(unit)
            }
            18 -> {
                val scope = value as CoroutineScope
                (o(continuation as ca0, scope) as AppCoroutine).r(unit)
            }
            19 -> {
                val scope = value as CoroutineScope
                (o(continuation as ca0, scope) as AppCoroutine).r(unit)
            }
            20 -> {
                val collector = value as FlowCollector<Any?>
                (o(continuation as ca0, collector) as AppCoroutine).r(unit)
            }
            21 -> {
                val scope = value as CoroutineScope
                (o(continuation as ca0, scope) as AppCoroutine).r(unit)
            }
            22 -> {
                val scope = value as CoroutineScope
                (o(continuation as ca0, scope) as AppCoroutine).r(unit)
            }
            23 -> {
                val scope = value as CoroutineScope
                (o(continuation as ca0, scope) as AppCoroutine).r(unit)
            }
            24 -> {
                val scope = value as CoroutineScope
                (o(continuation as ca0, scope) as AppCoroutine).r(unit)
            }
            25 -> {
                val scope = value as CoroutineScope
                (o(continuation as ca0, scope) as AppCoroutine).r(unit)
            }
            26 -> {
                val scope = value as CoroutineScope
                (o(continuation as ca0, scope) as AppCoroutine).r(unit)
            }
            27 -> {
                val collector = value as FlowCollector<Any?>
                (o(continuation as ca0, collector) as AppCoroutine).r(unit)
            }
            28 -> {
                val apiResult = value as ApiResult<*>
                (o(continuation as ca0, apiResult) as AppCoroutine).r(unit)
            }
            else -> {
                // Any stage other than 0 to 28 lands here and needs a CoroutineScope, although o
                // for this branch ignores the value and rebuilds from state and arg.
                val scope = value as CoroutineScope
                (o(continuation as ca0, scope) as AppCoroutine).r(unit)
            }
        }
    }

    /**
     * Builds the copy that l runs. It never changes this instance, reads arg once, and for most
     * stages starts the copy at label 0 so r begins at its first step. Stages built with the
     * two-field constructors take the incoming value as state, while receiver stages copy state
     * over and drop the value.
     */
    override fun o(continuation: ca0, value: Any?): ca0 {
        val argument = arg
        return when (stage) {
            0 -> {
                // Stage 0 forwards the stored ApiResult and, through the first constructor, the
                // current label, so the copy posts the same position; value is not used.
                val apiResult = state as ApiResult<*>
                val manager = argument as SessionManager
                AppCoroutine(label, manager, continuation, apiResult)
            }
            1 -> {
                val coroutine = AppCoroutine(continuation, argument as ListRepository, 1)
                // The value given to l becomes state, where r reads it back as the FlowCollector
                // to emit into.
                coroutine.state = value
                coroutine
            }
            2 -> {
                val coroutine = AppCoroutine(argument as HostResolver, continuation, 2)
                coroutine.state = value
                coroutine
            }
            3 -> {
                val coroutine = AppCoroutine(argument as vm, continuation, 3)
                coroutine.state = value
                coroutine
            }
            4 -> {
                val coroutine = AppCoroutine(argument as ScopeHolder, continuation, 4)
                coroutine.state = value
                coroutine
            }
            5 -> {
                val coroutine = AppCoroutine(argument as DeferredRunner, continuation, 5)
                coroutine.state = value
                coroutine
            }
            6 -> {
                val coroutine = AppCoroutine(argument as ChannelFeeder, continuation, 6)
                coroutine.state = value
                coroutine
            }
            7 -> {
                val coroutine = AppCoroutine(argument as CollectorSource, continuation, 7)
                coroutine.state = value
                coroutine
            }
            // Receiver stages carry state across unchanged; whatever value l received is not
            // stored, so invoking such an instance twice runs the same receiver with the same arg.
            8 -> AppCoroutine(state as xb1, argument as Input, continuation, 8)
            9 -> AppCoroutine(state as xb1, argument as ValueHolder, continuation, 9)
            10 -> {
                val client = state as ApiClient
                // Stage 10 keeps the same client and block in the copy and starts it at label 0.
                AppCoroutine(continuation, argument as jb1, client)
            }
            11 -> {
                val coroutine = AppCoroutine(argument as List<*>, continuation, 11)
                coroutine.state = value
                coroutine
            }
            12 -> AppCoroutine(state as xb1, argument as ResultHolder, continuation, 12)
            13 -> {
                val coroutine = AppCoroutine(argument as Producer, continuation, 13)
                coroutine.state = value
                coroutine
            }
            14 -> {
                val coroutine = AppCoroutine(argument as EventSource, continuation, 14)
                coroutine.state = value
                coroutine
            }
            15 -> {
                val coroutine = AppCoroutine(argument as Flow<*>, continuation, 15)
                coroutine.state = value
                coroutine
            }
            16 -> {
                val coroutine = AppCoroutine(continuation, argument as ItemRepository, 16)
                coroutine.state = value
                coroutine
            }
            17 -> {
                val coroutine = AppCoroutine(argument as ResultViewModel, continuation, 17)
                coroutine.state = value
                coroutine
            }
            18 -> AppCoroutine(state as IviPlaybackLauncher, argument as IviContent, continuation, 18)
            19 -> AppCoroutine(state as IviVodViewModel, argument as IviVodInfo, continuation, 19)
            20 -> {
                val coroutine = AppCoroutine(continuation, argument as IviRepository, 20)
                coroutine.state = value
                coroutine
            }
            21 -> AppCoroutine(state as JavaDataStorage, argument as jb1, continuation, 21)
            22 -> AppCoroutine(state as JavaDataStorage, argument as x63, continuation, 22)
            23 -> AppCoroutine(state as ListRefresher, argument as DimensionRecyclerView, continuation, 23)
            // Stage 24 forwards arg without a cast, so any object, including null, reaches
            // request.deferred.k at the end of r.
            24 -> AppCoroutine(state as ScopedRequest, argument, continuation, 24)
            25 -> AppCoroutine(state as UriHandler, argument as Uri, continuation, 25)
            26 -> AppCoroutine(state as MediatekaPlaybackLauncher, argument as MediatekaContent, continuation, 26)
            27 -> {
                val coroutine = AppCoroutine(argument as MediatekaItem, continuation, 27)
                coroutine.state = value
                coroutine
            }
            28 -> {
                val coroutine = AppCoroutine(argument as MediatekaViewModel, continuation, 28)
                coroutine.state = value
                coroutine
            }
            else -> AppCoroutine(state as cv2, argument as a83, continuation, 29)
        }
    }

    /**
     * Runs the step sequence of the selected stage. On the first call label is 0; each suspension
     * point sets label first, so when a call returns jb0.COROUTINE_SUSPENDED, r returns it
     * unchanged and a later call with the awaited result continues in the branch for that label.
     * In every stage but 0, a label no branch expects reaches yl.k with the resume-before-invoke
     * message and r returns null.
     */
    override fun r(result: Any?): Any? {
        // Starts as the result passed in and is overwritten with each call's outcome, so after a
        // resume it holds the value the awaited call produced.
        var current = result
        return when (stage) {
            // Stage 0 reports one finished load to the manager without any suspension point: the
            // status decides between posting an item action, showing an error, or ending the
            // loading state.
            0 -> {
                val manager = arg as SessionManager
                val viewState = manager.viewState
                lc5.i0(current)
                val apiResult = state as ApiResult<*>
                // Branches on the enum's declaration order (0, 1, 2), not on named constants, so
                // reordering the status enum changes which branch runs.
                val ordinal = apiResult.status.ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // Any ordinal above 2 goes to se1.h() and r returns null.
                            se1.h()
                            return null
                        }
                        // Ordinal 2 only turns the loading flag off; nothing is posted.
                        ViewStates.setLoading(false, viewState)
                    } else {
                        // Ordinal 1 requires a non-null error; a null error throws
                        // NullPointerException before the view state changes.
                        val error = apiResult.error!!
                        ViewStates.setError(error.message, viewState)
                    }
                } else {
                    val events = manager.events
                    // Data must be a non-null Number: for example, data 42 with label 3 posts
                    // ItemAction(3, 42L). Null data throws NullPointerException and a non-number
                    // fails the cast.
                    val id = (apiResult.data!! as Number).toLong()
                    // The label slot carries the item position for this variant.
                    val position = label
                    val action = ItemAction(position, id)
                    events.post(Event(action))
                }
                rp4.a
            }
            // Stage 1 makes one repository call and forwards its outcome to the collector stored
            // in state. A success with data becomes a SUCCESS ApiResult holding the response's
            // items, and anything else becomes an ERROR ApiResult carrying the response's error.
            // Labels 3 and 4 mark the two emits.
            1 -> {
                val unit: Any = rp4.a
                val collector = state as FlowCollector<Any?>
                val suspended: Any = jb0.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel == 1) {
                        lc5.i0(current)
                        return unit
                    }
                    if (currentLabel != 2) {
                        if (currentLabel != 3 && currentLabel != 4) {
                            yl.k("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        lc5.i0(current)
                        return unit
                    }
                    // Resuming at label 2 means current now holds the repository call's result,
                    // which falls through to the status check below.
                    lc5.i0(current)
                } else {
                    lc5.i0(current)
                    val repository = arg as ListRepository
                    // Stage 16 builds the same wrapper with 4 instead of 0.
                    val call = RepositoryCall(null, repository, 0)
                    // Stored before the call so the collector is in state when r is re-entered at
                    // label 2; the branch reads it from state on every entry.
                    state = collector
                    label = 2
                    // label is already 2, so a suspended call resumes straight at the result
                    // handling.
                    current = ApiCalls.call(call, this)
                    if (current === suspended) {
                        return suspended
                    }
                }
                // A null response makes status and data null, so it takes the error branch, where
                // response!! throws NullPointerException.
                val response = current as ApiResult<*>?
                val status = response?.status
                val success = LoadStatus.SUCCESS
                val data = response?.data
                // Both conditions are needed: a SUCCESS response with null data is treated as an
                // error and must then carry a non-null error, or error!! throws.
                if (status == success && data != null) {
                    // Only the response's items are emitted, not the whole ListResponse; a data
                    // object of another type fails this cast.
                    val items = (data as ListResponse).items
                    val emitted = ApiResult(success, items, null)
                    state = null
                    label = 3
                    if (collector.emit(emitted, this) === suspended) {
                        return suspended
                    }
                } else {
                    val error = response!!.error!!
                    val emitted = ApiResult(LoadStatus.ERROR, null, error)
                    state = null
                    label = 4
                    if (collector.emit(emitted, this) === suspended) {
                        return suspended
                    }
                }
                unit
            }
            // Stage 2 emits one reachable host. It checks the saved host, or the default when no
            // valid one is saved, falls back to Hosts.fallbacks if that lookup yields null, and
            // throws HostNotFoundException if both do. The two labeled do-while(false) blocks run
            // once each and let resumed steps jump past the code that already ran.
            2 -> {
                val resolver = arg as HostResolver
                val collector = state as FlowCollector<Any?>
                val suspended: Any = jb0.COROUTINE_SUSPENDED
                val currentLabel = label
                var host: String? = null
                // Try the saved host first, then the fallback list.
                resolved@ do {
                    // On re-entry, label picks the exit: label 1 continues to the check of the
                    // first lookup's result, and label 2 breaks out of this block to the check of
                    // the fallback result.
                    fallback@ do {
                        if (currentLabel != 0) {
                            if (currentLabel != 1) {
                                if (currentLabel != 2) {
                                    if (currentLabel == 3) {
                                        lc5.i0(current)
                                        return rp4.a
                                    }
                                    yl.k("call to 'resume' before 'invoke' with coroutine")
                                    return null
                                }
                                lc5.i0(current)
                                break@fallback
                            }
                            lc5.i0(current)
                        } else {
                            lc5.i0(current)
                            // The provider result is cast to SharedPreferences and read on every
                            // first entry, so a newly saved host is picked up the next time this
                            // stage starts.
                            val preferences = Prefs.provider.get(AppUtils.getContext()) as SharedPreferences
                            val defaultHost = "https://api.example"
                            // getString returns the given default when no "host" key is stored.
                            var savedHost = preferences.getString("host", "https://api.example")
                            // A stored value that Urls.isValid rejects is replaced by null, so the
                            // lookup then runs over the default host alone.
                            if (!Urls.isValid(savedHost)) {
                                savedHost = null
                            }
                            // The first lookup always gets exactly one candidate.
                            val hosts = listOf(savedHost ?: defaultHost)
                            state = collector
                            label = 1
                            current = resolver.findAvailableHost(hosts, this)
                            if (current === suspended) {
                                return suspended
                            }
                        }
                        // A non-null result skips the fallback lookup and goes straight to the
                        // emit.
                        host = current as String?
                        if (host != null) {
                            break@resolved
                        }
                        // Reached only when the first lookup returned null.
                        val fallbackHosts = Hosts.fallbacks
                        state = collector
                        label = 2
                        current = resolver.findAvailableHost(fallbackHosts, this)
                        if (current === suspended) {
                            return suspended
                        }
                    } while (false)
                    // Holds the fallback lookup's result, either just computed or delivered on
                    // resume at label 2.
                    host = current as String?
                    if (host == null) {
                        // With no host from either list, the stage throws and the collector
                        // receives nothing.
                        throw HostNotFoundException()
                    }
                } while (false)
                // The emit is the last step of this stage.
                state = null
                label = 3
                if (collector.emit(host, this) === suspended) {
                    return suspended
                }
                rp4.a
            }
            // Stage 3 registers a listener built from the controller in arg and the producer in
            // state, may send the producer a first value, and then passes a removal for that same
            // listener to gu.a; the branch completes when gu.a returns.
            3 -> {
                val suspended: Any = jb0.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lc5.i0(current)
                } else {
                    lc5.i0(current)
                    val producer = state as a83
                    val controller = arg as vm
                    // The same listener object is given to the ListenerRemoval built below.
                    val listener = um(controller, producer)
                    val tracker = controller.a
                    // The add, the first-listener setup and the first value all happen while
                    // holding tracker.c's monitor, so no other thread that synchronizes on it can
                    // add between the size check and the initial read.
                    synchronized(tracker.c) {
                        // When tracker.d.add returns false, nothing is sent to the producer, but
                        // the removal step below still runs.
                        if (tracker.d.add(listener)) {
                            // Only the first listener triggers tracker.a(), the debug log of its
                            // result and tracker.c(); later listeners reuse the stored tracker.e.
                            if (tracker.d.size == 1) {
                                tracker.e = tracker.a()
                                Logger.get().debug(j80.a, tracker.javaClass.simpleName + ": initial state = " + tracker.e)
                                tracker.c()
                            }
                            val constraintState: a90
                            // controller.e decides from tracker.e which value to send: z80
                            // wrapping controller.d() when it returns true, y80.a otherwise.
                            if (controller.e(tracker.e)) {
                                val reason = controller.d()
                                constraintState = z80(reason)
                            } else {
                                constraintState = y80.a
                            }
                            producer.c(constraintState)
                        }
                    }
                    val sameController = arg as vm
                    // Built with the same controller and listener; this stage passes 0 to
                    // ListenerRemoval, while stage 14 passes 2.
                    val removal = ListenerRemoval(sameController, 0, listener)
                    label = 1
                    if (gu.a(producer, removal, this) === suspended) {
                        return suspended
                    }
                }
                rp4.a
            }
            // Stage 4 clears state and hands the scope given to l to the ScopeHolder's starter,
            // then finishes with rp4.a.
            4 -> {
                val unit: Any = rp4.a
                val scope = state as CoroutineScope
                val suspended: Any = jb0.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lc5.i0(current)
                } else {
                    lc5.i0(current)
                    val starter = (arg as ScopeHolder).starter
                    state = null
                    label = 1
                    starter.start(scope)
                    if (unit === suspended) {
                        return suspended
                    }
                }
                unit
            }
            // Stage 5 builds a ScopedRequest from the runner's deferred and scope.r() of the scope
            // in state, runs the runner's block through its l with this as continuation, and calls
            // onDone.onComplete() only after that block finishes.
            5 -> {
                val runner = arg as DeferredRunner
                val suspended: Any = jb0.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lc5.i0(current)
                } else {
                    lc5.i0(current)
                    val scope = state as CoroutineScope
                    val deferred = runner.deferred as db0
                    val context = scope.r()
                    val request = ScopedRequest(deferred, context)
                    // runner.block must be an AppCoroutine. It is run through l, so it gets its
                    // own fresh copy and this instance's label and state stay separate.
                    val block = runner.block as AppCoroutine
                    label = 1
                    // If the block returns the suspended marker, onComplete waits for the resume
                    // at label 1; if it throws, the exception leaves r and onComplete is not
                    // called.
                    if (block.l(request, this) === suspended) {
                        return suspended
                    }
                }
                (runner.onDone as CompletionCallback).onComplete()
                rp4.a
            }
            // Stage 6 passes the producer from state to the ChannelFeeder's feed and finishes with
            // rp4.a once feed returns.
            6 -> {
                val producer = state as a83
                val suspended: Any = jb0.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lc5.i0(current)
                } else {
                    lc5.i0(current)
                    val feeder = arg as ChannelFeeder
                    state = null
                    label = 1
                    if (feeder.feed(producer, this) === suspended) {
                        return suspended
                    }
                }
                rp4.a
            }
            // Stage 7 lets the CollectorSource emit into the collector that l was given.
            7 -> {
                val collector = state as FlowCollector<Any?>
                val suspended: Any = jb0.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lc5.i0(current)
                } else {
                    lc5.i0(current)
                    val source = arg as CollectorSource
                    state = null
                    label = 1
                    if (source.emitTo(collector, this) === suspended) {
                        return suspended
                    }
                }
                rp4.a
            }
            // Stage 8 calls l on the xb1 function held in state with the Input arg and returns
            // that call's result as its own, whether it comes back directly or arrives on resume
            // at label 1.
            8 -> {
                val suspended: Any = jb0.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel == 1) {
                        lc5.i0(current)
                    } else {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        current = null
                    }
                } else {
                    lc5.i0(current)
                    val function = state as xb1
                    val input = arg as Input
                    label = 1
                    current = function.l(input, this)
                    if (current === suspended) {
                        current = suspended
                    }
                }
                current
            }
            // Stage 9 works like stage 8 but passes the ValueHolder's value.
            9 -> {
                val suspended: Any = jb0.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel == 1) {
                        lc5.i0(current)
                    } else {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        current = null
                    }
                } else {
                    lc5.i0(current)
                    val function = state as xb1
                    val heldValue = (arg as ValueHolder).value
                    label = 1
                    current = function.l(heldValue, this)
                    if (current === suspended) {
                        current = suspended
                    }
                }
                current
            }
            // Stage 10 calls the client's execute with false and a ClientBlock wrapping the client
            // and the block from arg, and returns execute's result as its own.
            10 -> {
                val suspended: Any = jb0.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel == 1) {
                        lc5.i0(current)
                    } else {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        current = null
                    }
                } else {
                    lc5.i0(current)
                    val client = state as ApiClient
                    val block = arg as jb1
                    val clientBlock = ClientBlock(client, null, block, 1)
                    label = 1
                    current = client.execute(false, clientBlock, this)
                    if (current === suspended) {
                        current = suspended
                    }
                }
                current
            }
            // Stage 11 passes the stored list and the SessionContext from state to the shared
            // ListHandlers.instance and returns rp4.a once handle completes.
            11 -> {
                val suspended: Any = jb0.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lc5.i0(current)
                } else {
                    lc5.i0(current)
                    val context = state as SessionContext
                    val handler = ListHandlers.instance
                    val list = arg as List<*>
                    label = 1
                    if (handler.handle(list, context, this) === suspended) {
                        return suspended
                    }
                }
                rp4.a
            }
            // Stage 12 matches stage 9, except that the value comes from a ResultHolder.
            12 -> {
                val suspended: Any = jb0.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel == 1) {
                        lc5.i0(current)
                    } else {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        current = null
                    }
                } else {
                    lc5.i0(current)
                    val function = state as xb1
                    val heldValue = (arg as ResultHolder).value
                    label = 1
                    current = function.l(heldValue, this)
                    if (current === suspended) {
                        current = suspended
                    }
                }
                current
            }
            // Stage 13 calls the Producer's produce with the ProductionScope from state.
            13 -> {
                val suspended: Any = jb0.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lc5.i0(current)
                } else {
                    lc5.i0(current)
                    val productionScope = state as ProductionScope
                    val producer = arg as Producer
                    label = 1
                    if (producer.produce(productionScope, this) === suspended) {
                        return suspended
                    }
                }
                rp4.a
            }
            // Stage 14 adds a SourceListener for the producer to the source's registry, then
            // passes gu.a a removal for that same listener built with variant 2, and finishes when
            // gu.a returns.
            14 -> {
                val source = arg as EventSource
                val producer = state as a83
                val suspended: Any = jb0.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lc5.i0(current)
                } else {
                    lc5.i0(current)
                    val listener = SourceListener(source, producer)
                    val registry = source.registry
                    registry.listeners.add(listener)
                    val removal = ListenerRemoval(source, 2, listener)
                    state = null
                    label = 1
                    if (gu.a(producer, removal, this) === suspended) {
                        return suspended
                    }
                }
                rp4.a
            }
            // Stage 15 collects the Flow in arg with a CollectorLambda built from 5 and the
            // ScopedRequest in state, and returns rp4.a once collection ends.
            15 -> {
                val suspended: Any = jb0.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lc5.i0(current)
                } else {
                    lc5.i0(current)
                    val request = state as ScopedRequest
                    val flow = arg as Flow<*>
                    val collector = CollectorLambda(5, request)
                    label = 1
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                rp4.a
            }
            // Stage 16 follows stage 1 step for step, but builds RepositoryCall with 4 and, on
            // success, emits the response data itself instead of unwrapping an items list.
            16 -> {
                val unit: Any = rp4.a
                val collector = state as FlowCollector<Any?>
                val suspended: Any = jb0.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel == 1) {
                        lc5.i0(current)
                        return unit
                    }
                    if (currentLabel != 2) {
                        if (currentLabel != 3 && currentLabel != 4) {
                            yl.k("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        lc5.i0(current)
                        return unit
                    }
                    lc5.i0(current)
                } else {
                    lc5.i0(current)
                    val repository = arg as ItemRepository
                    val call = RepositoryCall(null, repository, 4)
                    state = collector
                    label = 2
                    current = ApiCalls.call(call, this)
                    if (current === suspended) {
                        return suspended
                    }
                }
                val response = current as ApiResult<*>?
                val status = response?.status
                val success = LoadStatus.SUCCESS
                val data = response?.data
                if (status == success && data != null) {
                    // Any non-null data is emitted as it is, so no cast on the data can fail here
                    // as it can in stages 1 and 20.
                    val emitted = ApiResult(success, data, null)
                    state = null
                    label = 3
                    if (collector.emit(emitted, this) === suspended) {
                        return suspended
                    }
                } else {
                    val error = response!!.error!!
                    val emitted = ApiResult(LoadStatus.ERROR, null, error)
                    state = null
                    label = 4
                    if (collector.emit(emitted, this) === suspended) {
                        return suspended
                    }
                }
                unit
            }
            // Stage 17 switches to the view model's main dispatcher with withContext and runs a
            // MainThreadBlock built from the ApiResult in state, the view model and 10;
            // withContext returns only after that block completes.
            17 -> {
                val apiResult = state as ApiResult<*>
                val suspended: Any = jb0.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lc5.i0(current)
                } else {
                    lc5.i0(current)
                    val viewModel = arg as ResultViewModel
                    val dispatcher = viewModel.dispatchers.main
                    val update = MainThreadBlock(apiResult, viewModel, null, 10)
                    state = null
                    label = 1
                    if (withContext(dispatcher, update, this) === suspended) {
                        return suspended
                    }
                }
                rp4.a
            }
            // The launcher is cast from state at every entry, so the same launcher opens the
            // content and later edits its fragment's arguments.
            18 -> {
                val launcher = state as IviPlaybackLauncher
                val suspended: Any = jb0.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lc5.i0(current)
                } else {
                    lc5.i0(current)
                    // The content is opened first. The `play` argument is cleared only after
                    // `delay(300L)` returns.
                    launcher.navigator.open(arg as IviContent)
                    label = 1
                    if (delay(300L, this) === suspended) {
                        return suspended
                    }
                }
                // When the fragment has no arguments bundle, the "play" flag is not written at
                // all.
                val arguments: BaseBundle? = launcher.fragment.arguments
                arguments?.putBoolean("play", false)
                rp4.a
            }
            // Stage 19 waits, then hands the view model a history flow. When no continue argument
            // is saved, the flow is built from a server request; otherwise it is a ready SUCCESS
            // result mapping the content id to the saved position.
            19 -> {
                // The id is read from arg at every entry, including after the delay, so both
                // branches below use the same IviVodInfo id.
                val id = (arg as IviVodInfo).id
                val viewModel = state as IviVodViewModel
                val suspended: Any = jb0.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lc5.i0(current)
                } else {
                    lc5.i0(current)
                    // delay with 0 returns without waiting, so with delayLoading false the branch
                    // goes straight on; with it true, the history load starts 500 ms later.
                    val delayMillis = if (viewModel.delayLoading) 500L else 0L
                    label = 1
                    if (delay(delayMillis, this) === suspended) {
                        return suspended
                    }
                }
                // Read after the delay, so a continueArg set during the wait is used.
                val continueArg: VodContinueArg? = viewModel.continueArg
                val flow: Flow<*>
                if (continueArg == null) {
                    // No saved position: load the watch history from the server.
                    val repository = viewModel.repository
                    // The request is built from the repository and content id; FlowLambda 7 wraps
                    // it, LabeledFlow tags it with "loadContentHistory", and StartFlow combines
                    // the result with a StartLambda.
                    val request = HistoryRequest(null, repository, id, 0)
                    val source = FlowLambda(7, request)
                    val flowLabel = FlowLabel("loadContentHistory", 0, null)
                    val labeled = LabeledFlow(source, flowLabel, 1)
                    val start = StartLambda(2, null, 0)
                    flow = StartFlow(start, labeled)
                } else {
                    val position = continueArg.position
                    // For example, id 12 with saved position 3000 yields the one-entry map
                    // {12=3000}, wrapped as a SUCCESS ApiResult without any repository call.
                    val map = Collections.singletonMap(id, position)
                    val apiResult = ApiResult(LoadStatus.SUCCESS, map, null)
                    flow = FlowLambda(5, apiResult)
                }
                // loadHistory gets a flow in both cases, so it does not need to know whether the
                // position came from the server or from the saved argument.
                viewModel.loadHistory(flow)
                rp4.a
            }
            // Stage 20 repeats stage 1 against IviRepository: it calls an IviListRequest built
            // with 0 and emits a successful response's items.
            20 -> {
                val unit: Any = rp4.a
                val collector = state as FlowCollector<Any?>
                val suspended: Any = jb0.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel == 1) {
                        lc5.i0(current)
                        return unit
                    }
                    if (currentLabel != 2) {
                        if (currentLabel != 3 && currentLabel != 4) {
                            yl.k("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        lc5.i0(current)
                        return unit
                    }
                    lc5.i0(current)
                } else {
                    lc5.i0(current)
                    val repository = arg as IviRepository
                    val request = IviListRequest(null, repository, 0)
                    state = collector
                    label = 2
                    current = ApiCalls.call(request, this)
                    if (current === suspended) {
                        return suspended
                    }
                }
                val response = current as ApiResult<*>?
                val status = response?.status
                val success = LoadStatus.SUCCESS
                val data = response?.data
                if (status == success && data != null) {
                    // Data of any type other than IviListResponse fails this cast.
                    val items = (data as IviListResponse).items
                    val emitted = ApiResult(success, items, null)
                    state = null
                    label = 3
                    if (collector.emit(emitted, this) === suspended) {
                        return suspended
                    }
                } else {
                    val error = response!!.error!!
                    val emitted = ApiResult(LoadStatus.ERROR, null, error)
                    state = null
                    label = 4
                    if (collector.emit(emitted, this) === suspended) {
                        return suspended
                    }
                }
                unit
            }
            // Stage 21 runs one edit of the data store while the storage's editing flag is set,
            // refuses a nested edit, and returns the jr2 that the store's c call yields.
            21 -> {
                val storage = state as JavaDataStorage
                // The flag object is read from the storage on every entry, so each exit path below
                // can reset it.
                val editing = storage.editing
                val suspended: Any = jb0.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // If lc5.i0 throws on the resumed result, the flag is still cleared before the
                    // exception leaves.
                    try {
                        lc5.i0(current)
                    } catch (e: Throwable) {
                        editing.set(false)
                        throw e
                    }
                } else {
                    lc5.i0(current)
                    val editingNow = editing.get()
                    val editingFlag = true
                    // When fr1.c matches the flag against true, yl.k receives the nested-edit
                    // message and r returns null without touching the flag.
                    if (fr1.c(editingNow, editingFlag)) {
                        yl.k("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                        return null
                    }
                    // Set before the store call, so a nested call made from inside the block sees
                    // true and is refused.
                    editing.set(editingFlag)
                    try {
                        val dataStore = storage.dataStore
                        val block = arg as jb1
                        val editAction = EditAction(block, null)
                        label = 1
                        // label is set to 1 first; if c returns the suspended marker, the flag
                        // stays true until r is re-entered and finishes.
                        current = dataStore.c(w63(editAction, null, 1), this)
                        if (current === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        editing.set(false)
                        throw e
                    }
                }
                // A result that is not a jr2, or is null, fails the cast; the flag is cleared
                // before the exception propagates.
                val preferences = try {
                    current as jr2
                } catch (e: Throwable) {
                    editing.set(false)
                    throw e
                }
                // Every path that ends the edit, whether with a value or an exception, clears the
                // flag before leaving r.
                editing.set(false)
                preferences
            }
            // Stage 22 reads the current preferences once through ud1.j and returns the value
            // stored under the x63 key in arg. It returns -1L when there are no preferences or no
            // value for that key.
            22 -> {
                val suspended: Any = jb0.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lc5.i0(current)
                } else {
                    lc5.i0(current)
                    val data = (state as JavaDataStorage).dataStore.b()
                    label = 1
                    current = ud1.j(data, this)
                    if (current === suspended) {
                        return suspended
                    }
                }
                val preferences = current as jr2?
                if (preferences != null) {
                    val key = arg as x63
                    var stored: Any? = preferences.a.get(key)
                    // A ByteArray is copied with Arrays.copyOf, so a caller that changes the
                    // returned array does not change the stored one.
                    if (stored is ByteArray) {
                        stored = Arrays.copyOf(stored, stored.size)
                    }
                    // The fallback -1L is returned whatever type the key holds, so a missing
                    // string key also yields the Long -1L.
                    if (stored != null) {
                        return stored
                    }
                }
                -1L
            }
            // Stage 23 waits 300 ms and then asks the ListRefresher's list to refresh its layout.
            23 -> {
                val suspended: Any = jb0.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lc5.i0(current)
                } else {
                    lc5.i0(current)
                    label = 1
                    if (delay(300L, this) === suspended) {
                        return suspended
                    }
                }
                (state as ListRefresher).list.refreshLayout()
                rp4.a
            }
            // Stage 24 first calls l on the request's deferred and, only after that returns,
            // passes arg to the deferred's k. This branch never clears state, so the request is
            // still there on resume.
            24 -> {
                val unit: Any = rp4.a
                val request = state as ScopedRequest
                val suspended: Any = jb0.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lc5.i0(current)
                } else {
                    lc5.i0(current)
                    val deferred = request.deferred
                    label = 1
                    if (deferred.l(this) === suspended) {
                        return suspended
                    }
                }
                request.deferred.k(arg)
                unit
            }
            // Stage 25 loads the Uri in arg through the UriHandler's loader and returns rp4.a when
            // load completes.
            25 -> {
                val suspended: Any = jb0.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lc5.i0(current)
                } else {
                    lc5.i0(current)
                    val loader = (state as UriHandler).loader
                    val uri = arg as Uri
                    label = 1
                    if (loader.load(uri, this) === suspended) {
                        return suspended
                    }
                }
                rp4.a
            }
            // Stage 26 does for MediatekaContent what stage 18 does: it opens the content through
            // the navigator, waits 300 ms, then sets "play" to false in the fragment arguments if
            // they exist.
            26 -> {
                val launcher = state as MediatekaPlaybackLauncher
                val suspended: Any = jb0.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lc5.i0(current)
                } else {
                    lc5.i0(current)
                    launcher.navigator.open(arg as MediatekaContent)
                    label = 1
                    if (delay(300L, this) === suspended) {
                        return suspended
                    }
                }
                val arguments: BaseBundle? = launcher.fragment.arguments
                arguments?.putBoolean("play", false)
                rp4.a
            }
            // Stage 27 emits a single SUCCESS ApiResult holding a map from id to saved position.
            // The map is built from the item alone when it has no seasons and from its episodes
            // otherwise, and a missing position counts as 0.
            27 -> {
                val item = arg as MediatekaItem
                // seasons is read at every entry, before the label check.
                val seasons = item.seasons
                val collector = state as FlowCollector<Any?>
                val suspended: Any = jb0.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lc5.i0(current)
                } else {
                    lc5.i0(current)
                    val map: MutableMap<String?, Long>
                    // For an item with no seasons, for example id "a" and position null, the map
                    // is {a=0}.
                    if (seasons.isEmpty()) {
                        val id = item.id
                        val position = item.position
                        val positionValue = if (position != null) position.toLong() else 0L
                        map = Collections.singletonMap(id, positionValue)
                    } else {
                        // Map every episode of every season to its saved position.
                        val size = r30.F(seasons, 10)
                        // Sized with r30.F(seasons, 10) and filled with one episode list per
                        // season, in season order.
                        val episodeLists = ArrayList<List<Episode>>(size)
                        val iterator = seasons.iterator()
                        while (iterator.hasNext()) {
                            episodeLists.add(iterator.next().episodes)
                        }
                        // episodes is the target list handed to v30.H with each season's list in
                        // turn; the map below is built from what it then contains.
                        val episodes = ArrayList<Episode>()
                        for (episodeList in episodeLists) {
                            v30.H(episodeList, episodes)
                        }
                        val capacity = f82.N(r30.F(episodes, 10))
                        // The capacity never drops below 16: a computed 5 becomes 16, while 40
                        // stays 40.
                        val initialCapacity = if (capacity < 16) 16 else capacity
                        // A LinkedHashMap keeps the order in which episodes were put; a repeated
                        // episode id keeps its first place in that order but takes the later
                        // episode's value.
                        map = LinkedHashMap(initialCapacity)
                        for (episode in episodes) {
                            val id = episode.id
                            val position = episode.position
                            // A null position becomes 0L; for example, 120 becomes 120L.
                            val positionValue = if (position != null) position.toLong() else 0L
                            map.put(id, positionValue)
                        }
                    }
                    val apiResult = ApiResult(LoadStatus.SUCCESS, map, null)
                    state = null
                    label = 1
                    if (collector.emit(apiResult, this) === suspended) {
                        return suspended
                    }
                }
                rp4.a
            }
            // Stage 28 acts only on a successful result: it appends the entry to a copy of the
            // view model's current items, passes the list to u30.G, and applies it on the main
            // dispatcher through a MainThreadBlock built with 19. Ordinals 1 and 2 finish with
            // rp4.a, and any higher ordinal goes to se1.h() with r returning null.
            28 -> {
                val viewModel = arg as MediatekaViewModel
                val apiResult = state as ApiResult<*>
                val suspended: Any = jb0.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lc5.i0(current)
                } else {
                    lc5.i0(current)
                    val ordinal = apiResult.status.ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1 && ordinal != 2) {
                            se1.h()
                            return null
                        }
                    } else {
                        // A successful result must carry non-null data of type ListEntry;
                        // otherwise this throws before anything changes.
                        val entry = apiResult.data!! as ListEntry
                        // ArrayList(items) copies the collection, so the add and u30.G work on a
                        // new list rather than the one items.value holds.
                        val items = viewModel.items.value as Collection<ListEntry>
                        val list = ArrayList(items)
                        list.add(entry)
                        u30.G(list)
                        val dispatcher = viewModel.dispatchers.main
                        val update = MainThreadBlock(viewModel, list, null, 19)
                        state = null
                        label = 1
                        if (withContext(dispatcher, update, this) === suspended) {
                            return suspended
                        }
                    }
                }
                rp4.a
            }
            else -> {
                // The last branch serves stage 29 and any stage outside 0 to 28: it waits 1000 ms,
                // logs the message and sends z80(7) to the producer held in arg.
                val suspended: Any = jb0.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lc5.i0(current)
                } else {
                    lc5.i0(current)
                    // label 1 is stored before the delay, so the resumed call skips straight to
                    // the log and the send.
                    label = 1
                    if (delay(1000L, this) === suspended) {
                        return suspended
                    }
                }
                // This is reached only after the `delay(1000L)` step returns, matching the 1000 ms
                // in the log text. The producer then gets `z80(7)`.
                Logger.get().debug(e15.a,
                        "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms")
                (arg as a83).c(z80(7))
                rp4.a
            }
        }
    }
}
