/*
 * Holds login state for the screens. session mirrors the stored token, isAuthorized is derived
 * from it and the process-wide loggedIn flag, and restoreSession recomputes both. The companion
 * holds state shared across instances, so every SessionManager sees the same router and the same
 * login flags.
 */
package unnamed

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** Activity-scoped login state: the current session token and whether the user is authorized. */
class SessionManager(application: Application) : AndroidViewModel(application) {
    /**
     * The initializers below read these preferences, and Kotlin runs property initializers in
     * declaration order, so this must stay first.
     */
    private val preferences: SharedPreferences = Injector.get(application)

    /** The session token, null when logged out. */
    @JvmField
    val session = MutableLiveData<String?>(preferences.getString("sid_token", null))

    /**
     * Whether the user is authorized: a session token is stored; once the session is read again
     * ([restoreSession]), also a sign-in that succeeded in this process ([loggedIn]).
     */
    @JvmField
    val isAuthorized = MutableStateFlow(session.value != null)

    /** The app's single session repository: its progress events and current channel. */
    @JvmField
    val dashboardRouter: DashboardRouter = sharedRouter

    /** The share invite status: the router's status flow, which DeepLinkHandler mutes once it prompted. */
    @JvmField
    val invites = InviteStatusStore(sharedRouter.channel)

    /** Reads the session back from the preferences; [clear] drops the current one first. */
    fun restoreSession(reload: Boolean, clear: Boolean) {
        if (clear) {
            session.value = null
        }
        // Worked cases: clear alone only drops the token. reload, or a call with neither flag,
        // reads the stored token back. clear together with reload drops the token and then reloads
        // it.
        if (reload || !clear) {
            session.value = preferences.getString("sid_token", null)
        }
        // loggedIn keeps authorization true even when no token is stored.
        isAuthorized.value = session.value != null || loggedIn
    }

    companion object {
        /**
         * One DashboardRouter for the app (the app graph's, AppComponent sets it), shared by every
         * SessionManager and the view models of ActivityComponent.
         */
        @JvmField
        var sharedRouter = DashboardRouter()

        /** Process-wide login flag as a flow; a sign-in sets it to true (AuthScreenCollector), logout to false. */
        @JvmField
        val state = MutableStateFlow(false)

        /** Process-wide login flag; a sign-in sets it to true, logout to false. */
        @JvmField
        var loggedIn = false
    }
}
