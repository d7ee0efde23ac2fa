package unnamed

import android.content.SharedPreferences
import android.content.res.Resources
import androidx.room.util.performBlocking
import java.util.Objects
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapMerge

import timber.log.Timber
class LoginManager(
    val api: ApiCallBase,
    val client: ApiClient,
    val username: String,
    val settings: AppSettings
) {
    fun login(): Account3? {
        // A smallest width of at least 600dp selects the tablet device type.
        val deviceType = if (Resources.getSystem().configuration.smallestScreenWidthDp >= 600) {
            "androidtablet-yb-006"
        } else {
            "android-yb-006"
        }
        val params = AppSessionHelper.buildAuthParams(null, null, username, deviceType)
        // Without both login and pass, no network call is made.
        return if ((params["login"] as String?).isNullOrEmpty() || (params["pass"] as String?).isNullOrEmpty()) {
            null
        } else {
            val cookieJar = client.cookieManager
            val cookieStore = cookieJar.getCookieStore()
            // Every stored cookie is dropped so sign-in carries no earlier session cookie.
            cookieStore.removeAll()

            val service = client.authApi
            val result = service.signIn(params)
            // Blocking call; the caller's thread waits for the response.
            val response = result.execute().body

            response as Account3?
        }
    }

    suspend fun selectHost(hosts: List<*>): String? {
        try {
            // All hosts are probed at once, and the first value emitted wins. If no probe emits,
            // or the list is empty, an exception is thrown and the catch block handles it.
            val host = hosts.asFlow().flatMapMerge(hosts.size, HostProbe(this, null, 1)).first() as String?
            val editor = (PreferenceStore.DEFAULT.get(AppUtils.getContext()) as SharedPreferences).edit()
            editor.putString("host", host)
            // commit() writes synchronously, so the stored host is persisted before the in-memory
            // host changes.
            editor.commit()
            ApiUrls.baseUrl = host!!
            Timber.tag("OkHttp")
            LogSink.info()
            return host
        } catch (e: Exception) {
            if (hosts.size == 1) {
                Timber.tag("OkHttp")
                // Only a single-host failure formats that host for the log.
                Objects.toString(hosts.first())
                LogSink.error()
            } else {
                Timber.tag("OkHttp")
                LogSink.error()
            }
        }
        return null
    }

    fun updatePassword(account: Account3, newPassword: String?) {
        // With no new password, the stored "pass" is used, or an empty string.
        val password = newPassword
            ?: (PreferenceStore.DEFAULT.get(AppUtils.getContext()) as SharedPreferences).getString("pass", "")
            ?: ""
        val updated = Account3.copyWith(account, null, password, 31)
        // The account is written to the database before the session copy is saved.
        performBlocking(api.db, false, true, AccountInsert(api, updated, 0))
        AppSessionHelper.saveAccount(updated)
    }
}
