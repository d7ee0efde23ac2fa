/*
 * Loads a list from the local database, serving cached rows while they are fresh and otherwise
 * fetching from the host, saving the response and reading the rows back. Each call that completes
 * emits one ApiResult to the collector. That result is the cached rows, an error from the fetch,
 * or the rows re-read after saving. The emitted success list always comes from the database, not
 * straight from the response.
 */
package unnamed

import androidx.room.util.performBlocking
import java.util.Date
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

class CachedListLoader(
    val query: String?,
    val repository: Repository,
    val kind: Int,
    val fallbackKey: String?,
    val limit: Int,
    val url: String?,
    val fallbackUrl: String?,
    val host: String
) : suspend (FlowCollector<ApiResult<*>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ApiResult<*>>) {
        // A non-empty query selects rows by query with a final argument of 1; a null or empty
        // query uses fallbackKey with 0 instead.
        val cachedEntry = if (query != null && query.isNotEmpty()) {
            performBlocking(repository.dao.db, true, false, EntryQuery(kind, query, 1)) as List<*>
        } else {
            performBlocking(repository.dao.db, true, false, EntryQuery(kind, fallbackKey!!, 0)) as List<*>
        }

        // The cache is only used while its first row is younger than 120 minutes
        val newest = cachedEntry.firstOrNull() as CachedItem?
        val validEntry = if (newest != null && (Date().time - newest.savedAt) / 60000L < 120L) {
            cachedEntry
        } else {
            null
        }

        if (validEntry != null) {
            collector.emit(ApiResult(LoadStatus.SUCCESS, validEntry, null))
            return
        }

        val fetched = coroutineScope(SourceFetchCoroutine(null, repository, host, 1)) as ApiResult<*>?
        val data = fetched?.data
        // A fetch that returns a non-SUCCESS status or succeeds with null data emits an error
        // carrying the fetch's error.
        if (fetched?.status != LoadStatus.SUCCESS || data == null) {
            collector.emit(ApiResult(LoadStatus.ERROR, null, fetched!!.error!!))
            return
        }

        val items = (data as EntryResponse).items.toList()
        // Items are stored first so that the read below returns them together with the rest of the
        // stored rows.
        repository.saveItems(limit, items)

        // This mirrors the first lookup, but the first argument is limit rather than kind, and the
        // key is url, or fallbackUrl when url is null or empty.
        val stored = if (url != null && url.isNotEmpty()) {
            performBlocking(repository.dao.db, true, false, EntryQuery(limit, url, 1)) as List<*>
        } else {
            performBlocking(repository.dao.db, true, false, EntryQuery(limit, fallbackUrl!!, 0)) as List<*>
        }
        collector.emit(ApiResult.success(stored))
    }
}
