/*
 * Two click listeners for a dialog's buttons: one stores a token through the controller and then
 * closes the dialog, and the other only closes it.
 */
package unnamed

import android.content.DialogInterface

/** Positive button of the deep-link login dialog: stores the link's session token. */
class ConfirmAuthListener(
    private val controller: PlaybackController2,
    private val kind: Int,
    private val token: String
) : DialogInterface.OnClickListener {
    /**
     * which is not read, so the listener acts the same on whichever button it is set.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        controller.saveSessionToken(token)
        dialog.dismiss()
    }
}

/** Negative button: closes the dialog. */
class DismissListener(private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
