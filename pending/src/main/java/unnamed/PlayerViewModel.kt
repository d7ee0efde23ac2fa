package unnamed

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import androidx.lifecycle.MutableLiveData
import tv.evrodor.kartinatv.vod.ivi.dto.IviEpisode
class PlayerViewModel(
    val dataSource: Owner,
    val shareRepository: Owner2,
    val dispatchers: CacheStore,
    val preferences: Owner4,
) : BaseViewModel() {
    val loggedIn = preferences.getFlow("logged_in", false)

    /**
     * Shared eagerly so that userState.value can be read synchronously; it stays null until the
     * data source emits.
     */
    val userState =
        dataSource.getUserState().stateIn(viewModelScope, SharingStarted.Companion.Eagerly, initialValue = null)

    /**
     * Emits only once a user is known and loggedIn has emitted true; false values are filtered
     * out, so logging out leaves the last list in place.
     */
    val itemsState = combine(
        userState.filterNotNull(),
        loggedIn.filter { it }
    ) { account: AccountInfo, _: Boolean ->
        account
    }
            .flatMapLatest { account -> dataSource.getItems(account) }
            .stateIn(viewModelScope, SharingStarted.Companion.Eagerly, emptyList())

    init {
        // Collected on the io dispatcher for as long as viewModelScope is alive.
        shareRepository.observeShareStatus().flowOn(dispatchers.io).launchIn(viewModelScope)
    }

    /**
     * Values loaded into playbackInfo take priority, then the account's own settings, then
     * defaults.
     */
    val currentSettings: Settings
        get() {
            val fileHolder = playbackInfo.value
            if (fileHolder != null) {
                return Settings(
                    fileHolder.numberField.value,
                    fileHolder.longField.value,
                    fileHolder.textField.value,
                    fileHolder.flagField.value
                )
            }
            val account = userState.value
            val profileSettings = account?.settings
            if (profileSettings != null) {
                return profileSettings
            }
            return Settings()
        }

    /**
     * Returns the first item with a matching ref, or null while the items are still empty.
     */
    fun getCurrentItem(s: String): ItemWrapper? {
        return itemsState.value.firstOrNull { it.ref == s }
    }

    val playbackInfo: MutableStateFlow<FileHolder?> = MutableStateFlow(null)

    /**
     * Does nothing until a user is known. Only a SUCCESS result replaces playbackInfo; loading and
     * error results leave it unchanged.
     */
    fun loadSettings() {
        val account = userState.value ?: return
        flow { emit(ApiResult(LoadStatus.SUCCESS, dataSource.fetchSettings(account), null)) }
            .catch { error -> emit(ApiResult(LoadStatus.ERROR, null, ApiError("getSettings", error))) }
            .onStart { emit(ApiResult(LoadStatus.LOADING, null, null)) }
            .onEach { result ->
                if (result.status == LoadStatus.SUCCESS) {
                    playbackInfo.value = result.data
                }
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }


    /**
     * Reads a fresh stream rather than the cached userState and suspends until its first value. It
     * returns false if that value is null or the stream ends empty.
     */
    suspend fun awaitUserLoggedIn(): Boolean {
        return dataSource.getUserState().firstOrNull() != null
    }

    /**
     * Only the three listed levels fetch here; a null account or any other level does nothing.
     */
    fun loadShareStatusIfPro() {
        val account = userState.value
        if (account?.security?.level in listOf(
                SecurityLevel.GENERAL,
                SecurityLevel.VIP,
                SecurityLevel.DEVELOPER
            )
        ) {
            shareRepository.fetchFlow().flowOn(dispatchers.io).launchIn(viewModelScope)
        }
    }

    fun loadShareStatusIfFree() {
        val account = userState.value
        // FREE accounts take this path instead of the one in loadShareStatusIfPro.
        if (account?.security?.level == SecurityLevel.FREE) {
            flow { emit(ApiResult(LoadStatus.SUCCESS, shareRepository.fetchShareStatus(), null)) }
                .catch { error -> emit(ApiResult(LoadStatus.ERROR, null, ApiError("loadShareStatus", error))) }
                .onStart { emit(ApiResult(LoadStatus.LOADING, null, null)) }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        }
    }

    fun logout(clearSession: Boolean, doubleSocket: Boolean) {
        SessionManager.state.value = false
        SessionManager.loggedIn = false
        // The stored token is removed before the session is cleared.
        AppPreferences.getPreferences().edit { remove("sid_token") }
        AppPreferences.clearSession(doubleSocket)
        shareRepository.status.cancelLoading(null)
        shareRepository.events.post(ShareStatus())
        // Runs in viewModelScope, so it is cancelled if the view model is cleared first.
        viewModelScope.launch(dispatchers.io) { dataSource.stopBillingService(clearSession?.not()) }
    }

    fun saveCaptionsTrack(item: MediaItem?, prevTrack: String?, track: String?) {
        (PreferenceStore.captions.get(AppUtils.getContext()) as SharedPreferences).edit {
            // The track is saved even when it has not changed, or when the item type is not
            // recognised.
            putString("captions_track", track)
        }
        if (prevTrack != track) {
            // Prefers the video id and falls back to the owner id; any other item type returns
            // without a refresh.
            val mediaRef = when (item) {
                is AccountInfo3 -> item.video?.id ?: item.owner.id
                is IviEpisode -> item.video?.id ?: item.owner.id
                is MobileItem -> item.video?.id ?: item.owner.id
                is MobileDetails -> item.ref.id.toString()
                else -> return
            }
            viewModelScope.launch(dispatchers.io) { dataSource.refreshPlaybackUrl(mediaRef, track) }
        }
    }

    val lock = MutableLiveData<Any?>()
}
