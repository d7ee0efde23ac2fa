/*
 * Runs many unrelated coroutine bodies from one continuation class. The integer kind, fixed at
 * construction, decides how create copies the captured values into a new instance and which branch
 * of invokeSuspend runs. Callers go through invoke, which casts the two arguments, builds a new
 * instance for the given continuation through create, and starts it with a unit result. Later
 * resumptions call invokeSuspend again with the label saved by the previous step. Between
 * suspensions the branches keep their live locals in the shared fields argument, first and second,
 * so what those fields hold depends on the kind and the state. The bodies cover WorkManager
 * constraint and foreground handling, shared-flow start policies, table-change observation, login
 * and profile flows, screen-model result handling, and player and image-overlay steps.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.bumptech.glide.Glide
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Several suspend lambdas compiled into one class; [kind] selects which body runs.
 * [argument] usually holds the lambda's own parameter, [first], [second] and [third] its captured values,
 * and [label] the resume point of the state machine.
 */
class CombinedSuspendLambda : BaseSuspendLambda, TwoArgFunction {
    /**
     * Never reassigned after construction, and create hands the same value, or the fixed number a
     * constructor sets, to each copy. A value no branch names falls to the scope-receiver branch
     * in invoke and to the kind-25 foreground branch in create and invokeSuspend.
     */
    val kind: Int
    /**
     * Captured value for most kinds. Kind 2 instead receives its ApiResult input here from create.
     * It sets the field to null before it first suspends, so a resumed instance reads its state
     * from first and argument.
     */
    var second: Any? = null
    /**
     * The only captured value that is never reassigned. create and invokeSuspend read it once as
     * captured. Kinds 3 and 4 pass it along unchanged as the value that can be offered to the
     * shared buffer.
     */
    val third: Any?
    var argument: Any? = null
    /**
     * Captured value for most kinds. Kinds 2 and 11, whose constructors leave it null, use it as
     * scratch storage for the iterator or block they need after resuming.
     */
    var first: Any? = null
    /**
     * Resume point of the state machine: 0 on first entry, then set to the next state just before
     * each suspending call. Kind 15 never suspends and uses it to carry the constructor's flags
     * instead. create hands those flags to the copy, and invokeSuspend passes them to
     * RequestFlowLambda.
     */
    var label: Int = 0

    /**
     * Kind-15 constructor. The flags are stored in label rather than a separate field. This works
     * only because kind 15's body never suspends and never reads label as a state.
     */
    constructor(
        items: List<*>?,
        completion: CoroutineContinuation?,
        repository: ProfileRepository?,
        query: String?,
        flags: Int
    ) : super(2, completion) {
        kind = 15
        first = items
        second = repository
        third = query
        label = flags
    }

    /**
     * General constructor with the continuation first, used by create for kinds 6, 7, 9 and 14. It
     * leaves argument null and label 0, so the caller assigns the invoke parameter afterwards.
     */
    constructor(
        completion: CoroutineContinuation?,
        first: Any?,
        second: Any?,
        third: Any?,
        kind: Int
    ) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Kind-2 constructor. Only the store is captured, and create later places the ApiResult to
     * process into second.
     */
    constructor(store: SectionsStore?, completion: CoroutineContinuation?) : super(2, completion) {
        kind = 2
        third = store
    }

    /**
     * Kind-11 constructor: the mutex goes in second and the block in third. first and argument
     * start null and are filled only while the body is suspended.
     */
    constructor(mutex: SuspendMutex?, block: TwoArgFunction?, completion: CoroutineContinuation?) : super(2, completion) {
        kind = 11
        second = mutex
        third = block
    }

    /**
     * Kind-1 constructor. Its field placement matches the kind-1 branch of create, which reads
     * second, third, argument and first back in this order.
     */
    constructor(
        worker: ConstraintTrackingWorker?,
        delegate: WorkerBase?,
        tracker: ConstraintsTracker?,
        spec: WorkSpecInfo?,
        completion: CoroutineContinuation?
    ) : super(2, completion) {
        kind = 1
        second = worker
        third = delegate
        argument = tracker
        first = spec
    }

