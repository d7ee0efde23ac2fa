/*
 * Loads data through ResourceCalls.load and emits an ApiResult with the outcome to a flow
 * collector, in one of two modes fixed by the constructor used. Mode 0 loads a value with
 * PositionLoadBlock and emits it, divided by 1000, in a one-entry map under key. Mode 1 loads a
 * list with EntriesLoadBlock, picks the entry whose id equals videoId, loads its details with
 * DetailsLoadBlock, runs DetailsApplyBlock on them and emits them. l builds a fresh instance
 * through o and starts r, a state machine keyed by label that parks needed values in fields before
 * each suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

import java.util.Collections
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import tv.evrodor.kartinatv.vod.start.dto.StartEpisode

/**
 * Suspending block that loads a [ApiResult] and emits the outcome to a flow collector.
 * Mode 0 emits the loaded value for [key] converted to seconds; mode 1 looks up the
 * entry matching [videoId], loads its details and emits them.
 */
class ResourceEmitBlock : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume step. In mode 0: 0 is the start, 2 follows the load, and 3 or 4 follow emitting
     * success or failure. In mode 1: 0 is the start, 1 follows the entries load, 2 follows an
     * entries failure emit, 3 follows the details load, 4 follows DetailsApplyBlock, 5 follows the
     * success emit and 6 follows a details failure emit.
     */
    var label = 0
    var collector: Any? = null
    val mode: Int
    val videoId: String?
    val request: Any?
    val repository: Repository?
    var subject: Any? = null
    /**
     * In mode 0 this is the map key for the emitted value; in mode 1 it holds the collector while
     * DetailsApplyBlock runs.
     */
    var key: Any? = null
    /**
     * In mode 0 this is the list given to the constructor; in mode 1 it holds the loaded
     * StartEpisode while DetailsApplyBlock runs.
     */
    var items: Any? = null

    constructor(
        subject: Any?,
        completion: Continuation<Any?>?,
        key: Any?,
        items: List<*>?,
        request: Any?,
        repository: Repository?,
        videoId: String?
    ) : super(2, completion) {
        mode = 0
        this.subject = subject
        this.key = key
        this.items = items
        this.request = request
        this.repository = repository
        this.videoId = videoId
    }

    constructor(
        completion: Continuation<Any?>?,
        videoId: String?,
        request: ListRequest?,
        repository: Repository?
    ) : super(2, completion) {
        mode = 1
        this.videoId = videoId
        this.request = request
        this.repository = repository
    }

    /**
     * Both mode branches do the same thing: o builds a new instance carrying the collector, and r
     * is started with Unit.
     */
    override fun l(value: Any?, completion: Any?): Any? {
        val unit = Unit
        val collector = value as FlowCollector<Any?>?
        val continuation = completion as Continuation<Any?>?
        return when (mode) {
            0 -> (o(continuation, collector) as ResourceEmitBlock).r(unit)
            else -> (o(continuation, collector) as ResourceEmitBlock).r(unit)
        }
    }

    /**
     * Copies this instance's captured values into a new one of the same mode. Mode 1 copies only
     * videoId, request and repository, so subject, key and items start null there.
     */
    override fun o(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        when (mode) {
            0 -> {
                val block = ResourceEmitBlock(
                    subject,
                    completion,
                    key,
                    items as List<*>?,
                    request,
                    repository,
                    videoId,
                )
                block.collector = value
                return block
            }

            else -> {
                val block = ResourceEmitBlock(completion, videoId, request as ListRequest?, repository)
                block.collector = value
                return block
            }
        }
    }

    override fun r(result: Any?): Any? {
        val success = LoadStatus.SUCCESS
        val suspended = COROUTINE_SUSPENDED
        val unit = Unit
        val failure = LoadStatus.ERROR
        when (mode) {
            0 -> {
                val collector = this.collector as FlowCollector<Any?>?
                val loaded: Any?
                when (label) {
                    0 -> {
                        Result<Any?>(result).throwOnFailure()
                        // Loads the value for subject, request, repository and videoId. Label is
                        // set to 2 first so that a suspended load resumes here with its result.
                        val block = PositionLoadBlock(null, subject, request, repository, videoId)
                        this.collector = collector
                        label = 2
                        loaded = ResourceCalls.load(block, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        Result<Any?>(result).throwOnFailure()
                        return unit
                    }

                    2 -> {
                        Result<Any?>(result).throwOnFailure()
                        loaded = result
                    }

                    3, 4 -> {
                        Result<Any?>(result).throwOnFailure()
                        return unit
                    }

                    else -> {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                // The load counts as a success only with status SUCCESS and non-null data.
                // Otherwise the failure branch reads resource!!.error!!, so a null resource or a
                // null error throws instead of emitting.
                val resource = loaded as ApiResult<*>?
                val data = if (resource != null && resource.status == success) resource.data else null
                if (data != null) {
                    val key = this.key
                    (items as List<Any?>).indexOf(key)
                    val longValue = (data as Number).toLong()
                    // Integer division drops the remainder; for example, 125999 gives 125, emitted
                    // as a single map entry from key to 125.
                    val seconds = longValue / 1000L
                    val map = Collections.singletonMap(key as String?, seconds)
                    val emitted = ApiResult(success, map, null)
                    this.collector = null
                    label = 3
                    if (collector!!.emit(emitted, this) === suspended) {
                        return suspended
                    }
                } else {
                    val emitted = ApiResult(failure, null, resource!!.error!!)
                    this.collector = null
                    label = 4
                    if (collector!!.emit(emitted, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }

            else -> {
                var collector = this.collector as FlowCollector<Any?>?
                var details: StartEpisode? = null
                run detailsApplied@{
                    var detailsResult: Any? = null
                    run detailsLoaded@{
                        var entriesResult: Any? = null
                        when (label) {
                            0 -> {
                                Result<Any?>(result).throwOnFailure()
                                // Label 1 is set before the call so that the entries result
                                // arrives as result when the load suspends.
                                val block = EntriesLoadBlock(null, request as ListRequest?, 2)
                                this.collector = collector
                                label = 1
                                entriesResult = ResourceCalls.load(block, this)
                                if (entriesResult === suspended) {
                                    return suspended
                                }
                            }

                            1 -> {
                                Result<Any?>(result).throwOnFailure()
                                entriesResult = result
                            }

                            // Each of these labels follows an emit, so resuming there only checks
                            // for failure and ends.
                            2, 5, 6 -> {
                                Result<Any?>(result).throwOnFailure()
                                return unit
                            }

                            3 -> {
                                Result<Any?>(result).throwOnFailure()
                                detailsResult = result
                                return@detailsLoaded
                            }

                            // Restores the details and the collector parked before withContext,
                            // then checks the result of that call.
                            4 -> {
                                details = items as StartEpisode?
                                collector = key as FlowCollector<Any?>?
                                Result<Any?>(result).throwOnFailure()
                                return@detailsApplied
                            }

                            else -> {
                                yl.k("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                        }

                        // entriesResource is dereferenced with !!, so a null result throws. For
                        // example, with entry ids a and b and videoId b, the second entry is
                        // picked; a non-success status or no match emits a failure carrying the
                        // entries error.
                        val entriesResource = entriesResult as ApiResult<*>?
                        val entries = entriesResource!!.data as List<*>?
                        val entry = entries?.firstOrNull { (it as VideoEntry).id == videoId } as VideoEntry?
                        if (!ResourceCalls.isSuccess(entriesResource) || entry == null) {
                            val emitted = ApiResult(failure, null, entriesResource.error)
                            this.collector = null
                            label = 2
                            if (collector!!.emit(emitted, this) === suspended) {
                                return suspended
                            }
                            return unit
                        }
                        // Loads details for the matched entry; the result comes back at label 3
                        // when the load suspends.
                        val block = DetailsLoadBlock(null, entry, repository, 8)
                        this.collector = collector
                        label = 3
                        detailsResult = ResourceCalls.load(block, this)
                        if (detailsResult === suspended) {
                            return suspended
                        }
                    }

                    val detailsResource = detailsResult as ApiResult<*>?
                    val data = if (detailsResource != null && detailsResource.status == success) detailsResource.data else null
                    // Null data, including any non-SUCCESS status, emits a failure with
                    // detailsResource!!.error!!, which throws when either of them is null.
                    if (data == null) {
                        val emitted = ApiResult(failure, null, detailsResource!!.error!!)
                        this.collector = null
                        label = 6
                        if (collector!!.emit(emitted, this) === suspended) {
                            return suspended
                        }
                        return unit
                    }
                    val loadedDetails = data as StartEpisode
                    details = loadedDetails
                    val context = s
                    this.collector = null
                    // subject, key and items hold ApiResult.Companion, the collector and the
                    // details during the withContext suspension. Label 4 reads the collector and
                    // details back, and all three fields are cleared before the success emit.
                    subject = ApiResult.Companion
                    key = collector
                    items = loadedDetails
                    label = 4
                    // DetailsApplyBlock runs to completion before anything is emitted. Its return
                    // value is discarded, so the emitted data is the loaded StartEpisode itself.
                    if (withContext(context, DetailsApplyBlock(loadedDetails, null, 1), this) === suspended) {
                        return suspended
                    }
                }

                // Reached either straight after withContext returns without suspending or by
                // leaving detailsApplied at label 4; in both cases details holds the loaded
                // StartEpisode.
                val emitted = ApiResult.success(details)
                this.collector = null
                subject = null
                key = null
                items = null
                label = 5
                if (collector!!.emit(emitted, this) === suspended) {
                    return suspended
                }
                return unit
            }
        }
    }
}
