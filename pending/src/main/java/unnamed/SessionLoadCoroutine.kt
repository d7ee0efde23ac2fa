/*
 * SessionLoadCoroutine holds five unrelated suspend bodies, and the constructor that builds an
 * instance fixes which one runs through variant. Variant 0 fetches the session status and emits
 * one result to a collector. Variant 1 routes an ApiResult into PlayerViewModel state, and variant
 * 2 writes a CacheEntry through the cache DAO. Variant 3 keeps the schedule's programmes that fall
 * on one day and hands them to ChannelsForDayCoroutine on the IO dispatcher, and variant 4 waits
 * and then fades out a view. invoke asks create for a fresh instance with the same inputs and runs
 * its invokeSuspend; label records the resume state in every variant except 1, which keeps an
 * index in it.
 */
package unnamed

import android.view.View
import android.view.animation.AnimationUtils
import java.time.LocalDateTime
import java.util.Objects
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

// Suspend block shared by several call sites; [variant] selects which body runs.
class SessionLoadCoroutine : SuspendLambdaBase, BinaryFunction {
    /**
     * Set only by the constructors; values 0 to 3 have their own branches, and 4 takes every else
     * branch.
     */
    @JvmField val variant: Int
    /**
     * Variant 0 passes it to SessionStatusCall, 1 to TimestampEvent, 2 stores it in CacheEntry, 3
     * picks the day from it, and 4 uses it as the delay in milliseconds.
     */
    @JvmField val timestamp: Long
    /**
     * Holds the collector in variant 0, the ApiResult in 1, the ApiService in 2, the AccountInfo
     * in 3 and the ViewHost in 4.
     */
    @JvmField var subject: Any? = null
    /**
     * Holds the Owner in variant 0, the PlayerViewModel in 1, the MediaItem in 2, the
     * EpgRepository in 3 and the View in 4.
     */
    @JvmField val target: Any?
    @JvmField var label: Int = 0

    /**
     * Here label is not a resume state but an index that variant 1 later posts in its
     * TimestampEvent.
     */
    constructor(result: ApiResult<*>?, viewModel: PlayerViewModel?, timestamp: Long, index: Int, continuation: ContinuationRef?) : super(2, continuation) {
        variant = 1
        subject = result
        target = viewModel
        this.timestamp = timestamp
        label = index
    }

    override fun invoke(receiver: Any?, continuation: Any?): Any? {
        val variant = this.variant
        val unit = UnitValue.INSTANCE
        when (variant) {
            0 -> {
                val collector = receiver as ValueCollector?
                return (create(continuation as ContinuationRef?, collector) as SessionLoadCoroutine).invokeSuspend(unit)
            }
            // Variant 1 drops the invokeSuspend result and returns unit, since its body has no
            // suspension point.
            1 -> {
                val scope = receiver as ScopeRef?
                (create(continuation as ContinuationRef?, scope) as SessionLoadCoroutine).invokeSuspend(unit)
                return unit
            }
            2 -> {
                val scope = receiver as ScopeRef?
                return (create(continuation as ContinuationRef?, scope) as SessionLoadCoroutine).invokeSuspend(unit)
            }
            3 -> {
                val scope = receiver as ScopeRef?
                return (create(continuation as ContinuationRef?, scope) as SessionLoadCoroutine).invokeSuspend(unit)
            }
            else -> {
                val scope = receiver as ScopeRef?
                return (create(continuation as ContinuationRef?, scope) as SessionLoadCoroutine).invokeSuspend(unit)
            }
        }
    }

