/*
 * Passes on the repository's channel LiveData and posts the channel to open through channelClicks.
 * loadChannels collects the repository's load flow on the cache's io dispatcher within
 * viewModelScope. For each emitted list it picks a channel id and hands it to openChannel, whose
 * postValue delivers the channel to observers on the main thread.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** View model of the radio screen: the channel list of [repository] and the channel to open. */
class RadioViewModel @Inject constructor(
    @JvmField val repository: PlaylistRequest,
    @JvmField val cache: CacheStore,
) : ViewModel() {
    /**
     * This is the repository's own LiveData object, so changes made there appear here with no
     * copying.
     */
    @JvmField
    val channels: LiveData<List<RadioChannel>> = repository.channels

    /** The channel chosen by [openChannel], for the screen to play. */
    @JvmField
    val channelClicks = MutableLiveData<RadioChannel>()

    /** Posts the channel [channelId] of [list] to [channelClicks]; an id not in the list posts nothing. */
    fun openChannel(channelId: Int, list: List<*>) {
        // Entries of other types are skipped, and with duplicate ids the first match wins.
        // postValue can merge posts made in quick succession, so observers may see only the last
        // one.
        list.filterIsInstance<RadioChannel>().firstOrNull { it.channelId == channelId }?.let { channelClicks.postValue(it) }
    }

    companion object {
        /**
         * Loads the list (from the server when [refresh] is set or nothing is stored) and then
         * opens [channelId]; with [autoPlay] an id not in the list opens the first channel.
         * [defaults] is the default-argument mask of the compiled call and is not read.
         */
        @JvmStatic
        fun loadChannels(vm: RadioViewModel, refresh: Boolean, autoPlay: Boolean, channelId: Int, defaults: Int) {
            vm.repository.load(refresh)
                .onEach { list ->
                    val open = if (autoPlay && list.none { it.channelId == channelId }) list.firstOrNull()?.channelId else channelId
                    if (open != null) vm.openChannel(open, list)
                }
                .catch { AppLog.warn("RadioViewModel", "loadChannels", it) }
                .flowOn(vm.cache.io)
                .launchIn(vm.viewModelScope)
        }
    }
}
