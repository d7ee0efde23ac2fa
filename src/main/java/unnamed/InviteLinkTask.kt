/*
 * Builds a coroutine block that acts on an invite deep link once some fragment is showing. It
 * checks the current fragment every 250 ms, up to 20 times (about 5 seconds), and then ends
 * without acting. On the boarding screen the code is only saved to preferences. Anywhere else the
 * intent data is cleared, the login state is awaited, and the invite screen opens with whether the
 * user is not logged in.
 */
package unnamed

import android.content.Intent
import androidx.core.content.edit
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import tv.evrodor.kartinatv.boarding.fragment.BoardingFragment
import tv.evrodor.kartinatv.share.invite.fragment.ShareInviteFragment

// Split verbatim from InviteFlowCoroutine.kt (its other flows stay in pending/).

private const val INVITE_REFERRER_CODE = "invite_referrer_code"

fun inviteLinkTask(
    handler: PlaybackController2,
    intent: Intent,
    code: String
): suspend CoroutineScope.() -> Unit = task@{
    val activity = handler.activity
    var attempts = 0
    // Waits up to 20 times 250 ms for a fragment to be shown.
    while (attempts < 20) {
        val fragment = UiUtils.getCurrentProgram(activity)
        if (fragment != null) {
            // The data is cleared below before the invite is shown, so a repeated run for the same
            // intent stops here.
            if (intent.data == null) {
                return@task
            }
            // On boarding, the code is only kept in preferences and the intent data is left as it
            // is.
            if (fragment is BoardingFragment) {
                // Stored under invite_referrer_code in the shared preferences through the common
                // provider.
                Injector.preferencesProvider.get(AppUtils.getContext()).edit {
                    putString(INVITE_REFERRER_CODE, code)
                }
                return@task
            }
            intent.data = null
            // This call suspends, so the invite opens only once the login state is known. Because
            // the data was already cleared, a second run started meanwhile returns early.
            val isLoggedIn = ViewModelProvider(activity)[PlayerViewModel::class.java].awaitUserLoggedIn()
            ShareInviteFragment.Companion.show(activity, code, !isLoggedIn)
            return@task
        }
        attempts++
        delay(250L)
    }
}
