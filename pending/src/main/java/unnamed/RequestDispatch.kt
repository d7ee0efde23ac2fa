/*
 * Wraps eleven one-argument suspend requests in a single class, and $caseIndex chooses which one
 * runs. invoke builds a fresh instance with the same receiver and argument and starts it through
 * invokeSuspend, so the instance that is called only serves as a template and every run has its
 * own $label. invokeSuspend is a resumable state machine. It sets $label before each suspending
 * call and returns COROUTINE_SUSPENDED when the callee suspends. On resumption it jumps by $label
 * to the step after that call. Most cases make one call and pass its result back, while cases 3
 * and 8 can make two calls in sequence.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

import android.content.res.Resources
import tv.evrodor.kartinatv.share.invite.dto.ShareInviteRedeemRequest

class RequestDispatch : SuspendLambda, SuspendFunction1 {
    /**
     * Resume point of the current run. It is 0 before the first call, 1 after the first suspending
     * call is started and 2 after a second one. Any other value means resume came before invoke
     * and is reported as an illegal state.
     */
    @JvmField
    var `$label` = 0

    /**
     * Selects the request that invokeSuspend performs. Values 0 to 9 each have their own branch,
     * and every other value, including the 10 that invoke passes, takes the final else branch.
     */
    @JvmField
    val `$caseIndex`: Int

    /**
     * Object the request is made on. Case 3 starts with it null, and once load fails it stores the
     * caught Throwable here so the failure survives a suspension in codeProvider.current().
     */
    @JvmField
    var receiver: Any? = null

    /**
     * Request payload, cast in each case to the type that branch expects, such as a HashMap for
     * case 0 or an EventSource for case 3.
     */
    @JvmField
    val argument: Any?

    constructor(
        continuation: Continuation?,
        receiver: Any?,
        argument: Any?,
        caseIndex: Int
    ) : super(1, continuation) {
        // This constructor takes the continuation first; invoke uses it for cases 4, 5, 7, 8 and
        // 9.
        this.`$caseIndex` = caseIndex
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Used only for case 3. The case index is fixed, and receiver stays null until a failure is
     * stored in it.
     */
    constructor(source: EventSource?, continuation: Continuation?) : super(
        1,
        continuation
    ) {
        this.`$caseIndex` = 3
        this.argument = source
    }

    /**
     * Sets the same fields as the first constructor but takes the continuation third; invoke uses
     * it for cases 0, 1, 2, 6 and the final else.
     */
    constructor(
        receiver: Any?,
        argument: Any?,
        continuation: Continuation?,
        caseIndex: Int
    ) : super(1, continuation) {
        this.`$caseIndex` = caseIndex
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Starts a new run. obj is the caller's continuation, and each branch copies receiver and
     * argument into a fresh instance with $label 0, then calls invokeSuspend with Unit. Because of
     * this, the template can be invoked repeatedly without sharing resume state.
     */
    override fun invoke(obj: Any?): Any? {
        val unit = Unit2.INSTANCE
        val argument = this.argument
        val continuation = obj as Continuation?
        when (`$caseIndex`) {
            0 -> {
                return RequestDispatch(
                    receiver as RequestRepository?,
                    argument as HashMap<*, *>?,
                    continuation,
                    0
                ).invokeSuspend(unit)
            }
            1 -> {
                return RequestDispatch(receiver as RequestRepository?, argument as String?, continuation, 1)
                    .invokeSuspend(unit)
            }
            2 -> {
                return RequestDispatch(receiver as CoreApiClient?, argument as SuspendFunction1?, continuation, 2)
                    .invokeSuspend(unit)
            }
            3 -> {
                return RequestDispatch(argument as EventSource?, continuation).invokeSuspend(unit)
            }
            4 -> {
                return RequestDispatch(
                    continuation,
                    receiver as SeasonEpisodeLoader?,
                    argument as ArrayList<*>?,
                    4
                ).invokeSuspend(unit)
            }
            5 -> {
                return RequestDispatch(
                    continuation,
                    receiver as ApiClient2?,
                    argument as ApiClient4?,
                    5
                ).invokeSuspend(unit)
            }
            6 -> {
                return RequestDispatch(receiver as Category2?, argument as List<*>?, continuation, 6)
                    .invokeSuspend(unit)
            }
            7 -> {
                return RequestDispatch(
                    continuation,
                    receiver as RadioPlaybackData?,
                    argument as PlaylistRequest?,
                    7
                ).invokeSuspend(unit)
            }
            8 -> {
                return RequestDispatch(
                    continuation,
                    receiver as Repository?,
                    argument as ItemWrapper?,
                    8
                ).invokeSuspend(unit)
            }
            9 -> {
                return RequestDispatch(
                    continuation,
                    receiver as DashboardRouter?,
                    argument as String?,
                    9
                ).invokeSuspend(unit)
            }
            else -> {
                // Any caseIndex outside 0 to 9 lands here, and the copy is built with 10, which
                // invokeSuspend also routes to its else branch.
                return RequestDispatch(receiver as CollectHelper?, argument as ArrayList<*>?, continuation, 10)
                    .invokeSuspend(unit)
            }
        }
    }

    /**
     * Runs or resumes the branch picked by $caseIndex. obj is Unit on the first step, and on
     * resumption it is the callee's result or a wrapped failure, which throwOnFailure rethrows
     * before the value is used.
     */
    override fun invokeSuspend(obj: Any?): Any? {
        var `$result`: Any? = obj
        val unit = Unit2.INSTANCE
        val argument = this.argument
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (`$caseIndex`) {
            0 -> {
                return when (`$label`) {
                    0 -> {
                        ResultKt.throwOnFailure(`$result`)
                        val paramsApi = (receiver as RequestRepository).paramsApi
                        val map = argument as HashMap<*, *>?
                        `$label` = 1
                        // $label is set before the call so that, if post suspends, the resumed
                        // invokeSuspend lands in branch 1 and returns the posted result unchanged.
                        // A result that did not suspend is returned directly.
                        paramsApi.post(map, this)
                    }
                    1 -> {
                        ResultKt.throwOnFailure(`$result`)
                        `$result`
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            1 -> {
                return when (`$label`) {
                    0 -> {
                        ResultKt.throwOnFailure(`$result`)
                        val queryApi = (receiver as RequestRepository).queryApi
                        val query = argument as String?
                        `$label` = 1
                        queryApi.request(query, this)
                    }
                    1 -> {
                        ResultKt.throwOnFailure(`$result`)
                        `$result`
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            2 -> {
                return when (`$label`) {
                    0 -> {
                        ResultKt.throwOnFailure(`$result`)
                        val client = receiver as CoreApiClient
                        val block = argument as SuspendFunction1?
                        val clientBlock = ClientBlock(client, null, block, 0)
                        `$label` = 1
                        client.execute(false, clientBlock, this)
                    }
                    1 -> {
                        ResultKt.throwOnFailure(`$result`)
                        `$result`
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            // Loads from the EventSource and wraps the outcome in StreamRange(..., true). On
            // success it wraps the loaded ApiResult; on any failure of load it wraps an
            // ErrorResult built from the caught Throwable and a numeric code read from
            // codeProvider().
            3 -> {
                val df = argument as EventSource
                val label = `$label`
                val error: Throwable?
                if (label == 2) {
                    error = receiver as Throwable?
                    ResultKt.throwOnFailure(`$result`)
                } else {
                    if (label != 0 && label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Only a fresh start checks $result here. On label 1 the resumed load result
                    // is checked inside the try below, so a failed load is caught just like a
                    // thrown one.
                    if (label == 0) {
                        ResultKt.throwOnFailure(`$result`)
                    }
                    var loaded: ApiResult<*>? = null
                    var failure: Throwable? = null
                    try {
                        if (label == 0) {
                            `$label` = 1
                            // If load suspends, the run returns at once and later resumes with
                            // label 1 inside this same try.
                            `$result` = df.load(true, this)
                            if (`$result` === coroutineSuspended) {
                                return coroutineSuspended
                            }
                        } else {
                            ResultKt.throwOnFailure(`$result`)
                        }
                        loaded = `$result` as ApiResult<*>?
                    } catch (e9: Throwable) {
                        failure = e9
                    }
                    if (failure == null) {
                        return StreamRange(loaded, true)
                    }
                    // On failure, fall back to an error result carrying the source's current code
                    val codeProvider = df.codeProvider()
                    // The failure is stored in a field before label 2 is set, because a suspension
                    // in current() would drop the local variable.
                    this.receiver = failure
                    `$label` = 2
                    val code: Any? = codeProvider.current()
                    if (code === coroutineSuspended) {
                        return coroutineSuspended
                    }
                    `$result` = code
                    error = failure
                }
                // For example, if load throws and current() yields 7L, the Number is converted and
                // the result is StreamRange(ErrorResult(error, 7), true).
                return StreamRange(
                    ErrorResult(error, (`$result` as Number).toInt()),
                    true
                )
            }
            4 -> {
                return when (`$label`) {
                    0 -> {
                        ResultKt.throwOnFailure(`$result`)
                        val store = (receiver as SeasonEpisodeLoader).store
                        val list = argument as ArrayList<*>?
                        `$label` = 1
                        // Saves the list through the loader's store and returns whatever save
                        // produces, or the suspension marker.
                        store.save(list, this)
                    }
                    1 -> {
                        ResultKt.throwOnFailure(`$result`)
                        `$result`
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            5 -> {
                return when (`$label`) {
                    0 -> {
                        ResultKt.throwOnFailure(`$result`)
                        val a: ApiClient2 = receiver as ApiClient2
                        val q = a.api as ApiClient3
                        val id = (argument as ApiClient4).id
                        `$label` = 1
                        // The id comes from the ApiClient4 argument, and the item is fetched
                        // through the receiver's api viewed as ApiClient3.
                        q.fetchItem(id, this)
                    }
                    1 -> {
                        ResultKt.throwOnFailure(`$result`)
                        `$result`
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            // Calls Category2.update and discards its result. The branch returns Unit both when
            // update completes directly and after a resume with label 1.
            6 -> {
                if (`$label` != 0) {
                    if (`$label` == 1) {
                        ResultKt.throwOnFailure(`$result`)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultKt.throwOnFailure(`$result`)
                    val category = receiver as Category2
                    val list = argument as List<*>?
                    `$label` = 1
                    return if (Category2.update(category, list, this) === coroutineSuspended) {
                        coroutineSuspended
                    } else {
                        unit
                    }
                }
                return unit
            }
            7 -> {
                if (`$label` != 0) {
                    if (`$label` == 1) {
                        ResultKt.throwOnFailure(`$result`)
                        return `$result`
                    }
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultKt.throwOnFailure(`$result`)
                var container: String? = null
                // Reads the current stream URL from the playback state. An empty URL leaves
                // container null, and the run ends with an exception before any request is made.
                val url = (receiver as RadioPlaybackData).state.current.stream.url
                if (url.length > 0) {
                    container = url
                }
                if (container == null) {
                    throw Exception("\u041d\u0435\u0432\u0435\u0440\u043d\u0430\u044f \u0441\u0441\u044b\u043b\u043a\u0430")
                }
                val api = (argument as PlaylistRequest).api
                `$label` = 1
                // The non-empty URL goes to fetchByLink, and its result or the suspension marker
                // is returned.
                return api.fetchByLink(container, this)
            }
            // Makes two dependent calls. It first opens a hub session for the item's key on the
            // repository's ContentApiClient, then loads the item by name. Label 1 resumes between
            // the two calls, and label 2 returns the loaded item.
            8 -> {
                val info = (argument as ItemWrapper).info
                val b: Repository = receiver as Repository
                val label = `$label`
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            ResultKt.throwOnFailure(`$result`)
                            return `$result`
                        }
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(`$result`)
                } else {
                    ResultKt.throwOnFailure(`$result`)
                    val hubApiSession: HubApiSession = HubApiSession.INSTANCE
                    val contentApiClient: ContentApiClient = b.client as ContentApiClient
                    val key = info.key
                    `$label` = 1
                    if (hubApiSession.open(contentApiClient, key, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                // The client is read again here because this point is also reached on resume with
                // label 1, where the locals from the first step no longer exist.
                val contentApiClient2: ContentApiClient = b.client as ContentApiClient
                val name = info.name
                // A null name is sent as an empty string.
                val itemName = name ?: ""
                `$label` = 2
                return contentApiClient2.loadItem(itemName, this)
            }
            9 -> {
                val a: DashboardRouter = receiver as DashboardRouter
                if (`$label` != 0) {
                    if (`$label` == 1) {
                        ResultKt.throwOnFailure(`$result`)
                        return `$result`
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultKt.throwOnFailure(`$result`)
                    val api = a.api
                    // The second argument is a device-type string chosen from the system
                    // configuration. A smallest screen width of 600dp or more, such as 720,
                    // selects the tablet value, while 411 selects the other.
                    val shareInviteRedeemRequest: ShareInviteRedeemRequest =
                        ShareInviteRedeemRequest(
                            argument as String?,
                            if (Resources.getSystem().configuration.smallestScreenWidthDp >= 600
                            ) "androidtablet-yb-006" else "android-yb-006", a.client
                        )
                    `$label` = 1
                    return api.redeem(shareInviteRedeemRequest, this)
                }
            }
            else -> {
                // Reached for caseIndex 10 and any value not matched above. Like case 6, it
                // returns Unit whatever collect returns.
                if (`$label` != 0) {
                    if (`$label` == 1) {
                        ResultKt.throwOnFailure(`$result`)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultKt.throwOnFailure(`$result`)
                    val a: CollectHelper = receiver as CollectHelper
                    val list = argument as ArrayList<*>?
                    `$label` = 1
                    return if (CollectHelper.collect(a, list, this) === coroutineSuspended) {
                        coroutineSuspended
                    } else {
                        unit
                    }
                }
                return unit
            }
        }
    }
}