    /**
     * General constructor with the continuation fourth. create uses it for kinds 3, 12, 13, 18, 19
     * and 23, and kind 4 uses it to build its kind-3 command handler with a null continuation.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        completion: CoroutineContinuation?,
        kind: Int
    ) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Constructor for kinds whose first captured value lives in argument: 0, 4, 16, 21, 22, 24 and
     * 25. create calls it without assigning the invoke parameter, so these kinds ignore that
     * parameter.
     */
    constructor(
        argument: Any?,
        first: Any?,
        second: Any?,
        third: Any?,
        completion: CoroutineContinuation?,
        kind: Int
    ) : super(2, completion) {
        this.kind = kind
        this.argument = argument
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Constructor for the screen-model handler kinds 5, 8, 10, 17 and 20. model and target have
     * the same type and are passed separately to ResultHandlerLambda.
     */
    constructor(
        dispatchers: DispatcherSet?,
        model: BaseScreenModel?,
        completion: CoroutineContinuation?,
        target: BaseScreenModel?,
        kind: Int
    ) : super(2, completion) {
        this.kind = kind
        first = dispatchers
        second = model
        third = target
    }

    // Registers the observed tables, syncs the tracker if needed and then forwards changes;
    // on failure the table counts are released again before the error is rethrown.
    private fun collectTableChanges(result: Any?): Any? {
        // Ids index into counter.counts. A duplicate id is counted once per occurrence on both
        // acquire and release, so the counts stay balanced.
        val tableIds = second as IntArray
        val observer = first as TableObserver
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        // States: 0 is first entry, 1 follows resolving the database context, 2 follows the
        // tracker sync, and 3 follows the return of the change collection.
        val state = label
        var failure: Throwable? = null
        failed@ do {
            lateinit var collector: FlowEmitter
            collect@ do {
                var contextResult: Any? = null
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            if (state != 3) {
                                // Any label outside 0 to 3 means the instance was resumed without
                                // having been started.
                                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            // Resuming at state 3 means the change collection ended. A failed
                            // result is rethrown, a successful one becomes an
                            // UnreachableCodeError, and either way the error is caught as failure
                            // so the counts below are released.
                            try {
                                ResultChecks.throwOnFailure(result)
                                throw UnreachableCodeError(7)
                            } catch (e: Throwable) {
                                failure = e
                                break@failed
                            }
                        }
                        // State 2: the sync has finished, so the emitter is restored and the body
                        // goes straight to collecting.
                        collector = argument as FlowEmitter
                        ResultChecks.throwOnFailure(result)
                        break@collect
                    }
                    // State 1: the database context has arrived, so the emitter is restored and
                    // the body falls through to the sync.
                    collector = argument as FlowEmitter
                    ResultChecks.throwOnFailure(result)
                    contextResult = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    collector = argument as FlowEmitter
                    // Acquire step. Example: tableIds [4, 4] with counts[4] == 0 first raises it
                    // to 1, which sets changed and added, and then to 2. The release path must run
                    // twice for table 4 to reach 0 again.
                    val counter = observer.tableCounter
                    val lock = counter.lock
                    // The lock guards counts and the changed flag. The sync decision is computed
                    // while holding it, but the suspending work runs only after unlock.
                    lock.lock()
                    var needsSync = false
                    try {
                        var added = false
                        for (id in tableIds) {
                            if (counter.counts[id]++ == 0L) {
                                counter.changed = true
                                added = true
                            }
                        }
                        // A sync is needed when this call added a table or when earlier changes
                        // are still marked changed or pending. Otherwise collection starts without
                        // touching the database.
                        needsSync = added || counter.changed || counter.pending
                    } finally {
                        lock.unlock()
                    }
                    if (!needsSync) {
                        break@collect
                    }
                    val database = observer.database
                    // The emitter is saved in argument before each suspension because a resumed
                    // call can see only fields, not locals.
                    argument = collector
                    label = 1
                    // May suspend. If it returns the context directly, execution continues with it
                    // as though state 1 had been resumed.
                    contextResult = DatabaseContexts.resolve(database, false, this)
                    if (contextResult === suspended) {
                        return suspended
                    }
                }
                val context = contextResult as CoroutineCtx
                // Runs the tracker sync body inside the resolved database context before any
                // change is forwarded.
                val sync = TrackerSyncLambda(observer, null, 19)
                argument = collector
                label = 2
                if (ContextSwitch.withContext(context, sync, this) === suspended) {
                    return suspended
                }
            } while (false)
            // Any exception from building or starting the collection is stored in failure and goes
            // through the release path.
            try {
                val ref = ResultRef()
                val changes = observer.changes
                @Suppress("UNCHECKED_CAST")
                val changeCollector = ChangeCollector(ref, collector, third as Array<String>?, tableIds, 2)
                // argument is cleared and label set to 3 before collecting, so any later
                // resumption enters the release path rather than acquiring again.
                argument = null
                label = 3
                changes.collect(changeCollector, this)
                return suspended
            } catch (e: Throwable) {
                failure = e
            }
        } while (false)
        // Release step, reached on every failure. Each id is decremented, and a count dropping
        // from 1 to 0 sets changed, so the next acquire sees that a sync is needed. Continuing [4,
        // 4]: 2 becomes 1, then 1 becomes 0 and sets changed.
        val counter = observer.tableCounter
        val lock = counter.lock
        lock.lock()
        try {
            var removed = false
            for (id in tableIds) {
                if (counter.counts[id]-- == 1L) {
                    counter.changed = true
                    removed = true
                }
            }
            if (!removed && !counter.changed) {
                val pending = counter.pending
            }
        } finally {
            lock.unlock()
        }
        // The counts are released before rethrowing, so the caller gets the original error after
        // the counter has already been updated.
        throw failure!!
    }

    /**
     * Entry point for callers. It casts p1 to the parameter type the kind expects, makes a new
     * instance for continuation p2 through create, and runs its first step. A parameter of the
     * wrong type for the kind fails here with a ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unitValue = UnitValue.instance
        when (kind) {
            // These kinds take an ApiResult. create stores it in argument for all of them except
            // kind 2, which receives it in second.
            2, 5, 8, 10, 17, 18, 19, 20 -> {
                val resource = p1 as ApiResult<*>
                return (create(p2 as CoroutineContinuation, resource) as CombinedSuspendLambda).invokeSuspend(unitValue)
            }
            3 -> {
                val command = p1 as ShareCommand
                return (create(p2 as CoroutineContinuation, command) as CombinedSuspendLambda).invokeSuspend(unitValue)
            }
            // Flow-builder kinds receive the emitter they push their results into.
            6, 7, 9, 14 -> {
                val emitter = p1 as FlowEmitter
                return (create(p2 as CoroutineContinuation, emitter) as CombinedSuspendLambda).invokeSuspend(unitValue)
            }
            // Kind 15 accepts any receiver without a cast and returns the built flow rather than
            // unit.
            15 -> return (create(p2 as CoroutineContinuation, p1) as CombinedSuspendLambda).invokeSuspend(unitValue)
            // The result of kind 23's first step is discarded, and the suspension marker is
            // returned in every case.
            23 -> {
                val emitter = p1 as FlowEmitter
                (create(p2 as CoroutineContinuation, emitter) as CombinedSuspendLambda).invokeSuspend(unitValue)
                return SuspendMarker.COROUTINE_SUSPENDED
            }
            else -> {
                // The remaining kinds receive a scope. Only kinds 12 and 13 read it; create drops
                // it for the others.
                val scope = p1 as ScopeLike
                return (create(p2 as CoroutineContinuation, scope) as CombinedSuspendLambda).invokeSuspend(unitValue)
            }
        }
    }

    /**
     * Builds the per-call copy. Every captured field is passed again to the constructor that
     * matches the kind, and value is stored where that kind's body reads its parameter. Kinds 0,
     * 1, 4, 11, 16, 21, 22, 24 and 25 drop value entirely.
     */
    override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation {
        // third is read once as captured. It is never reassigned, so the copy gets the same
        // object.
        val captured = third
        when (kind) {
            0 -> return CombinedSuspendLambda(
                argument as ConstraintsTracker?, first as WorkSpecInfo?, second as AtomicInteger?,
                captured as CancellableFuture?, completion, 0
            )
            1 -> return CombinedSuspendLambda(
                second as ConstraintTrackingWorker?, captured as WorkerBase?, argument as ConstraintsTracker?,
                first as WorkSpecInfo?, completion
            )
            // Kind 2 reads its input from second because its body uses argument to save the store
            // across suspensions.
            2 -> {
                val lambda = CombinedSuspendLambda(captured as SectionsStore?, completion)
                lambda.second = value
                return lambda
            }
            3 -> {
                val lambda = CombinedSuspendLambda(first as UpstreamFlow?, second as SharedBuffer?, third, completion, 3)
                lambda.argument = value
                return lambda
            }
            4 -> return CombinedSuspendLambda(
                argument as ShareStartPolicy?, first as UpstreamFlow?, second as SharedBuffer?, third, completion, 4
            )
            5 -> {
                val lambda = CombinedSuspendLambda(
                    first as DispatcherSet?, second as AccountScreenModel?, completion, captured as AccountScreenModel?, 5
                )
                lambda.argument = value
                return lambda
            }
            6 -> {
                val lambda = CombinedSuspendLambda(
                    completion, first as String?, second as AuthApi?, captured as AuthRepository?, 6
                )
                lambda.argument = value
                return lambda
            }
            7 -> {
                val lambda = CombinedSuspendLambda(
                    completion, first as String?, second as AuthRepository?, captured as String?, 7
                )
                lambda.argument = value
                return lambda
            }
            8 -> {
                val lambda = CombinedSuspendLambda(
                    first as DispatcherSet?, second as HomeScreenModel?, completion, captured as HomeScreenModel?, 8
                )
                lambda.argument = value
                return lambda
            }
            9 -> {
                val lambda = CombinedSuspendLambda(
                    completion, first as String?, second as AuthApi?, captured as String?, 9
                )
                lambda.argument = value
                return lambda
            }
            10 -> {
                val lambda = CombinedSuspendLambda(
                    first as DispatcherSet?, second as ProfileScreenModel?, completion, captured as ProfileScreenModel?, 10
                )
                lambda.argument = value
                return lambda
            }
            11 -> return CombinedSuspendLambda(second as SuspendMutex?, captured as TwoArgFunction?, completion)
            12 -> {
                val lambda = CombinedSuspendLambda(
                    first as ObserverHost?, second as StateTarget?, captured as TwoArgFunction?, completion, 12
                )
                lambda.argument = value
                return lambda
            }
            13 -> {
                val lambda = CombinedSuspendLambda(
                    first as Database?, second as TransactionContinuation?, captured as SuspendBlock?, completion, 13
                )
                lambda.argument = value
                return lambda
            }
            14 -> {
                val lambda = CombinedSuspendLambda(
                    completion, first as ProfileRepository?, second as Account?, captured as Account?, 14
                )
                lambda.argument = value
                return lambda
            }
            15 -> {
                // Passing label as the flags argument keeps kind 15's flags in the copy.
                val lambda = CombinedSuspendLambda(
                    first as List<*>?, completion, second as ProfileRepository?, captured as String?, label
                )
                lambda.argument = value
                return lambda
            }
            16 -> return CombinedSuspendLambda(
                argument as Long?, first as ScreenHost?, second as String?, captured as String?, completion, 16
            )
            17 -> {
                val lambda = CombinedSuspendLambda(
                    first as DispatcherSet?, second as SettingsScreenModel?, completion, captured as SettingsScreenModel?, 17
                )
                lambda.argument = value
                return lambda
            }
            18 -> {
                val lambda = CombinedSuspendLambda(
                    first as GuideScreenModel?, second as GuideEntry?, captured as GuideEntry?, completion, 18
                )
                lambda.argument = value
                return lambda
            }
            19 -> {
                val lambda = CombinedSuspendLambda(
                    first as PlayerScreenModel?, second as Long?, captured as PlaybackRequest?, completion, 19
                )
                lambda.argument = value
                return lambda
            }
            20 -> {
                val lambda = CombinedSuspendLambda(
                    first as DispatcherSet?, second as PlayerScreenModel?, completion, captured as PlayerScreenModel?, 20
                )
                lambda.argument = value
                return lambda
            }
            21 -> return CombinedSuspendLambda(
                argument as PlaybackRequest?, first as Long?, second as List<*>?, captured as PlayerScreenModel?, completion, 21
            )
            22 -> return CombinedSuspendLambda(
                argument as String?, first as ProviderRepository?, second as List<*>?, captured as String?, completion, 22
            )
            23 -> {
                @Suppress("UNCHECKED_CAST")
                val lambda = CombinedSuspendLambda(
                    first as TableObserver?, second as IntArray?, captured as Array<String>?, completion, 23
                )
                lambda.argument = value
                return lambda
            }
            // Kind 24 copies the image view, url, timed image and overlay controller, and ignores
            // the invoke parameter.
            24 -> return CombinedSuspendLambda(
                argument as ImageView?, first as String?, second as TimedImage?, captured as OverlayController?, completion, 24
            )
            else -> return CombinedSuspendLambda(
                argument as WorkerBase?, first as WorkSpecInfo?, second as ForegroundUpdater?, captured as Context?, completion, 25
            )
        }
    }

    /**
     * Runs the body selected by kind from the step stored in label. Each state machine checks the
     * previous step's result with throwOnFailure, so an exception from a suspending call is
     * rethrown here. A label with no matching state is reported through Failures.illegalState.
     * Returning the suspension marker means the body has saved its state in the fields and expects
     * to be called again.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val captured = third
        // Default result for a completed body. Branches replace it with the suspension marker or
        // null before returning.
        var unitResult: Any? = UnitValue.instance
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (kind) {
            // Waits for the tracker to report a stop reason for this work spec. It then stores the
            // reason in the shared AtomicInteger and cancels the future with interruption allowed.
            // Because of this order, the reason is stored before the cancellation is signalled.
            0 -> {
                val state = label
                val stopReason: Any?
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    stopReason = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val tracker = argument as ConstraintsTracker
                    val spec = first as WorkSpecInfo
                    label = 1
                    stopReason = ConstraintWaiting.awaitStopReason(tracker, spec, this)
                    if (stopReason === suspended) {
                        return suspended
                    }
                }
                // The stop reason arrives boxed, and a value that is not a Number throws
                // ClassCastException.
                val reason = (stopReason as Number).toInt()
                (second as AtomicInteger).set(reason)
                (captured as CancellableFuture).cancel(true)
                return unitResult
            }
            // Hands the whole job to one call on the worker and returns its result unchanged,
            // including the suspension marker. A resume at state 1 also returns the delivered
            // result unchanged.
            1 -> {
                val state = label
                val outcome: Any?
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                        outcome = result
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val worker = second as ConstraintTrackingWorker
                    val delegate = captured as WorkerBase
                    val tracker = argument as ConstraintsTracker
                    val spec = first as WorkSpecInfo
                    label = 1
                    outcome = worker.d(delegate, tracker, spec, this)
                }
                return outcome
            }
            // Merges sections from an ApiResult into the sections store. Each non-empty incoming
            // section is folded into the current list and applied on the background dispatcher,
            // one update per section.
            2 -> {
                val resource = second as ApiResult<*>?
                val state = label
                val iterator: Iterator<*>
                val store: SectionsStore
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    iterator = first as Iterator<*>
                    store = argument as SectionsStore
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Only ordinal 0 carries data to merge. Ordinals 1 and 2 end the body without
                    // touching the store, and any other ordinal reports an unmatched branch.
                    val ordinal = resource!!.status.ordinal
                    if (ordinal != 0) {
                        if (ordinal == 1 || ordinal == 2) {
                            return unitResult
                        }
                        WhenChecks.noBranchMatched()
                        return null
                    }
                    val sections = resource.data as Iterable<*>
                    store = captured as SectionsStore
                    iterator = sections.iterator()
                }
                // The loop picks up where it stopped. Before each suspension the iterator and
                // store are kept in first and argument, and state 1 restores them.
                while (iterator.hasNext()) {
                    var section = iterator.next() as Section
                    val items = section.items
                    // Sections with no items are skipped and cause no store update.
                    if (items.isEmpty()) {
                        continue
                    }
                    // The current store list is read again on every pass rather than once before
                    // the loop.
                    val current = store.sections.value as List<*>
                    // The existing "mediateka" section, if any
                    var found: Any? = null
                    val currentIterator = current.iterator()
                    while (currentIterator.hasNext()) {
                        val candidate = currentIterator.next()
                        if (Equality.areEqual((candidate as Section).key, "mediateka")) {
                            found = candidate
                            break
                        }
                    }
                    val mediateka = found as Section?
                    val emptyItems = EmptyItemList.instance
                    // A missing mediateka section counts as empty, so merging into it yields just
                    // the incoming items.
                    val mediatekaItems = mediateka?.items ?: emptyItems
                    // Merge rule, with existing mediateka items [a]: an incoming mediateka section
                    // [b] becomes mediateka [b, a]. The provider section named by the third
                    // literal, [c], becomes mediateka [a, c]. A channels section is kept
                    // unchanged, and any other key becomes an empty mediateka section.
                    when (section.key) {
                        "mediateka" -> section = Section(0, "mediateka", CollectionJoin.plus(items, mediatekaItems))
                        "channels" -> {}
                        "iviru" -> section = Section(0, "mediateka", CollectionJoin.plus(mediatekaItems, items))
                        else -> section = Section(0, "mediateka", emptyItems)
                    }
                    // The copy is filtered with the predicate, the merged section is appended, and
                    // the list is sorted, so the section's final position comes from the sort
                    // rather than the append.
                    val updated = ArrayList<Any?>(current)
                    val filter = SectionPredicate(10)
                    updated.removeIf(filter::test)
                    updated.add(section)
                    ListSorting.sort(updated)
                    // The update is applied on the background dispatcher. second is cleared
                    // because the ApiResult is not needed after the first pass.
                    val dispatcher = store.dispatchers.background
                    val update = SectionsUpdateLambda(store, updated, null, 8)
                    second = null
                    argument = store
                    first = iterator
                    label = 1
                    // On suspension the loop breaks with the marker. If withContext completes
                    // directly, the loop just continues with the next section.
                    if (ContextSwitch.withContext(dispatcher, update, this) === suspended) {
                        unitResult = suspended
                        break
                    }
                }
                return unitResult
            }
            // Handles one share command, received as argument from invoke. Ordinal 0 collects the
            // upstream into the buffer, and ordinal 1 does nothing. Ordinal 2 clears the replay
            // cache when the captured value is the empty marker, and otherwise offers the captured
            // value. Other ordinals report an unmatched branch.
            3 -> {
                val buffer = second as SharedBuffer
                val command = argument as ShareCommand?
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                        return unitResult
                    }
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                } else {
                    ResultChecks.throwOnFailure(result)
                    val ordinal = command!!.ordinal
                    if (ordinal == 0) {
                        val upstream = first as UpstreamFlow
                        // argument is cleared before collecting because the command is not read
                        // again on resume.
                        argument = null
                        label = 1
                        if (upstream.collect(buffer, this) === suspended) {
                            unitResult = suspended
                        }
                        return unitResult
                    }
                    if (ordinal == 1) {
                        return unitResult
                    }
                    if (ordinal == 2) {
                        if (captured === EmptyMarker.value) {
                            buffer.clearReplay()
                            return unitResult
                        }
                        buffer.offer(captured)
                        return unitResult
                    }
                    WhenChecks.noBranchMatched()
                }
                return null
            }
            // Starts sharing the upstream according to the policy in argument. The eager policy
            // collects at once. The lazy policy first waits for a subscriber count the predicate
            // accepts and then collects. Any other policy turns its command flow into kind-3
            // handlers.
            4 -> {
                val upstream = first as UpstreamFlow
                val buffer = second as SharedBuffer
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                        return unitResult
                    }
                    if (state != 2) {
                        if (state != 3 && state != 4) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultChecks.throwOnFailure(result)
                        return unitResult
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val policy = argument as ShareStartPolicy
                    if (policy === ShareStartPolicies.eager) {
                        label = 1
                        if (upstream.collect(buffer, this) === suspended) {
                            return suspended
                        }
                        return unitResult
                    }
                    // Commands come from the policy applied to the subscriber counts and pass
                    // through FlowOps.distinct. Each command then runs in a kind-3 instance built
                    // with a null continuation, and the output goes to a no-op collector, so only
                    // the handlers' side effects matter.
                    if (policy !== ShareStartPolicies.lazy) {
                        val commands = FlowOps.distinct(policy.commands(buffer.subscriberCount()))
                        val onCommand = CombinedSuspendLambda(upstream, buffer, third, null, 3)
                        label = 4
                        val capacity = LatestOps.defaultCapacity
                        val outcome = ConcurrencyUtils.buffered(
                            LatestOps.transformLatest(commands, LatestCollectLambda(onCommand, null, 0)), 0
                        ).collect(NoopCollector.instance, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                        return unitResult
                    }
                    // A resume at state 2 lands below and falls through to the collection, the
                    // same path taken when FlowSearch.first returns without suspending.
                    val counts = buffer.subscriberCount()
                    val positive = PositiveCountLambda(2, null, 0)
                    label = 2
                    if (FlowSearch.first(counts, positive, this) === suspended) {
                        return suspended
                    }
                }
                // State 3 marks the final collection. Resumes at states 1, 3 and 4 only finish the
                // body.
                label = 3
                if (upstream.collect(buffer, this) !== suspended) {
                    return unitResult
                }
                unitResult = suspended
                return unitResult
            }
            // Screen-model result handler. It runs a ResultHandlerLambda holding the ApiResult
            // received from invoke, the model and the target on the background dispatcher of the
            // captured dispatcher set. Kinds 8, 10, 17 and 20 follow the same steps with their own
            // model types and handler selectors.
            5 -> {
                val response = argument as ApiResult<*>?
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unitResult = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val dispatcher = (first as DispatcherSet).background
                    val handler = ResultHandlerLambda(
                        response, second as AccountScreenModel?, null, captured as AccountScreenModel?, 1
                    )
                    // argument is set to null before suspending because the handler already holds
                    // the response. A resume at state 1 just completes.
                    argument = null
                    label = 1
                    if (ContextSwitch.withContext(dispatcher, handler, this) === suspended) {
                        unitResult = suspended
                    }
                }
                return unitResult
            }
            // Login flow for an emitter: fetch the accounts, pick the one whose id equals first,
            // log into it, store the session, and emit SUCCESS with the auth response. Every
            // failure is emitted as ERROR carrying the upstream error rather than thrown. States:
            // 1 is the accounts request, 2 the error emit, 3 the login, 4 the success emit and 5
            // the error emit after login.
            6 -> {
                val authRepository = captured as AuthRepository?
                val emitter = argument as FlowEmitter?
                val state = label
                var loginResult: Any? = null
                login@ do {
                    var accountsResult: Any? = null
                    if (state != 0) {
                        if (state != 1) {
                            if (state != 2) {
                                if (state == 3) {
                                    ResultChecks.throwOnFailure(result)
                                    loginResult = result
                                    break@login
                                }
                                if (state != 4 && state != 5) {
                                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                                    return null
                                }
                            }
                            ResultChecks.throwOnFailure(result)
                            return unitResult
                        }
                        ResultChecks.throwOnFailure(result)
                        accountsResult = result
                    } else {
                        ResultChecks.throwOnFailure(result)
                        // SafeCalls.execute runs the request and yields an ApiResult. The emitter
                        // is saved in argument because it is needed after the response.
                        val request = AccountsRequestLambda(null, second as AuthApi?, 0)
                        argument = emitter
                        label = 1
                        accountsResult = SafeCalls.execute(request, this)
                        if (accountsResult === suspended) {
                            return suspended
                        }
                    }
                    val accounts = accountsResult as ApiResult<*>
                    val list = accounts.data as List<*>?
                    var account: Account? = null
                    if (list != null) {
                        val iterator = list.iterator()
                        while (iterator.hasNext()) {
                            val candidate = iterator.next()
                            if (Equality.areEqual((candidate as Account).id, first as String?)) {
                                account = candidate
                                break
                            }
                        }
                    }
                    // Both a failed response and a successful one with no matching id end here. In
                    // the second case the emitted error is whatever accounts.error holds.
                    if (!SafeCalls.isSuccessful(accounts) || account == null) {
                        val error = accounts.error
                        val failure = ApiResult(LoadStatus.ERROR, null, error)
                        argument = null
                        label = 2
                        if (emitter!!.emit(failure, this) === suspended) {
                            return suspended
                        }
                        return unitResult
                    }
                    val login = AccountLoginLambda(null, account, authRepository, 2)
                    argument = emitter
                    label = 3
                    loginResult = SafeCalls.execute(login, this)
                    if (loginResult === suspended) {
                        return suspended
                    }
                } while (false)
                val loginResource = loginResult as ApiResult<*>?
                if (loginResource != null && loginResource.status == LoadStatus.SUCCESS && loginResource.data != null) {
                    val auth = loginResource.data as AuthResponse
                    val prefs = authRepository!!.sessionPrefs
                    val session = auth.session
                    val token = session.token
                    val userId = session.userId
                    // The session token and user id are written to preferences under fixed keys
                    // before the success result is emitted.
                    val editor = prefs.preferences.edit()
                    editor.putString("session", token)
                    editor.putLong("ivi_user_id", userId)
                    editor.apply()
                    val success = ApiResult(LoadStatus.SUCCESS, auth, null)
                    argument = null
                    label = 4
                    if (emitter!!.emit(success, this) !== suspended) {
                        return unitResult
                    }
                } else {
                    val error = loginResource!!.error
                    val failure = ApiResult(LoadStatus.ERROR, null, error)
                    argument = null
                    label = 5
                    if (emitter!!.emit(failure, this) !== suspended) {
                        return unitResult
                    }
                }
                unitResult = suspended
                return unitResult
            }
            // Profile lookup flow. It requests the profile list, finds the entry whose code equals
            // first, and emits it as SUCCESS. When no entry matches, a placeholder ProfileEntry
            // built with null values is emitted instead of an error. A failed response or one
            // without data is emitted as ERROR.
            7 -> {
                val emitter = argument as FlowEmitter?
                val state = label
                val profilesResult: Any?
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                        return unitResult
                    }
                    if (state != 2) {
                        if (state != 3 && state != 4) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultChecks.throwOnFailure(result)
                        return unitResult
                    }
                    ResultChecks.throwOnFailure(result)
                    profilesResult = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The request captures the repository and the captured string, and the emitter
                    // is saved so it can be used after the request returns.
                    val request = ProfilesRequestLambda(null, second as AuthRepository?, captured as String?, 2)
                    argument = emitter
                    label = 2
                    profilesResult = SafeCalls.execute(request, this)
                    if (profilesResult === suspended) {
                        return suspended
                    }
                }
                val resource = profilesResult as ApiResult<*>?
                if (resource != null && resource.status == LoadStatus.SUCCESS && resource.data != null) {
                    val iterator = (resource.data as ProfileList).profiles.iterator()
                    var found: Any? = null
                    while (iterator.hasNext()) {
                        val candidate = iterator.next()
                        if (Equality.areEqual((candidate as ProfileEntry).code, first as String?)) {
                            found = candidate
                            break
                        }
                    }
                    val profile = found as ProfileEntry?
                    val selected = profile ?: ProfileEntry(null, null, 7)
                    val success = ApiResult(LoadStatus.SUCCESS, selected, null)
                    argument = null
                    label = 3
                    if (emitter!!.emit(success, this) !== suspended) {
                        return unitResult
                    }
                } else {
                    val error = resource!!.error
                    val failure = ApiResult(LoadStatus.ERROR, null, error)
                    argument = null
                    label = 4
                    if (emitter!!.emit(failure, this) !== suspended) {
                        return unitResult
                    }
                }
                unitResult = suspended
                return unitResult
            }
            8 -> {
                val response = argument as ApiResult<*>?
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unitResult = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Same steps as kind 5, using the home screen model.
                    val dispatcher = (first as DispatcherSet).background
                    val handler = ResultHandlerLambda(
                        response, second as HomeScreenModel?, null, captured as HomeScreenModel?, 7
                    )
                    argument = null
                    label = 1
                    if (ContextSwitch.withContext(dispatcher, handler, this) === suspended) {
                        unitResult = suspended
                    }
                }
                return unitResult
            }
            // Same account lookup as kind 6. It logs in with the captured string instead of a
            // repository and emits the returned Account on success, without saving any session.
            9 -> {
                val emitter = argument as FlowEmitter?
                val state = label
                var loginResult: Any? = null
                login@ do {
                    var accountsResult: Any? = null
                    if (state != 0) {
                        if (state != 1) {
                            if (state != 2) {
                                if (state == 3) {
                                    ResultChecks.throwOnFailure(result)
                                    loginResult = result
                                    break@login
                                }
                                if (state != 4 && state != 5) {
                                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                                    return null
                                }
                            }
                            ResultChecks.throwOnFailure(result)
                            return unitResult
                        }
                        ResultChecks.throwOnFailure(result)
                        accountsResult = result
                    } else {
                        ResultChecks.throwOnFailure(result)
                        val request = AccountsRequestLambda(null, second as AuthApi?, 1)
                        argument = emitter
                        label = 1
                        accountsResult = SafeCalls.execute(request, this)
                        if (accountsResult === suspended) {
                            return suspended
                        }
                    }
                    val accounts = accountsResult as ApiResult<*>
                    val list = accounts.data as List<*>?
                    var account: Account? = null
                    if (list != null) {
                        val iterator = list.iterator()
                        while (iterator.hasNext()) {
                            val candidate = iterator.next()
                            if (Equality.areEqual((candidate as Account).id, first as String?)) {
                                account = candidate
                                break
                            }
                        }
                    }
                    if (!SafeCalls.isSuccessful(accounts) || account == null) {
                        val error = accounts.error
                        val failure = ApiResult(LoadStatus.ERROR, null, error)
                        argument = null
                        label = 2
                        if (emitter!!.emit(failure, this) === suspended) {
                            return suspended
                        }
                        return unitResult
                    }
                    val login = AccountLoginLambda(null, account, captured as String?, 5)
                    argument = emitter
                    label = 3
                    loginResult = SafeCalls.execute(login, this)
                    if (loginResult === suspended) {
                        return suspended
                    }
                } while (false)
                val loginResource = loginResult as ApiResult<*>?
                if (loginResource != null && loginResource.status == LoadStatus.SUCCESS && loginResource.data != null) {
                    val account = loginResource.data as Account
                    val success = ApiResult(LoadStatus.SUCCESS, account, null)
                    argument = null
                    label = 4
                    if (emitter!!.emit(success, this) !== suspended) {
                        return unitResult
                    }
                } else {
                    val error = loginResource!!.error
                    val failure = ApiResult(LoadStatus.ERROR, null, error)
                    argument = null
                    label = 5
                    if (emitter!!.emit(failure, this) !== suspended) {
                        return unitResult
                    }
                }
                unitResult = suspended
                return unitResult
            }
            10 -> {
                val response = argument as ApiResult<*>?
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unitResult = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Same steps as kind 5, using the profile screen model.
                    val dispatcher = (first as DispatcherSet).background
                    val handler = ResultHandlerLambda(
                        response, second as ProfileScreenModel?, null, captured as ProfileScreenModel?, 11
                    )
                    argument = null
                    label = 1
                    if (ContextSwitch.withContext(dispatcher, handler, this) === suspended) {
                        unitResult = suspended
                    }
                }
                return unitResult
            }
            // Runs the captured block while holding the captured mutex: lock (state 1), run the
            // block in a new coroutine scope (state 2), then unlock. Once the lock is held, it is
            // released on normal completion, when the block throws, and when a failed result
            // arrives on resume at state 2.
            11 -> {
                val state = label
                lateinit var lock: LockHandle
                locked@ do {
                    val block: TwoArgFunction?
                    if (state != 0) {
                        if (state != 1) {
                            if (state == 2) {
                                lock = argument as LockHandle
                                try {
                                    ResultChecks.throwOnFailure(result)
                                    break@locked
                                } catch (e: Throwable) {
                                    lock.unlock(null)
                                    throw e
                                }
                            }
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        block = (first as BaseSuspendLambda?) as TwoArgFunction?
                        lock = argument as LockHandle
                        ResultChecks.throwOnFailure(result)
                    } else {
                        ResultChecks.throwOnFailure(result)
                        val mutex = second as SuspendMutex
                        block = captured as TwoArgFunction?
                        argument = mutex
                        first = block as BaseSuspendLambda?
                        label = 1
                        if (mutex.lock(this) === suspended) {
                            return suspended
                        }
                        // The mutex itself serves as the handle passed to unlock.
                        lock = mutex
                    }
                    val outcome: Any?
                    try {
                        val runner = BlockRunnerLambda(block, null, 2)
                        // From here on argument holds the lock for state 2, and first is cleared.
                        argument = lock
                        first = null
                        label = 2
                        outcome = ScopeRunner.coroutineScope(runner, this)
                    } catch (e: Throwable) {
                        lock.unlock(null)
                        throw e
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                } while (false)
                // Normal exit for both a block that finishes at once and a successful resume at
                // state 2.
                lock.unlock(null)
                return unitResult
            }
            // Switches to the immediate main dispatcher and runs a ScopedLaunchLambda with the
            // host, the target, the scope received from invoke and the captured block. The body
            // completes once that run returns.
            12 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unitResult = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = argument as ScopeLike?
                    val defaultDispatcher = DispatcherRegistry.defaultDispatcher
                    val dispatcher = MainDispatchers.main.immediate
                    val launch = ScopedLaunchLambda(
                        first as ObserverHost?, second as StateTarget?, scope, captured as TwoArgFunction?, null
                    )
                    label = 1
                    if (ContextSwitch.withContext(dispatcher, launch, this) === suspended) {
                        unitResult = suspended
                    }
                }
                return unitResult
            }
            // Runs a database transaction block. It takes the dispatcher from the receiver scope's
            // context and builds a context holding that dispatcher, a TransactionElement and a
            // ThreadLocalElement tied to the database's transaction thread-local. It runs the
            // block in that context and passes the outcome to the waiting TransactionContinuation.
            13 -> {
                val state = label
                val continuation: CoroutineContinuation
                val outcome: Any?
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    continuation = argument as CoroutineContinuation
                    ResultChecks.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val element = (argument as ScopeLike).currentContext().get(MiscUtils.interceptorKey)
                    // A missing interceptor, or one that is not a Dispatcher, makes this cast
                    // throw.
                    val dispatcher = element as Dispatcher
                    val database = first as Database
                    val transaction = TransactionElement(dispatcher)
                    val context = TransactionContexts.combine(dispatcher as DispatcherBase, transaction)
                    val threadLocal = database.transactionThreadLocal
                    val fullContext = context.plus(ThreadLocalElement(context, threadLocal))
                    continuation = second as TransactionContinuation
                    val block = captured as SuspendBlock?
                    argument = continuation
                    label = 1
                    outcome = ContextSwitch.withContext(fullContext, block, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // resumeWith is reached only with a successful outcome. An exception from the
                // block propagates out of this body instead.
                continuation.resumeWith(outcome)
                return unitResult
            }
            // Profile switch flow. It calls the switch request with the captured account, saves
            // the returned session as kind 6 does, and emits SUCCESS carrying the id of the
            // account in second. A failed response is emitted as ERROR. State 2 is the request,
            // and states 3 and 4 are the two emits.
            14 -> {
                val repository = first as ProfileRepository?
                val emitter = argument as FlowEmitter?
                val state = label
                val switchResult: Any?
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                        return unitResult
                    }
                    if (state != 2) {
                        if (state != 3 && state != 4) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultChecks.throwOnFailure(result)
                        return unitResult
                    }
                    ResultChecks.throwOnFailure(result)
                    switchResult = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val request = ProfileSwitchLambda(null, repository, captured as Account?, 8)
                    argument = emitter
                    label = 2
                    switchResult = SafeCalls.execute(request, this)
                    if (switchResult === suspended) {
                        return suspended
                    }
                }
                val resource = switchResult as ApiResult<*>?
                if (resource != null && resource.status == LoadStatus.SUCCESS && resource.data != null) {
                    val auth = resource.data as AuthResponse
                    val prefs = repository!!.sessionPrefs as SessionPrefs
                    val session = auth.session
                    val token = session.token
                    val userId = session.userId
                    val editor = prefs.preferences.edit()
                    editor.putString("session", token)
                    editor.putLong("ivi_user_id", userId)
                    editor.apply()
                    // The emitted id comes from second, not from the account passed to the
                    // request.
                    val accountId = (second as Account).id
                    val success = ApiResult(LoadStatus.SUCCESS, accountId, null)
                    argument = null
                    label = 3
                    if (emitter!!.emit(success, this) !== suspended) {
                        return unitResult
                    }
                } else {
                    val error = resource!!.error
                    val failure = ApiResult(LoadStatus.ERROR, null, error)
                    argument = null
                    label = 4
                    if (emitter!!.emit(failure, this) !== suspended) {
                        return unitResult
                    }
                }
                unitResult = suspended
                return unitResult
            }
            // Does not suspend. It builds a request flow from the receiver, items, repository,
            // query and flags, wraps it first in a retrying flow and then in a catching flow, and
            // returns that flow as the body's result.
            15 -> {
                val receiver = argument
                ResultChecks.throwOnFailure(result)
                val items = first as List<*>?
                val flowBlock = RequestFlowLambda(
                    receiver, null, receiver, items, receiver, second as ProfileRepository?, captured as String?, label
                )
                val source = FlowFromBlock(7, flowBlock)
                val retry = RetryLambda(3, null, 5)
                val retrying = RetryingFlow(source, retry, 1)
                val onError = CatchLambda(2, null, 7)
                return CatchingFlow(retrying, onError, 1)
            }
            // Waits for the number of milliseconds in argument, then navigates the host's
            // controller to a target built from the route and the extra string.
            16 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val delayMillis = argument as Long
                    label = 1
                    if (delay(delayMillis, this) === suspended) {
                        return suspended
                    }
                }
                // Navigation happens only after the delay completes. A failed resume throws at
                // throwOnFailure before reaching it.
                val navigator = NavUtils.controllerOf(first as ScreenHost?)
                val route = second as String?
                val extra = captured as String?
                navigator.navigate(NavTarget(route, extra, null))
                return unitResult
            }
            17 -> {
                val response = argument as ApiResult<*>?
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unitResult = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Same steps as kind 5, using the settings screen model.
                    val dispatcher = (first as DispatcherSet).background
                    val handler = ResultHandlerLambda(
                        response, second as SettingsScreenModel?, null, captured as SettingsScreenModel?, 14
                    )
                    argument = null
                    label = 1
                    if (ContextSwitch.withContext(dispatcher, handler, this) === suspended) {
                        unitResult = suspended
                    }
                }
                return unitResult
            }
            // Guide result handler. It differs from kind 5 by reading the dispatcher set from the
            // model itself and passing both captured guide entries to ResultApplyLambda.
            18 -> {
                val response = argument as ApiResult<*>?
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unitResult = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val model: DispatcherAwareModel = first as GuideScreenModel
                    val dispatcher = model.dispatchers.background
                    val apply = ResultApplyLambda(
                        response, model, second as GuideEntry?, captured as GuideEntry?, null, 3
                    )
                    argument = null
                    label = 1
                    if (ContextSwitch.withContext(dispatcher, apply, this) === suspended) {
                        unitResult = suspended
                    }
                }
                return unitResult
            }
            // Player response handler keyed on the status ordinal. Ordinal 0 takes the StreamInfo,
            // remembers the position when second holds one, and loads the stream (state 3).
            // Ordinal 1 hands the response and request to ResultHandlerLambda (state 2). Ordinal 2
            // runs PlaybackLambda with the captured request (state 1). Each runs on the background
            // dispatcher, and any other ordinal reports an unmatched branch.
            19 -> {
                val request = captured as PlaybackRequest?
                val model = first as PlayerScreenModel
                val dispatchers = model.dispatchers
                val response = argument as ApiResult<*>?
                val state = label
                if (state != 0) {
                    if (state != 1 && state != 2 && state != 3) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unitResult = null
                    } else {
                        ResultChecks.throwOnFailure(result)
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val ordinal = response!!.status.ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                WhenChecks.noBranchMatched()
                                return null
                            }
                            val dispatcher = dispatchers.background
                            val play = PlaybackLambda(model, request, null, 0)
                            argument = null
                            label = 1
                            if (ContextSwitch.withContext(dispatcher, play, this) !== suspended) {
                                return unitResult
                            }
                        } else {
                            val dispatcher = dispatchers.background
                            val handler = ResultHandlerLambda(model, response, request, null, 20)
                            argument = null
                            label = 2
                            if (ContextSwitch.withContext(dispatcher, handler, this) !== suspended) {
                                return unitResult
                            }
                        }
                    } else {
                        val stream = response.data as StreamInfo
                        val position = second as Long?
                        if (position != null) {
                            model.rememberPosition(stream.source, stream.variant, position)
                        }
                        val dispatcher = dispatchers.background
                        val load = StreamLambda(model, stream, null, 2)
                        argument = null
                        label = 3
                        if (ContextSwitch.withContext(dispatcher, load, this) !== suspended) {
                            return unitResult
                        }
                    }
                    // Reached only when the chosen withContext call suspended.
                    unitResult = suspended
                }
                return unitResult
            }
            20 -> {
                val response = argument as ApiResult<*>?
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unitResult = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Same steps as kind 5, using the player screen model.
                    val dispatcher = (first as DispatcherSet).background
                    val handler = ResultHandlerLambda(
                        response, second as PlayerScreenModel?, null, captured as PlayerScreenModel?, 22
                    )
                    argument = null
                    label = 1
                    if (ContextSwitch.withContext(dispatcher, handler, this) === suspended) {
                        unitResult = suspended
                    }
                }
                return unitResult
            }
            // Chooses what to play next for the current request. With an archive id in first, it
            // looks the id up in the list in second and builds an archive request that keeps the
            // channel's stream key and the current quality, audio and text options. Without an id,
            // or without a match, it builds a live request for the channel. The result is played
            // through PlaybackLambda on the background dispatcher.
            21 -> {
                val current = argument as PlaybackRequest
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unitResult = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val channel = current.channel
                    val archiveId = first as Long?
                    var next: PlaybackRequest?
                    if (archiveId != null) {
                        // Play the matching archive item, falling back to live playback
                        val iterator = (second as List<*>).iterator()
                        var found: Any? = null
                        while (iterator.hasNext()) {
                            val candidate = iterator.next()
                            // Example: archive id 42 with item ids [17, 42] selects the second
                            // item. With item ids [17] nothing matches, and playback falls back to
                            // live.
                            if ((candidate as ArchiveItem).id == archiveId) {
                                found = candidate
                                break
                            }
                        }
                        val item = found as ArchiveItem?
                        next = if (item == null) {
                            null
                        } else {
                            PlaybackFactory.forArchive(
                                item,
                                channel,
                                PlaybackOptions(
                                    current.channel.streamKey,
                                    current.qualityOption,
                                    current.audioOption,
                                    current.textOption
                                ),
                                null
                            )
                        }
                        // forArchive returning null takes the same live fallback as a missing
                        // item.
                        if (next == null) {
                            next = PlaybackFactory.forLive(channel)
                        }
                    } else {
                        next = PlaybackFactory.forLive(channel)
                    }
                    val model = captured as PlayerScreenModel
                    val dispatcher = model.dispatchers.background
                    val play = PlaybackLambda(model, next, null, 3)
                    label = 1
                    if (ContextSwitch.withContext(dispatcher, play, this) === suspended) {
                        unitResult = suspended
                    }
                }
                return unitResult
            }
            // Loads provider data. Two fixed provider keys each use their own repository loader,
            // and every other provider uses loadOther, the only loader given the captured region
            // string. States 1 to 3 match the three loaders, and each simply completes on resume.
            22 -> {
                val repository = first as ProviderRepository
                val items = second as List<*>?
                val provider = argument as String
                val state = label
                if (state != 0) {
                    if (state != 1 && state != 2 && state != 3) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unitResult = null
                    } else {
                        ResultChecks.throwOnFailure(result)
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    if (provider == "iviru") {
                        label = 1
                        if (repository.loadIvi(provider, items, this) !== suspended) {
                            return unitResult
                        }
                    } else if (provider == "startru") {
                        label = 2
                        if (repository.loadStart(provider, items, this) !== suspended) {
                            return unitResult
                        }
                    } else {
                        val region = captured as String?
                        label = 3
                        if (repository.loadOther(provider, region, items, this) !== suspended) {
                            return unitResult
                        }
                    }
                    unitResult = suspended
                }
                return unitResult
            }
            // Delegates to collectTableChanges, which keeps its own state in label and argument
            // and reads the captured observer, id array and table names.
            23 -> return collectTableChanges(result)
            // Shows a timed image overlay. It makes the view visible, loads the url into it with
            // Glide when a context can be found, waits for the image's duration, and then
            // dismisses the overlay controller. Example: durationSeconds 5 gives a delay of 5000
            // ms.
            24 -> {
                val image = argument as ImageView
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    image.visibility = View.VISIBLE
                    val url = first as String?
                    val context = MiscUtils.contextOf(image)
                    // Without a context the image is not loaded, but the view still becomes
                    // visible and is still dismissed after the delay.
                    if (context != null) {
                        val requests = Glide.with(context)
                        val request = ImageRequest(requests.imageLoader, requests, Drawable::class.java, requests.context)
                            .load(url)
                        val sharedOptions = ImageOptions.shared
                        request.withOptions(ImageOptions.defaults()).into(image)
                    }
                    val seconds = (second as TimedImage).durationSeconds
                    val mainDispatcher = CoroutineDefaults.main
                    label = 1
                    // The multiplication is done in Long because of the 1000L operand.
                    if (delay(seconds * 1000L, this) === suspended) {
                        return suspended
                    }
                }
                // Dismissal runs only after a successful resume from the delay. A failed result
                // throws at throwOnFailure first.
                OverlayController.dismiss(captured as OverlayController?)
                return unitResult
            }
            else -> {
                // Foreground update for a worker marked important. It asks the worker for its
                // foreground info and awaits the future. Null info is reported as an illegal state
                // naming the worker class. Otherwise the update is logged, a ForegroundUpdateTask
                // is launched through the work task executor's serial executor, and the body
                // returns the awaited result of that future.
                val workerClassName = (first as WorkSpecInfo).workerClassName
                val worker = argument as WorkerBase
                val state = label
                var outcome: Any? = null
                val infoResult: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultChecks.throwOnFailure(result)
                            // State 2 returns the update future's result as the body's own result.
                            return result
                        }
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultChecks.throwOnFailure(result)
                    infoResult = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val future = worker.requestForegroundInfo()
                    label = 1
                    infoResult = WorkerFutures.awaitFor(future, worker, this)
                    if (infoResult === suspended) {
                        return suspended
                    }
                }
                val info = infoResult as ForegroundInfoData?
                if (info == null) {
                    Failures.illegalState(
                        TextJoin.concat("Worker was marked important (", workerClassName, ") but did not provide ForegroundInfo")
                    )
                    return outcome
                }
                val tag = ForegroundWork.tag
                WorkLogger.get().debug(tag, "Updating notification for $workerClassName")
                val updater = second as ForegroundUpdater
                val context = captured as Context?
                val id = worker.parameters.id
                // The update task is submitted through the serial executor taken from the
                // updater's work task executor.
                val executor = updater.workTaskExecutor.serialExecutor as SerialTaskExecutor
                val task = ForegroundUpdateTask(updater, id, info, context)
                val updateFuture = ConcurrencyUtils.launchFuture(ExecutorRunLambda(executor, 18, task))
                label = 2
                outcome = FutureAwaits.await(updateFuture, this)
                if (outcome !== suspended) {
                    return outcome
                }
                outcome = suspended
                return outcome
            }
        }
    }
}
