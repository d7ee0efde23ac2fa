/*
 * Keeps the current account in a MutableStateFlow that refresh fills from the server and logout
 * clears, and sends the other account requests through api.requestRunner. Collectors of
 * getUserState get the latest value first and then each change. A StateFlow skips a value equal to
 * the current one, so reloading an unchanged account emits nothing new.
 */
package unnamed

import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import timber.log.Timber
import tv.evrodor.kartinatv.account.dto.Account
import tv.evrodor.kartinatv.account.dto.settings.Settings

/**
 * The signed-in account behind PlayerViewModel: the account last loaded from the server, its
 * content services and stream settings, and logout.
 */
class AccountRepository @Inject constructor(@JvmField val api: ApiClient) {
    /** The account, null until it is loaded and again after logout. */
    private val account = MutableStateFlow<Account?>(null)

    /** The current account and every later one. */
    fun getUserState(): Flow<Account?> = account

    /** Loads the account (`GET api/json/v3/account`) with the current session. */
    suspend fun refresh() {
        // The state changes only when execute returns. If it throws, the previous account stays
        // and the error goes to the caller.
        account.value = api.requestRunner.execute { api.createSessionFromCookie() }
    }

    /** The content services of [account] (`GET api/json/v3/services`); a failed request emits nothing. */
    fun getItems(account: Account): Flow<List<ChannelEntry>> =
        flow { emit(api.requestRunner.execute { api.fetchServices() }) }
            .catch { error -> Timber.d("getServices: ${error.message}") }

    /** The stream settings of [account] (`GET api/json/v3/settings`). */
    suspend fun fetchSettings(account: Account): Settings = api.requestRunner.execute { api.fetchSettings() }

    /**
     * Logs out: forgets the account and sends `POST api/json/v3/logout`. What [flag] selects is not
     * shown by its caller, so it is not read.
     */
    suspend fun stopBillingService(flag: Boolean?) {
        // The account is cleared before the network call, so the app reads as logged out even when
        // the logout request is slow or fails.
        account.value = null
        try {
            api.authApi.logout()
        } catch (e: IOException) {
            Timber.d("logout: ${e.message}")
        }
    }
}
