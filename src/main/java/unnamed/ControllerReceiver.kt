/*
 * One receiver class serves two registrations, told apart by kind. Kind 1 forwards the restart
 * extra, which defaults to true when the extra is absent. Any other kind dispatches on the
 * intent's action and ignores actions it does not list.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** The controller's broadcasts: 0 the PiP window's actions, 1 the local authorize-restart broadcast. */
class ControllerReceiver(private val controller: PlaybackController2, private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (kind == 1) {
            controller.onAuthorizeRestart(intent.getBooleanExtra("restart", true))
            return
        }
        when (intent.action) {
            "tv.torrovo.playback.PIP_ACTION_PLAY_PAUSE" -> {
                controller.clickPlayPause()
                // After the toggle, the window's actions are rebuilt for the new state.
                controller.updatePipActions()
            }
            "tv.torrovo.playback.PIP_ACTION_PLAY_BACKGROUND" -> controller.viewModel.playback.value?.pause()
        }
    }
}
