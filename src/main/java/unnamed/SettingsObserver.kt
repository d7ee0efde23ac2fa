/*
 * Reacts to a system-setting change on the given handler's thread. Kind 0 reapplies the player
 * view's brightness; any other kind toggles the controller's orientation listener.
 */
package unnamed

import android.database.ContentObserver
import android.os.Handler

/** Watches a system setting for the controller: 0 screen brightness, 1 auto-rotate. */
class SettingsObserver(private val controller: PlaybackController2, handler: Handler, private val kind: Int) :
    ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
        if (kind == 0) {
            controller.binding.playerView.restoreBrightness()
            return
        }
        val mode = controller.viewModel.screenMode.value
        // Disabling wins whenever auto-rotate is off. Otherwise the listener is enabled only for
        // two screen-mode values and left as it is for all others.
        if (controller.isAutoRotateDisabled()) {
            controller.getOrientationListener().disable()
        } else if (mode == 2131362423 || mode == 2131362424) {
            controller.getOrientationListener().enable()
        }
    }
}