    /**
     * Only variant 0 uses value, storing it as the collector; the other variants copy their own
     * subject and target into the new instance.
     */
    override fun create(continuation: ContinuationRef?, value: Any?): ContinuationRef? {
        val variant = this.variant
        val target = this.target
        when (variant) {
            0 -> {
                val coroutine = SessionLoadCoroutine(continuation, target as Owner?, timestamp)
                coroutine.subject = value
                return coroutine
            }
            // Passing label through keeps the variant 1 index in the copy.
            1 -> return SessionLoadCoroutine(subject as ApiResult<*>?, target as PlayerViewModel?, timestamp, label, continuation)
            2 -> return SessionLoadCoroutine(subject as ApiService?, target as MediaItem?, timestamp, continuation)
            3 -> return SessionLoadCoroutine(subject as AccountInfo?, timestamp, target as EpgRepository?, continuation)
            else -> {
                val host = subject as ViewHost?
                val view = target as View?
                return SessionLoadCoroutine(timestamp, host, view, continuation)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        val timestamp = this.timestamp
        var suspended: Any? = CoroutineMarker.COROUTINE_SUSPENDED
        var unit: Any? = UnitValue.INSTANCE
        val target = this.target
        when (variant) {
            0 -> {
                // Loads the session status and emits it as a success or error result.
                val collector = subject as ValueCollector?
                val label = this.label
                val outcome: Any?
                if (label != 0) {
                    if (label == 1) {
                        ResultUtils.throwOnFailure(result)
                        return unit
                    }
                    if (label != 2) {
                        if (label != 3 && label != 4) {
                            StateErrors.raise("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultUtils.throwOnFailure(result)
                        return unit
                    }
                    ResultUtils.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val call = SessionStatusCall(null, target as Owner?, this.timestamp, 0)
                    // The collector is kept in subject so that it can be recovered if the retry
                    // suspends.
                    subject = collector
                    this.label = 2
                    outcome = RetryWithBackoff.retry(call, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val apiResult = outcome as ApiResult<*>?
                val status = apiResult?.status
                val success = LoadStatus.SUCCESS
                val data = if (status === success) apiResult!!.data else null
                // Success needs both SUCCESS status and non-null data. Anything else, including
                // SUCCESS with null data, takes the error branch, which requires the result to be
                // non-null. Its error may be null.
                if (status === success && data != null) {
                    val emitted = ApiResult(success, data, null)
                    // Subject is cleared before the final emit, since the collector is not needed
                    // after it.
                    subject = null
                    this.label = 3
                    if (collector!!.emit(emitted, this) === suspended) {
                        return suspended
                    }
                } else {
                    val error = apiResult!!.error
                    val emitted = ApiResult(LoadStatus.ERROR, null, error)
                    subject = null
                    this.label = 4
                    if (collector!!.emit(emitted, this) === suspended) {
                        return suspended
                    }
                }
                // Both emit branches end here when the emit did not suspend.
                suspended = unit
                return suspended
            }
            1 -> {
                // Routes the result by status: success, error or loading.
                val viewModel = target as PlayerViewModel
                val loadState = viewModel.loadState
                ResultUtils.throwOnFailure(result)
                val apiResult = subject as ApiResult<*>
                // Status is not null-checked, so a null status throws here.
                val ordinal = apiResult.status.ordinal
                // Branches on ordinal, so this depends on the declaration order of LoadStatus: 0
                // success, 1 error, 2 loading.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            // A loading status posts loading = true to loadState.
                            BaseViewModel.postLoading(true, loadState)
                        } else {
                            // An unmatched ordinal reports noWhenBranchMatched, and unit is set to
                            // null, which is returned if that call returns.
                            Failures.noWhenBranchMatched()
                            unit = null
                        }
                    } else {
                        // An error status needs a non-null error, or this throws.
                        val error = apiResult.error!!
                        BaseViewModel.postError(error.message, loadState)
                    }
                } else {
                    // Success posts a one-time event carrying the index kept in label and the
                    // timestamp.
                    viewModel.events.post(SingleEvent(TimestampEvent(this.label, timestamp)))
                }
                return unit
            }
            2 -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.raise("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val dao = (subject as ApiService).cacheDao
                    // requireNonNull throws if the media item has no id.
                    val entry = CacheEntry(Objects.requireNonNull((target as MediaItem).id), timestamp)
                    // Label is set before the database call so that a suspended call resumes in
                    // the label 1 path.
                    this.label = 1
                    val daoImpl = dao as CacheDaoImpl
                    val outcome = DatabaseRunner.perform(this, daoImpl.database, false, true, DaoTask(daoImpl, 23, entry))
                    // Any result that is not COROUTINE_SUSPENDED is replaced by unit, so the DAO
                    // result is not used.
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                suspended = unit
                return suspended
            }
            3 -> {
                val repository = target as EpgRepository?
                val account = subject as AccountInfo?
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.raise("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val offsetHours = account!!.utcOffsetHours
                    // Example: an offset of 3 hours gives 10800 seconds.
                    val offsetSeconds = TimeUnit.HOURS.toSeconds(offsetHours)
                    // The day containing timestamp, taken from its start.
                    val dayStart: LocalDateTime = TimeUtils.toDateTime(timestamp).toLocalDate().atStartOfDay()
                    // Both bounds are in epoch seconds, shifted back by the account offset; with
                    // offset 3, a day start of S seconds gives rangeStart S minus 10800.
                    val rangeStart = TimeUtils.toEpochMillis(dayStart) / 1000L - offsetSeconds
                    val nextDayStart: LocalDateTime = dayStart.plusDays(1L)
                    val rangeEnd = TimeUtils.toEpochMillis(nextDayStart) / 1000L - offsetSeconds
                    val schedule = repository!!.schedule.current() as ScheduleResponse?
                    val programmes: Iterable<*> = schedule?.programmes ?: EmptyItems.INSTANCE
                    // Keep programmes that overlap the selected day.
                    val matching = ArrayList<Any?>()
                    for (item in programmes) {
                        val programme = item as Programme
                        val start = programme.start
                        val end = programme.end
                        // Example for range 1000 to 2000: 1200-1500 matches the first test,
                        // 900-1100 the second, 1900-2100 the third, and 500-900 none.
                        if (start >= rangeStart && end <= rangeEnd || end >= rangeStart && start <= rangeStart || start <= rangeEnd && end >= rangeEnd) {
                            matching.add(item)
                        }
                    }
                    val dispatcher = repository.dispatchers.io
                    val block = ChannelsForDayCoroutine(repository, account, matching, null, 21)
                    this.label = 1
                    // The filtered programmes are handled on the IO dispatcher, and this coroutine
                    // resumes at label 1 once that finishes.
                    if (withContext(dispatcher, block, this) === suspended) {
                        return suspended
                    }
                }
                suspended = unit
                return suspended
            }
            else -> {
                // Waits, then fades out the view if it is still visible.
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.raise("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    this.label = 1
                    // Suspends for timestamp milliseconds before touching the view.
                    if (delay(timestamp, this) === suspended) {
                        return suspended
                    }
                }
                val host = subject as ViewHost?
                val view = target as View?
                if (view != null && view.visibility == 0) {
                    // The host must be non-null whenever the view is still visible.
                    view.startAnimation(AnimationUtils.loadAnimation(host!!.activity as LocaleAwareActivity?, android.R.anim.fade_out))
                    // 4 is View.INVISIBLE, which keeps the view's layout space after the fade.
                    view.visibility = 4
                }
                suspended = unit
                return suspended
            }
        }
    }

    /**
     * Subject stays null here, and create stores the collector in it.
     */
    constructor(continuation: ContinuationRef?, owner: Owner?, timestamp: Long) : super(2, continuation) {
        variant = 0
        target = owner
        this.timestamp = timestamp
    }

    constructor(apiService: ApiService?, mediaItem: MediaItem?, timestamp: Long, continuation: ContinuationRef?) : super(2, continuation) {
        variant = 2
        subject = apiService
        target = mediaItem
        this.timestamp = timestamp
    }

    constructor(account: AccountInfo?, timestamp: Long, repository: EpgRepository?, continuation: ContinuationRef?) : super(2, continuation) {
        variant = 3
        subject = account
        this.timestamp = timestamp
        target = repository
    }

    constructor(timestamp: Long, host: ViewHost?, view: View?, continuation: ContinuationRef?) : super(2, continuation) {
        variant = 4
        this.timestamp = timestamp
        subject = host
        target = view
    }
}
