package unnamed

import android.content.SharedPreferences
import android.content.res.Resources
import androidx.room.util.performBlocking
import java.util.Objects
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import tv.evrodor.kartinatv.account.dto.Account as Account3

import timber.log.Timber
class LoginManager(
    val api: AccountDao,
    val client: ApiClient,
    val username: String,
    val settings: CacheStore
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
        return if (params["login"].isNullOrEmpty() || params["pass"].isNullOrEmpty()) {
            null
        } else {
            val cookieJar = client.cookieManager
            val cookieStore = cookieJar.getCookieStore()
            // Every stored cookie is dropped so sign-in carries no earlier session cookie.
            cookieStore.removeAll()

            val service = client.authApi
            val result = service.login(params)
            // Blocking call; the caller's thread waits for the response.
            val response = result.execute().body()

            response
        }
    }

    /**
     * All hosts are probed at once and the first to answer `check.html` wins; HostResolver stores it
     * in the pref "host" and in [ApiUrls.baseUrl]. Null when none answers.
     */
    suspend fun selectHost(hosts: List<*>): String? =
        HostResolver(Injector.DEFAULT.get(AppUtils.getContext()), ServerChecker(OkHttpClient()))
            .findAvailableHost(hosts.map { it as String? })

    /**
     * The host sign-in waits for (AuthViewModel): the saved pref "host" when it is a valid URL, else
     * the default host; when that one does not answer, the fallback hosts. Throws
     * HostNotFoundException when none answers.
     */
    fun hostFlow(): Flow<String> = flow {
        val saved = Injector.DEFAULT.get(AppUtils.getContext()).getString("host", ApiUrls.DEFAULT_HOST)
        val first = saved?.takeIf { it.toHttpUrlOrNull() != null } ?: ApiUrls.DEFAULT_HOST
        val host = selectHost(listOf(first)) ?: selectHost(Hosts.fallbacks) ?: throw HostNotFoundException()
        emit(host)
    }

    fun updatePassword(account: Account3, newPassword: String?) {
        // With no new password, the stored "pass" is used, or an empty string.
        val password = newPassword
            ?: Injector.DEFAULT.get(AppUtils.getContext()).getString("pass", "")
            ?: ""
        val updated = account.copy(password = password)
        // The account is written to the database before the session copy is saved.
        performBlocking(api.db, false, true, AccountInsert(api, updated, 0))
        AppSessionHelper.saveLoginState(updated)
    }
}
