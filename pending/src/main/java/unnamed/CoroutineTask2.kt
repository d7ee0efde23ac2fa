/*
 * Runs one of twenty small suspending jobs, chosen by caseId, as a two-argument suspend lambda
 * over a single receiver object. invoke asks create for a fresh instance, create casts the stored
 * receiver to the type that case needs, and invoke then starts that instance's invokeSuspend with
 * Unit. invokeSuspend switches first on caseId and then on label, so each case is its own state
 * machine: it stores its next resume point in label before any suspending call and returns
 * COROUTINE_SUSPENDED when that call suspends. Cases 16 and 18 loop on a timer until an exception,
 * such as cancellation, ends them. Case 1 launches case 3 itself when the billing client is not
 * ready.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.firebase.messaging.FirebaseMessaging
import tv.evrodor.kartinatv.base.view.DimensionRecyclerView
import tv.evrodor.kartinatv.main.activity.BillingActivity
import tv.evrodor.kartinatv.main.activity.MainActivity
import com.google.android.gms.tasks.TaskCompletionSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.util.Log

import androidx.lifecycle.coroutineScope
/**
 * receiver is the object a case works on, and caseId picks the case. Both are fixed for the life
 * of an instance, while label tracks progress through one run, so each run needs its own instance,
 * which create supplies.
 */
