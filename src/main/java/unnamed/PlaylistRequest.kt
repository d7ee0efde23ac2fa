/*
 * Loads radio channels and their stream addresses as cold flows, so nothing runs until a flow is
 * collected. load reads the stored list, or fetches from the server when that list is empty or
 * refresh is set; it then syncs the server list into dao, reads it back, and posts the result to
 * channels before emitting it. prepare turns a channel's play link into a stream address. The
 * static load and requestChannel both go through open, which collects load on an IO scope, picks a
 * channel and calls back on the main thread.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * The radio channel repository of the player service and the radio screen: the list comes from
 * GET api/v4/radio and is kept in the radio_channel table through [dao]; [channels] holds the
 * last list read back.
 */
class PlaylistRequest @Inject constructor(
    @JvmField val api: ApiService,
    @JvmField val dao: TaskDispatcher,
) {
    /**
     * The form the app's object graph builds (SwitchingProvider case 9): the radio routes go
     * through the service of [calls]; [stats] is the client the player's statistics go to.
     */
    constructor(dao: TaskDispatcher, calls: VariantApiCall, stats: ShotStatsClient) : this(calls.api, dao) {
        // Property initializers run inside the primary constructor before this body, so stats
        // keeps this value. The primary constructor alone leaves stats null.
        this.stats = stats
    }

    @JvmField
    var stats: ShotStatsClient? = null

    @JvmField
    val channels = MutableLiveData<List<RadioChannel>>()

    /**
     * SupervisorJob stops one failed launch from cancelling the scope's other launches; all work
     * runs on the IO dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Emits the radio channels in order: the stored ones unless [refresh] is set or none are
     * stored, else the server's list after it has replaced the stored one.
     */
    fun load(refresh: Boolean): Flow<List<RadioChannel>> = flow {
        // When refresh is set the table is not read at all, so the empty list forces the server
        // call.
        var list = if (refresh) emptyList() else dao.getAll()
        if (list.isEmpty()) {
            val response = api.getRadio()
            // A non-2xx answer ends the flow with HttpException before anything is stored or
            // posted.
            if (!response.isSuccessful) throw HttpException(response)
            @Suppress("UNCHECKED_CAST")
            TaskDispatcher.syncAll(dao, response.body()!!.channels as List<RadioChannel>)
            list = dao.getAll()
        }
        // postValue works from any thread. If several posts happen before the main thread runs,
        // observers receive only the last list.
        channels.postValue(list)
        emit(list)
    }

    /** Emits the stream address of the channel of [data], asked from the channel's play link. */
    fun prepare(data: RadioPlaybackData): Flow<String> = flow {
        // A non-2xx answer throws HttpException, and nothing is emitted.
        val response = api.fetchApiMetrics(data.channel.links.play.path, emptyMap())
        if (!response.isSuccessful) throw HttpException(response)
        emit(response.body()!!.url)
    }

    private fun open(refresh: Boolean, channelId: Int, autoPlay: Boolean, callback: (RadioChannel?) -> Any?) {
        scope.launch {
            var list: List<RadioChannel> = emptyList()
            // catch with an empty handler drops every error from load, so a failed server call
            // leaves list empty and channel null. Example: with ids 5, 7 and 9, channelId 7 gives
            // channel 7, channelId 3 gives channel 5, and an empty list gives null.
            load(refresh).catch { }.collect { list = it }
            // Channel 0 or one no longer listed gives the first channel.
            val channel = list.firstOrNull { it.channelId == channelId } ?: list.firstOrNull()
            // Without autoPlay the load still runs and updates the table and channels, but the
            // callback is not called. With autoPlay the callback runs on the main thread, even
            // when the channel is null.
            if (autoPlay) withContext(Dispatchers.Main) { callback(channel) }
        }
    }

    companion object {
        /**
         * Hands the stored channel [channelId] (the first one for 0) to [callback] when [autoPlay]
         * is set; [defaults] is the default-argument mask of the compiled call and is not read.
         */
        @JvmStatic
        fun load(repo: PlaylistRequest, channelId: Int, autoPlay: Boolean, callback: (RadioChannel?) -> Any?, defaults: Int) =
            repo.open(false, channelId, autoPlay, callback)

        /** As [load], but with the list fetched anew from the server. */
        @JvmStatic
        fun requestChannel(repo: PlaylistRequest, channelId: Int, autoPlay: Boolean, callback: (RadioChannel?) -> Any?, defaults: Int) =
            repo.open(true, channelId, autoPlay, callback)
    }
}
