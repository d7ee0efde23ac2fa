/*
 * Builds the program-guide flow for an EpgRequest and maps each repository ApiResult to the value
 * passed on to gu.e. Case 3 is the entry. Unless both groupId and channelName are empty, it
 * combines three flows through uj with an EpgCombiner: epgFor results mapped by case 0,
 * related-channel or group results mapped by case 1 or 2, and a list of day-start timestamps. f
 * never runs the instance it is called on; it makes a new one holding the collector and item and
 * steps it with r. Each body makes one call to gu.e, moving label from 0 to 1 and clearing
 * collector and value first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Three-argument suspending body taking a collector, an item and a completion. Cases 0 to 2 map a
 * ApiResult to an l4 for gu.e. Case 3 builds the source for an EpgRequest.
 */
class EpgLoader(ca: Continuation<Any?>?, hx: EpgViewModel, i: Int) : SuspendLambda(3, ca), Function3<Any?, Any?, Any?, Any?> {
    /**
     * 0 on the first step and 1 once gu.e has been called; r treats any other value as a resume
     * before invoke.
     */
    @JvmField
    var label: Int = 0

    /**
     * Set by f on the new instance and read once by r before it is cleared.
     */
    @JvmField
    var collector: FlowCollector<Any?>? = null

    /**
     * The item from f is cast to ApiResult in cases 0 to 2 and to EpgRequest in case 3, so an item
     * of another type throws ClassCastException.
     */
    @JvmField
    var value: Any? = null

    // Selects which of the merged lambda bodies this instance runs.
    @JvmField
    val caseIndex: Int = i

    /**
     * Source of channelId, channelName, channelKey, groupId, programId, epgRepository and
     * dispatchers for every case.
     */
    @JvmField
    val viewModel: EpgViewModel = hx

    /**
     * Each call builds a new instance with the same view model and passes Unit to its r, so one
     * template can serve every emitted item; a caseIndex outside 0 to 2 becomes 3. The first
     * argument must be a FlowCollector and the last a Continuation, or the casts throw.
     */
    override fun f(flowCollector: Any?, item: Any?, completion: Any?): Any? {
        val r = flowCollector as FlowCollector<Any?>
        val ca = completion as Continuation<Any?>
        when (caseIndex) {
            0 -> {
                val fx = EpgLoader(ca, viewModel, 0)
                fx.collector = r
                fx.value = item
                return fx.r(Unit)
            }

            1 -> {
                val fx = EpgLoader(ca, viewModel, 1)
                fx.collector = r
                fx.value = item
                return fx.r(Unit)
            }

            2 -> {
                val fx = EpgLoader(ca, viewModel, 2)
                fx.collector = r
                fx.value = item
                return fx.r(Unit)
            }

            else -> {
                val fx = EpgLoader(ca, viewModel, 3)
                fx.collector = r
                fx.value = item
                return fx.r(Unit)
            }
        }
    }

