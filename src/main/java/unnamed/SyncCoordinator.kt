/*
 * Builds channel lists for display and keeps stored channel and EPG data up to date. For display,
 * stored channels are split into runs that share a group, and the favorites group is put first.
 * createChannelFlow wraps that load so that collectors first see LOADING and then a single success
 * or error. refreshChannels flattens a fetched entity into stored channels and carries each
 * channel's favorite value and ratio over from storage. markUpdated stamps EPG items and hands
 * them to the repository.
 */
package unnamed

import java.io.Serializable
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import tv.evrodor.kartinatv.R
import tv.evrodor.kartinatv.home.dto.FavoritesBlock
import tv.evrodor.kartinatv.tv.dto.EpgItem
import tv.evrodor.kartinatv.tv.dto.TVChannel
import tv.evrodor.kartinatv.tv.dto.TVEntity
import tv.evrodor.kartinatv.tv.dto.TVGroup

class SyncCoordinator(
    val session: CollectHelper,
    val repository: RetryingLoader,
    val database: VariantApiCall,
    val api: ContentApiClient,
    val preferences: ShotStatsClient
) {
    /** Splits the channels into consecutive runs that share the same group. */
    fun groupEntries(list: List<TVChannel>): ArrayList<TVGroup> {
        // The sentinel only starts a first group if no channel has this groupId. For example,
        // groupIds 5, 5, 3, 5 give three groups, [5, 5], [3] and [5], because only neighbouring
        // channels are merged.
        var index = -2147483647
        val groups = ArrayList<TVGroup>()
        for (item in list) {
            if (index != item.groupId)
                groups.add(TVGroup(item.groupId, item.groupTitle, ArrayList()))
            groups.lastOrNull()?.let { group ->
                group.channels.add(item)
            }
            index = item.groupId
        }
        return groups
    }
    @Suppress("UNCHECKED_CAST")
    suspend fun loadGroupedItems(useFavorites: Boolean): Serializable {
        // When useFavorites is false, group 21 is left out of the stored channels.
        val items = (if (useFavorites) {
            session.getAll()
        } else {
            session.getExcludingGroup(21)
        })
        val groups = groupEntries(items)
        val followed = fetchList()
        // With no favorites, the grouped list is returned unchanged and no follow group is added.
        if (followed.isEmpty()) return groups
        val name = AppUtils.getContext().getString(R.string.follow)
        // These are the same channel objects returned by session.getFavorites, so they are changed
        // in place to group 0 and renumbered from 0.
        followed.forEachIndexed { index, tvEntity ->
            tvEntity.groupId = 0
            tvEntity.order = index
        }
        groups.add(0, TVGroup(0, name, followed))
        return groups
    }
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchList(): ArrayList<TVChannel> {
        val it = session.getFavorites()
        return ArrayList(it)
    }
    /**
     * catch comes before onStart, so it only turns failures of the load into an ErrorMapper error
     * result.
     */
    fun createChannelFlow(useFavorites: Boolean): Flow<ApiResult<Serializable>> = flow<ApiResult<Serializable>> {
            emit(ApiResult(LoadStatus.SUCCESS, loadGroupedItems(useFavorites), null))
        }.catch(ErrorMapper<Serializable>("loadChannels", 0))
        .onStart { emit(ApiResult(LoadStatus.LOADING, null, null)) }
    @Suppress("UNCHECKED_CAST")
    suspend fun refreshChannels(entity: TVEntity) {
        // This is null if the call result, its data or the first block is missing. Otherwise it
        // holds the item ids of the first FavoritesBlock in server order.
        val channelIds = ((api.getPlaybackUrl("channels") as ApiResult<*>?)?.data as List<FavoritesBlock>?)
            ?.firstOrNull()?.items
            ?.map { it.id.toInt() }
        // Stored channels keyed by id, used to keep each channel's old favorite value and ratio.
        val channels = session.getRated()
            .associateBy { it.id }
        val flattenedChannels = ArrayList<TVChannel>()
        val currentTime = Date().time
        // Runs across all groups, so positions keep growing from one group to the next
        var counter = 0
        entity.groups.forEachIndexed { groupIndex, group ->
            val kind = group.groupId
            val channelList = group.channels
            // Group 23 is skipped entirely: it is not stored and does not advance counter, but
            // groupIndex still moves on.
            if (kind != 23) {
                for (channel in channelList) {
                    val id = channel.id
                    channel.groupId = group.groupId
                    channel.groupTitle = group.title
                    // For example, groupIndex 1 with counter 7 gives order 107.
                    channel.order = groupIndex * 100 + counter
                    channel.updated = currentTime
                    val cached = channels[id]
                    val position = channelIds?.indexOf(id) ?: -1
                    channel.favorite = when {
                        // A channel earlier in the server list gets a larger value: positions 0
                        // and 2 give now and now minus 2. Without a match, the stored value or 0
                        // is kept.
                        channelIds != null && position != -1 -> currentTime - position
                        else -> cached?.favorite ?: 0L
                    }
                    if (cached != null) {
                        channel.ratio = cached.ratio
                        (channels as MutableMap<Int, TVChannel>).remove(id)
                    }
                    counter++
                }
                flattenedChannels.addAll(channelList)
            }
        }
        CollectHelper.collectAll(session, ArrayList(flattenedChannels))
    }
    /**
     * The "manageChannel" request of requestCoroutine (ChannelToggleListener passes the channel
     * id, the new toggle state and a long): shows or hides channel [id] through [database]
     * (POST api/json/v3/channel/{id}/{show|hide}?protect), as ManageViewModel.toggle does.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> fetch(id: Int, visible: Boolean, protect: Long): ApiResult<T>? =
        database.setAdVisible(id, visible, protect) as ApiResult<T>?
    suspend fun markUpdated(i: Int, list: List<EpgItem>) {
        // All items get the same timestamp. toList copies only the list, so the caller's EpgItem
        // objects are changed too.
        val now = System.currentTimeMillis()
        list.toList().let { items ->
            items.forEach {
                it.channelId = i
                it.updated = now
            }
            repository.loadWithRetry(i, items)
        }
    }
}
