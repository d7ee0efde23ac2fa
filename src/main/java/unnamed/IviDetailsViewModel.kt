/*
 * Drives a catalogue item's details screen. loadVodInfo fetches the item at url and then picks a
 * season, checks favourites and fetches related items, publishing each result to a
 * MutableStateFlow. Network work runs on dispatchers.io inside viewModelScope, and UI-facing
 * writes go back through child launches on Dispatchers.Main; playDownload is the exception and
 * writes stream on its caller's thread. play resolves a stream address from the "iviru" content
 * source, lets the ad step wrap it and publishes a request that starts at zero. The download and
 * resume methods need repository set first.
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
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import tv.evrodor.kartinatv.ad.VodAdLoader
import tv.evrodor.kartinatv.ad.dto.AdFlowData
import tv.evrodor.kartinatv.vod.ivi.dto.IviEpisode
import tv.evrodor.kartinatv.vod.ivi.dto.IviSeason
import tv.evrodor.kartinatv.vod.ivi.dto.IviVideo
import tv.evrodor.kartinatv.vod.ivi.dto.IviVideosEntity
import tv.evrodor.kartinatv.vod.ivi.dto.IviVodInfo

/**
 * View model of the IVI details screen: the [details] of the item at the saved-state "url" (its
 * mobile catalogue address, "{video|compilation}/v7?id={id}") and the items [related] to it, both
 * loaded through the [loader]'s VodInfoLoader on [dispatchers]; for a series the chosen [season]
 * with its episodes (the loader's season loader), and whether the item is one of the user's
 * [favorite]s (added and removed through the loader's client). A film or an episode plays on the
 * activity's player: its stream address comes from the "iviru" entry of the content [sources]
 * (IviService.resolve) and becomes the [stream] to play. (The pending IviVodViewModel.java
 * sits on a VodPlayerViewModel base this program does not have yet.)
 */