    /**
     * In cases 0 to 2 the status ordinal of the ApiResult picks the result: 0 reads the data, 1
     * gives EpgViewModel.emptyEpg(), 2 gives l4(5, EpgLoadingState.INSTANCE), and any other
     * ordinal throws NoWhenBranchMatchedException.
     */
    override fun r(o: Any?): Any? {
        var a: Any? = Unit
        val a1 = EpgLoadingState.INSTANCE
        val jb = COROUTINE_SUSPENDED
        when (caseIndex) {
            0 -> {
                val x = this.collector
                val y = this.value
                val w = this.label
                if (w == 0) {
                    // On the first step o is Unit; a failed Result passed in here is rethrown
                    // before any work is done.
                    Result<Any?>(o).throwOnFailure()
                    val ik = y as ApiResult<*>
                    val ordinal = ik.status.ordinal
                    var l: l4? = null
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw NoWhenBranchMatchedException()
                                return null
                            }
                            l = l4(5, a1)
                        } else {
                            l = EpgViewModel.emptyEpg()
                        }
                    } else {
                        // Data must be an ArrayList or null. Null data, no groups, or no program
                        // with a matching channelId all leave l null and end in emptyEpg below.
                        val b = ik.data as ArrayList<*>?
                        if (b != null) {
                            // First program of the current channel across all groups.
                            search@ for (group in b) {
                                for (ed in (group as EpgGroup).programs as ArrayList<EpgProgram>) {
                                    // Programs of other channels are skipped, and the labeled
                                    // break stops both loops at the first match, so later groups
                                    // are never scanned.
                                    if (ed.channelId != viewModel.channelId) {
                                        continue
                                    }
                                    val g = EpgUiState(null, null, null, ed, null, 55)
                                    l = l4(5, g)
                                    break@search
                                }
                            }
                        }
                        if (l == null) {
                            l = EpgViewModel.emptyEpg()
                        }
                    }
                    // Both fields are cleared before the call so the suspended instance keeps no
                    // reference to them; x still holds the collector for the call.
                    this.collector = null
                    this.value = null
                    this.label = 1
                    // When gu.e returns COROUTINE_SUSPENDED, that marker is returned and the later
                    // resume takes the label 1 branch, which only checks for failure; otherwise
                    // Unit is returned at once.
                    if (gu.e(this, l, x) === jb) {
                        a = jb
                    }
                    return a
                }
                if (w == 1) {
                    Result<Any?>(o).throwOnFailure()
                    return a
                }
                // Reached for any label other than 0 or 1; r returns null after yl.k.
                yl.k("call to 'resume' before 'invoke' with coroutine")
                return null
            }

            1 -> {
                val x = this.collector
                val y = this.value
                val w = this.label
                if (w == 0) {
                    Result<Any?>(o).throwOnFailure()
                    val ik = y as ApiResult<*>
                    val ordinal = ik.status.ordinal
                    val l: l4
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw NoWhenBranchMatchedException()
                                return null
                            }
                            l = l4(5, a1)
                        } else {
                            l = EpgViewModel.emptyEpg()
                        }
                    } else {
                        val h = viewModel.channelName
                        // Unlike cases 0 and 2, data is cast to a non-null List, so ordinal 0 with
                        // null data throws here.
                        val list = ik.data as List<*>
                        // The view model's channelName and the whole list go into the first and
                        // third arguments.
                        val g = EpgUiState(h, null, list, null, null, 56)
                        l = l4(5, g)
                    }
                    this.collector = null
                    this.value = null
                    this.label = 1
                    if (gu.e(this, l, x) === jb) {
                        a = jb
                    }
                    return a
                }
                if (w == 1) {
                    Result<Any?>(o).throwOnFailure()
                    return a
                }
                yl.k("call to 'resume' before 'invoke' with coroutine")
                return null
            }

            2 -> {
                val x = this.collector
                val y = this.value
                val w = this.label
                if (w == 0) {
                    Result<Any?>(o).throwOnFailure()
                    val ik = y as ApiResult<*>
                    val ordinal = ik.status.ordinal
                    val l: l4
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw NoWhenBranchMatchedException()
                                return null
                            }
                            l = l4(5, a1)
                        } else {
                            l = EpgViewModel.emptyEpg()
                        }
                    } else {
                        // A null response, null items or an empty items list each end in emptyEpg.
                        val b = ik.data as EpgGroupedResponse?
                        if (b != null) {
                            val a2 = b.items
                            if (a2 != null) {
                                // The first item supplies the title and is passed along with the
                                // full list: for items [A, B] the state gets A.title, A and [A,
                                // B].
                                val uw = a2.firstOrNull() as EpgGroupItem?
                                if (uw == null) {
                                    l = EpgViewModel.emptyEpg()
                                } else {
                                    val u = uw.title
                                    val g = EpgUiState(u, uw, a2, null, null, 56)
                                    l = l4(5, g)
                                }
                            } else {
                                l = EpgViewModel.emptyEpg()
                            }
                        } else {
                            l = EpgViewModel.emptyEpg()
                        }
                    }
                    this.collector = null
                    this.value = null
                    this.label = 1
                    if (gu.e(this, l, x) === jb) {
                        a = jb
                    }
                    return a
                }
                if (w == 1) {
                    Result<Any?>(o).throwOnFailure()
                    return a
                }
                yl.k("call to 'resume' before 'invoke' with coroutine")
                return null
            }

            else -> {
                val c = viewModel.dispatchers
                val b = viewModel.epgRepository
                val x = this.collector
                val y = this.value
                val w = this.label
                if (w != 0) {
                    if (w == 1) {
                        Result<Any?>(o).throwOnFailure()
                    } else {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        a = null
                    }
                } else {
                    Result<Any?>(o).throwOnFailure()
                    val p = y as EpgRequest
                    val p1: Flow<*>
                    // With both groupId and channelName empty, nothing is requested, and l4(5,
                    // EpgLoadingState.INSTANCE) goes to gu.e in place of the combined flow.
                    if (viewModel.groupId.length == 0 && viewModel.channelName.length == 0) {
                        p1 = l4(5, a1)
                    } else {
                        // Programs for p.key are read on the io dispatcher and each ApiResult is
                        // mapped through case 0.
                        val b1 = m61.b(b.epgFor(p.key).flowOn(c.io), EpgLoader(null, viewModel, 0))
                        val b2: b00
                        // An empty groupId with a set channelName takes the related-channel path;
                        // a set groupId takes the group path whatever channelName holds.
                        if (viewModel.groupId.length == 0) {
                            val h = viewModel.channelName
                            val g = viewModel.channelKey
                            val f = viewModel.channelId
                            val i1 = viewModel.programId
                            // channelKey, channelId and channelName are each passed twice, with
                            // programId last, and the NamedCallHandler below gets the name
                            // loadRelatedEpg.
                            val ve = RelatedEpgCall(null, g, b, f, h, f, g, h, i1)
                            val l = l4(7, ve)
                            val ao1 = NamedCallHandler("loadRelatedEpg", 0, null)
                            val y1 = y51(l, ao1, 1)
                            val bo1 = LoadingStarter(2, null, 0)
                            b2 = m61.b(a61(bo1, y1).flowOn(c.io), EpgLoader(null, viewModel, 1))
                        } else {
                            val e = viewModel.groupId
                            // Only the repository and groupId are passed, and the call is named
                            // getEpgGrouped.
                            val q = RepositoryCall(null, b, e, 24)
                            val l = l4(7, q)
                            val ao1 = NamedCallHandler("getEpgGrouped", 0, null)
                            val y1 = y51(l, ao1, 1)
                            val bo1 = LoadingStarter(2, null, 0)
                            b2 = m61.b(a61(bo1, y1).flowOn(c.io), EpgLoader(null, viewModel, 2))
                        }
                        // Start of each day from 15 days back, 18 days in total.
                        val goDate = TimeConstants.toLocalDateTime(AppClock.now())
                            .minusDays(15L)
                            .toLocalDate()
                            .atStartOfDay()
                        // Example: if today is day D, goDate is midnight of D minus 15, and
                        // offsets 0 to 17 give midnights from D minus 15 through D plus 2, each
                        // converted by TimeConstants.toEpochMillis.
                        val list = ArrayList<Long>()
                        for (offset in 0L until 18L) {
                            val day = goDate.plusDays(offset)
                            list.add(TimeConstants.toEpochMillis(day))
                        }
                        val l = l4(5, list)
                        val gx = EpgCombiner(4, null, 0)
                        // Passed to uj with 4 and EpgCombiner(4, null, 0) in this order: the case
                        // 0 flow, then the case 1 or 2 flow, then the day list.
                        val ps = arrayOf<Flow<*>>(b1, b2, l)
                        p1 = uj(ps, 4, gx)
                    }
                    this.collector = null
                    this.value = null
                    this.label = 1
                    // As in the other cases, this gu.e call is the only step that can suspend; r
                    // then returns COROUTINE_SUSPENDED, and Unit otherwise.
                    if (gu.e(this, p1, x) === jb) {
                        a = jb
                    }
                }
                return a
            }
        }
    }
}
