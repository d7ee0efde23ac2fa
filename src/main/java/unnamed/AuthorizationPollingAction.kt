/*
 * Waits for the activity's current fragment. If that fragment is the authorization screen, it logs
 * in with the given auth code; otherwise it restarts MainActivity with the external authorization
 * flow flag turned off.
 */
package unnamed

import android.content.Intent
import kotlinx.coroutines.delay

import tv.evrodor.kartinatv.account.fragment.AuthorizationFragment
import tv.evrodor.kartinatv.main.activity.MainActivity

class AuthorizationPollingAction(
    private val fragmentHolderArg: FragmentHolder,
    private val authCode: String?,
    private val activityHolderArg: ActivityHolder
) {
    suspend fun run() {
        // Polls ten times and waits 100 ms after each miss, so the wait is about one second at
        // most. The loop does not stop early once a fragment is found.
        repeat(10) {
            fragmentHolderArg.fragment =
                TimeConstants.currentFragment(activityHolderArg.activity)
            if (fragmentHolderArg.fragment == null) {
                delay(100)
            }
        }
        val fragment = fragmentHolderArg.fragment
        if (fragment is AuthorizationFragment) {
            // Увидели фрагмент авторизации в стэке - дёрнем вход по коду
            if (authCode != null) {
                (fragment.viewModel.value as AuthViewModel).saveCredentials("", "", authCode, true)
            }
        } else {
            activityHolderArg.activity.finishAffinity()
            activityHolderArg.activity.startActivity(
                Intent(
                    activityHolderArg.activity,
                    MainActivity::class.java
                ).apply {
                    putExtra("SHOW_EXTERNAL_AUTHORIZATION_FLOW", false)
                }
            )
        }
    }
}
