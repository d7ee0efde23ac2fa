/*
 * Keeps two id-to-flag maps that the screen reads, plus the group list, all filled by load from
 * one answer. toggle and favorite go through change. change writes the new flag before the
 * request, sets loadingState, and on a failed or thrown call puts back the whole map it saw
 * before. reset does the same for every id at once. A successful request runs the session's
 * runScoped instead of rolling back.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import tv.evrodor.kartinatv.tv.dto.TVChannel
import tv.evrodor.kartinatv.tv.dto.TVEntity
import tv.evrodor.kartinatv.tv.dto.TVGroup

/**
 * View model of the channel management screen (TVManageFragment): every channel with the hidden
 * ones ([TimedRetryCoroutine] variant 0: GET api/json/v3/channels?protect&show=1), shown or hidden
 * one by one ("manageChannel": POST api/json/v3/channel/{id}/{show|hide}?protect), all shown again
 * ("resetChannel": DELETE api/json/v3/channel/reset?protect, variant 1), and favourites through a
 * channel's `_links.add_to_favorites|remove_from_favorites` (PUT or DELETE api/json{path}). A change
 * shows at once and rolls back when the server refuses it; once accepted, the stored channels are
 * dropped, so the TV list asks the server again. [loadingState] is true while a change is sent.
 */
class ManageViewModel(
    @JvmField val coordinator: SyncCoordinator,
    @JvmField val dispatchers: CacheStore,
) : BaseViewModel() {
    /** The channel groups, hidden channels included. */
    @JvmField
    val groups = MutableLiveData<List<TVGroup>>()

    /** Whether each channel (by id) is shown. */
    @JvmField
    val state = MutableStateFlow<Map<Int, Boolean>>(emptyMap())

    /** Whether each channel (by id) is a favourite. */
    @JvmField
    val favorites = MutableStateFlow<Map<Int, Boolean>>(emptyMap())

    /** Loads every channel; [protect] is the parental code the check accepted. */
    fun load(protect: Long) {
        viewModelScope.launch(dispatchers.io) {
            // Any answer other than SUCCESS carrying a TVEntity leaves the maps and groups
            // unchanged.
            val answer = TimedRetryCoroutine(coordinator, protect, 0)() as ApiResult<*>?
            val entity = answer?.data as? TVEntity
            if (answer?.status != LoadStatus.SUCCESS || entity == null) {
                AppLog.warn("ManageViewModel", "loadChannels", null)
                return@launch
            }
            val channels = entity.groups.flatMap { it.channels }
            // For example, a channel with id 5 and hidden set to false becomes 5 to true in state.
            // With a duplicate id, associate keeps the last channel's value.
            state.value = channels.associate { it.id to !it.hidden }
            favorites.value = channels.associate { it.id to (it.favorite != 0L) }
            // groups is posted because this code runs on the io dispatcher. The maps are set
            // before it, so rows built from the new groups read filled maps.
            groups.postValue(entity.groups)
        }
    }

    /** Shows or hides [channel]. */
    fun toggle(channel: TVChannel, shown: Boolean, protect: Long) {
        change(state, channel.id, shown, "manageChannel") {
            coordinator.database.setAdVisible(channel.id, shown, protect)
        }
    }

    /** Adds [channel] to the favourites or removes it. */
    fun favorite(channel: TVChannel, add: Boolean) {
        val link = if (add) channel.links.addFavorite else channel.links.removeFavorite
        change(favorites, channel.id, add, "favoriteChannel") {
            coordinator.api.fetchRedirect(link.path, add)
        }
    }

    /** Shows every channel again. */
    fun reset(protect: Long) {
        val previous = state.value
        // Every id already in the map turns true at once; ids not yet in the map stay absent.
        state.value = previous.mapValues { true }
        loadingState.value = true
        viewModelScope.launch(dispatchers.io) {
            val answer = TimedRetryCoroutine(coordinator, protect, 1)() as ApiResult<*>?
            if (answer?.status != LoadStatus.SUCCESS) {
                AppLog.warn("ManageViewModel", "resetChannel", null)
                // The rollback restores the whole map from before the reset.
                state.value = previous
            } else {
                coordinator.session.runScoped()
            }
            loadingState.value = false
        }
    }

    /**
     * flags is whichever map the call changes. For example, {5=true} with id 5 set to false
     * becomes {5=false}, and goes back to {5=true} if the server refuses.
     */
    private fun change(flags: MutableStateFlow<Map<Int, Boolean>>, id: Int, value: Boolean, name: String, call: suspend () -> Any?) {
        val previous = flags.value
        flags.value = previous + (id to value)
        loadingState.value = true
        viewModelScope.launch(dispatchers.io) {
            // A thrown exception is logged and handled like a failed answer, so it also rolls
            // back.
            val answer = try {
                call() as ApiResult<*>?
            } catch (e: Exception) {
                AppLog.warn("ManageViewModel", name, e)
                null
            }
            if (answer?.status != LoadStatus.SUCCESS) {
                AppLog.warn("ManageViewModel", name, null)
                flags.value = previous
            } else {
                coordinator.session.runScoped()
            }
            // Cleared after each request, whatever its outcome.
            loadingState.value = false
        }
    }
}
