/*
 * Switches the player between two screen modes from sensor angles. A device turned sideways moves
 * mode 2131362423 to 2131362424, and an upright device moves it back; other modes are left alone.
 */
package unnamed

import android.view.OrientationEventListener

/** Follows the device's rotation while the player is in landscape or fullscreen mode. */
class PlayerOrientationListener(private val controller: PlaybackController2) :
    OrientationEventListener(controller.activity) {
    override fun onOrientationChanged(orientation: Int) {
        // ORIENTATION_UNKNOWN arrives when the device lies flat, and no mode changes then.
        if (orientation == ORIENTATION_UNKNOWN) {
            return
        }
        val mode = controller.viewModel.screenMode.value
        // Landscape means within 30° of 90 or 270, and upright means within 20° of 0. Angles such
        // as 45 or 180 therefore change nothing, so a device held near a boundary does not flip
        // back and forth.
        val landscape = orientation in 60..120 || orientation in 240..300
        if (landscape && mode == 2131362423) {
            controller.setScreenMode(2131362424)
        } else if (!landscape && (orientation <= 20 || orientation >= 340) && mode == 2131362424) {
            controller.setScreenMode(2131362423)
        }
    }
}
