/*
 * Runs one sign-in as a suspend call, with the collector that receives its outcome. It picks the
 * branch, clears the client's shared cookie store, and lets the request runner execute the chosen
 * call. It then saves the account with the entered password and emits it. The token branch is
 * taken only when login or password is empty and the token is not. Every other case, including all
 * three empty, goes through the credentials branch.
 */
package unnamed

import android.content.res.Resources
import java.net.HttpCookie
import java.net.URI
import kotlinx.coroutines.flow.FlowCollector

/**
 * The sign-in call AuthStateHandler runs for a LoginAction (job J04), as SessionSetupCoroutine's
 * setupSession does: with login and password it posts `api/json/v3/login`; with only the stored
 * session token it sends that token as cookie `MW_SSID` and reads `api/json/v3/account`. The account
 * goes to Room and the prefs (LoginManager.updatePassword) before it is emitted as CallSuccess.
 */
class LoginCall(
    @JvmField val credentials: AuthValue,
    @JvmField val manager: LoginManager,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val client = manager.client
        val cookies = client.cookieManager.cookieStore
        // For example, login "a", an empty password and token "t" use the cookie, while a login
        // and password that are both set are always posted, even when a token is stored.
        val account = if ((credentials.login.isEmpty() || credentials.password.isEmpty()) && credentials.token.isNotEmpty()) {
            // Cookies are cleared first so only the stored session id goes to the base URL.
            cookies.removeAll()
            // Path "/" as Android's CookieManager assumes for a cookie without one (the JVM's sends none).
            cookies.add(URI.create(ApiUrls.baseUrl), HttpCookie("MW_SSID", credentials.token).apply { path = "/" })
            client.requestRunner.execute { client.createSessionFromCookie() }
        } else {
            // Devices with smallestScreenWidthDp of 600 or more send the tablet tag.
            val tag = if (Resources.getSystem().configuration.smallestScreenWidthDp >= 600) {
                "androidtablet-yb-006"
            } else {
                "android-yb-006"
            }
            val params = AppSessionHelper.buildAuthParams(credentials.login, credentials.password, manager.username, tag)
            // No earlier session cookie goes with the request.
            cookies.removeAll()
            client.requestRunner.execute { client.authenticate(params) }
        }
        // The account is stored before the collector sees the new session.
        manager.updatePassword(account, credentials.password)
        collector.emit(CallSuccess(account))
    }
}
