/*
 * Contract the main player exposes: its pause state, whether picture-in-picture applies, pausing,
 * and the current position.
 */
package unnamed

/** The playback shown by the main screen's player, as the controller and the PiP actions see it. */
interface Playback {
    val isOnPause: Boolean

    fun supportsPip(): Boolean

    fun pause()

    /** Current position in milliseconds. */
    fun position(): Long
}
