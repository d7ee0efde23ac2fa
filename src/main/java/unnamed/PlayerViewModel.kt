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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import tv.evrodor.kartinatv.account.dto.Account
import tv.evrodor.kartinatv.account.dto.AccountSettings
import tv.evrodor.kartinatv.account.dto.SecurityLevel
import tv.evrodor.kartinatv.account.dto.settings.Settings
import tv.evrodor.kartinatv.vod.ivi.dto.IviEpisode
import tv.evrodor.kartinatv.share.invite.dto.ShareInviteTexts
class PlayerViewModel(
    val dataSource: AccountRepository,
    val shareRepository: DashboardRouter,
    val dispatchers: CacheStore,
    val preferences: SavedStateHandle,
) : BaseViewModel() {
    val loggedIn = preferences.getStateFlow("logged_in", false)

    /**
     * Shared eagerly so that userState.value can be read synchronously; it stays null until the
     * data source emits.
     */
    val userState =
        dataSource.getUserState().stateIn(viewModelScope, SharingStarted.Companion.Eagerly, initialValue = null)

    /** The cached account (login, packet, expiry) as the account info screen collects it. */
    @JvmField
    val state = StateStream(userState)

    /**
     * Emits only once a user is known and loggedIn has emitted true; false values are filtered
     * out, so logging out leaves the last list in place.
     */
    val itemsState = combine(
        userState.filterNotNull(),
        loggedIn.filter { it }
    ) { account: Account, _: Boolean ->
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
    val currentSettings: AccountSettings
        get() {
            val fileHolder = playbackInfo.value
            if (fileHolder != null) {
                return AccountSettings(
                    fileHolder.catchup.value,
                    fileHolder.streamStandard.value,
                    fileHolder.timeShift.value,
                    fileHolder.teleteka.value
                )
            }
            val account = userState.value
            val profileSettings = account?.settings
            if (profileSettings != null) {
                return profileSettings
            }
            return AccountSettings()
        }

    /**
     * Returns the first item with a matching ref, or null while the items are still empty.
     */
    fun getCurrentItem(s: String): ChannelEntry? {
        return itemsState.value.firstOrNull { it.id == s }
    }

    val playbackInfo: MutableStateFlow<Settings?> = MutableStateFlow(null)

    /**
     * Does nothing until a user is known. Only a SUCCESS result replaces playbackInfo; loading and
     * error results leave it unchanged.
     */
    fun loadSettings() {
        val account = userState.value ?: return
        flow { emit(ApiResult(LoadStatus.SUCCESS, dataSource.fetchSettings(account), null)) }
            .catch { error -> emit(ApiResult(LoadStatus.ERROR, null, ErrorDetail(error.message))) }
            .onStart { emit(ApiResult(LoadStatus.LOADING, null, null)) }
            .onEach { result ->
                // The settings screen's refresh spinner runs while the settings load.
                holder.liveState.postValue(LoadingState(result.status == LoadStatus.LOADING))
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
                .catch { error -> emit(ApiResult(LoadStatus.ERROR, null, ErrorDetail(error.message))) }
                .onStart { emit(ApiResult(LoadStatus.LOADING, null, null)) }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        }
    }

    /**
     * Once an account is signed in, loads its invite link and places (GET api/v4/sharing/link) into
     * the share repository's link flow (the server refuses accounts that cannot invite), then the
     * account's share status: its invite counter or, for a FREE account, its invitation status.
     */
    fun refreshIfPrivileged() {
        viewModelScope.launch(dispatchers.io) {
            userState.filterNotNull().first()
            // The screens' texts come from their fixed URL when it answers; the bundled ones stay otherwise.
            val texts = (shareRepository.api().shareSubscription() as ApiResult<*>?)?.data
            if (texts is ShareInviteTexts) RemoteConfigLoader.configFlow.value = texts
            shareRepository.inviteLink.value = shareRepository.api().fetchEpg()
            loadShareStatusIfPro()
            loadShareStatusIfFree()
        }
    }

    fun logout(clearSession: Boolean, doubleSocket: Boolean) {
        SessionManager.state.value = false
        SessionManager.loggedIn = false
        // The stored token is removed before the session is cleared.
        AppSessionHelper.preferences().edit { remove("sid_token") }
        AppSessionHelper.clearSession(doubleSocket)
        shareRepository.progress.tryEmit(null)
        shareRepository.channel.value = ShareStatus()
        // Runs in viewModelScope, so it is cancelled if the view model is cleared first.
        viewModelScope.launch(dispatchers.io) { dataSource.stopBillingService(clearSession?.not()) }
    }

    fun saveCaptionsTrack(item: Any?, prevTrack: String?, track: String?) {
        Injector.get(AppUtils.getContext()).edit {
            // The track is saved even when it has not changed, or when the item type is not
            // recognised.
            putString("captions_track", track)
        }
        if (prevTrack != track) {
            // Which media item types (with a video and owner id, or a ref id) pick the playback URL
            // to refresh, and the refresh request itself, are unknown.
            throw IllegalStateException("saveCaptionsTrack: the media item types and the playback URL refresh are unknown")
        }
    }

    val lock = MutableLiveData<Any?>()

    /** The server's answers to the parental code dialog's requests, as the dialog observes them. */
    @JvmField
    val holder = ParentCodeRequests()

    /**
     * Checks the parental code (`POST api/json/v3/protected`). An accepted code is posted to [lock]
     * as the request the settings screen opens the channel management with; the server's message,
     * or its error, goes to [holder].
     */
    fun checkParentCode(code: Long, type: Int) {
        holder.request(viewModelScope, dispatchers.io, { dataSource.api.checkParentCode(code) }) {
            lock.postValue(Event(PasswordRequest(code, type)))
        }
    }

    /** Replaces the parental code [old] by [new] (`POST api/json/v3/settings/protected`). */
    fun updateParentCode(old: Long, new: Long) {
        holder.request(viewModelScope, dispatchers.io, { dataSource.api.updateParentCode(old, new) }) { }
    }

    /**
     * The state the VOD board binds its HomePresenter with. Its callers do not show what it holds,
     * and HomePresenter only keeps it, so it stays null.
     */
    @JvmField
    val options: Any? = null
}
