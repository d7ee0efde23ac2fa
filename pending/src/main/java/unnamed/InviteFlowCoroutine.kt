/*
 * Each function builds a cold flow that loads one kind of data and emits exactly one ApiResult
 * when collected. Every fetch runs through runScoped, and a response counts as a failure if its
 * status is not SUCCESS or its value is null. On failure the flow emits an ERROR result carrying
 * the response's error and stops. On success the flow first updates local state (stored account,
 * item link plus episode count, or saved episodes) and then emits.
 */
package unnamed

import android.content.Intent
import androidx.core.content.edit
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tv.evrodor.kartinatv.boarding.fragment.BoardingFragment
import tv.evrodor.kartinatv.share.invite.fragment.ShareInviteFragment

// inviteLinkTask (with INVITE_REFERRER_CODE) is in src/main/java/unnamed/InviteLinkTask.kt.

fun loadAccountFlow(
    repository: VariantApiCall,
    holder: AccountHolder,
    first: String,
    second: String
): Flow<ApiResult<AccountData>> = flow {
    // A failure in submit is only logged, so fetchAccount still runs afterwards.
    try {
        runScoped { repository.submit(first, second) }
    } catch (e: Exception) {
        AppLog.e(e.toString())
    }
    val response = runScoped { repository.fetchAccount() }
    val value = response.value
    if (response.status != LoadStatus.SUCCESS || value == null) {
        // The response error is asserted non-null here, so a failed response is expected to carry
        // one.
        emit(ApiResult(LoadStatus.ERROR, null, response.error!!))
        return@flow
    }
    // prepare and store both finish before success is emitted, so collectors see the stored state.
    repository.prepare()
    repository.store(value, holder)
    emit(ApiResult.success(value))
}

fun loadSeriesLinkFlow(
    item: SeriesItem,
    store: SeriesStore,
    source: SeriesItem
): Flow<ApiResult<SeriesItem>> = flow {
    val response = runScoped { store.fetchLink(source) }
    val value = response.value
    if (response.status != LoadStatus.SUCCESS || value == null) {
        emit(ApiResult(LoadStatus.ERROR, null, response.error!!))
        return@flow
    }
    // The item is changed in place and then re-emitted as the success value.
    item.updateLink(UiUtils.normalizeUrl(value.url))
    val itemId = item.info.id
    val count = readSuspending(store.dao.db, true, false) { connection ->
        countStoredEpisodes(connection, itemId)
    }
    // A null count from the database is treated as zero stored episodes.
    item.storedCount = count ?: 0
    emit(ApiResult.success(item))
}

fun loadSeasonEpisodesFlow(
    season: SeasonItem,
    store: SeasonStore,
    target: SeasonItem,
    source: SeasonItem
): Flow<ApiResult<SeasonEpisodes>> = flow {
    val seasonId = season.info.id
    // This read blocks the collecting coroutine rather than suspending it.
    val cached: List<CachedEpisode> = readBlocking(store.episodeDao.db, true, false) { connection ->
        loadCachedEpisodes(connection, seasonId)
    }
    val first = cached.firstOrNull()
    // Cached episodes are reused while the first entry is less than 120 minutes old.
    val fresh = if (first != null && (Date().time - first.updatedAt) / 60000L < 120L) {
        SeasonEpisodes(season, cached)
    } else {
        null
    }
    if (fresh != null) {
        emit(ApiResult(LoadStatus.SUCCESS, fresh, null))
        return@flow
    }
    // On a cache miss the fetch uses source, but the episodes are saved and returned under
    // target's id.
    val response = runScoped { store.fetchEpisodes(source) }
    val value = response.value
    if (response.status != LoadStatus.SUCCESS || value == null) {
        emit(ApiResult(LoadStatus.ERROR, null, response.error!!))
        return@flow
    }
    val episodes = value.items.toList()
    store.saveEpisodes(target.info.id, episodes)
    emit(ApiResult.success(SeasonEpisodes(target, episodes)))
}

fun loadSeasonLinkFlow(
    item: SeasonItem,
    store: SeasonStore,
    source: SeasonItem
): Flow<ApiResult<SeasonItem>> = flow {
    val response = runScoped { store.fetchLink(source) }
    val value = response.value
    if (response.status != LoadStatus.SUCCESS || value == null) {
        emit(ApiResult(LoadStatus.ERROR, null, response.error!!))
        return@flow
    }
    // This mirrors the series link flow but counts episodes through seasonDao's database.
    item.updateLink(UiUtils.normalizeUrl(value.url))
    val itemId = item.info.id
    val count = readSuspending(store.seasonDao.db, true, false) { connection ->
        countStoredEpisodes(connection, itemId)
    }
    item.storedCount = count ?: 0
    emit(ApiResult.success(item))
}
