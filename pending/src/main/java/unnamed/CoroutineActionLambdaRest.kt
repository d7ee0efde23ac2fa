// The parts of CoroutineActionLambda (src/main/java/unnamed/CoroutineActionLambda.kt) for its variants
// 2-29, moved verbatim from it while the screens and repositories they serve are not in the build; only
// the account-info variants 0 and 1 stay there. Each part goes back into the marked place of that file.
package unnamed

// imports that CoroutineActionLambda.kt already has, so that this part resolves them on its own:
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

// import, after `import tv.evrodor.kartinatv.menu.fragment.AccountInfoFragment`:
import tv.evrodor.kartinatv.tv.fragment.EpgPlaylistSearchFragment

// constructors, after `var label = 0`:
    /**
     * Variant 9 keeps the collector in input and the guard in target.
     */
    constructor(flow: Flow<*>, collector: FlowCollector<Any?>, guard: CollectionGuard, completion: Continuation<Any?>?) :
        this(9, flow, guard, collector, completion)

    /**
     * Variant 11 carries only the store, in target. The collector arrives later through create
     * into input.
     */
    constructor(store: df0, completion: Continuation<Any?>?) :
        this(11, null, store, null, completion)

// create(), branches before `else`:
            2 -> CoroutineActionLambda(continuation, source as VariantApiCall, target as AccountRequest, 2).also {
                // create hands its value over through input. Variant 2 later reads input as the
                // FlowCollector it emits the account result to.
                it.input = value
            }
            /**
             * Variants 3, 4, 7, 9, 14, 16, 19, 21, 24 and 29 copy this instance's input into the
             * new lambda and ignore value, because their input is fixed when they are built rather
             * than supplied on each call.
             */
            3 -> CoroutineActionLambda(input as AccountViewModel, source as String, target as String, continuation, 3)
            4 -> CoroutineActionLambda(input as TimerState, source as ProgramTiming, target as TimerListener, continuation, 4)
            /**
             * For variant 5, value becomes the collector that receives the base URL once the check
             * succeeds.
             */
            5 -> CoroutineActionLambda(source as String, target as ServerChecker, continuation, 5).also {
                it.input = value
            }
            /**
             * In the collect variants 6, 13, 15, 18, 20 and 23, value is the CoroutineScope the
             * block runs in, such as the one repeatOnLifecycle supplies. invokeSuspend reads it
             * back from input to build the collector.
             */
            6 -> CoroutineActionLambda(source as Flow<*>, continuation, target as CatalogScreen, 6).also {
                it.input = value
            }
            /**
             * Variant 7 takes its owner from this instance's input. The block it passes to
             * repeatOnLifecycle, a variant 6, is built later inside invokeSuspend.
             */
            7 -> CoroutineActionLambda(input as LifecycleOwner, source as Flow<*>, continuation, target as CatalogScreen, 7)
            /**
             * For variant 8, value is the scope that produceImpl starts producing into.
             */
            8 -> CoroutineActionLambda(source as FlowCollector<*>, target as ChannelFlow<*>, continuation, 8).also {
                it.input = value
            }
            /**
             * No variant number is passed here, because the dedicated constructor supplies 9
             * itself.
             */
            9 -> CoroutineActionLambda(source as Flow<*>, input as FlowCollector<Any?>, target as CollectionGuard, continuation)
            10 -> CoroutineActionLambda(source as SendChannel<*>, target, continuation, 10).also {
                it.input = value
            }
            11 -> CoroutineActionLambda(target as df0, continuation).also {
                it.input = value
            }
            /**
             * For variant 12, value is the scope whose coroutineContext travels with the queued
             * message.
             */
            12 -> CoroutineActionLambda(source as df0, target as Function2<*, *, *>, continuation, 12).also {
                it.input = value
            }
            13 -> CoroutineActionLambda(source as SharedFlow<*>, continuation, target as ListingScreen, 13).also {
                it.input = value
            }
            14 -> CoroutineActionLambda(input as LifecycleOwner, source as SharedFlow<*>, continuation, target as ListingScreen, 14)
            15 -> CoroutineActionLambda(source as Flow<*>, continuation, target as ListingScreen, 15).also {
                it.input = value
            }
            16 -> CoroutineActionLambda(input as LifecycleOwner, source as Flow<*>, continuation, target as ListingScreen, 16)
            /**
             * For variant 17, value is the ApiResult being handled, so each create call carries
             * its own resource.
             */
            17 -> CoroutineActionLambda(source as BaseViewModel, target as HashMap<*, *>, continuation, 17).also {
                it.input = value
            }
            18 -> CoroutineActionLambda(source as Flow<*>, continuation, target as EpgPlaylistSearchFragment, 18).also {
                it.input = value
            }
            19 -> CoroutineActionLambda(input as LifecycleOwner, source as Flow<*>, continuation, target as EpgPlaylistSearchFragment, 19)
            20 -> CoroutineActionLambda(source as Flow<*>, continuation, target as HomeScreen, 20).also {
                it.input = value
            }
            21 -> CoroutineActionLambda(input as MainActivity, source as Flow<*>, continuation, target as HomeScreen, 21)
            /**
             * For variant 22, value is the downstream collector that the forwarding collector
             * wraps.
             */
            22 -> CoroutineActionLambda(source as Flow<*>, continuation, target as Function2<*, *, *>, 22).also {
                it.input = value
            }
            23 -> CoroutineActionLambda(source as Flow<*>, continuation, target as DetailsScreen, 23).also {
                it.input = value
            }
            24 -> CoroutineActionLambda(input as LifecycleOwner, source as Flow<*>, continuation, target as DetailsScreen, 24)
            /**
             * For variants 25 and 26, value is the ApiResult to process. invokeSuspend reads it
             * from input before deciding whether to load.
             */
            25 -> CoroutineActionLambda(source as IviDetailsViewModel, target as IviSeason, continuation, 25).also {
                it.input = value
            }
            26 -> CoroutineActionLambda(source as IviDetailsViewModel, target as IviVodInfo, continuation, 26).also {
                it.input = value
            }
            /**
             * For variants 27 and 28, value is the collector that receives the final success or
             * error resource.
             */
            27 -> CoroutineActionLambda(continuation, source as VodRepository, target as ArrayList<*>, 27).also {
                it.input = value
            }
            28 -> CoroutineActionLambda(continuation, source as VodRepository, target as VodRequest, 28).also {
                it.input = value
            }
