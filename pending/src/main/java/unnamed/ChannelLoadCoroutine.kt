/*
 * Runs eight different suspend blocks through one resumable state machine: variant, fixed by the
 * constructor used, picks the block, and label records which suspension point to continue from.
 * invoke copies the instance through create, which hands over the captured arguments plus the
 * incoming value, and then starts invokeSuspend with Unit. Each block parks what it needs across a
 * suspension in the shared slots input, source, target, secondary and tertiary, and reloads them
 * when it is resumed with the suspended call's result. Most blocks load data in a scope, turn it
 * into an ApiResult and emit it to a FlowCollector; others await a delegated worker, apply
 * preference migrations or follow a lifecycle state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import android.content.SharedPreferences
import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
/** Several suspend blocks merged into one class; [variant] selects which block runs. */
class ChannelLoadCoroutine : CoroutineImpl, Function2<Any?, Any?, Any?> {
    /**
     * Resume point inside the running block; each block sets it before a call that may suspend, so
     * the next invokeSuspend jumps past that call. Any value the current block does not expect
     * ends in the illegal-state error.
     */
    @JvmField var label: Int = 0
    /**
     * Selects the block, 0 to 7; set once by the constructor and copied by create, so an instance
     * never switches blocks.
     */
    @JvmField val variant: Int
    /**
     * First captured argument: the service source, worker, cleanup list, lifecycle state, dispatch
     * holder or item list, depending on variant.
     */
    @JvmField val primary: Any?
    @JvmField var secondary: Any? = null
    /**
     * Usually the value passed to create (a collector or scope); blocks clear it before their last
     * emit and reuse it for values kept over a suspension, such as the stop counter or the current
     * migration data.
     */
    @JvmField var input: Any? = null
    /**
     * Third captured argument, later reused for an iterator or loaded page held across a
     * suspension.
     */
    @JvmField var tertiary: Any? = null
    /**
     * Extra captured value for variants 3, 4 and 6, or saved state such as the result factory or
     * the worker's future while suspended.
     */
    @JvmField var source: Any? = null
    /**
     * Item looked up in the list by variants 3, 4 and 6; variant 2 starts with its data here, and
     * other blocks store the collector, job or cleanup list here while suspended.
     */
    @JvmField var target: Any? = null

    /**
     * Builds the variant 4 block; the list whose index positions the result goes in primary,
     * unlike variants 3 and 6, which keep their list in secondary.
     */
    constructor(
        source: Any?,
        completion: CoroutineContinuation,
        target: Any?,
        blocks: ArrayList<*>,
        secondary: Any?,
        holder: DispatchHolder
    ) : super(2, completion) {
        variant = 4
        this.source = source
        this.target = target
        primary = blocks
        this.secondary = secondary
        tertiary = holder
    }

    /**
     * Runs the block for receiver p1 and completion p2: a fresh instance from create does the
     * work, so this one keeps its captured arguments untouched and can be invoked again.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        when (variant) {
            // Variants 1 and 5 expect a ScopeHandle; variant 5's create then ignores it because
            // the lifecycle, state, scope and block are already in its fields.
            1, 5 -> {
                val scope = p1 as ScopeHandle
                return (create(p2 as CoroutineContinuation, scope) as ChannelLoadCoroutine).invokeSuspend(unit)
            }
            // Variant 2 receives its starting data as p1 without a cast.
            2 -> return (create(p2 as CoroutineContinuation, p1) as ChannelLoadCoroutine).invokeSuspend(unit)
            else -> {
                // Variants 0, 3, 4, 6 and 7 take a FlowCollector as receiver; any other type fails
                // the cast.
                val collector = p1 as FlowCollector<Any?>
                return (create(p2 as CoroutineContinuation, collector) as ChannelLoadCoroutine).invokeSuspend(unit)
            }
        }
    }

    /**
     * Copies the captured arguments into a new instance of the same variant and stores the invoke
     * receiver where that block reads it: in input for most variants, in target for variant 2,
     * where it is the starting data, and nowhere for variant 5.
     */
    override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation {
        val primary = this.primary
        when (variant) {
            0 -> {
                val i = ChannelLoadCoroutine(completion, primary as ServiceSource)
                i.input = value
                return i
            }
            1 -> {
                val i = ChannelLoadCoroutine(
                    primary as DelegateWorker,
                    secondary as TaskHandler,
                    tertiary as TaskSpec,
                    completion
                )
                i.input = value
                return i
            }
            2 -> {
                val i = ChannelLoadCoroutine(secondary as List<*>, primary as ArrayList<*>, completion)
                i.target = value
                return i
            }
            3 -> {
                val i = ChannelLoadCoroutine(
                    source, completion, target, secondary as List<*>, primary, tertiary as DispatchHolder, 3
                )
                i.input = value
                return i
            }
            4 -> {
                val i = ChannelLoadCoroutine(
                    source, completion, target, primary as ArrayList<*>, secondary, tertiary as DispatchHolder
                )
                i.input = value
                return i
            }
            5 -> return ChannelLoadCoroutine(
                input as LifecycleHost,
                primary as Lifecycle.State,
                secondary as ScopeHandle,
                tertiary as Function2<Any?, Any?, Any?>,
                completion
            )
            6 -> {
                val i = ChannelLoadCoroutine(
                    source, completion, target, secondary as List<*>, primary, tertiary as ContentRepository, 6
                )
                i.input = value
                return i
            }
            else -> {
                // Variant 7 and any other value land here, rebuilding the lookup block from holder
                // and tag.
                val i = ChannelLoadCoroutine(completion, primary as DispatchHolder, secondary as String)
                i.input = value
                return i
            }
        }
    }

