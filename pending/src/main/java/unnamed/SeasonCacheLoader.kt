/*
 * Runs one of five load or display steps, chosen by the integer variant that each constructor
 * fixes. Variants 0 to 3 load data and emit exactly one SUCCESS or ERROR ApiResult into the
 * FlowCollector passed to invoke. Variant 4 takes an ApiResult instead and passes it to a
 * ListViewModel as items, an error or a loading state. The fields are untyped, and each branch
 * casts them back, so a constructor's argument types must match its branch's casts.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import java.util.Date
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.evrodor.kartinatv.vod.ivi.dto.IviSeason

/**
 * Shared slots: for variant 4, vodId holds the list position (Int?) and season holds the seek
 * position (Long?). For variant 1, both are null.
 */
class SeasonCacheLoader private constructor(
    private val variant: Int,
    private val repository: Any,
    private val paged: Boolean,
    private val vodId: Any?,
    private val season: Any?,
) {
    constructor(paged: Boolean, repository: ProviderSet, vodId: String, season: IviSeason) :
        this(0, repository, paged, vodId, season)

    constructor(paged: Boolean, repository: CachedRepository) :
        this(1, repository, paged, null, null)

    constructor(client: ApiClient.Companion, vodId: String, paged: Boolean, season: String) :
        this(2, client, paged, vodId, season)

    constructor(repository: SyncRepository, paged: Boolean, vodId: String, season: String) :
        this(3, repository, paged, vodId, season)

    constructor(viewModel: ListViewModel, position: Int?, paged: Boolean, seekPosition: Long?) :
        this(4, viewModel, paged, position, seekPosition)

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(argument: Any?) {
        when (variant) {
            0 -> {
                val collector = argument as FlowCollector<ApiResult<*>>
                val result: ApiResult<*>? = coroutineScope {
                    (repository as ProviderSet).loadSeasonEpisodes(paged, vodId as String, season as IviSeason)
                }
                // A null result and a non-SUCCESS status both lead to the error emit. That emit
                // expects result and its error to be non-null.
                val data = if (result != null && result.status == LoadStatus.SUCCESS) result.data else null
                if (data != null) {
                    // Only the episodes list inside SeasonEpisodes is emitted, not the wrapper
                    // object.
                    collector.emit(ApiResult(LoadStatus.SUCCESS, (data as SeasonEpisodes).episodes, null))
                } else {
                    collector.emit(ApiResult(LoadStatus.ERROR, null, result!!.error!!))
                }
            }
            1 -> {
                val collector = argument as FlowCollector<ApiResult<*>>
                val cachedRepository = repository as CachedRepository
                val dao = cachedRepository.dao
                var cached: List<*>? = null
                // A paged request never reads the cache and always goes to the remote source.
                if (!paged) {
                    val list = DbCalls.performSuspending(dao.database, true, false) { dao.readAll(it) } as List<*>
                    // Freshness is judged only by the first row's updatedAt. For example, 23 hours
                    // old gives 1380 minutes, so the cache is used, while 25 hours gives 1500, so
                    // a refetch follows. Integer division truncates, so 1439.9 minutes counts as
                    // 1439.
                    val newest = list.firstOrNull() as CachedItem?
                    // cached entries stay valid for one day (1440 minutes)
                    if (newest != null && (Date().time - newest.updatedAt) / 60000L < 1440L) {
                        cached = list
                    }
                }
                if (cached != null) {
                    collector.emit(ApiResult(LoadStatus.SUCCESS, cached, null))
                    return
                }
                val result: ApiResult<*>? = coroutineScope { cachedRepository.fetchRemote() }
                val data = if (result != null && result.status == LoadStatus.SUCCESS) result.data else null
                if (data == null) {
                    collector.emit(ApiResult(LoadStatus.ERROR, null, result!!.error!!))
                    return
                }
                // The payload is written before reading back, so the emitted list comes from the
                // database rather than from the raw remote payload.
                cachedRepository.saveToCache(data as RemotePayload)
                val fresh = DbCalls.performSuspending(dao.database, true, false) { dao.readAll(it) }
                collector.emit(ApiResult.success(fresh))
            }
            2 -> {
                val collector = argument as FlowCollector<ApiResult<*>>
                val result: ApiResult<*>? = coroutineScope {
                    (repository as ApiClient.Companion).load(vodId as String, paged, season as String)
                }
                val data = if (result != null && result.status == LoadStatus.SUCCESS) result.data else null
                if (data != null) {
                    collector.emit(ApiResult(LoadStatus.SUCCESS, data, null))
                } else {
                    collector.emit(ApiResult(LoadStatus.ERROR, null, result!!.error!!))
                }
            }
            3 -> {
                val collector = argument as FlowCollector<ApiResult<*>>
                val syncRepository = repository as SyncRepository
                try {
                    // A failed refresh is logged and swallowed, so loadAll still runs and can emit
                    // whatever data was already stored.
                    coroutineScope { syncRepository.refresh(paged, vodId as String, season as String) }
                } catch (e: Exception) {
                    e.toString()
                    ApiClient.logError()
                }
                val result: ApiResult<*>? = coroutineScope { syncRepository.loadAll() }
                val data = if (result != null && result.status == LoadStatus.SUCCESS) result.data else null
                if (data != null) {
                    // A successful loadAll must carry a List as its data, or the cast throws
                    // ClassCastException.
                    collector.emit(ApiResult(LoadStatus.SUCCESS, data as List<*>, null))
                } else {
                    collector.emit(ApiResult(LoadStatus.ERROR, null, result!!.error!!))
                }
            }
            else -> {
                val viewModel = repository as ListViewModel
                val dispatchers = viewModel.dispatchers
                val result = argument as ApiResult<*>
                // These branches depend on the declaration order of LoadStatus.
                when (result.status.ordinal) {
                    0 -> {
                        val items = result.data as ArrayList<*>
                        // The selected item is looked up only when a position was given; otherwise
                        // showItems receives null.
                        val position = vodId as Int?
                        val selected = if (position != null) ListViewModel.findItem(position, items) else null
                        val seekPosition = season as Long?
                        withContext(viewModel.dispatchers.io) {
                            viewModel.showItems(items, selected, seekPosition)
                        }
                    }
                    // This branch suspends until showError finishes on the io dispatcher.
                    1 -> withContext(dispatchers.io) { viewModel.showError(result) }
                    2 -> {
                        // Unlike the other two branches, the loading state is launched in
                        // viewModelScope and not awaited, so invoke returns before showLoading
                        // runs.
                        viewModel.viewModelScope.launch(dispatchers.io) { viewModel.showLoading(paged) }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