// create(), its `else` branch (variant 29), in place of the src file's `else -> throw`:
            else -> CoroutineActionLambda(input as SettingsStore, source, target as Long, continuation, 29)

// invokeSuspend(), branches after variant 1:
            2 -> {
                // The repository stays in source for the whole run, so every resume can read it
                // again without it being saved separately.
                val repository = source as VariantApiCall
                val value: Any?
                when (label) {
                    0 -> {
                        // getOrThrow rethrows any failure the continuation was resumed with before
                        // any work starts, so a failed first resume ends here.
                        result.getOrThrow()
                        val request = ApiRequestLambda(null, repository, 0)
                        // Label 2 marks resumption with the API result. Labels 3 and 4 mark the
                        // two emits, after which there is nothing left to do.
                        label = 2
                        // If execute returns the suspended marker, the method returns it.
                        // Execution comes back through label 2 with the API result in result.
                        value = runStep { ApiCalls.execute(request) }
                        if (value === suspended) return suspended
                    }
                    1 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    2 -> value = result.getOrThrow()
                    3, 4 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                // input still holds the collector that create stored, because it is cleared only
                // just before an emit.
                val collector = input as FlowCollector<Any?>
                // A null resource goes to the else branch, where resource!! throws
                // NullPointerException. A non-success resource or one without data needs a
                // non-null error there, or error!! throws instead.
                val resource = value as ApiResult<*>?
                if (resource != null && resource.status == LoadStatus.SUCCESS && resource.data != null) {
                    val accountData = resource.data as AccountData
                    // The repository handles the account data before the collector sees the
                    // success resource.
                    repository.onAccountLoaded(accountData, target as AccountRequest)
                    val success = ApiResult(LoadStatus.SUCCESS, accountData, null)
                    // Labels 3 and 4 only finish, so nothing reads input after this point.
                    input = null
                    label = 3
                    if (runStep { collector.emit(success) } === suspended) return suspended
                } else {
                    val failure = ApiResult(LoadStatus.ERROR, null, resource!!.error!!)
                    input = null
                    label = 4
                    if (runStep { collector.emit(failure) } === suspended) return suspended
                }
                Unit
            }
            3 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The repository is reached through the view model held in input, which
                        // create copied from this instance.
                        val repository = (input as AccountViewModel).repository
                        val preferences = AppPreferences.store.get(AppUtils.getContext()) as SharedPreferences
                        // An empty or non-numeric login maps to 0. For example, "12345" becomes
                        // 12345L and "" becomes 0L.
                        val login = preferences.getString("login", "") ?: ""
                        // Overflow counts as non-numeric: a login too large for a Long, such as
                        // twenty nines, also throws NumberFormatException and falls to 0L.
                        val loginId = try {
                            login.toLong()
                        } catch (e: NumberFormatException) {
                            0L
                        }
                        // source and target are passed through unchanged, in that order, as the
                        // two strings of the request.
                        val first = source as String
                        val second = target as String
                        // Label 1 resumes after sendAccountRequest and only checks its result;
                        // nothing else happens afterwards.
                        label = 1
                        if (runStep { repository.sendAccountRequest(loginId, first, second) } === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                Unit
            }
            4 -> {
                // The TimerState is read once per invokeSuspend call and shared by every pass, so
                // the mode check and the listener step see the same object.
                val state = input as TimerState
                when (label) {
                    // Label 0 enters the loop directly. Label 1 resumes after the delay and must
                    // still run the listener step before looping. Label 2 resumes after the step.
                    0 -> result.getOrThrow()
                    1 -> {
                        result.getOrThrow()
                        val step = CoroutineStepLambda(target as TimerListener, state, null, 0)
                        label = 2
                        // withContext on Dispatchers.Main runs the step on the main thread and
                        // suspends the loop until the step finishes, so a step never overlaps the
                        // next wait.
                        if (runStep { withContext(Dispatchers.Main, step) } === suspended) return suspended
                    }
                    2 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                // Waits, then runs the listener step on the main thread, forever.
                while (true) {
                    // Timing and state.mode are read on every pass, so a change to the mode takes
                    // effect at the next wait.
                    val timing = source as ProgramTiming
                    // Both values are multiplied by 1000 for delay, which takes milliseconds. In
                    // mode 0 a length of 90 waits 90000 ms. Otherwise start 10 plus offset 5 waits
                    // 15000 ms.
                    val delayMillis = if (state.mode == 0) {
                        timing.length * 1000L
                    } else {
                        (timing.start + timing.offset) * 1000L
                    }
                    // Label 1 is set before the delay so that a suspended delay resumes into the
                    // branch that runs the step before looping again.
                    label = 1
                    // The loop has no exit of its own. It ends only when the delay or withContext
                    // fails, for example on cancellation, which getOrThrow then rethrows on
                    // resume.
                    if (runStep { delay(delayMillis) } === suspended) return suspended
                    val step = CoroutineStepLambda(target as TimerListener, state, null, 0)
                    label = 2
                    if (runStep { withContext(Dispatchers.Main, step) } === suspended) return suspended
                }
                @Suppress("UNREACHABLE_CODE")
                suspended
            }
            5 -> {
                val baseUrl = source as String
                // Labels 1 and 2 skip getOrThrow here so that it runs inside the try below. A
                // failed request or emit is then logged by the catch instead of escaping.
                when (label) {
                    0 -> result.getOrThrow()
                    1, 2 -> {}
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                try {
                    val response: Any?
                    when (label) {
                        0 -> {
                            Timber.tag("OkHttp")
                            // checkStarted is logged before the request is built, so every attempt
                            // is recorded, including one that later fails.
                            LogEvents.checkStarted()
                            val client = (target as ServerChecker).client
                            // The base and path are joined as they stand, so a base URL ending in
                            // a slash gives a doubled slash before check.html.
                            val url = "$baseUrl/check.html"
                            // Label 1 resumes with the response inside this try, so a failure
                            // delivered on resume also reaches the catch.
                            label = 1
                            response = runStep { client.runner.call(RequestLambda(client, url, null, 1)) }
                            if (response === suspended) return suspended
                        }
                        1 -> response = result.getOrThrow()
                        else -> {
                            result.getOrThrow()
                            return Unit
                        }
                    }
                    // The base URL is emitted only when the body is exactly "StreamBox". Any other
                    // content ends the check silently.
                    if ((response as CheckResponse).content != "StreamBox") return Unit
                    // The collector comes from input, where create stored it. It is cleared before
                    // the emit because label 2 only finishes.
                    val collector = input as FlowCollector<Any?>
                    input = null
                    label = 2
                    if (runStep { collector.emit(baseUrl) } === suspended) return suspended
                } catch (e: Exception) {
                    Timber.tag("OkHttp")
                    e.toString()
                    // Only Exception is caught here, so an Error thrown by the call or by the emit
                    // still propagates.
                    LogEvents.checkFailed()
                }
                // The branch completes with Unit both after a successful emit and after a logged
                // failure.
                Unit
            }
            6 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The scope is the one create received as value, the scope of the
                        // lifecycle block this variant runs in.
                        val scope = input as CoroutineScope
                        val flow = source as Flow<Any?>
                        val collector = TargetCollector(scope, target as CatalogScreen, 1)
                        input = null
                        label = 1
                        // collect suspends for as long as the flow keeps producing. Label 1
                        // resumes only when the flow completes or fails.
                        if (runStep { flow.collect(collector) } === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                Unit
            }
            7 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val owner = input as LifecycleOwner
                        // The inner block is a variant 6 built with a null completion and no
                        // input. Each time repeatOnLifecycle starts it, it goes through create
                        // with a scope, which fills input.
                        val block = CoroutineActionLambda(source as Flow<*>, null, target as CatalogScreen, 6)
                        label = 1
                        // repeatOnLifecycle starts the block each time the owner reaches STARTED,
                        // cancels it when the owner falls below, and returns only once the owner
                        // is destroyed. That return is when label 1 resumes.
                        if (runStep {
                                owner.repeatOnLifecycle(Lifecycle.State.STARTED, block as suspend CoroutineScope.() -> Unit)
                            } === suspended
                        ) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                Unit
            }
            8 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The scope comes from create's value and bounds the producer that
                        // produceImpl starts.
                        val scope = input as CoroutineScope
                        val collector = source as FlowCollector<Any?>
                        // produceImpl starts producing into a channel within the collector's
                        // scope. emitAll forwards every element and cancels the channel when it
                        // finishes.
                        val channel = (target as ChannelFlow<Any?>).produceImpl(scope)
                        input = null
                        label = 1
                        // Label 1 resumes once the channel is exhausted or emitAll fails.
                        if (runStep { collector.emitAll(channel) } === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                Unit
            }
            9 -> {
                // The guard is released on every exit path: normal completion, a failure while
                // starting the collect, and a failure delivered on resume. Each run therefore
                // releases it once.
                val guard = target as CollectionGuard
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            val flow = source as Flow<Any?>
                            val collector = input as FlowCollector<Any?>
                            label = 1
                            // A collect that returns without suspending falls out of the when and
                            // reaches the final release below.
                            if (runStep { flow.collect(collector) } === suspended) return suspended
                        } catch (e: Throwable) {
                            // The throwable is rethrown after the release, so the caller still
                            // sees the original failure.
                            guard.release()
                            throw e
                        }
                    }
                    1 -> try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        guard.release()
                        throw e
                    }
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                guard.release()
                Unit
            }
            10 -> {
                val outcome: Result<Unit>
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val channel = source as SendChannel<Any?>
                        // The element to send is the captured target. input is cleared because the
                        // resume path does not read it.
                        val element = target
                        // The try turns a send that throws at once into Result.failure, so both
                        // paths end in the same mapping below.
                        outcome = try {
                            input = null
                            label = 1
                            // When send suspends, the outcome is decided later, at label 1, from
                            // the result it resumes with.
                            if (runStep { channel.send(element) } === suspended) return suspended
                            Result.success(Unit)
                        } catch (e: Throwable) {
                            Result.failure<Unit>(e)
                        }
                    }
                    // A failure delivered on resume is caught the same way as one thrown at once,
                    // so neither escapes this branch.
                    1 -> outcome = try {
                        result.getOrThrow()
                        Result.success(Unit)
                    } catch (e: Throwable) {
                        Result.failure<Unit>(e)
                    }
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                // Any Throwable from send, whether thrown at once or delivered on resume, becomes
                // a closed ChannelResult instead of propagating. Success maps to
                // ChannelResult.success.
                if (outcome.isFailure) {
                    // exceptionOrNull is never null here, because the outcome is always a failure
                    // built from a caught Throwable. For example, a send to a closed channel
                    // throws, and the branch returns ChannelResult.closed carrying that exception.
                    ChannelResult.closed<Unit>(outcome.exceptionOrNull())
                } else {
                    ChannelResult.success(Unit)
                }
            }
            11 -> {
                // The store stays in target for the whole run, while input and source change
                // between labels.
                val store = target as df0
                val collector: FlowCollector<Any?>
                val startState: q74
                when (label) {
                    // Labels 0 and 1 share this branch, so the fresh start and the resume after
                    // withContext reach the same state dispatch.
                    0, 1 -> {
                        val value: Any?
                        collector = input as FlowCollector<Any?>
                        if (label == 0) {
                            result.getOrThrow()
                            label = 1
                            // Label 1 is set before withContext so that a suspended call resumes
                            // into the else below, with the start state in result.
                            value = runStep { withContext(store.t.r(), pe0(store, null, 2)) }
                            if (value === suspended) return suspended
                        } else {
                            value = result.getOrThrow()
                        }
                        // A value of any other type fails this cast with ClassCastException.
                        startState = value as q74
                        // jd0 emits its b and continues to the follow-up flow. ip4 throws an
                        // IllegalStateException. se3 rethrows its b. j41 completes without
                        // emitting.
                        when (startState) {
                            is jd0 -> {
                                // The collector and start state are stored in fields because the
                                // label 2 branch reads them back after the emit resumes.
                                input = collector
                                // source starts out null for this variant, so it is free to keep
                                // the start state across the emit.
                                source = startState
                                label = 2
                                if (runStep { collector.emit(startState.b) } === suspended) return suspended
                            }
                            is ip4 -> throw IllegalStateException(
                                "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                            )
                            is se3 -> throw startState.b
                            is j41 -> return Unit
                        }
                    }
                    2 -> {
                        startState = source as jd0
                        collector = input as FlowCollector<Any?>
                        result.getOrThrow()
                    }
                    3 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                // The follow-up flow is assembled one call at a time, with each call taking the
                // flow built before it. It starts from store.y.a and ends with resultFlow, which
                // the collector receives.
                val cacheFlow = store.y.a
                val startBlock = pe0(store, null, 0)
                val startedFlow = a61(startBlock, cacheFlow)
                val stopCheck = qe0(2, null, 0)
                val limitedFlow = uj(startedFlow, 2, stopCheck)
                // startState is handed to the filtering step, so the follow-up flow is built
                // against the state that was just emitted.
                val skipCheck = CoroutineStepLambda(startState, null, 3)
                val filteredFlow = a61(limitedFlow, skipCheck, 1)
                val mappedFlow = l4(3, filteredFlow)
                val completionBlock = re0(store, null, 0)
                val resultFlow = y51(mappedFlow, completionBlock, 0)
                // Fields are cleared before emitAll because the label 3 branch only finishes.
                input = null
                source = null
                label = 3
                // Label 3 resumes once resultFlow is exhausted or fails, and the branch then only
                // checks the result.
                if (runStep { collector.emitAll(resultFlow) } === suspended) return suspended
                Unit
            }
            12 -> {
                val store = source as df0
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The scope comes from create's value. Its coroutineContext goes into the
                        // message so the transform can be run with the caller's context.
                        val scope = input as CoroutineScope
                        // Each call gets its own CompletableDeferred, so a caller waits only for
                        // the completion of its own message.
                        val ack = CompletableDeferred<Any?>()
                        val currentState = store.y.b()
                        // The message carries the transform, the ack to complete, the state read
                        // just before, and the caller's coroutine context.
                        val message = un2(target as Function2<*, *, *>, ack, currentState, scope.coroutineContext)
                        val actor = store.C
                        // The send result is checked by type. Anything that is neither f00 nor g00
                        // counts as queued and goes on to the counter.
                        val sendResult = (actor.u as ut).c(message)
                        // An f00 send result rethrows its a, or a ClosedSendChannelException when
                        // a is null. A g00 result fails with "Check failed.". Both happen before
                        // the counter is touched.
                        if (sendResult is f00) {
                            throw sendResult.a ?: ClosedSendChannelException("Channel was closed normally")
                        }
                        if (sendResult is g00) {
                            throw IllegalStateException("Check failed.")
                        }
                        // The first queued message starts the consumer.
                        if (((actor.v as fe1).s as AtomicInteger).getAndIncrement() == 0) {
                            (actor.s as CoroutineScope).launch(block = bx2(actor, null, 6))
                        }
                        // If ack is completed exceptionally, await throws, either at once or
                        // through getOrThrow at label 1, so the failure of the transform fails
                        // this call.
                        label = 1
                        // The value completing ack becomes this lambda's result, both when await
                        // returns at once and when label 1 resumes.
                        runStep { ack.await() }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
            }
            13 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The scope comes from create's value and is handed to the StateCollector
                        // together with the screen.
                        val scope = input as CoroutineScope
                        val flow = source as SharedFlow<Any?>
                        val collector = StateCollector(scope, target as ListingScreen, 0)
                        input = null
                        label = 1
                        // Collecting a shared flow never completes normally.
                        runStep { flow.collect(collector) }
                        return suspended
                    }
                    // Because the collection never ends normally, label 1 is reached only on
                    // failure, such as cancellation, which getOrThrow rethrows.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                Unit
            }
            14 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val owner = input as LifecycleOwner
                        // This works like variant 7, but the inner block is a variant 13 that
                        // collects the shared flow for the listing screen.
                        val block = CoroutineActionLambda(source as SharedFlow<*>, null, target as ListingScreen, 13)
                        label = 1
                        if (runStep {
                                // repeatOnLifecycle cancels the never-ending collection whenever
                                // the owner falls below STARTED and starts a new one when it
                                // returns.
                                owner.repeatOnLifecycle(Lifecycle.State.STARTED, block as suspend CoroutineScope.() -> Unit)
                            } === suspended
                        ) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                Unit
            }
            15 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = input as CoroutineScope
                        val flow = source as Flow<Any?>
                        // This works like variant 13 but with a plain Flow, so the collection can
                        // complete and reach label 1 normally.
                        val collector = StateCollector(scope, target as ListingScreen, 1)
                        input = null
                        label = 1
                        if (runStep { flow.collect(collector) } === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                Unit
            }
            16 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val owner = input as LifecycleOwner
                        // This works like variant 7, with a variant 15 as the inner block.
                        val block = CoroutineActionLambda(source as Flow<*>, null, target as ListingScreen, 15)
                        label = 1
                        if (runStep {
                                owner.repeatOnLifecycle(Lifecycle.State.STARTED, block as suspend CoroutineScope.() -> Unit)
                            } === suspended
                        ) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                Unit
            }
            17 -> {
                val progress = target as HashMap<*, *>
                val viewModel = source as BaseViewModel
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // input holds the resource from create. Any status other than SUCCESS
                        // leaves the map untouched.
                        val resource = input as ApiResult<*>
                        // Only SUCCESS resources update the progress map. Any other status returns
                        // at once, without calling updateProgress.
                        if (resource.status != LoadStatus.SUCCESS) return Unit
                        val step = CoroutineStepLambda(progress, resource, null, 4)
                        input = null
                        label = 1
                        // The step receives the map and the resource and runs on workContext.
                        // Label 1 resumes after it returns.
                        if (runStep { withContext(viewModel.workContext, step) } === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                // This runs after the step on workContext has finished with the map, so
                // updateProgress sees its changes.
                viewModel.updateProgress(progress)
                Unit
            }
            18 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = input as CoroutineScope
                        val flow = source as Flow<Any?>
                        // This works like variant 6, but for the search fragment, collecting
                        // through a TargetCollector built with 3.
                        val collector = TargetCollector(scope, target as EpgPlaylistSearchFragment, 3)
                        input = null
                        label = 1
                        if (runStep { flow.collect(collector) } === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                Unit
            }
            19 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val owner = input as LifecycleOwner
                        // This works like variant 7, with a variant 18 as the inner block, tied to
                        // the owner in input.
                        val block = CoroutineActionLambda(source as Flow<*>, null, target as EpgPlaylistSearchFragment, 18)
                        label = 1
                        if (runStep {
                                owner.repeatOnLifecycle(Lifecycle.State.STARTED, block as suspend CoroutineScope.() -> Unit)
                            } === suspended
                        ) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                Unit
            }
            20 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = input as CoroutineScope
                        val flow = source as Flow<Any?>
                        // This works like variant 6, but for the home screen, collecting through a
                        // TargetCollector built with 4.
                        val collector = TargetCollector(scope, target as HomeScreen, 4)
                        input = null
                        label = 1
                        if (runStep { flow.collect(collector) } === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                Unit
            }
            21 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val activity = input as MainActivity
                        val block = CoroutineActionLambda(source as Flow<*>, null, target as HomeScreen, 20)
                        label = 1
                        if (runStep {
                                // The activity itself is the lifecycle owner here, and a variant
                                // 20 is the block that starts each time it reaches STARTED.
                                activity.repeatOnLifecycle(Lifecycle.State.STARTED, block as suspend CoroutineScope.() -> Unit)
                            } === suspended
                        ) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                Unit
            }
            22 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val downstream = input as FlowCollector<Any?>
                        val flow = source as Flow<Any?>
                        // Each element of source goes to a ForwardingCollector built from the
                        // downstream collector and the Function2 in target. Label 1 resumes when
                        // source completes.
                        val collector = ForwardingCollector(downstream, target as Function2<*, *, *>, 0)
                        input = null
                        label = 1
                        if (runStep { flow.collect(collector) } === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                Unit
            }
            23 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = input as CoroutineScope
                        val flow = source as Flow<Any?>
                        // This works like variant 6, but for the details screen, collecting
                        // through a TargetCollector built with 6.
                        val collector = TargetCollector(scope, target as DetailsScreen, 6)
                        input = null
                        label = 1
                        if (runStep { flow.collect(collector) } === suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                Unit
            }
            24 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val owner = input as LifecycleOwner
                        // This works like variant 7, with a variant 23 as the inner block.
                        val block = CoroutineActionLambda(source as Flow<*>, null, target as DetailsScreen, 23)
                        label = 1
                        if (runStep {
                                owner.repeatOnLifecycle(Lifecycle.State.STARTED, block as suspend CoroutineScope.() -> Unit)
                            } === suspended
                        ) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                Unit
            }
            25 -> {
                val viewModel = source as IviDetailsViewModel
                val resource: ApiResult<*>
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The resource comes from create's value and is saved back into input
                        // below only if loading continues.
                        resource = input as ApiResult<*>
                        // The status is recorded for every resource, including failures, before
                        // the status decides whether loading continues.
                        viewModel.setStatus(2132017721, resource.status)
                        // The branches depend on LoadStatus ordinals. Ordinal 0 continues, while 1 and
                        // 2 stop, so reordering LoadStatus changes this flow.
                        when (resource.status.ordinal) {
                            // Any ordinal above 2 reaches the else and throws
                            // NoWhenBranchMatchedException.
                            0 -> {}
                            // Ordinals 1 and 2 end the run after the status has been recorded,
                            // without loading and without running the handler.
                            1, 2 -> return Unit
                            else -> throw NoWhenBranchMatchedException()
                        }
                        val load = LoadLambda(viewModel, null, 1)
                        // The resource is kept in input because the handler built after the load
                        // needs it on resume.
                        input = resource
                        label = 1
                        // Label 1 resumes after the load. Its result is checked for failure, but
                        // its value is not used.
                        if (runStep { withContext(viewModel.dispatchers.io, load) } === suspended) return suspended
                    }
                    1 -> {
                        // resource is read back from input before getOrThrow, the same field it
                        // was saved to before the load.
                        resource = input as ApiResult<*>
                        result.getOrThrow()
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                // The handler runs only after the load on the io dispatcher has completed.
                val handler = ResultHandlerLambda(target as IviSeason, resource, viewModel, null, 4)
                // input is cleared before the handler runs because label 2 only finishes.
                input = null
                label = 2
                if (runStep { withContext(viewModel.workContext, handler) } === suspended) return suspended
                Unit
            }
            26 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val resource = input as ApiResult<*>
                        // Any non-SUCCESS resource completes without running the handler.
                        if (resource.status == LoadStatus.SUCCESS) {
                            val viewModel = source as IviDetailsViewModel
                            // Unlike in variant 25, the resource comes first here and the vod info
                            // second.
                            val handler = ResultHandlerLambda(resource, target as IviVodInfo, viewModel, null, 5)
                            input = null
                            label = 1
                            // Label 1 resumes after the handler on workContext finishes, and its
                            // result is only checked.
                            if (runStep { withContext(viewModel.workContext, handler) } === suspended) return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                Unit
            }
            27 -> {
                val value: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The request is built from the repository and the ArrayList in target.
                        // Label 2 resumes with its ApiResult.
                        val request = RequestLambda(null, source as VodRepository, target as ArrayList<*>, 4)
                        label = 2
                        value = runStep { ApiCalls.execute(request) }
                        if (value === suspended) return suspended
                    }
                    1 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    2 -> value = result.getOrThrow()
                    3, 4 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                val collector = input as FlowCollector<Any?>
                // A null resource, or one that is not SUCCESS or has no data, takes the failure
                // branch, where a null resource or error throws NullPointerException.
                val resource = value as ApiResult<*>?
                if (resource != null && resource.status == LoadStatus.SUCCESS && resource.data != null) {
                    // The keys are item ids as strings and a null position maps to 0. Items (7,
                    // 120) and (9, null) give {"7"=120, "9"=0}. With duplicate ids, the later item
                    // wins.
                    val progress = (resource.data as WatchProgressResponse).items.associate {
                        it.id.toString() to (it.position ?: 0L)
                    }
                    // The success resource carries the map instead of the raw response, while a
                    // failure keeps only the error.
                    val success = ApiResult(LoadStatus.SUCCESS, progress, null)
                    input = null
                    label = 3
                    if (runStep { collector.emit(success) } === suspended) return suspended
                } else {
                    val failure = ApiResult(LoadStatus.ERROR, null, resource!!.error!!)
                    input = null
                    label = 4
                    if (runStep { collector.emit(failure) } === suspended) return suspended
                }
                Unit
            }
            28 -> {
                val repository = source as VodRepository
                // The collector is read before the label dispatch because every emit path below
                // uses it.
                val collector = input as FlowCollector<Any?>?
                val detailsValue: Any?
                when (label) {
                    // Labels 0 and 1 share this branch so that a fresh start and a resume with the
                    // session result both reach the session check.
                    0, 1 -> {
                        val sessionValue: Any?
                        if (label == 0) {
                            result.getOrThrow()
                            val request = SessionRequestLambda(null, repository, 1)
                            label = 1
                            sessionValue = runStep { ApiCalls.execute(request) }
                            if (sessionValue === suspended) return suspended
                        } else {
                            sessionValue = result.getOrThrow()
                        }
                        val sessionResource = sessionValue as ApiResult<*>
                        // A session with null data is treated as a failure even when isSuccessful
                        // accepts the resource.
                        val session = sessionResource.data as VodSession?
                        if (!ApiCalls.isSuccessful(sessionResource) || session == null) {
                            // The error comes from the session resource, and error!! throws
                            // NullPointerException when it has none.
                            val failure = ApiResult(LoadStatus.ERROR, null, sessionResource.error!!)
                            input = null
                            label = 2
                            if (runStep { collector!!.emit(failure) } === suspended) return suspended
                            // When the failure is emitted without suspending, the branch returns
                            // at once. A suspended emit resumes at label 2, which also just
                            // returns.
                            return Unit
                        }
                        // The session from the first request is passed into the details request.
                        val request = DetailsRequestLambda(null, session, repository, target as VodRequest, 3)
                        // Label 3 is set before the details request so that a suspended call
                        // resumes with its result in result.
                        label = 3
                        detailsValue = runStep { ApiCalls.execute(request) }
                        if (detailsValue === suspended) return suspended
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    // Label 3 resumes with the details result. Labels 4 and 5 mark the final
                    // emits.
                    3 -> detailsValue = result.getOrThrow()
                    4, 5 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                val resource = detailsValue as ApiResult<*>?
                if (resource != null && resource.status == LoadStatus.SUCCESS && resource.data != null) {
                    // Only the details part of the response is emitted, not the whole response.
                    val details = (resource.data as VodDetailsResponse).details
                    val success = ApiResult(LoadStatus.SUCCESS, details, null)
                    input = null
                    label = 4
                    if (runStep { collector!!.emit(success) } === suspended) return suspended
                } else {
                    val failure = ApiResult(LoadStatus.ERROR, null, resource!!.error!!)
                    input = null
                    label = 5
                    if (runStep { collector!!.emit(failure) } === suspended) return suspended
                }
                Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // input holds the SettingsStore copied in create, and its dataStore is the
                        // one updated.
                        val dataStore = (input as SettingsStore).dataStore
                        // The handler captures source and the Long target and is applied inside
                        // the updateData transform.
                        val handler = ResultHandlerLambda(source, target as Long, null, 6)
                        // updateData runs the transform as a read-modify-write step. If the
                        // transform throws, the stored data stays as it was. The new data becomes
                        // the value of this branch, whether the call returns at once or arrives
                        // through label 1.
                        label = 1
                        runStep { dataStore.updateData(TransformLambda(handler, null, 1)) }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
            }
