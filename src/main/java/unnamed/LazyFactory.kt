/*
 * Builds one playback-controller part per kind when invoked: 0 hands back the binding's existing
 * player view, 2 makes a progress view and adds it to that player view, and any other kind yields
 * a controller receiver.
 */
package unnamed

import tv.evrodor.kartinatv.base.view.ProgressView

/** Builds the controller's lazily created parts: 0 the player's screen view, 1 the orientation listener, 2 the progress view, 3 the PiP action receiver. */
class LazyFactory(private val controller: PlaybackController2, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> controller.binding.playerView
        1 -> PlayerOrientationListener(controller)
        2 -> ProgressView(controller.activity).also { controller.binding.playerView.addView(it) }
        else -> ControllerReceiver(controller, 0)
    }
}