class CoroutineTask2(
    @JvmField val receiver: Any?,
    completion: Continuation?,
    @JvmField val caseId: Int
) : SuspendLambda(2, completion), Function2 {

    /**
     * Resume point of the state machine. A new instance starts at 0, and each case sets it before
     * a suspending call so the next invokeSuspend enters the branch that handles that call's
     * result.
     */
    @JvmField
    var label: Int = 0

    /**
     * The scope argument reaches create as value, and create never reads it, so no case uses the
     * coroutine scope it is started in. The return value is either COROUTINE_SUSPENDED or the
     * case's final value.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        // Unit is handed in as the first result. The label 0 branch of every case only passes it
        // to throwOnFailure and otherwise ignores it.
        val unit: Any = Unit.INSTANCE
        // create always builds a new instance with label 0, so every invoke runs its block from
        // the start.
        val task = create(completion as Continuation, scope) as CoroutineTask2
        return when (caseId) {
            // these blocks loop forever, so the caller always sees a suspension
            16, 18 -> {
                // Only a normal return is replaced by COROUTINE_SUSPENDED. An exception thrown
                // during this first pass still propagates out of invoke.
                task.invokeSuspend(unit)
                CoroutineSingletons.COROUTINE_SUSPENDED
            }
            else -> task.invokeSuspend(unit)
        }
    }

    /**
     * The value argument is ignored. Any caseId outside 0..18 becomes 19, and its receiver must
     * then be an Injector or the cast throws.
     */
    override fun create(completion: Continuation?, value: Any?): Continuation {
        // The receiver is read once, and each branch casts it to the type its case needs. A
        // receiver of the wrong type therefore fails with ClassCastException here, when the task
        // is created, before the case starts running.
        val receiver = this.receiver
        return when (caseId) {
            0 -> CoroutineTask2(receiver as PlayerViewModel, completion, 0)
            // Cases 1 and 12 take an activity directly, and the new task keeps it in its receiver
            // field for as long as the task exists.
            1 -> CoroutineTask2(receiver as BillingActivity, completion, 1)
            // Case 2 only needs an ObjectRef here. The BillingClient inside its element is cast
            // later, inside invokeSuspend, so a wrong element type fails only when the case runs.
            2 -> CoroutineTask2(receiver as ObjectRef, completion, 2)
            3 -> CoroutineTask2(receiver as BillingState, completion, 3)
            4 -> CoroutineTask2(receiver as RequestChain, completion, 4)
            5 -> CoroutineTask2(receiver as ConstraintTrackingWorker, completion, 5)
            6 -> CoroutineTask2(receiver as VodPlayerViewModel, completion, 6)
            7 -> CoroutineTask2(receiver as ChannelSearchViewModel, completion, 7)
            8 -> CoroutineTask2(receiver as MyListViewModel, completion, 8)
            9 -> CoroutineTask2(receiver as SuspendAction, completion, 9)
            10 -> CoroutineTask2(receiver as TableSubscriber, completion, 10)
            11 -> CoroutineTask2(receiver as DataStoreHolder, completion, 11)
            12 -> CoroutineTask2(receiver as MainActivity, completion, 12)
            13 -> CoroutineTask2(receiver as ServiceLocatorHolder, completion, 13)
            14 -> CoroutineTask2(receiver as Lazies, completion, 14)
            15 -> CoroutineTask2(receiver as SearchFragmentDelegate, completion, 15)
            16 -> CoroutineTask2(receiver as Providers, completion, 16)
            17 -> CoroutineTask2(receiver as ArchivePlaybackController, completion, 17)
            18 -> CoroutineTask2(receiver as Repository2, completion, 18)
            else -> CoroutineTask2(receiver as Injector, completion, 19)
        }
    }

    /**
     * Shared state machine for every caseId: label is set before each suspending call, so a resume
     * lands in the next branch. ResultUtils.throwOnFailure rethrows any failure passed in as
     * result. A label that no branch expects ends in Assertions.fail.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val unit: Any = Unit.INSTANCE
        // Any suspending call returns this marker when it has parked the task. Comparing against
        // it decides whether a case returns at once or keeps going in the same pass.
        val coroutineSuspended: Any = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.caseId) {
            0 -> {
                when (this.label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        // Case 0 has one suspension point. Label 1 means refresh has already
                        // finished and its outcome was delivered as result.
                        val dataSource = (this.receiver as PlayerViewModel).dataSource
                        this.label = 1
                        if (dataSource.refresh(this) == coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                    }
                    else -> {
                        Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            1 -> {
                // The activity is read before the label switch because the code after the switch
                // needs it both on the first pass and after a resume.
                val activity = this.receiver as BillingActivity
                val enabled: Any?
                when (this.label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val enabledState = activity.getViewModel().enabledState
                        val flow = FlowAdapter(enabledState, 0)
                        this.label = 1
                        // Suspends until enabledState yields its first value. The result is read
                        // as a Boolean below.
                        enabled = Coroutines2.first(flow, this)
                        if (enabled == coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        // On resume, the first emitted value arrives as result, which is why
                        // enabled is assigned in both branches.
                        enabled = result
                    }
                    else -> {
                        Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Nothing is set up unless the first value emitted by enabledState is true.
                if (enabled as Boolean) {
                    val manager = activity.getBillingManager()
                    val scope = activity.getLifecycle().coroutineScope
                    // The callback is assigned before the readiness check because case 3 reads
                    // manager.listener when it connects.
                    manager.listener = activity
                    val client = manager.client
                    // A null client counts as not ready and takes the launch path. A ready client
                    // skips case 3: connectedState is forced to true, then refresh and connect run
                    // right here in this task.
                    if (client != null && client.isReady()) {
                        // listener is read back instead of using activity directly. It was set to
                        // activity just above, and that is what lets the BillingActivity cast
                        // hold.
                        val callback = manager.listener
                        if (callback != null) {
                            val connectedState = (callback as BillingActivity).getViewModel().connectedState
                            // The compare-and-set retry loop sets connectedState to true whatever
                            // its current value is.
                            do {
                                val current = connectedState.getValue()
                            } while (!connectedState.compareAndSet(current, true))
                        }
                        manager.refresh()
                        manager.connect()
                    } else {
                        // The lifecycle scope is stored on the manager, and the same scope runs
                        // the connect task, so that task is cancelled together with the activity's
                        // lifecycle scope.
                        manager.scope = scope
                        // This instance carries only the manager and case 3. Starting it goes
                        // through create, which builds the running copy from this receiver.
                        scope.launch(block = CoroutineTask2(manager, null, 3))
                    }
                }
                return unit
            }
            2 -> {
                when (this.label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        // The client sits in the ref's element. A null or non-BillingClient
                        // element makes this cast throw before any connection starts.
                        val client = (this.receiver as ObjectRef).element as BillingClient
                        this.label = 1
                        // The continuation wraps the intercepted form of this task, so a resume
                        // from the connection callback is delivered through this coroutine's
                        // dispatcher.
                        val continuation = CancellableContinuationImpl(1, ContinuationUtils.intercepted(this))
                        // This is called before the continuation is handed to the callback, so
                        // that cancelling the job also reaches the continuation.
                        continuation.initCancellability()
                        val resumed = BooleanRef()
                        // The connection callback resumes the continuation. If it resumed during
                        // startConnection, getResult returns the value at once instead of
                        // suspending.
                        client.startConnection(EventDispatcher(resumed, continuation, 17, false))
                        // The handler built with the client runs only if the coroutine is
                        // cancelled while it waits for the connection callback.
                        continuation.invokeOnCancellation(Mapper(0, client))
                        val value = continuation.getResult()
                        if (value == coroutineSuspended) {
                            return coroutineSuspended
                        }
                        // On the fast path, the continuation's value is returned as this case's
                        // result directly. Nothing suspended, so label 1 is never used in that
                        // run.
                        return value
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        // After a real suspension, the connection result comes back as result and
                        // is returned unchanged.
                        return result
                    }
                    else -> Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                }
                return null
            }
            3 -> {
                val manager = this.receiver as BillingState
                when (this.label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        // Connects using the callback stored on the manager, which case 1 assigns
                        // before launching this task.
                        val connector = BillingState.instance
                        val context = manager.context
                        val params = manager.dispatcher
                        val block = CoroutineLambda(manager, null, 2)
                        val callback = manager.listener
                        val handler = TaggedHandler(1, manager)
                        this.label = 1
                        // runWithClient receives this task as its continuation. Label 1 means it
                        // has finished, and its result is only checked for failure, not returned.
                        if (connector.runWithClient(context, params, block, callback, handler, this) == coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                    }
                    else -> {
                        Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            4 -> {
                val chain = this.receiver as RequestChain
                when (this.label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        this.label = 1
                        // If the task is cancelled during the wait, delay throws
                        // CancellationException and the subscriber check below never runs, so the
                        // job is left as it is.
                        if (delay(5000L, this) == coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                    }
                    else -> {
                        Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Runs 5000 ms after being started. The job is cancelled and cleared only if the
                // subscriber count is still zero or below, so a subscriber that arrives inside
                // that window keeps the job alive.
                if ((chain.subscribers as SubscriberCount).value <= 0) {
                    // The job is cast as nullable, so a chain with no job only has its field set
                    // to null again.
                    val job = chain.job as CoroutineJob?
                    if (job != null) {
                        job.cancel(null)
                    }
                    chain.job = null
                }
                return unit
            }
            5 -> {
                val value: Any?
                when (this.label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val worker = this.receiver as ConstraintTrackingWorker
                        this.label = 1
                        // The worker call gets this task as its continuation. Whatever it
                        // produces, directly or through a later resume, becomes this case's result
                        // unchanged.
                        value = worker.e(this)
                        if (value == coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        value = result
                    }
                    else -> {
                        Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return value
            }
            6 -> {
                when (this.label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val viewModel = this.receiver as VodPlayerViewModel
                        val repository = viewModel.repository
                        val scope = ViewModelScope.of(viewModel)
                        this.label = 1
                        // attach is not given this task as a continuation, so it cannot suspend
                        // here. The case completes with Unit in a single pass.
                        repository.attach(scope)
                        if (unit == coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                    }
                    else -> {
                        Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            7 -> {
                when (this.label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        this.label = 1
                        // A cancellation during this wait makes delay throw, and the search state
                        // is then left unchanged.
                        if (delay(250L, this) == coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                    }
                    else -> {
                        Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // After a 250 ms wait, the search state is replaced with SearchState(false).
                val state = (this.receiver as ChannelSearchViewModel).state
                val searchState = SearchState(false)
                state.updateState(null, searchState)
                return unit
            }
            8 -> {
                when (this.label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        this.label = 1
                        if (delay(5000L, this) == coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                    }
                    2 -> {
                        ResultUtils.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // After a 5000 ms wait, the block runs on the view model's background dispatcher.
                // Label 2 resumes straight to Unit.
                val viewModel = this.receiver as MyListViewModel
                val context = viewModel.dispatcherProvider.background
                val block = SuspendBlock(viewModel, null, 8)
                this.label = 2
                // withContext suspends this task until the block finishes on the background
                // dispatcher. The block's return value is discarded, and the case ends with Unit.
                if (withContext(context, block, this) == coroutineSuspended) {
                    return coroutineSuspended
                }
                return unit
            }
            9 -> {
                when (this.label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val action = this.receiver as SuspendAction
                        this.label = 1
                        val collected = action.collect(NopCollector.INSTANCE, this)
                        // The flow is collected with a no-op collector, so only its side effects
                        // matter. A non-suspended result is normalised to Unit.
                        if ((if (collected != coroutineSuspended) unit else collected) == coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                    }
                    else -> {
                        Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            10 -> {
                when (this.label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val subscriber = this.receiver as TableSubscriber
                        this.label = 1
                        // start receives this task as its continuation. The case ends with Unit
                        // once start finishes, and any failure is rethrown on resume.
                        if (subscriber.start(this) == coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                    }
                    else -> {
                        Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            11 -> {
                val data: Any?
                when (this.label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        // getData is called again on each run, so each run takes the first value
                        // the store's flow emits after collection begins.
                        val flow = (this.receiver as DataStoreHolder).dataStore.getData()
                        this.label = 1
                        data = Coroutines2.firstOrNull(flow, this)
                        if (data == coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        data = result
                    }
                    else -> {
                        Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // firstOrNull gives null when the data flow completes without emitting. That case,
                // or a null element, returns Defaults.EMPTY rather than null.
                val stored = data as StoredData?
                return if (stored != null) stored.asMap() else Defaults.EMPTY
            }
            12 -> {
                val referrer: Any?
                when (this.label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val instance = synchronized(FirebaseMessaging::class.java) {
                            FirebaseMessaging.getInstance(FirebaseAppProvider.getDefault())
                        }
                        val rw: RequestCallback
                        // When the check through instance.d reports true, the request fails at
                        // once with a task that holds the IllegalStateException. Otherwise a
                        // TaskCompletionSource is passed to RetryFirebaseCall, which is run
                        // through instance.g, and the source's task is used.
                        if (instance.d.q()) {
                            rw = CallCenter.forException(IllegalStateException("API disabled. Please use {@link #register()} instead or enable this API by removing {@code <meta-data android:name=\"firebase_messaging_installation_id_enabled\" android:value=\"true\" />} from your app's manifest."))
                        } else {
                            val taskSource = TaskCompletionSource<Any?>()
                            instance.g.execute(RetryFirebaseCall(instance, 23, taskSource))
                            rw = taskSource.task
                        }
                        val handler = ResultHandler(10)
                        val executor = TaskExecutors.main
                        val successListener = SuccessListener(executor, handler)
                        // The listener is added before notifyIfComplete, so a task that has
                        // already finished still delivers its outcome to the listener. The case
                        // does not wait for that task and goes straight on to the referrer lookup.
                        rw.listeners.add(successListener)
                        rw.notifyIfComplete()
                        // The referrer lookup is skipped only when the stored invite code equals
                        // the empty string. A missing (null) value does not match, so the lookup
                        // still runs.
                        if ((Preferences.store.get(AppUtils.getContext()) as SharedPreferences).getString("invite_referrer_code", null) == "") {
                            return unit
                        }
                        // From here on, the activity serves as the Context for the referrer
                        // client. Label 1 is set before the continuation exists, so the resume
                        // lands in the branch that reads result.
                        val activity = this.receiver as MainActivity
                        this.label = 1
                        val continuation = CancellableContinuationImpl(1, ContinuationUtils.intercepted(this))
                        continuation.initCancellability()
                        val client = MessengerIpcClient(activity)
                        // Every path in the setup block reports either to setupListener directly
                        // or through a connection built around it, and setupListener holds the
                        // continuation this case waits on.
                        val setupListener = BoundView(client, 24, continuation)
                        val context = client.context as Context
                        val state = client.state
                        // Client states: 2 with both service and connection set is reused as is. 1
                        // (connecting) and 3 (closed) finish immediately without binding. Any
                        // other state starts a new binding.
                        run setup@{
                            // Worked example: state 2 with both service and connection set reports
                            // 0 at once. State 2 with a null connection fails this test, matches
                            // neither 1 nor 3, and falls through to a new binding.
                            if (state == 2 && client.service != null && client.connection != null) {
                                Logger4.info("Service connection is valid. No need to re-initialize.")
                                setupListener.onSetupFinished(0)
                            } else if (state == 1) {
                                Log.w("InstallReferrerClient", "Client is already in the process of connecting to the service.")
                                setupListener.onSetupFinished(3)
                            } else if (state == 3) {
                                Log.w("InstallReferrerClient", "Client was already closed and can't be reused. Please create another instance.")
                                setupListener.onSetupFinished(3)
                            } else {
                                Logger4.info("Starting install referrer service setup.")
                                // The intent names the Play Store component explicitly, and the
                                // query result is still checked below to confirm that the resolved
                                // service belongs to com.android.vending.
                                val intent = Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE")
                                intent.setComponent(ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService"))
                                val list: List<ResolveInfo>? = context.getPackageManager().queryIntentServices(intent, 0)
                                // Only the first resolved service is examined. A null or empty
                                // list leads to the unavailable branch at the end of the block.
                                val serviceInfo: ServiceInfo? = if (list != null && !list.isEmpty()) list.get(0).serviceInfo else null
                                if (serviceInfo != null) {
                                    val packageName = serviceInfo.packageName
                                    val name = serviceInfo.name
                                    // Both conditions must hold. A matching package with a null
                                    // service name is reported as a missing or incompatible store,
                                    // not as an unavailable one.
                                    if ("com.android.vending" == packageName && name != null) {
                                        val packageManager = context.getPackageManager()
                                        // If the Play Store package is not found, versionCode
                                        // stays -1 and fails the threshold below. The device is
                                        // then treated the same as one with a missing or
                                        // incompatible store.
                                        var versionCode = -1
                                        try {
                                            versionCode = packageManager.getPackageInfo("com.android.vending", 128).versionCode
                                        } catch (e: PackageManager.NameNotFoundException) {
                                        }
                                        // This threshold is the minimum that the "Version 8.3.73
                                        // or later" log message refers to.
                                        if (versionCode >= 80837300) {
                                            // Binds with a copy of the query intent. The
                                            // connection is stored on the client before
                                            // bindService so that it is already in place when the
                                            // service connects.
                                            val intent2 = Intent(intent)
                                            val connection = InstallReferrerConnection(client, setupListener)
                                            client.connection = connection
                                            // A SecurityException resets state to 0 and reports 4.
                                            // return@setup keeps every outcome of the bind attempt
                                            // from falling through to the incompatible-store
                                            // message below.
                                            val bindService = try {
                                                context.bindService(intent2, connection, 1)
                                            } catch (e: SecurityException) {
                                                Log.w("InstallReferrerClient", "No permission to connect to service.")
                                                client.state = 0
                                                setupListener.onSetupFinished(4)
                                                return@setup
                                            }
                                            // On success nothing is reported yet. The outcome
                                            // arrives later through InstallReferrerConnection,
                                            // which holds setupListener.
                                            if (bindService) {
                                                Logger4.info("Service was bonded successfully.")
                                                return@setup
                                            }
                                            Log.w("InstallReferrerClient", "Connection to service is blocked.")
                                            client.state = 0
                                            setupListener.onSetupFinished(1)
                                            return@setup
                                        }
                                    }
                                    // Reached when the resolved service is not the Play Store
                                    // package, its name is null, or its version is too low.
                                    Log.w("InstallReferrerClient", "Play Store missing or incompatible. Version 8.3.73 or later required.")
                                    // Every failure inside the binding branch resets client.state
                                    // to 0 before reporting. The state 1 and state 3 branches
                                    // leave the state untouched.
                                    client.state = 0
                                    setupListener.onSetupFinished(2)
                                } else {
                                    client.state = 0
                                    Logger4.info("Install Referrer service unavailable on device.")
                                    setupListener.onSetupFinished(2)
                                }
                            }
                        }
                        // The cancellation handler is registered only after setup has run, and it
                        // holds the client so that cancelling the wait can act on it.
                        continuation.invokeOnCancellation(Mapper(2, client))
                        // If setupListener has already resumed the continuation on one of the
                        // immediate paths above, getResult returns that value without suspending.
                        referrer = continuation.getResult()
                        if (referrer == coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        // After a real suspension, the referrer delivered by the connection
                        // arrives here as result.
                        referrer = result
                    }
                    2 -> {
                        ResultUtils.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A null referrer ends the task. Only referrers starting with "invite"
                // (case-sensitive) are handled further, on the main dispatcher.
                val s = referrer as String? ?: return unit
                if (StringUtils2.startsWith(s, "invite", false)) {
                    val defaultDispatcher = Dispatchers.Default
                    val mainDispatcher = Dispatchers2.Main
                    // The block receives the activity together with the referrer string. Label 2
                    // means the block has finished, and the case then ends with Unit.
                    val block = CoroutineLambda(this.receiver as MainActivity, s, null, 15)
                    this.label = 2
                    if (withContext(mainDispatcher, block, this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return unit
            }
            13 -> {
                val value: Any?
                when (this.label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        // If the deferred has already completed, await returns its value at once
                        // without suspending.
                        val deferred = (this.receiver as ServiceLocatorHolder).deferred
                        this.label = 1
                        // Suspends until the deferred completes and returns its value unchanged.
                        value = deferred.await(this)
                        if (value == coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        value = result
                    }
                    else -> {
                        Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return value
            }
            14 -> {
                val value: Any?
                when (this.label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val lazies = this.receiver as Lazies
                        this.label = 1
                        // Returns whatever load produces, passing it straight through to the
                        // caller.
                        value = lazies.load(this)
                        if (value == coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        value = result
                    }
                    else -> {
                        Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return value
            }
            15 -> {
                when (this.label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val recyclerView: DimensionRecyclerView = (this.receiver as SearchFragmentDelegate).getBinding().recyclerView
                        this.label = 1
                        // The case suspends until the animation call on the binding's recyclerView
                        // finishes, then completes with Unit.
                        if (ViewAnimations.animate(recyclerView, 100, 1.0F, this) == coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                    }
                    else -> {
                        Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            16 -> {
                when (this.label) {
                    0, 2 -> {
                        ResultUtils.throwOnFailure(result)
                        this.label = 1
                        // Entered with label 0 on the first run and with label 2 after a finished
                        // withContext. Both go into a 60000 ms wait, and reaching the loop below
                        // requires that wait to finish.
                        if (delay(60000L, this) == coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                    }
                    else -> {
                        Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Each pass records lastRefreshTime before the block runs on the main dispatcher,
                // then waits 60000 ms. Label 2 is grouped with 0 above, so a resume after
                // withContext goes back into the 60-second wait. Each cycle is therefore wait,
                // then refresh, with no refresh before the first 60000 ms.
                do {
                    // lastRefreshTime is a shared field written at the start of each pass, before
                    // the block runs. It therefore marks when a refresh began, not when it ended.
                    Coroutines.lastRefreshTime = System.currentTimeMillis()
                    val defaultDispatcher = Dispatchers.Default
                    val mainDispatcher = Dispatchers2.Main
                    val block = SuspendBlock(this.receiver as Providers, null, 11)
                    this.label = 2
                    if (withContext(mainDispatcher, block, this) == coroutineSuspended) {
                        // When withContext suspends, break leaves label at 2. The next resume then
                        // enters the branch that handles labels 0 and 2 and starts the next wait.
                        break
                    }
                    // Label 1 is set before the delay, so a suspended delay resumes into the
                    // branch that leads straight back into this loop.
                    this.label = 1
                } while (delay(60000L, this) != coroutineSuspended)
                // Reached only after a break or a suspended delay, so this case never completes
                // with a value. Only an exception, such as cancellation thrown by delay or
                // withContext, ends it.
                return coroutineSuspended
            }
            17 -> {
                when (this.label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        this.label = 1
                        // The 500 ms wait happens before the selected day index is read, so the
                        // value used is the one current after the wait.
                        if (delay(500L, this) == coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                    }
                    else -> {
                        Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val controller = this.receiver as ArchivePlaybackController
                // A negative index, or initialLoad being false, means no scroll is attempted.
                val selected = controller.selectedDayIndex
                // Worked example: selectedDayIndex 3 with initialLoad true gives index 3. An index
                // of -1 gives null, and so does 3 with initialLoad false.
                val index: Int? = if (selected < 0 || !controller.initialLoad) null else selected
                if (index != null) {
                    // Smooth scrolling is attempted only when the first child is a
                    // NestedRecyclerView with a LinearLayoutManager. Any exception from starting
                    // the scroll is swallowed.
                    val childAt: View? = controller.mapping.container.getChildAt(0)
                    val list = if (childAt is NestedRecyclerView) childAt else null
                    if (list != null) {
                        val scroller = SmoothScroller(controller.context, 50.0f)
                        scroller.targetPosition = controller.selectedDayIndex
                        val layoutManager = list.getLayoutManager()
                        val manager = if (layoutManager is LinearLayoutManager) layoutManager else null
                        if (manager != null) {
                            try {
                                manager.C0(scroller)
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
                return unit
            }
            18 -> {
                // Only labels 0 and 1 are valid here, and both continue the same way, by entering
                // the refresh loop. The label check therefore comes before any branching.
                if (this.label != 0 && this.label != 1) {
                    Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultUtils.throwOnFailure(result)
                // Unlike case 16, the first refresh runs straight away, before any delay. After
                // that it repeats every 300000 ms (5 minutes). Labels 0 and 1 both resume into
                // this loop.
                do {
                    val repository = this.receiver as Repository2
                    // Worked example: a null or empty collection passes true to refresh, and a
                    // list with two items passes false. The value is read again on every pass.
                    val collection = repository.items.getValue() as Collection<*>?
                    Repository2.refresh(repository, collection == null || collection.isEmpty(), null, null, 14)
                    // Label 1 is set before each wait. A resume after the 300000 ms delay passes
                    // the check above and runs the next refresh.
                    this.label = 1
                } while (delay(300000L, this) != coroutineSuspended)
                // As in case 16, this case has no normal completion and returns
                // COROUTINE_SUSPENDED until an exception leaves the loop.
                return coroutineSuspended
            }
            else -> {
                when (this.label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val injector = this.receiver as Injector
                        this.label = 1
                        // Caught by else, this case handles any caseId outside 0..18, and create
                        // always gives such a task the value 19. It waits for initialize and then
                        // ends with Unit.
                        if (injector.initialize(this) == coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                    }
                    else -> {
                        Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
        }
    }
}
