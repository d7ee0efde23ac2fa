/*
 * Runs its steps in order on the given scope: the logout, then the session controller's restore,
 * the home tab, then navigation with open_external_auth set to true. Navigation is skipped when
 * streamSource or its value is null.
 */
package unnamed

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope

/**
 * The settings screen's logout row: signs the account out through PlayerViewModel.logout (the stored
 * session and credentials are cleared, the account forgotten and `POST api/json/v3/logout` sent), then
 * opens the sign-in screen on the home tab as a redeemed invite opens it (InviteTask).
 */
class LogoutTask(
    private val controller: PlaybackController2,
    private val model: PlayerViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.logout(true, true)
        // Links opened from now on wait for the next sign-in.
        controller.sessionController.restoreSession(true, false)
        controller.ensureHomeTabSelected()
        val bundle = Bundle()
        bundle.putBoolean("open_external_auth", true)
        controller.streamSource?.value?.navigate(2131362257, bundle, null)
    }
}
