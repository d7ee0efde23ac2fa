/*
 * Sets up a login session, feeds indexed flows into one channel and updates a PIN label.
 * setupSession either restores a session from a stored cookie or authenticates with credentials,
 * then hands the resulting Account to updatePassword and the callback. collectChannels runs one
 * flow, and only its last finisher calls d. showLabel applies the selected mode before showing its
 * label.
 */
package unnamed

import android.content.res.Resources
import java.net.HttpCookie
import java.net.URI
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import tv.evrodor.kartinatv.account.dto.Account
import tv.evrodor.kartinatv.menu.fragment.SettingsProtectedFragment

class SessionSetupCoroutine {
    suspend fun setupSession(
        params: Credentials,
        client: LoginManager,
        onSessionCreated: SuspendAction2
    ) {
        val loginManagerClient = client.client

        // Fall back to the stored session cookie when login or password is missing
        val requestParams: Account = if ((params.login.isEmpty() || params.password.isEmpty())
            && params.sessionId.isNotEmpty()
            ) {
            val cookieStr = params.sessionId
            // Clearing the store first leaves the session cookie as the only stored cookie.
            loginManagerClient.cookieManager.cookieStore.removeAll()
            val uri = URI.create(ApiUrls.baseUrl)
            val cookie = HttpCookie("MW_SSID", cookieStr)
            loginManagerClient.cookieManager.cookieStore.add(uri, cookie)
            loginManagerClient.requestRunner.execute { loginManagerClient.createSessionFromCookie() }
        } else {
            // A smallest width of 600dp or more picks the tablet tag, so 720 gives tablet and 411
            // gives phone.
            val tag = if (Resources.getSystem().configuration.smallestScreenWidthDp >= 600) {
                "androidtablet-yb-006"
            } else {
                "android-yb-006"
            }
            val params = AppSessionHelper.buildAuthParams(
                login = params.login,
                pass = params.password,
                serialNumber = client.username,
                softVersion = tag
            )
            loginManagerClient.cookieManager.cookieStore.removeAll()
            loginManagerClient.requestRunner.execute { loginManagerClient.authenticate(params) }
        }

        client.updatePassword(requestParams, params.password)
        onSessionCreated.invoke(requestParams)
    }
    suspend fun collectChannels(counter:AtomicInteger,channel:ut,flows:Array<SuspendPredicate>,i:Int) {
        try {
            flows[i].execute(IndexedSender(channel, i))
        } finally {
            // The finally block decrements even when execute throws, so the counter still reaches
            // zero, and only the call that brings it there calls d.
            if (counter.decrementAndGet() == 0) {
                channel.d(null)
            }
        }

    }

    suspend fun showLabel(
        VB:SettingsProtectedFragment,
        matches:List<String>,
        labels:Array<String>,
        position:Int
    ) {
        // This throws if the matched entry is not an integer string, and position must be valid
        // for both matches and labels.
        val sel = matches[position].toInt()
        withContext(coroutineContext){
            parentModeLambda(sel)
        }
        VB.binding.text.setText(CommonUtils.buildSpannedText(VB.getString(R.string.pin_current), labels[position]))
    }


}
