/*
 * Emits channel groups to a collector, reusing stored groups while they are fresh and fetching
 * from the network otherwise. Unless forceRefresh is set, it loads stored groups, and if the first
 * channel is recent enough they are emitted as success and the call ends. Otherwise a request runs
 * through SafeCall, a successful response is written with refreshChannels, the groups are reloaded
 * and emitted, and a failure emits an error.
 */
package unnamed

import java.util.ArrayList
import java.util.Date
import kotlin.coroutines.coroutineContext
import tv.evrodor.kartinatv.tv.dto.TVChannel
import tv.evrodor.kartinatv.tv.dto.TVGroup

internal class CacheRefreshLambda(private val forceRefresh: Boolean, private val source: SyncCoordinator) :
    suspend (SuspendAction2<in ApiResult<ArrayList<TVGroup>>>) -> Unit {

    override suspend fun invoke(collector: SuspendAction2<in ApiResult<ArrayList<TVGroup>>>) {
        var cachedGroups: ArrayList<TVGroup>? = null
        if (!forceRefresh) {
            val skipCache = UnsafeUtils.withContext(coroutineContext, TimeoutConfig(2, null, 2)) as Boolean
            val cached = source.loadGroupedItems(skipCache) as ArrayList<TVGroup>
            val firstGroup = cached.firstOrNull() as TVGroup?
            val firstChannel = firstGroup?.channels?.let { it.firstOrNull() as TVChannel? }
            // Stored channels are reused while the first one is less than five minutes old
            val isCacheFresh = firstChannel != null && (Date().time - firstChannel.timestamp) / 60000L < 5L
            // Minutes use integer division, so an age of 299999 ms gives 4 and is fresh, while
            // 300000 ms gives 5 and is not; an empty list or channel-less first group also goes to
            // the network.
            cachedGroups = if (isCacheFresh) {
                cached
            } else {
                null
            }
        }
        if (cachedGroups != null) {
            collector.emit(ApiResult(LoadStatus.SUCCESS, cachedGroups, null))
            return
        }
        val outcome = SafeCall.execute(DispatchCoroutine(null, source, 6)) as ApiResult<*>?
        val data = if (outcome?.status == LoadStatus.SUCCESS) outcome?.data else null
        if (data != null) {
            val response = data as ContentResponseNetwork
            val skipDeviceCache = UnsafeUtils.withContext(coroutineContext, TimeoutConfig(2, null, 2)) as Boolean
            source.refreshChannels(response)
            val refreshedGroups = source.loadGroupedItems(skipDeviceCache)
            collector.emit(ApiResult.success(refreshedGroups))
        } else {
            // Both outcome and its error must be non-null here or !! throws.
            collector.emit(ApiResult(LoadStatus.ERROR, null, outcome!!.error!!))
        }
    }
}
