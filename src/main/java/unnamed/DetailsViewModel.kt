/*
 * Loads and exposes the state of one catalogue item through state flows. loadVodInfo signs in,
 * fetches the item, picks the season and then calls loadFavorites; toggleFavorite and play act on
 * the details already loaded. Network work runs in viewModelScope on the io dispatcher, while the
 * loading, error and content views and the favourite and stream values are set on
 * Dispatchers.Main. The first client (api.first) answers catalogue and stream requests, and the
 * second (api.second) answers favourites and statistics. loadFavorites, toggleFavorite and play do
 * nothing until the details have an id.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement
import tv.evrodor.kartinatv.base.dto.ApiResource
import tv.evrodor.kartinatv.home.dto.FavoritesBlock
import tv.evrodor.kartinatv.vod.start.dto.StartEpisode
import tv.evrodor.kartinatv.vod.start.dto.StartLogin
import tv.evrodor.kartinatv.vod.start.dto.StartSeason
import tv.evrodor.kartinatv.vod.start.dto.StartVodInfo

/**
 * View model of the start details screen and its season picker: the [details] of the item at the
 * saved-state "url" (the catalogue endpoint it was opened with) and the [selectedSeason], at first
 * the one of "season_id" or the first season; whether the item is one of the account's [favorite]s;
 * the [stream] of an episode or film to play. Requests go through [api] on [dispatchers].
 */
