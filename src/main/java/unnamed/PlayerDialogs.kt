/*
 * Two dialog contracts with the same dismiss call, taking animate and notify flags.
 */
package unnamed

/** The player's info dialog. */
interface PlayerInfoDialog {
    fun dismissDialog(animate: Boolean, notify: Boolean)
}

/** The player's menu dialog. */
interface PlayerMenuDialog {
    fun dismissDialog(animate: Boolean, notify: Boolean)
}
