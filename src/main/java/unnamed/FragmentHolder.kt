/*
 * A mutable slot with one public field, null until it is set and settable back to null.
 */
package unnamed

import androidx.fragment.app.Fragment

/** The screen AuthorizationPollingAction last found shown in the activity; null when none. */
class FragmentHolder {
    @JvmField
    var fragment: Fragment? = null
}