    /**
     * Each call starts or resumes the block chosen by variant; result is the outcome of the call
     * that last suspended and is rethrown by throwOnFailure when it holds a failure. Returning
     * COROUTINE_SUSPENDED hands control back until that call resumes this continuation.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val context = this.callContext
        // Saved into source before each suspension in variants 0 and 7 and restored from it on
        // resume.
        var factory = ApiResult.Companion
        val errorStatus = LoadStatus.ERROR
        val successStatus = LoadStatus.SUCCESS
        val primary = this.primary
        val unit: Any? = Unit
        val suspended: Any? = COROUTINE_SUSPENDED

        when (variant) {
            0 -> {
                val collector = this.input as FlowCollector<Any?>?
                val iterator: Iterator<*>
                val entries: List<*>
                val receiver: FlowCollector<Any?>
                // Labels 3 and 4 resume the per-entry loop with the list, iterator and collector
                // saved before suspending, so processing continues with the entry after the one
                // that suspended.
                when (this.label) {
                    3, 4 -> {
                        iterator = this.tertiary as Iterator<*>
                        entries = this.secondary as List<*>
                        receiver = this.target as FlowCollector<Any?>
                        factory = this.source as ApiResult.Companion
                        Result<Any?>(result).throwOnFailure()
                    }
                    else -> {
                        val loaded: Any?
                        when (this.label) {
                            // First run: loads the service list in a scope; label is set to 2
                            // before the call so a suspended load resumes at the next case.
                            0 -> {
                                Result<Any?>(result).throwOnFailure()
                                val block = FetchBlock(null, primary as ServiceSource, 1)
                                this.input = collector
                                this.label = 2
                                loaded = Scopes.runInScope(block, this)
                                if (loaded === suspended) return suspended
                            }
                            2 -> {
                                Result<Any?>(result).throwOnFailure()
                                loaded = result
                            }
                            // Labels 1, 5 and 6 mark a finished emit: the block only checks for
                            // failure and completes.
                            1, 5, 6 -> {
                                Result<Any?>(result).throwOnFailure()
                                return unit
                            }
                            else -> {
                                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                        }
                        // A null response, a non-success one or one without data emits an error
                        // result. Its error is passed on as is and may be null.
                        val response = loaded as ApiResult<*>?
                        val data = if (response != null && response.status == successStatus) response.data else null
                        if (data == null) {
                            // Label 6 sends the resumption after this error emit straight to
                            // completion; the list is not emitted in that case.
                            val failure = ApiResult(errorStatus, null, response?.error)
                            this.input = null
                            this.label = 6
                            if (collector!!.emit(failure, this) === suspended) return suspended
                            return unit
                        }
                        // The success data must be a list; its entries are walked once, in order.
                        entries = data as List<*>
                        iterator = entries.iterator()
                        receiver = collector!!
                    }
                }
                // Services that need extra setup get it before the list is emitted.
                while (iterator.hasNext()) {
                    // Each entry must be a ServiceEntry; any other element type fails with a cast
                    // error.
                    val entry = iterator.next() as ServiceEntry
                    val code = entry.code
                    // An entry with this code runs a context block on the coroutine's own context
                    // with its config value, using an empty string when that value is null.
                    if (code == "startru") {
                        val value = entry.config.value ?: ""
                        this.input = null
                        this.source = factory
                        this.target = receiver
                        this.secondary = entries
                        this.tertiary = iterator
                        this.label = 3
                        // Label 3 and the saved iterator let a suspended context call resume into
                        // the same loop at the next entry.
                        if (CoroutineBuilders.withContext(context, ContextBlock(value, null, 0), this) === suspended) {
                            return suspended
                        }
                        continue
                    }
                    // This code runs a context block with the entry itself; afterwards the loop
                    // goes on as in the previous case, and entries with other codes are passed
                    // over.
                    if (code == "premierone") {
                        this.input = null
                        this.source = factory
                        this.target = receiver
                        this.secondary = entries
                        this.tertiary = iterator
                        this.label = 4
                        if (CoroutineBuilders.withContext(context, ContextBlock(entry, null, 2), this) === suspended) {
                            return suspended
                        }
                    }
                }
                // Reached once every entry has been handled; the whole list, not a filtered one,
                // is emitted as a success, and the slots are cleared first so nothing stays
                // referenced across the emit.
                val loadedResult = ApiResult.Companion.success(entries)
                this.input = null
                this.source = null
                this.target = null
                this.secondary = null
                this.tertiary = null
                this.label = 5
                if (receiver.emit(loadedResult, this) === suspended) return suspended
                return unit
            }
            // Variant 1 starts a delegated worker, runs a companion job in the given scope and
            // waits for the worker's future, cancelling that job on every exit.
            1 -> {
                val worker = primary as DelegateWorker
                val step = this.label
                val job: JobHandle
                val future: WorkFuture
                val stopReason: AtomicInteger
                if (step != 0) {
                    if (step != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    job = this.target as JobImpl
                    future = this.source as WorkFuture
                    stopReason = this.input as AtomicInteger
                } else {
                    Result<Any?>(result).throwOnFailure()
                    val scope = this.input as ScopeHandle
                    // -256 marks that no stop reason has been recorded; the launched block
                    // receives this counter and the cancellation handler compares against the same
                    // value.
                    stopReason = AtomicInteger(-256)
                    val started = worker.startWork()
                    val block = WorkerBlock(
                        this.secondary as TaskHandler,
                        this.tertiary as TaskSpec,
                        stopReason,
                        started,
                        null,
                        0
                    )
                    future = started
                    // The launched job runs WorkerBlock alongside the wait; its handle is saved in
                    // target so the resumed call can still cancel it.
                    job = CoroutineBuilders.launch(scope, null, null, block, 3)
                }
                // Both the first await and the resumed result go through this try, so a failure
                // delivered on resume reaches the same handlers as one thrown by the await.
                val workResult = try {
                    val awaited: Any?
                    if (step != 0) {
                        Result<Any?>(result).throwOnFailure()
                        awaited = result
                    } else {
                        this.input = stopReason
                        this.source = future
                        this.target = job
                        this.label = 1
                        // Waits on the future; future, job and stop counter are parked before the
                        // call because a resumed call only has the fields.
                        awaited = FutureAwait.await(future, this)
                        if (awaited === suspended) return suspended
                    }
                    awaited as WorkResult
                } catch (e: CancellationException) {
                    try {
                        WorkLogger.get().error(
                            WorkerLogging.TAG,
                            "Delegated worker " + worker.javaClass.toString() + " was cancelled",
                            e
                        )
                        val stopped = stopReason.get() != -256
                        if (future.isCancelled && stopped) {
                            throw WorkerStoppedException(stopReason.get())
                        }
                        throw e
                    } catch (t: Throwable) {
                        // Whatever is thrown here, the companion job is cancelled before the
                        // exception leaves the block.
                        job.cancel(null)
                        throw t
                    }
                } catch (e: Throwable) {
                    try {
                        WorkLogger.get().error(
                            WorkerLogging.TAG,
                            "Delegated worker " + worker.javaClass.toString() + " threw exception in startWork.",
                            e
                        )
                        throw e
                    } catch (t: Throwable) {
                        job.cancel(null)
                        throw t
                    }
                }
                // On a normal result the job is cancelled too, so it does not outlive the wait.
                job.cancel(null)
                return workResult
            }
            2 -> {
                // Runs every preference migration that reports it is needed.
                val step = this.label
                val cleanups: MutableList<Any?>
                val iterator: Iterator<*>
                var data: Any?
                var migration: PrefsMigration? = null
                var decision: Any? = null
                var checking: Boolean
                // Label 1 resumes with the answer of shouldMigrate, label 2 with the migrated
                // data; the checking flag tells the loop which of the two it is about to handle.
                if (step != 0) {
                    if (step != 1) {
                        if (step != 2) {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        iterator = this.tertiary as Iterator<*>
                        @Suppress("UNCHECKED_CAST")
                        cleanups = this.target as MutableList<Any?>
                        Result<Any?>(result).throwOnFailure()
                        data = result
                        checking = false
                    } else {
                        data = this.input
                        migration = this.source as PrefsMigration
                        iterator = this.tertiary as Iterator<*>
                        @Suppress("UNCHECKED_CAST")
                        cleanups = this.target as MutableList<Any?>
                        Result<Any?>(result).throwOnFailure()
                        decision = result
                        checking = true
                    }
                } else {
                    // Starting data comes from target, where create stored the invoke receiver,
                    // and the cleanup list is the captured primary list that this block fills.
                    Result<Any?>(result).throwOnFailure()
                    data = this.target
                    val migrations = this.secondary as List<*>
                    @Suppress("UNCHECKED_CAST")
                    cleanups = primary as ArrayList<Any?>
                    iterator = migrations.iterator()
                    checking = false
                }
                while (true) {
                    if (checking) {
                        // A true answer records a CleanupBlock for this migration before it runs
                        // and replaces data with the migrated value; a false answer leaves data as
                        // it was.
                        if (decision as Boolean) {
                            val current = migration as PrefsMigration
                            cleanups.add(CleanupBlock(current, null, 2))
                            this.target = cleanups
                            this.tertiary = iterator
                            this.source = null
                            this.input = null
                            this.label = 2
                            val migrator = current.migrator
                            val prefs = current.prefs.value as SharedPreferences
                            val keys = current.keys
                            // The migrator gets a PrefsView over the migration's SharedPreferences
                            // and key set; label 2 makes a suspended call resume with its result
                            // as the new data.
                            data = migrator.migrate(PrefsView(prefs, keys), data, this)
                            if (data === suspended) return suspended
                        }
                        checking = false
                    } else {
                        // When no migrations remain, the current data is the block's result; with
                        // an empty list the starting data is returned unchanged.
                        if (!iterator.hasNext()) return data
                        val next = iterator.next() as PrefsMigration
                        migration = next
                        this.target = cleanups
                        this.tertiary = iterator
                        this.source = next
                        this.input = data
                        this.label = 1
                        // Migrations are checked one at a time and in list order, each seeing the
                        // data left by the ones before it.
                        decision = next.shouldMigrate(data, this)
                        if (decision === suspended) return suspended
                        checking = true
                    }
                }
            }
            // Variant 3 runs a request for one item and emits the result as a ScreenBlock placed
            // by the item's index in the captured list.
            3 -> {
                val collector = this.input as FlowCollector<Any?>?
                val step = this.label
                val loaded: Any?
                if (step != 0) {
                    if (step == 1) {
                        Result<Any?>(result).throwOnFailure()
                        return unit
                    }
                    if (step != 2) {
                        if (step != 3 && step != 4) {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        Result<Any?>(result).throwOnFailure()
                        return unit
                    }
                    Result<Any?>(result).throwOnFailure()
                    loaded = result
                } else {
                    Result<Any?>(result).throwOnFailure()
                    // Label 2 is set before the request so a suspended load resumes with its
                    // response.
                    val block = RequestBlock(null, this.source, primary, this.tertiary as DispatchHolder, 1)
                    this.input = collector
                    this.label = 2
                    loaded = Scopes.runInScope(block, this)
                    if (loaded === suspended) return suspended
                }
                val response = loaded as ApiResult<*>?
                val data = if (response != null && response.status == successStatus) response.data else null
                if (data != null) {
                    val item = this.target
                    // indexOf gives the item's position, or -1 when it is not in the list.
                    val position = (this.secondary as List<*>).indexOf(item)
                    val block = data as ScreenBlock
                    item as ScreenBlock
                    // Blocks whose type is not slider move one place further: index 2 gives
                    // position 3, while a slider at index 2 keeps 2; an item not found gives 0, or
                    // -1 for a slider.
                    val positioned = ScreenBlock.withPosition(
                        block,
                        if (block.type != "slider") position + 1 else position
                    )
                    // Labels 3 and 4 both lead to completion on resume; they only mark which emit
                    // suspended.
                    val done = ApiResult(successStatus, positioned, null)
                    this.input = null
                    this.label = 3
                    if (collector!!.emit(done, this) === suspended) return suspended
                } else {
                    val failure = ApiResult(errorStatus, null, response?.error)
                    this.input = null
                    this.label = 4
                    if (collector!!.emit(failure, this) === suspended) return suspended
                }
                return unit
            }
            // Variant 4 follows the same steps as variant 3 but reads its list from primary and
            // uses the index unchanged, so an item at index 2 gets position 2 whatever its type.
            4 -> {
                val collector = this.input as FlowCollector<Any?>?
                val step = this.label
                val loaded: Any?
                if (step != 0) {
                    if (step == 1) {
                        Result<Any?>(result).throwOnFailure()
                        return unit
                    }
                    if (step != 2) {
                        if (step != 3 && step != 4) {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        Result<Any?>(result).throwOnFailure()
                        return unit
                    }
                    Result<Any?>(result).throwOnFailure()
                    loaded = result
                } else {
                    Result<Any?>(result).throwOnFailure()
                    // The request receives secondary, the extra value given to the variant 4
                    // constructor.
                    val block = RequestBlock(null, this.source, this.secondary, this.tertiary as DispatchHolder, 4)
                    this.input = collector
                    this.label = 2
                    loaded = Scopes.runInScope(block, this)
                    if (loaded === suspended) return suspended
                }
                val response = loaded as ApiResult<*>?
                val data = if (response != null && response.status == successStatus) response.data else null
                if (data != null) {
                    val item = this.target
                    val position = (primary as ArrayList<*>).indexOf(item)
                    val block = data as ScreenBlock
                    item as ScreenBlock
                    val positioned = ScreenBlock.withPosition(block, position)
                    val done = ApiResult(successStatus, positioned, null)
                    this.input = null
                    this.label = 3
                    if (collector!!.emit(done, this) === suspended) return suspended
                } else {
                    val failure = ApiResult(errorStatus, null, response?.error)
                    this.input = null
                    this.label = 4
                    if (collector!!.emit(failure, this) === suspended) return suspended
                }
                return unit
            }
            5 -> {
                // Keeps a listener on the lifecycle between the start and stop events of the given state.
                val lifecycle = this.input as LifecycleHost
                // Label 0 registers the watcher and suspends; label 1 is the resumption, after
                // which both paths share the cleanup below.
                val step = this.label
                val jobRef: ValueHolder
                val listenerRef: ValueHolder
                var failure: Throwable? = null
                if (step == 0) {
                    Result<Any?>(result).throwOnFailure()
                    // A lifecycle already destroyed completes at once without registering
                    // anything.
                    if (lifecycle.currentState == Lifecycle.State.DESTROYED) return unit
                    jobRef = ValueHolder()
                    listenerRef = ValueHolder()
                    try {
                        val state = primary as Lifecycle.State
                        val scope = this.secondary as ScopeHandle
                        val block = this.tertiary as Function2<Any?, Any?, Any?>
                        this.source = jobRef
                        this.target = listenerRef
                        this.label = 1
                        // The suspension is a cancellable call on the intercepted continuation;
                        // the watcher receives it, so this block resumes only when that call is
                        // completed or cancelled.
                        val call = CancellableCall(1, ContinuationUtils.intercepted(this))
                        call.initCancellability()
                        // Ordinals follow Lifecycle.State: CREATED, STARTED and RESUMED map to
                        // ON_CREATE, ON_START and ON_RESUME; DESTROYED and INITIALIZED give null.
                        val startEvent = when (state.ordinal) {
                            2 -> Lifecycle.Event.ON_CREATE
                            3 -> Lifecycle.Event.ON_START
                            4 -> Lifecycle.Event.ON_RESUME
                            else -> null
                        }
                        // Stop events mirror the start events: ON_DESTROY for CREATED, ON_STOP for
                        // STARTED and ON_PAUSE for RESUMED.
                        val stopEvent = when (state.ordinal) {
                            2 -> Lifecycle.Event.ON_DESTROY
                            3 -> Lifecycle.Event.ON_STOP
                            4 -> Lifecycle.Event.ON_PAUSE
                            else -> null
                        }
                        // jobRef and listenerRef are shared holders so the cleanup can reach the
                        // watcher and any job kept there, whether the block ends by resumption or
                        // by an exception.
                        val mutex = SimpleMutex()
                        val watcher = LifecycleWatcher(startEvent, jobRef, scope, stopEvent, call, mutex, block)
                        listenerRef.value = watcher
                        lifecycle.addListener(watcher)
                        // If the call already has a result, control falls through to the cleanup
                        // without suspending.
                        if (call.getResult() === suspended) return suspended
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    if (step != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    listenerRef = this.target as ValueHolder
                    jobRef = this.source as ValueHolder
                    try {
                        Result<Any?>(result).throwOnFailure()
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Cleanup runs on every path: the job left in jobRef is cancelled and the watcher
                // is removed from the lifecycle before any failure is rethrown.
                val job = jobRef.value as JobHandle?
                if (job != null) {
                    job.cancel(null)
                }
                val listener = listenerRef.value as LifecycleListener?
                if (listener != null) {
                    lifecycle.removeListener(listener)
                }
                if (failure != null) throw failure
                return unit
            }
            // Variant 6 runs a content request and turns the response into a list of sections
            // chosen by the item key.
            6 -> {
                val collector = this.input as FlowCollector<Any?>?
                val step = this.label
                val loaded: Any?
                if (step != 0) {
                    if (step == 1) {
                        Result<Any?>(result).throwOnFailure()
                        return unit
                    }
                    if (step != 2) {
                        if (step != 3 && step != 4) {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        Result<Any?>(result).throwOnFailure()
                        return unit
                    }
                    Result<Any?>(result).throwOnFailure()
                    loaded = result
                } else {
                    Result<Any?>(result).throwOnFailure()
                    // The request gets the captured owner and the ContentRepository from tertiary.
                    val block = RequestBlock(null, this.source, primary, this.tertiary as ContentRepository, 7)
                    this.input = collector
                    this.label = 2
                    loaded = Scopes.runInScope(block, this)
                    if (loaded === suspended) return suspended
                }
                val response = loaded as ApiResult<*>?
                val data = if (response != null && response.status == successStatus) response.data else null
                if (data != null) {
                    val item = this.target
                    // Position starts as the item's index in the key list and may be replaced per
                    // key below.
                    var position = (this.secondary as List<*>).indexOf(item)
                    val key = item as String
                    // Sections stays empty for keys that match no case, so such keys emit a
                    // success with an empty list.
                    var sections: List<*> = EmptyValues.LIST
                    when (key) {
                        "mediateka" -> {
                            // Only a MediaLibraryPage with non-null items produces a section;
                            // otherwise sections stays empty.
                            val page = data as? MediaLibraryPage
                            if (page != null) {
                                val items = page.items
                                if (items != null) {
                                    // With this key none of the listed cases match, so the section
                                    // keeps the item's index as its position.
                                    position = when (key) {
                                        "epg" -> -1
                                        "iviru" -> Int.MAX_VALUE
                                        "channels" -> -2
                                        else -> position
                                    }
                                    sections = ListBuilders.of(arrayOf(Section(position, key, items)))
                                }
                            }
                        }
                        "channels" -> {
                            val page = data as? ChannelPage
                            val channels = page?.channels ?: sections
                            // In this branch the key always matches the channels case, giving
                            // position -2; a page of another type or null channels yields a
                            // section over an empty list.
                            position = when (key) {
                                "epg" -> -1
                                "iviru" -> Int.MAX_VALUE
                                "channels" -> -2
                                else -> position
                            }
                            sections = ListBuilders.of(arrayOf(Section(position, key, channels)))
                        }
                        "iviru" -> {
                            val page = data as? IviPage
                            val items: Iterable<*> = page?.items ?: sections
                            // Each IviContent element becomes one ContentCard; a missing page
                            // gives an empty card list and still one section.
                            val cards = ArrayList<Any?>(items.collectionSizeOrDefault(10))
                            for (element in items) {
                                val content = element as IviContent
                                val labels = content.labels
                                val posters = content.posters
                                // The element's own label list is cleared and refilled from its
                                // label ids, so the content object is changed in place and the
                                // card gets that same list.
                                labels.clear()
                                val labelList = content.labels
                                val catalog = LabelCatalog.NAMES
                                labelList.addAll(ResultUtils.resolveLabels(content.labelIds))
                                val title = content.title
                                // Kind 2 selects the compilation path segment; every other kind
                                // uses the video one.
                                val kindPath = if (content.kind == 2) "compilationinfo" else "videoinfo"
                                val id = content.id
                                val safeTitle = title ?: ""
                                val description = content.description
                                val safeDescription = description ?: ""
                                val cardLabels = content.labels
                                // Duration comes from the first timing, or -1 when there is none.
                                val timing = ListAccess.headOrNull(content.timings) as Timing?
                                val seconds = if (timing != null) timing.seconds else -1L
                                val year = content.year.toString()
                                val mainText = content.mainRating
                                // Each rating becomes a Float only when TextChecks accepts it and
                                // parsing succeeds; otherwise it is null, so 7.5 gives 7.5f and
                                // text that fails parsing gives null.
                                val mainValue: Float? = if (mainText != null) {
                                    try {
                                        if (TextChecks.isNumeric(mainText)) mainText.toFloat() else null
                                    } catch (e: NumberFormatException) {
                                        null
                                    }
                                } else {
                                    null
                                }
                                val altText = content.altRating
                                val altValue: Float? = if (altText != null) {
                                    try {
                                        if (TextChecks.isNumeric(altText)) altText.toFloat() else null
                                    } catch (e: NumberFormatException) {
                                        null
                                    }
                                } else {
                                    null
                                }
                                val ratings = Ratings(mainValue, altValue)
                                val images = content.images
                                var imageUrl: String?
                                if (images != null && !images.isEmpty()) {
                                    // Prefer a 1280 wide image, then the widest-ratio one above 900.
                                    val exact = images.firstOrNull { (it as ImageVariant).width == 1280 } as ImageVariant?
                                    imageUrl = exact?.url
                                    if (imageUrl == null) {
                                        // Among images wider than 900 the one with the smallest
                                        // integer width divided by height is taken: 1920 by 1080
                                        // gives 1 and 2560 by 1080 gives 2, so the 1920 image
                                        // wins, and ties keep list order. With none above 900 the
                                        // first image is used.
                                        val wide = images.filter { (it as ImageVariant).width > 900 }
                                        val closest = wide.minByOrNull {
                                            val variant = it as ImageVariant
                                            variant.width / variant.height
                                        } as ImageVariant?
                                        imageUrl = if (closest != null) {
                                            closest.url
                                        } else {
                                            val first = ListAccess.headOrNull(images) as ImageVariant?
                                            first?.url
                                        }
                                    }
                                } else {
                                    // Without images the first thumbnail is used, then the first
                                    // poster of type poster-horizontal, then the first poster of
                                    // any type; imageUrl stays null when all are missing.
                                    val thumbnails = content.thumbnails
                                    val thumbnail = if (thumbnails != null) ListAccess.headOrNull(thumbnails) as Poster? else null
                                    imageUrl = thumbnail?.url
                                    if (imageUrl == null) {
                                        if (posters != null) {
                                            val horizontal = posters.firstOrNull {
                                                (it as Poster).type == "poster-horizontal"
                                            } as Poster?
                                            if (horizontal != null) {
                                                imageUrl = horizontal.url
                                            }
                                        }
                                        if (imageUrl == null) {
                                            val first = if (posters != null) ListAccess.headOrNull(posters) as Poster? else null
                                            imageUrl = first?.url
                                        }
                                    }
                                }
                                val backdrop = content.backdropUrl()
                                val artwork = Artwork(imageUrl, backdrop)
                                // The request path joins the kind segment, /v7?id= and the content
                                // id.
                                val path = StringConcat.of(kindPath, "/v7?id=", content.id)
                                val request = ContentRequest(path)
                                val options = RequestOptions(request, null, null, 251)
                                cards.add(
                                    ContentCard(
                                        id, safeTitle, safeDescription, cardLabels, seconds, year,
                                        options, artwork, "iviru", ratings, 13568
                                    )
                                )
                            }
                            // Here the key always matches the Int.MAX_VALUE case, so the card
                            // section is given that position.
                            position = when (key) {
                                "epg" -> -1
                                "iviru" -> Int.MAX_VALUE
                                "channels" -> -2
                                else -> position
                            }
                            sections = ListBuilders.of(arrayOf(Section(position, key, cards)))
                        }
                    }
                    // Success carries the sections list, which holds at most one section.
                    val done = ApiResult(successStatus, sections, null)
                    this.input = null
                    this.label = 3
                    if (collector!!.emit(done, this) !== suspended) return unit
                } else {
                    val failure = ApiResult(errorStatus, null, response?.error)
                    this.input = null
                    this.label = 4
                    if (collector!!.emit(failure, this) !== suspended) return unit
                }
                // Only reached when an emit suspended; labels 3 and 4 then complete the block on
                // resume.
                return suspended
            }
            else -> {
                // Variant 7 looks up a page by tag, runs a context block with it and then emits
                // the page as a success.
                var collector = this.input as FlowCollector<Any?>?
                val step = this.label
                val page: PageData
                // Labels 0 and 2 share the load path; label 3 restores page and collector after
                // the context block; labels 1, 4 and 5 only complete.
                if (step != 0 && step != 2) {
                    if (step == 1) {
                        Result<Any?>(result).throwOnFailure()
                        return unit
                    }
                    if (step != 3) {
                        if (step != 4 && step != 5) {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        Result<Any?>(result).throwOnFailure()
                        return unit
                    }
                    page = this.tertiary as PageData
                    collector = this.target as FlowCollector<Any?>
                    factory = this.source as ApiResult.Companion
                    Result<Any?>(result).throwOnFailure()
                } else {
                    val loaded: Any?
                    if (step != 0) {
                        Result<Any?>(result).throwOnFailure()
                        loaded = result
                    } else {
                        Result<Any?>(result).throwOnFailure()
                        val holder = primary as DispatchHolder
                        val tag = this.secondary as String
                        val block = LookupBlock(null, holder, tag, 2)
                        this.input = collector
                        this.label = 2
                        loaded = Scopes.runInScope(block, this)
                        if (loaded === suspended) return suspended
                    }
                    val response = loaded as ApiResult<*>?
                    val data = if (response != null && response.status == successStatus) response.data else null
                    // As in the other branches, a null response, or a failed one without an error,
                    // emits an error result whose error is null.
                    if (data == null) {
                        val failure = ApiResult(errorStatus, null, response?.error)
                        this.input = null
                        this.label = 5
                        if (collector!!.emit(failure, this) === suspended) return suspended
                        return unit
                    }
                    // Page, collector and factory are saved before the context call because a
                    // resumed call has only the fields.
                    page = data as PageData
                    this.input = null
                    this.source = factory
                    this.target = collector
                    this.tertiary = page
                    this.label = 3
                    // The context block runs on this coroutine's own context; the page is emitted
                    // afterwards whether the call suspended or not.
                    if (CoroutineBuilders.withContext(context, ContextBlock(page, null, 1), this) === suspended) {
                        return suspended
                    }
                }
                val done = ApiResult.Companion.success(page)
                this.input = null
                this.source = null
                this.target = null
                this.tertiary = null
                this.label = 4
                if (collector!!.emit(done, this) !== suspended) return unit
                return suspended
            }
        }
    }

    /**
     * Builds variant 7 from the dispatch holder and the tag passed to the lookup.
     */
    constructor(completion: CoroutineContinuation, holder: DispatchHolder, tag: String) : super(2, completion) {
        variant = 7
        primary = holder
        secondary = tag
    }

