package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The activity-scoped player view model shared by the main screen's controller and the media
 * player: screen mode, current playback, current item, player state and the selected tab.
 */
class PlaybackQueue : ViewModel() {
    /** One of the screen-mode ids (hidden, default, landscape, fullscreen). */
    @JvmField
    val screenMode = MutableLiveData<Int>()

    @JvmField
    val playback = MutableLiveData<Playback?>()

    @JvmField
    val item = MutableLiveData<PlayerItem?>()

    @JvmField
    val stateLive = MutableLiveData<PlayerState>(IdleState)

    /** Whether the player is shown on the main screen. */
    @JvmField
    val visibilityLive = MutableLiveData<Boolean>()

    @JvmField
    val selectedTabId = MutableLiveData<Int>()

    @JvmField
    val playbackSpeed = MutableLiveData(1.0f)

    fun setState(state: PlayerState) {
        stateLive.value = state
    }

    fun setCurrentItem(item: PlayerItem?) {
        this.item.value = item
    }

    fun setPlaybackSpeed(speed: Float) {
        playbackSpeed.value = speed
    }
}
