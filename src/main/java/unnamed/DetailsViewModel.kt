package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement
import tv.evrodor.kartinatv.vod.start.dto.StartLogin
import tv.evrodor.kartinatv.vod.start.dto.StartSeason
import tv.evrodor.kartinatv.vod.start.dto.StartVodInfo

/**
 * View model of the start details screen and its season picker: the [details] of the item at the
 * saved-state "url" (the catalogue endpoint it was opened with) and the [selectedSeason], at first
 * the one of "season_id" or the first season; requests go through [api] on [dispatchers].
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
            val client = api.first as MobileApiClient
            // The catalogue answers only once signed in (a search result opens details directly).
            val signedIn = StartViewModel.signIn(api) { answer ->
                (answer as ApiResult<*>?)?.takeIf { it.status == LoadStatus.SUCCESS }
                    ?.let { client.json.decodeFromJsonElement(StartLogin.serializer(), it.data as JsonElement) }
            }
            val result = (if (signedIn) client.fetchMobileEndpoint(url) else null) as ApiResult<*>?
            if (result == null || result.status != LoadStatus.SUCCESS) {
                val error = result?.error
                launch(Dispatchers.Main) { showError(error?.message, error?.code, null) }
                return@launch
            }
            val info = client.json.decodeFromJsonElement(StartVodInfo.serializer(), result.data as JsonElement)
            details.value = info
            val seasons = info.seasons
            selectSeason(seasons.firstOrNull { it.uid == (selectedSeason.value.uid.ifEmpty { seasonId }) } ?: seasons.firstOrNull() ?: StartSeason())
            launch(Dispatchers.Main) { showContent() }
        }
    }

    /** Whether the item was added to the favourites here; false until it is. */
    @JvmField
    val favorite = MutableStateFlow(false)

    /**
     * Adds the item to the favourites of the start catalogue (PUT api/json/v3/favorites/startru/{id}
     * through the content client), or removes it (DELETE) when it was added.
     */
    fun toggleFavorite() {
        val id = details.value.id
        if (id.isEmpty()) return
        val add = !favorite.value
        viewModelScope.launch(dispatchers.io) {
            val result = (api.second as ContentApiClient).fetchRedirect("/v3/favorites/startru/$id", add) as ApiResult<*>?
            launch(Dispatchers.Main) {
                if (result != null && result.status == LoadStatus.SUCCESS) {
                    favorite.value = add
                } else {
                    showError(result?.error?.message, result?.error?.code, null)
                }
            }
        }
    }

    /** Chooses [season], whose episodes the screen lists. */
    fun selectSeason(season: StartSeason) {
        selectedSeason.value = season
    }
}