    /**
     * Builds variant 5; the lifecycle sits in input, which create copies directly instead of
     * taking the invoke receiver.
     */
    constructor(
        lifecycle: LifecycleHost,
        state: Lifecycle.State,
        scope: ScopeHandle,
        block: Function2<Any?, Any?, Any?>,
        completion: CoroutineContinuation
    ) : super(2, completion) {
        variant = 5
        input = lifecycle
        primary = state
        secondary = scope
        tertiary = block
    }

    /**
     * Builds variant 1 around the delegated worker, its handler and spec.
     */
    constructor(
        worker: DelegateWorker,
        handler: TaskHandler,
        spec: TaskSpec,
        completion: CoroutineContinuation
    ) : super(2, completion) {
        variant = 1
        primary = worker
        secondary = handler
        tertiary = spec
    }

    /**
     * Builds variant 0 around the source of the service list.
     */
    constructor(completion: CoroutineContinuation, serviceSource: ServiceSource) : super(2, completion) {
        variant = 0
        primary = serviceSource
    }

    /**
     * Shared constructor for variants 3 and 6: keys go to secondary, owner to primary and extra to
     * tertiary, and the caller passes the variant number.
     */
    constructor(
        source: Any?,
        completion: CoroutineContinuation,
        target: Any?,
        keys: List<*>,
        owner: Any?,
        extra: Any?,
        variant: Int
    ) : super(2, completion) {
        this.variant = variant
        this.source = source
        this.target = target
        secondary = keys
        primary = owner
        tertiary = extra
    }

    /**
     * Builds variant 2 with the migrations to run and the list that collects a cleanup for each
     * migration applied.
     */
    constructor(migrations: List<*>, cleanups: ArrayList<*>, completion: CoroutineContinuation) : super(2, completion) {
        variant = 2
        secondary = migrations
        primary = cleanups
    }
}
