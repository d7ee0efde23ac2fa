/*
 * Fills the channel-list and playback LiveData from coroutines started in viewModelScope on the io
 * dispatcher. load chooses between the stored groups and a refresh through channelApi. setState
 * records the requested playback at once, then, on a background coroutine, settles the ad for it
 * before fetching the stream link. Failures are logged through AppLog and never thrown, so
 * observers just receive no new value.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.evrodor.kartinatv.ad.dto.AdPolicy
import tv.evrodor.kartinatv.ad.dto.ChannelAdPolicy
import tv.evrodor.kartinatv.ad.dto.GoogleAd
import tv.evrodor.kartinatv.base.dto.ApiResource
import tv.evrodor.kartinatv.tv.dto.TVEntity
import tv.evrodor.kartinatv.tv.dto.TVGroup

/**
 * View model of the TV channel list, shared by the TV screens through their activity; the app's
 * object graph builds it from the channel loader (a SyncCoordinator), the channel cache and the
 * dispatchers. [load] fills [channelList] with the channel groups: the stored ones while they are
 * fresh, else those stored after GET api/json/v3/channels.
 */
class Repository2(
    @JvmField val channelApi: SyncCoordinator,
    @JvmField val cache: RepositoryCache,
    @JvmField val dispatchers: CacheStore,
) : BaseViewModel() {
    /** The channel groups, the followed group first. */
    @JvmField
    val channelList = MutableLiveData<ArrayList<TVGroup>>()

    /** Loads the groups into [channelList]; [force] skips the stored channels. */
    @Suppress("UNCHECKED_CAST")
    fun load(force: Boolean) {
        // The coroutine runs on the io dispatcher, which is why the LiveData writes below use
        // postValue.
        viewModelScope.launch(dispatchers.io) {
            try {
                if (!force) {
                    val cached = channelApi.loadGroupedItems(false) as ArrayList<TVGroup>
                    // Freshness is judged only from the first channel of the first group. An empty
                    // store, or an empty first group, falls through to the server.
                    val first = cached.firstOrNull()?.channels?.firstOrNull()
                    // Stored channels are reused while the first one is less than five minutes old.
                    if (first != null && (Date().time - first.updated) / 60000L < 5L) {
                        // Example: updated 4 min 59 s ago gives 299000 / 60000 = 4, which is under
                        // 5, so the stored list is posted. At exactly 5 minutes the division gives
                        // 5, and the server is asked. A future timestamp gives a negative age,
                        // which also counts as fresh.
                        channelList.postValue(cached)
                        return@launch
                    }
                }
                val answer = channelApi.database.fetchConfig() as ApiResult<*>?
                val entity = answer?.data as? TVEntity
                // A null answer, a non-success status, or data that is not a TVEntity ends the
                // load with a warning and leaves channelList unchanged.
                if (answer?.status != LoadStatus.SUCCESS || entity == null) {
                    AppLog.warn("Repository2", "loadChannels", null)
                    return@launch
                }
                // refreshChannels runs before the re-read, so the posted list comes through
                // loadGroupedItems, the same path the stored case uses.
                channelApi.refreshChannels(entity)
                channelList.postValue(channelApi.loadGroupedItems(false) as ArrayList<TVGroup>)
            } catch (e: Exception) {
                AppLog.warn("Repository2", "loadChannels", e)
            }
        }
    }

    /** The playback the player was last asked for ([setState]): the channel, live or from when, its links. */
    @JvmField
    val playbackState = MutableLiveData<AccountInfo>()

    /** The stream of [playbackState], as its play or seek link answered (GET api/json{path}). */
    @JvmField
    val stream = MutableLiveData<ApiResource>()

    /** Plays [info]: asks its channel's play link (live) or seek link (from [AccountInfo.position]) for the stream. */
    fun setState(info: AccountInfo) {
        // setValue must run on the main thread, so setState must be called from there; observers
        // see the new playback before any network call.
        playbackState.value = info
        // The link is built on the caller's thread, from info and its position, before the
        // coroutine starts.
        val link = NavigationUtils.buildLink(info, info.position)
        viewModelScope.launch(dispatchers.io) {
            // The ad lookup finishes, successfully or not, before the stream is requested, so
            // adStatus is settled before stream changes.
            loadChannelsAdUrl(info)
            try {
                val answer = channelApi.database.fetchPlain(link) as ApiResult<*>?
                val resource = answer?.data as? ApiResource
                // On failure nothing is posted, so stream keeps the previous answer.
                if (answer?.status != LoadStatus.SUCCESS || resource == null) {
                    AppLog.warn("Repository2", "loadUrl", null)
                    return@launch
                }
                stream.postValue(resource)
            } catch (e: Exception) {
                AppLog.warn("Repository2", "loadUrl", e)
            }
        }
    }

    /** The ad policy's channel entries (GET /api/json/policy on the ad server), loaded at the first play. */
    @JvmField
    var adChannels: List<ChannelAdPolicy>? = null

    /**
     * The ad to play before the stream of [playbackState] (GET /api/json/ad, applied by
     * [ResultApplyBlock]), or null; the player takes it (and clears it) when the stream arrives.
     */
    @JvmField
    val adStatus = MutableLiveData<GoogleAd?>()

    /**
     * Before the stream: when the ad policy names [info]'s channel with a positive show time, asks
     * the ad server for the ad at the channel's time (live: server time, else the position) and
     * applies the answer ([ResultApplyBlock]: the ad the player plays before the stream). A failure
     * is logged and the stream is requested all the same, without an ad.
     */
    private suspend fun loadChannelsAdUrl(info: AccountInfo) {
        // Cleared on the main thread first, so a failed or skipped lookup leaves no ad from an
        // earlier play in place.
        withContext(Dispatchers.Main) { adStatus.value = null }
        try {
            // The policy is fetched once per view model. A failed fetch leaves null and is retried
            // at the next play, while an empty channel list is kept and not fetched again.
            if (adChannels == null) {
                adChannels = ((channelApi.database.fetchPolicy() as ApiResult<*>?)?.data as? AdPolicy)?.channels
            }
            val policy = adChannels?.firstOrNull { it.id == info.channelId }
            // A channel missing from the policy, or a show time of zero or less, means no ad and
            // no ad request.
            if (policy == null || policy.showTime <= 0L) return
            // Live playback uses the time ClockUtils.liveSeconds derives from the time shift;
            // otherwise the playback position is used.
            val time = if (info.live) ClockUtils.liveSeconds(info.timeShift) else info.position
            val login = AppSessionHelper.preferences().getString("login", "").orEmpty()
            val answer = channelApi.database.fetchAdByCid(info.channelId, 0, time, login) as ApiResult<*>?
            val ad = answer?.data as? GoogleAd
            if (answer?.status != LoadStatus.SUCCESS || ad == null) {
                AppLog.warn("Repository2", "loadChannelsAdUrl", null)
                return
            }
            // ResultApplyBlock runs on the main thread and gets the whole answer and this view
            // model, so it can set adStatus with value.
            withContext(Dispatchers.Main, ResultApplyBlock(answer, this, null))
        } catch (e: Exception) {
            AppLog.warn("Repository2", "loadChannelsAdUrl", e)
        }
    }
}
