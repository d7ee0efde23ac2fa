/*
 * Lists downloads from the download index and rebuilds the whole list on every change the download
 * manager reports. The init block collects downloadChanges on the io dispatcher for the model's
 * lifetime, and each change calls refresh. refresh walks the index cursor and keeps the ids that
 * includes accepts. It decodes each request's data bytes as JSON into a PurchaseDto, then
 * publishes the list and ends loading.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * The base of the downloads list models (the whole list, DownloadListViewModel, and one series'
 * episodes, MediaIdRequest): the downloads the app's download index holds that [includes] accepts,
 * each with the offer (PurchaseDto) stored in its request, in the order of the index; kept up to
 * date from the download manager's changes. Selection mode and the selected ids are the screen's
 * edit state.
 */
open class MediaRequest(
    @JvmField val manager: DownloadManager,
    @JvmField val json: Json,
    @JvmField val dispatchers: CacheStore,
) : ViewModel() {

    /** One listed download: the stored offer and the download's progress. */
    class Item(@JvmField val offer: PurchaseDto, @JvmField val download: Download)

    /** True until the index was read once. */
    @JvmField val loading = MutableStateFlow(true)
    @JvmField val selectionMode = MutableStateFlow(false)
    @JvmField val selectedItems = MutableStateFlow<Set<String>>(emptySet())
    @JvmField val downloads = MutableStateFlow<List<Item>>(emptyList())
    /** One-off screen events; the code shows none being sent. */
    @JvmField val events = MutableStateFlow<Any?>(null)

    init {
        viewModelScope.launch(dispatchers.io) {
            // Runs until the model is cleared, so refresh runs on this io dispatcher once for each
            // change.
            downloadChanges(manager).collect { refresh() }
        }
    }

    /** Whether the download stored under [id] belongs to this list; all do here. */
    open fun includes(id: String): Boolean = true

    /** Reads the download index again. */
    fun refresh() {
        val items = ArrayList<Item>()
        // use closes the cursor even when decoding throws; a throw leaves downloads and loading as
        // they were.
        manager.downloadIndex.getDownloads().use { cursor ->
            while (cursor.moveToNext()) {
                val download = cursor.download
                // Subclasses narrow the list here by returning false for ids they don't show.
                if (!includes(download.request.id)) continue
                // Each request's data holds the offer as UTF-8 JSON text; a malformed entry makes
                // decodeFromString throw.
                val offer = json.decodeFromString(PurchaseDto.serializer(), download.request.data.decodeToString())
                items.add(Item(offer, download))
            }
        }
        // The list is replaced whole, in cursor order.
        downloads.value = items
        loading.value = false
    }
}
