/*
 * Holds the player-related LiveData that several screens share through one activity-scoped view
 * model, and routes events and play requests to them from any thread.
 */
package unnamed

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.media3.common.MediaItem

/**
 * The activity-shared player view model: the main screen's controller, the media player and the
 * screens that start playback share it. It holds the screen mode, the current playback, item and
 * player state and the selected tab; screens dispatch events (an [AccountInfo] plays a channel)
 * and the media player plays the stream [request]s.
 */
class CollectionViewModel : ViewModel() {
    /** One of the screen-mode ids (hidden, default, landscape, fullscreen). */
    @JvmField
    val screenMode = MutableLiveData<Int>()

    @JvmField
    val playback = MutableLiveData<Playback?>()

    @JvmField
    val item = MutableLiveData<PlayerItem?>()

    /**
     * Starts as IdleState, so observers see a state before any playback.
     */
    @JvmField
    val stateLive = MutableLiveData<PlayerState>(IdleState)

    /** Whether the player is shown on the main screen. */
    @JvmField
    val visibilityLive = MutableLiveData<Boolean>()

    @JvmField
    val selectedTabId = MutableLiveData<Int>()

    /**
     * Starts at normal speed, 1.0.
     */
    @JvmField
    val playbackSpeed = MutableLiveData(1.0f)

    /**
     * LiveData keeps the last event, so an observer that subscribes later receives it again.
     */
    @JvmField
    val events = MutableLiveData<Any?>()

    /** The stream the media player plays next, with the position to start from. */
    @JvmField
    val request = MutableLiveData<Request?>()

    /**
     * Uses setValue, so it must run on the main thread; LiveData throws IllegalStateException
     * otherwise.
     */
    fun setState(state: PlayerState) {
        stateLive.value = state
    }

    /**
     * Also main-thread only, like setState.
     */
    fun setCurrentItem(item: PlayerItem?) {
        this.item.value = item
    }

    fun setPlaybackSpeed(speed: Float) {
        playbackSpeed.value = speed
    }

    /** Hands [event] (a playback state, a navigation request...) to the observers of [events]. */
    fun dispatch(event: Any?) {
        // Off the main thread postValue hands the value over later, and several posts before it
        // runs keep only the last.
        if (Looper.myLooper() == Looper.getMainLooper()) events.value = event else events.postValue(event)
    }

    /** Asks the media player to play [request]. */
    fun play(request: Request) {
        // Same thread rule as dispatch.
        if (Looper.myLooper() == Looper.getMainLooper()) this.request.value = request else this.request.postValue(request)
    }

    /** A stream to play: its media item and the position to start from (0 = the default position). */
    class Request(@JvmField val item: MediaItem, @JvmField val positionMs: Long)
}
