/*
 * Loads cached data in two ways: a suspend block that runs a cache source's load on a given
 * context, and a flow that refreshes a season's episodes, then loads them and emits exactly one
 * success or error result.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * The returned block does no work until it is invoked, and each call runs the source's load again.
 */
fun loadCachedTask(
    context: CoroutineContext,
    source: CacheSource,
    forceRemoved: Boolean,
    forObserve: Boolean,
    mapper: ResultMapper
): suspend CoroutineScope.() -> Any? = {
    withContext(context) {
        source.load(forceRemoved, forObserve, mapper)
    }
}

fun cachedListFlow(
    seasonId: String,
    cacheManager: EpisodeCacheManager,
    forceRemoved: Boolean,
    forObserve: Boolean
): Flow<ApiResult<List<Any?>>> = flow {
    // A failed refresh is only logged, so the flow still loads and emits a result afterwards.
    try {
        runScoped { cacheManager.refreshEpisodes(seasonId, forceRemoved, forObserve) }
    } catch (e: Exception) {
        AppLog.e(e.toString())
    }
    val response = runScoped { cacheManager.loadEpisodes() }
    val value = response.value
    // A SUCCESS status with a null value still takes the error branch.
    if (response.status == LoadStatus.SUCCESS && value != null) {
        emit(ApiResult(LoadStatus.SUCCESS, value.items, null))
    } else {
        emit(ApiResult(LoadStatus.ERROR, null, response.error!!))
    }
}
