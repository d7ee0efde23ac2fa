/*
 * Loading starts in init, so the lists load as soon as the view model exists, and refresh runs the
 * same two calls one after the other on the CacheStore's io dispatcher. Results go into channels
 * together, after both calls, so collectors never see half a reload.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import tv.evrodor.kartinatv.home.dto.FavoritesBlock
import tv.evrodor.kartinatv.tv.dto.TVFavorites

/**
 * View model of the my-list screen (MyListPageDelegate): the favourite channels
 * (GET api/json/v3/favorites/channels/list, [TVFavorites]) and the favourite VOD items of the
 * services (GET api/json/v3/favorites/services/list, [FavoritesBlock]), both loaded again on
 * [refresh]. [tabIndex] is the header tab shown (0 the channels, 1 the VOD items).
 */
class MyListViewModel(
    @JvmField val api: ContentApiClient,
    @JvmField val dispatchers: CacheStore,
) : BaseViewModel() {
    /** The loaded lists: the [TVFavorites] then the [FavoritesBlock]; a list whose call failed is left out. */
    @JvmField
    val channels = MutableStateFlow<List<Any>>(emptyList())

    /** True while the lists load. */
    @JvmField
    val contentState = loadingState

    /**
     * Starts at 0 on every new view model.
     */
    @JvmField
    val tabIndex = MutableStateFlow(0)

    init {
        refresh()
    }

    /** Whether the last reload was asked for by the user (a pull on the list). */
    @JvmField
    var manualRefresh = false

    /** Records, before [refresh], whether the user asked for the reload. */
    fun setSelectedTab(manual: Boolean) {
        // Only stores the flag; it starts no load.
        manualRefresh = manual
    }

    fun refresh() {
        // Set before the launch, so the loading state turns true before the coroutine runs.
        loadingState.value = true
        viewModelScope.launch(dispatchers.io) {
            val lists = ArrayList<Any>()
            val favoriteChannels = api.getNotifications() as ApiResult<*>?
            if (favoriteChannels?.status == LoadStatus.SUCCESS && favoriteChannels.data is TVFavorites) {
                lists.add(favoriteChannels.data)
            } else {
                AppLog.warn("MyListViewModel", "loadFavoriteChannels", null)
            }
            val favoriteServices = api.getBanners() as ApiResult<*>?
            if (favoriteServices?.status == LoadStatus.SUCCESS && favoriteServices.data is FavoritesBlock) {
                lists.add(favoriteServices.data)
            } else {
                AppLog.warn("MyListViewModel", "loadFavoriteServices", null)
            }
            channels.value = lists
            loadingState.value = false
        }
    }
}
