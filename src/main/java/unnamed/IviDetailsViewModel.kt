package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import tv.evrodor.kartinatv.vod.ivi.dto.IviVideo
import tv.evrodor.kartinatv.vod.ivi.dto.IviVodInfo

/**
 * View model of the IVI details screen: the [details] of the item at the saved-state "url" (its
 * mobile catalogue address, "{video|compilation}/v7?id={id}") and the items [related] to it, both
 * loaded through the [loader]'s VodInfoLoader on [dispatchers]. (The pending IviVodViewModel.java is
 * of another version: it extends a VodPlayerViewModel this program does not have.)
 */
class IviDetailsViewModel(
    @JvmField val loader: SeasonEpisodeLoader,
    savedState: SavedStateHandle,
    @JvmField val dispatchers: CacheStore,
) : BaseViewModel() {
    @JvmField
    val url: String = savedState.get<String>("url").orEmpty()

    /** The item's details; empty until they load. */
    @JvmField
    val details = MutableStateFlow(IviVodInfo())

    /** The items related to it; empty until they load. */
    @JvmField
    val related = MutableStateFlow<List<IviVideo>>(emptyList())

    /** Loads the details from [url] (VodInfoLoader mode 1), then the related items (mode 3); [force] when the user asked. */
    fun loadVodInfo(force: Boolean) {
        if (url.isEmpty()) return
        showLoading()
        viewModelScope.launch(dispatchers.io) {
            val result = flow(VodInfoLoader(null, loader, url, 1)).firstOrNull()
            if (result == null || result.status != LoadStatus.SUCCESS) {
                val error = result?.error
                launch(Dispatchers.Main) { showError(error?.message, error?.code, null) }
                return@launch
            }
            val info = result.data as IviVodInfo
            launch(Dispatchers.Main) {
                details.value = info
                showContent()
            }
            val items = flow(VodInfoLoader(null, loader, info.id, 3)).firstOrNull()
            if (items != null && items.status == LoadStatus.SUCCESS) {
                @Suppress("UNCHECKED_CAST")
                val list = items.data as List<IviVideo>
                launch(Dispatchers.Main) { related.value = list }
            }
        }
    }
}
