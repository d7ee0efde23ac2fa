/*
 * Drives a VOD details screen. loadVodInfo fetches the item at url into vodState, selectEpisode
 * turns a play link into a stream with ads, and storeProgress saves the position and sends a
 * heartbeat. Network work runs on dispatchers.io, and every state change is posted back on
 * Dispatchers.Main. playedId and viewId are set when a stream starts and tie later heartbeats to
 * that playback through reportView.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.UUID
import tv.evrodor.kartinatv.ad.VodAdLoader
import tv.evrodor.kartinatv.base.dto.ApiResource
import tv.evrodor.kartinatv.vod.mediateka.dto.MediatekaEpisode
import tv.evrodor.kartinatv.vod.mediateka.dto.MediatekaSeason
import tv.evrodor.kartinatv.vod.mediateka.dto.MediatekaVodInfo

/**
 * View model of the mediateka details screen: the [vodState] of the item at the saved-state "url"
 * (its `/v3/{provider}/{id}/content` address), loaded through the repository's VariantApiCall on
 * [dispatchers], the season chosen in its season picker ([episodeStateRef]), and the [stream] the
 * player is to play, with the ad its VOD ad policy asks for (VodAdLoader). (The pending VodInfoViewModel.java is of another version: it extends a
 * VodPlayerViewModel this program does not have.)
 */
class VodInfoViewModel(
    @JvmField val repository4: DispatchHolder,
    savedState: SavedStateHandle,
    @JvmField val dispatchers: CacheStore,
    @JvmField val progress: PurchaseSinkImpl?,
) : BaseViewModel() {
    @JvmField
    val type: String = savedState.get<String>("source").orEmpty()

    @JvmField
    val url: String = savedState.get<String>("url").orEmpty()

    /** The item's details; empty until they load. */
    @JvmField
    val vodState = MutableStateFlow(MediatekaVodInfo())

    /** The season chosen in the season picker; one without episodes while none is (the first season shows). */
    @JvmField
    val episodeStateRef = MutableStateFlow(MediatekaSeason())

    /** Chooses [season] (picked in the season picker), whose episodes the screen lists. */
    fun selectSeason(season: MediatekaSeason) {
        episodeStateRef.value = season
    }

    /** The stream to play with its title, once its play link answered. */
    @JvmField
    val stream = MutableStateFlow<CollectionViewModel.Request?>(null)

    /** The id (item or episode) of the stream this screen last played; its progress is kept under it. */
    @JvmField
    var playedId: String? = null

    /** The statistics view id of the stream this screen last played; its heartbeats carry it. */
    @JvmField
    var viewId: String? = null

    /** Loads the details from [url] (GET {path}); [force] when the user asked for it. */
    fun loadVodInfo(force: Boolean) {
        if (url.isEmpty()) return
        showLoading()
        viewModelScope.launch(dispatchers.io) {
            // The Main launch below is a child of this coroutine, so clearing the view model
            // cancels both.
            val result = (repository4.first as VariantApiCall).requestWithErrorFallback(url) as ApiResult<*>?
            launch(Dispatchers.Main) {
                // A null result and any status other than SUCCESS both end in showError, which
                // gets the error's message and code when there are any.
                if (result == null || result.status != LoadStatus.SUCCESS) {
                    showError(result?.error?.message, result?.error?.code, null)
                    return@launch
                }
                vodState.value = result.data as MediatekaVodInfo
                showContent()
            }
        }
    }

    /**
     * Plays [episode] of the item, or the item itself when null: its play link (GET api/json{path})
     * answers the stream's address.
     */
    fun selectEpisode(episode: MediatekaEpisode?) {
        val info = vodState.value
        // An episode's own links win; without an episode the item's links are used.
        val link = (episode?.links ?: info.links).play.path
        // With no play path the method returns quietly: no request is made and no error is shown.
        if (link.isEmpty()) return
        // Falls back to the original title when the normal one is null.
        val title = info.title.normalText ?: info.title.originalText
        val id = episode?.id ?: info.id
        viewModelScope.launch(dispatchers.io) {
            val result = (repository4.first as VariantApiCall).fetchPlain(link) as ApiResult<*>?
            // Resumes from the kept progress of the item (seconds), from the start when none is kept.
            val resume = (progress?.position(id) ?: 0L) * 1000L
            val resource = result?.data as? ApiResource
            val metadata = MediaMetadata.Builder().setTitle(title).setSubtitle(episode?.title)
            // The item's VOD ad policy (its provider, "mediateka" by default, and id): its ad plays before or during it.
            val item = resource?.let {
                // If the play call returned no ApiResource, item stays null and the Main block
                // shows an error instead of playing.
                VodAdLoader(repository4.first).withAds(MediaItem.Builder().setMediaId(id).setUri(it.url)
                    .setMediaMetadata(metadata.build()).build(), type.ifEmpty { "mediateka" }, info.id, null, episode?.duration ?: info.duration)
            }
            launch(Dispatchers.Main) {
                if (result == null || result.status != LoadStatus.SUCCESS || item == null) {
                    showError(result?.error?.message, result?.error?.code, null)
                    return@launch
                }
                // viewId must be set before reportView, which returns early without one. A new
                // UUID for each playback keeps the heartbeats of separate plays apart.
                playedId = id
                viewId = UUID.randomUUID().toString()
                reportView(id, 0L, true)
                // stream is set last, after the view event has been queued.
                stream.value = CollectionViewModel.Request(item, resume)
            }
        }
    }

    /** Keeps the progress of item [id] at [positionMs] of [durationMs] (stored in seconds, as the progress map holds it). */
    fun storeProgress(id: String, positionMs: Long, durationMs: Long) {
        // Without a progress store, nothing is saved and no heartbeat is sent.
        val store = progress ?: return
        // Not cancelled with the screen: the progress is kept as the screen is left.
        viewModelScope.launch(dispatchers.io + NonCancellable) { store.save(id, positionMs / 1000L, durationMs.coerceAtLeast(0L) / 1000L) }
        // Skipped inside reportView when nothing has played on this screen yet, because viewId is
        // still null.
        reportView(id, positionMs / 1000L, false)
    }

    /**
     * Tells the statistics host (ContentApiClient.sendViewEvent) of the view of item [id] by the signed-in account,
     * or sends the view's heartbeat with its [position] (seconds); the server's continue-watching block comes from them.
     */
    private fun reportView(id: String, position: Long, isView: Boolean) {
        // Both guards return quietly: either no playback has started here, or the second
        // repository entry is not a ContentApiClient.
        val view = viewId ?: return
        val client = repository4.second as? ContentApiClient ?: return
        val login = Injector.preferences.get(AppUtils.context()).getString("login", "").orEmpty()
        viewModelScope.launch(dispatchers.io + NonCancellable) {
            // runCatching swallows any failure of the send, so a lost heartbeat never reaches the
            // screen. NonCancellable lets the send finish after the screen closes.
            runCatching { client.sendViewEvent(view, id, login, position, isView) }
        }
    }
}
