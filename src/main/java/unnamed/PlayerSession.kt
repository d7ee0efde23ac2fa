/*
 * Declares what the main screen's player asks of its current session: speed checks, control resets
 * and updates, the pause-on-stop decision, saving the position and release.
 */
package unnamed

/** The session of the item playing in the main screen's player. */
interface PlayerSession {
    /** Whether the playback speed may be changed at [position] (ms). */
    fun canChangeSpeed(position: Long): Boolean

    fun resetControls()

    fun updateControls()

    fun shouldPauseOnStop(stopping: Boolean): Boolean

    fun savePosition(position: Long)

    fun release(clear: Boolean)
}