class IviDetailsViewModel(
    @JvmField val loader: SeasonEpisodeLoader,
    savedState: SavedStateHandle,
    @JvmField val dispatchers: CacheStore,
    @JvmField val sources: Map<*, *>?,
) : BaseViewModel() {
    /**
     * Empty when the saved state has no "url"; loadVodInfo then does nothing, so the screen keeps
     * its initial state.
     */
    @JvmField
    val url: String = savedState.get<String>("url").orEmpty()

    /** The season number asked for by the saved-state "season_id", if any. */
    @JvmField
    val seasonId: String? = savedState.get<String>("season_id")

    /** The item's details; empty until they load. */
    @JvmField
    val details = MutableStateFlow(IviVodInfo())

    /** The items related to it; empty until they load. */
    @JvmField
    val related = MutableStateFlow<List<IviVideo>>(emptyList())

    /** The chosen season of a series, with its episodes once they load; id 0 while there is none. */
    @JvmField
    val season = MutableStateFlow(IviSeason())

    /** Whether the item is among the user's favourites (GET /mobileapi/user/favourites/v7). */
    @JvmField
    val favorite = MutableStateFlow(false)

    /** The stream to play with its title, once its address is resolved. */
    @JvmField
    val stream = MutableStateFlow<CollectionViewModel.Request?>(null)

    /** The id (film or episode) of the stream this screen last played. */
    @JvmField
    var playedId: String? = null

    /** The statistics view id of the stream this screen last played. */
    @JvmField
    var viewId: String? = null

    /** The ad step of its plays (VodAdLoader over the VariantApiCall); the view model map sets it. */
    @JvmField
    var ads: VodAdLoader? = null

    /** The ad flow the item was opened from (the saved-state "ad_flow_data"), if any. */
    @JvmField
    val adFlowData: AdFlowData? = savedState.get<AdFlowData>("ad_flow_data")

    /** Loads the details from [url] (VodInfoLoader mode 1), then the related items (mode 3); [force] when the user asked. */
    fun loadVodInfo(force: Boolean) {
        if (url.isEmpty()) return
        showLoading()
        viewModelScope.launch(dispatchers.io) {
            // firstOrNull takes only the first emission of the loader flow; a flow that completes
            // without emitting gives null, which is reported like a failed load with no message or
            // code.
            val result = flow(VodInfoLoader(null, loader, url, 1)).firstOrNull()
            if (result == null || result.status != LoadStatus.SUCCESS) {
                val error = result?.error
                // The error is shown from a child coroutine on the main thread; return@launch then
                // ends only the io coroutine, after that child is queued.
                launch(Dispatchers.Main) { showError(error?.message, error?.code, null) }
                return@launch
            }
            // A successful mode 1 result must carry IviVodInfo; data of any other type throws
            // ClassCastException here.
            val info = result.data as IviVodInfo
            launch(Dispatchers.Main) {
                // details must be set before selectSeason runs, because loadSeries reads
                // details.value for the item id and fake seasons and returns early while it has no
                // id.
                details.value = info
                showContent()
                // A series shows the season chosen before a reload, else the one asked for by number
                // (season_id), else its first.
                val seasons = info.seasons
                // Example: after a reload with season id 7 still chosen and present, 7 stays;
                // otherwise season_id "2" picks the season numbered 2; with neither, the first. A
                // film with no seasons picks none, and season keeps its value.
                val chosen = seasons.firstOrNull { it.id == season.value.id }
                    ?: seasons.firstOrNull { it.number.toString() == seasonId } ?: seasons.firstOrNull()
                if (chosen != null) selectSeason(chosen)
                // Runs after details is set, since loadFavorites reads the id from details.value
                // and skips when it is empty.
                loadFavorites()
            }
            // Related items are requested by the loaded item's id, not by url, and without waiting
            // for the main-thread block above; a failed or empty answer leaves related unchanged
            // and shows no error.
            val items = flow(VodInfoLoader(null, loader, info.id, 3)).firstOrNull()
            if (items != null && items.status == LoadStatus.SUCCESS) {
                @Suppress("UNCHECKED_CAST")
                val list = items.data as List<IviVideo>
                launch(Dispatchers.Main) { related.value = list }
            }
        }
    }

    /** Shows [season] (picked in the season picker) and loads its episodes. */
    fun selectSeason(season: IviSeason) {
        // Set before loading so that the check in loadSeries sees this season as the chosen one;
        // it also replaces any earlier copy that already held episodes.
        this.season.value = season
        loadSeries(season)
    }

    /**
     * Loads the episodes of [season] of the item: in the fake seasons' pages of 50 when the item
     * has them, else all of the season (SeasonEpisodeLoader.loadSeasonEpisodes); a season whose
     * episodes are present is kept.
     */
    fun loadSeries(season: IviSeason) {
        val info = details.value
        // Nothing loads when the passed season already has episodes or while the details have no
        // id.
        if (season.items.isNotEmpty() || !info.hasId()) return
        viewModelScope.launch(dispatchers.io) {
            val result = loader.loadSeasonEpisodes(info.fakeSeasons, info.id, season)
            // A success whose data is not an EpisodePage is handled as a failure, with the
            // result's error if it has one.
            val page = if (result != null && result.status == LoadStatus.SUCCESS) result.data as? EpisodePage else null
            if (page == null) {
                val error = result?.error
                launch(Dispatchers.Main) { showError(error?.message, error?.code, null) }
                return@launch
            }
            launch(Dispatchers.Main) {
                // Only the season still chosen takes the episodes.
                if (this@IviDetailsViewModel.season.value.id == season.id) {
                    // The stored copy carries the episodes, so a later loadSeries of this same
                    // object returns at once.
                    this@IviDetailsViewModel.season.value = season.copy(items = page.episodes)
                }
            }
        }
    }

    /** Loads the user's favourites and whether the item is among them. */
    fun loadFavorites() {
        // The id is read once here; the io coroutine matches against it even if details change in
        // the meantime.
        val id = details.value.id
        if (id.isEmpty()) return
        viewModelScope.launch(dispatchers.io) {
            val result = Network2.execute { loader.api.fetchCurrentUser() }
            val data = result?.data
            // A failure, or data of another type, leaves favorite unchanged and shows no error.
            if (result != null && result.status == LoadStatus.SUCCESS && data is IviVideosEntity) {
                val found = data.items.any { it.id == id }
                launch(Dispatchers.Main) { favorite.value = found }
            }
        }
    }

    /**
     * Adds the item to the favourites, or removes it when it is one (POST
     * /mobileapi/{video|compilation}/favourite/v5/{add|delete} with its id), then reads them again.
     */
    fun toggleFavorite() {
        val info = details.value
        if (!info.hasId()) return
        // The direction is fixed from favorite when this is called, before the request runs.
        val add = !favorite.value
        viewModelScope.launch(dispatchers.io) {
            val fields = mapOf("id" to info.id)
            val result = Network2.execute {
                // Both requests take the item's series flag and a single "id" field; add alone
                // decides which one runs.
                if (add) loader.api.sendMapRequest(info.isSeries(), fields) else loader.api.fetchMapRequest(info.isSeries(), fields)
            }
            if (result == null || result.status != LoadStatus.SUCCESS) {
                val error = result?.error
                launch(Dispatchers.Main) { showError(error?.message, error?.code, null) }
                return@launch
            }
            // favorite is set at once from the request's direction, then loadFavorites reads the
            // list again and overwrites it with what comes back. It is called from the io thread
            // but writes on main.
            launch(Dispatchers.Main) { favorite.value = add }
            loadFavorites()
        }
    }

    /**
     * Plays [episode] of the item, or the item itself (a film) when null: the "iviru" content source
     * resolves the id to its stream address (IviService.resolve), which the activity's player plays
     * from the start; the view is told to the statistics host.
     */
    fun play(episode: IviEpisode?) {
        val info = details.value
        if (!info.hasId()) return
        // When sources is null or has no IviService under "iviru", play returns silently and shows
        // no error.
        val service = sources?.get("iviru") as? IviService ?: return
        // Example: an episode with id "e1" plays "e1"; a null episode plays the item's own id.
        val id = episode?.id ?: info.id
        viewModelScope.launch(dispatchers.io) {
            // runCatching keeps any exception from resolve, an IOException or a parse failure, so
            // that its message can be shown on the main thread below.
            val url = runCatching { service.resolve(id) }
            val metadata = MediaMetadata.Builder().setTitle(info.title).setSubtitle(episode?.title)
            val address = url.getOrNull()
            var item = address?.let { MediaItem.Builder().setMediaId(id).setUri(it).setMediaMetadata(metadata.build()).build() }
            // The item's VOD ad policy ("iviru", its id, the ad flow it was opened from): its ad plays before or during it.
            if (item != null) item = ads?.withAds(item, "iviru", info.id, adFlowData, null) ?: item
            launch(Dispatchers.Main) {
                if (item == null) {
                    // On a failed resolution the exception's message, or none, is shown, and
                    // playedId, viewId and stream keep their earlier values.
                    showError(url.exceptionOrNull()?.message, null, null)
                    return@launch
                }
                playedId = id
                // Each play gets a fresh view id. It is set before reportView, which returns
                // without reporting while viewId is null.
                viewId = UUID.randomUUID().toString()
                reportView(id)
                // Position 0L: a resolved stream always starts from the beginning here, whatever
                // getResumePosition holds.
                stream.value = CollectionViewModel.Request(item, 0L)
            }
        }
    }

    /**
     * Tells the statistics host (ContentApiClient.sendViewEvent, the loader's content client) of the
     * view of content [id] by the signed-in account, as the mediateka details do for theirs.
     */
    private fun reportView(id: String) {
        // Reads the field rather than taking a parameter, so it reports the view id that play has
        // just set.
        val view = viewId ?: return
        val login = Injector.preferences.get(AppUtils.context()).getString("login", "").orEmpty()
        // NonCancellable keeps the report running after viewModelScope is cancelled when the model
        // is cleared. runCatching drops any failure, so a lost report is never shown.
        viewModelScope.launch(dispatchers.io + NonCancellable) {
            runCatching { loader.tokenStore.sendViewEvent(view, id, login, 0L, true) }
        }
    }

    /**
     * The downloads model (the download store and the stored records' sink), set by the view-model map
     * (ActivityComponent) when the model is made.
     */
    lateinit var repository: ProductViewModel

    /** The kept resume position (seconds) of content [id], 0 when none is kept. */
    @Suppress("UNUSED_PARAMETER")
    fun getResumePosition(id: String, contentId: Long?, isLive: Boolean): Long =
        (repository.purchaseSink as? PurchaseSinkImpl)?.position(id) ?: 0L

    /** The download kept for [episode] of the item (the item itself when null), if any. */
    fun downloadOf(episode: IviEpisode?): Download? {
        val info = details.value
        // The key joins "iviru", the item id and the played id (the episode id, or the item id for
        // a film). A missing entry gives null, and an unset repository makes this throw
        // UninitializedPropertyAccessException.
        return repository.store.channels[repository.store.repository.keyFor("iviru", info.id, episode?.id ?: info.id)] as Download?
    }

    /**
     * Plays the kept download of [episode] (the item itself when null) on the activity's player: its
     * request's media item, which the player reads from the download cache.
     */
    fun playDownload(episode: IviEpisode?) {
        // With no kept download nothing happens and no error is shown.
        val download = downloadOf(episode) ?: return
        val metadata = MediaMetadata.Builder().setTitle(details.value.title).setSubtitle(episode?.title).build()
        // Unlike play, this neither sets playedId or viewId nor reports a view. buildUpon keeps
        // the download's own uri and media id and replaces only the metadata.
        stream.value = CollectionViewModel.Request(download.request.toMediaItem().buildUpon().setMediaMetadata(metadata).build(), 0L)
    }

    /**
     * Downloads [videoModel] of the item, or the item itself (a film) when null, as the first
     * commit's IviVodViewModel.sendStatistics does: the offer (PurchaseDto: the account, the content
     * and item ids, the titles, the season and episode, the duration) goes with the item's "iviru"
     * download (startPlaybackFlow), on [dispatchers].
     */
    fun sendStatistics(videoModel: IviEpisode?) {
        val value = details.value
        val itemId = videoModel?.id ?: value.id
        val contentId = videoModel?.id ?: value.id
        // Example: an episode with no duration reports -1; a film takes the first localization's
        // duration, or -1 when it has none.
        val duration = if (videoModel != null) videoModel.duration ?: -1L else value.localizations.firstOrNull()?.duration ?: -1L
        val selected = season.value
        // Clamped to at least 1, so the placeholder season with number 0 reports as season 1.
        val seasonNumber = maxOf(1, selected.number)
        // indexOf looks only in the chosen season's loaded items, so an episode not there gives
        // -1. Example: season 2 with index 4 gives 2 * 1000 + 4 = 2004 below, a film gives 1 *
        // 1000 + 0 = 1000, and an unlisted episode of season 2 gives 1999.
        val episodeIndex = if (videoModel == null) 0 else selected.items.indexOf(videoModel)
        val loginToken = Injector.preferences.get(AppUtils.context()).getString("login", "").orEmpty()
        val years = value.years
        // Example: years [2015, 2016, 2018] gives "2015 - 2018"; with one year or none, year 2015
        // gives "2015" and year 0 gives null.
        val yearText = if (years.size > 1) years.first().toString() + " - " + years.last() else if (value.year > 0) value.year.toString() else null
        // The item id and the content id are both the played id; the season's display title and
        // the episode title are filled only for an episode.
        val purchaseDto = PurchaseDto(loginToken, itemId, value.id, value.id, "iviru", ImageUrls.getCachedFirst("iviru"),
            ImageUrls.getCachedSecond("iviru"), value.title ?: "", null, videoModel != null, seasonNumber,
            if (videoModel != null) selected.displayTitle() else null, videoModel?.title, null,
            seasonNumber * 1000 + episodeIndex, value.ratingAge, yearText, value.genre.firstOrNull(), duration, Clock.nowMillis())
        viewModelScope.launch(dispatchers.io) {
            // Runs on the io dispatcher and is cancelled with viewModelScope when the model is
            // cleared.
            startPlaybackFlow(this@IviDetailsViewModel, contentId, duration, purchaseDto, null)
        }
    }
}