class DetailsViewModel(
    @JvmField val api: DispatchHolder,
    savedState: SavedStateHandle,
    @JvmField val dispatchers: CacheStore,
) : BaseViewModel() {
    @JvmField
    val url: String = savedState.get<String>("url").orEmpty()

    @JvmField
    val seasonId: String? = savedState.get<String>("season_id")

    /** The item's details; empty until they load. */
    @JvmField
    val details = MutableStateFlow(StartVodInfo())

    /** The chosen season; one with an empty uid while there is none. */
    @JvmField
    val selectedSeason = MutableStateFlow(StartSeason())

    /** Loads the details from the catalogue endpoint [url]; [force] when the user asked for it. */
    fun loadVodInfo(force: Boolean) {
        if (url.isEmpty()) return
        showLoading()
        viewModelScope.launch(dispatchers.io) {
            // The cast throws when api.first is not a MobileApiClient.
            val client = api.first as MobileApiClient
            // The catalogue answers only once signed in (a search result opens details directly).
            val signedIn = StartViewModel.signIn(api) { answer ->
                (answer as ApiResult<*>?)?.takeIf { it.status == LoadStatus.SUCCESS }
                    ?.let { client.json.decodeFromJsonElement(StartLogin.serializer(), it.data as JsonElement) }
            }
            // When sign-in fails, no request is made and result is null. The branch below then
            // shows an error without a message or code.
            val result = (if (signedIn) client.fetchMobileEndpoint(url) else null) as ApiResult<*>?
            if (result == null || result.status != LoadStatus.SUCCESS) {
                val error = result?.error
                // The error is posted to the main thread, and the return ends the io block, so
                // details and the chosen season keep their earlier values.
                launch(Dispatchers.Main) { showError(error?.message, error?.code, null) }
                return@launch
            }
            // A body that does not match StartVodInfo makes decodeFromJsonElement throw inside
            // this coroutine.
            val info = client.json.decodeFromJsonElement(StartVodInfo.serializer(), result.data as JsonElement)
            details.value = info
            val seasons = info.seasons
            // A season chosen earlier wins; with none, seasonId is used. For example, with seasons
            // a and b, no earlier choice and season_id b, season b is selected, while a reload
            // after the user chose a keeps a. An id missing from the list falls back to the first
            // season, or to an empty season when there are none.
            selectSeason(seasons.firstOrNull { it.uid == (selectedSeason.value.uid.ifEmpty { seasonId }) } ?: seasons.firstOrNull() ?: StartSeason())
            launch(Dispatchers.Main) { showContent() }
            // Called after details.value is set, because loadFavorites reads the item's id from
            // it. It starts a coroutine of its own.
            loadFavorites()
        }
    }

    /**
     * Reads the account's favourite VOD items (GET api/json/v3/favorites/services/list, the list the
     * my-list screen shows, through the content client) and whether the item is among them, as the
     * first commit's presenter matches its favourites by the item's id ("loadStartFavorites").
     */
    fun loadFavorites() {
        val id = details.value.id
        // Without an id there is nothing to match, so no request is made.
        if (id.isEmpty()) return
        viewModelScope.launch(dispatchers.io) {
            // The cast throws when api.second is not a ContentApiClient.
            val result = (api.second as ContentApiClient).getBanners() as ApiResult<*>?
            val block = result?.data as? FavoritesBlock
            // A failed or unexpected answer is only logged, and favorite keeps its value.
            if (result?.status != LoadStatus.SUCCESS || block == null) {
                AppLog.warn("DetailsViewModel", "loadStartFavorites", null)
                return@launch
            }
            // Both the id and the origin must match, so an item with the same id from another
            // origin does not count.
            val found = block.items.any { it.id == id && it.origin == "startru" }
            launch(Dispatchers.Main) { favorite.value = found }
        }
    }

    /** Whether the item is one of the account's favourites; false until they are read. */
    @JvmField
    val favorite = MutableStateFlow(false)

    /**
     * Adds the item to the favourites of the start catalogue (PUT api/json/v3/favorites/startru/{id}
     * through the content client), or removes it (DELETE) when it is one, then reads them again.
     */
    fun toggleFavorite() {
        val id = details.value.id
        if (id.isEmpty()) return
        // The direction is fixed from the flag before the request: false sends an add and true a
        // removal.
        val add = !favorite.value
        viewModelScope.launch(dispatchers.io) {
            val result = (api.second as ContentApiClient).fetchRedirect("/v3/favorites/startru/$id", add) as ApiResult<*>?
            launch(Dispatchers.Main) {
                if (result != null && result.status == LoadStatus.SUCCESS) {
                    // favorite changes only after a successful answer, so a failed request leaves
                    // the shown state as it was.
                    favorite.value = add
                    // Read again, so that an answer of the list asked for before the change does not stay.
                    loadFavorites()
                } else {
                    showError(result?.error?.message, result?.error?.code, null)
                }
            }
        }
    }

    /** Chooses [season], whose episodes the screen lists. */
    fun selectSeason(season: StartSeason) {
        // A state flow skips equal values, so choosing an equal season again emits nothing to
        // collectors.
        selectedSeason.value = season
    }

    /** The stream to play with its title, once its address is answered. */
    @JvmField
    val stream = MutableStateFlow<CollectionViewModel.Request?>(null)

    /** The statistics view id of the stream this screen last played. */
    @JvmField
    var viewId: String? = null

    /**
     * Plays [episode] of the chosen season, or the item itself (a film) when null, as the first
     * commit's StartVodPresenter.loadUrl ("loadStartUrl") asks for its stream: the playback_options
     * address is asked of the catalogue (MobileApiClient.fetchMobileEndpoint), whose answer names the
     * stream's address; the activity's player plays it from the start, and the view is told to the
     * statistics host.
     */
    fun play(episode: StartEpisode?) {
        val info = details.value
        // An episode's own options take priority, and the item's options are used when no episode
        // is given. An empty path, or details without an id, makes play do nothing.
        val path = episode?.playbackOptions ?: info.playbackOptions
        if (!info.hasId() || path.isEmpty()) return
        // The media id is the episode's id when one is given, otherwise the item's id. The same id
        // is reported to statistics.
        val id = episode?.id ?: info.id
        viewModelScope.launch(dispatchers.io) {
            val client = api.first as MobileApiClient
            val result = client.fetchMobileEndpoint(path) as ApiResult<*>?
            val data = result?.data as? JsonElement
            val address = if (result?.status == LoadStatus.SUCCESS && data != null) {
                // runCatching turns an answer without a decodable url into null, which is then
                // shown as an error.
                runCatching { client.json.decodeFromJsonElement(ApiResource.serializer(), data).url }.getOrNull()
            } else null
            launch(Dispatchers.Main) {
                // A null or empty address, a failed request included, shows that request's error
                // when there is one, and the stream is left unchanged.
                if (address.isNullOrEmpty()) {
                    showError(result?.error?.message, result?.error?.code, null)
                    return@launch
                }
                val metadata = MediaMetadata.Builder().setTitle(info.title).setSubtitle(episode?.title).build()
                // The view id is set before reportView, which returns at once while it is null.
                viewId = UUID.randomUUID().toString()
                reportView(id)
                stream.value = CollectionViewModel.Request(
                    MediaItem.Builder().setMediaId(id).setUri(address).setMediaMetadata(metadata).build(), 0L)
            }
        }
    }

    /**
     * Tells the statistics host (ContentApiClient.sendViewEvent) of the view of content [id] by the
     * signed-in account, as the mediateka and IVI details do for theirs.
     */
    private fun reportView(id: String) {
        val view = viewId ?: return
        val client = api.second as? ContentApiClient ?: return
        // A missing login preference is sent as an empty string.
        val login = Injector.preferences.get(AppUtils.context()).getString("login", "").orEmpty()
        // NonCancellable lets the report finish even if the view model's scope is cancelled
        // meanwhile. runCatching drops any failure of the send, so it does not reach the scope.
        viewModelScope.launch(dispatchers.io + NonCancellable) {
            runCatching { client.sendViewEvent(view, id, login, 0L, true) }
        }
    }
}
