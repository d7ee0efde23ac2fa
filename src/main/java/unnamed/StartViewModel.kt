/*
 * Holds the start catalogue's state as StateFlows that the start screen collects, and fills them
 * from the catalogue client on the io dispatcher. Every request first goes through signIn, which
 * lets one sign-in run at a time and skips it once a token is stored. Each answer then passes
 * through decode, which either yields the typed data or shows the error and yields null. load
 * fills the pickers' lists and refresh fills items for the chosen genre. selectGenre and
 * selectProfile change the choice and then call refresh.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement
import tv.evrodor.kartinatv.vod.start.dto.StartGenre
import tv.evrodor.kartinatv.vod.start.dto.StartLogin
import tv.evrodor.kartinatv.vod.start.dto.StartProfile
import tv.evrodor.kartinatv.vod.start.dto.StartVod

/**
 * View model of the start screen and its profile and genre pickers: the [profiles] and [genres] to
 * pick from, the chosen ones in [selectedProfile] and [selectedGenre], the screen's blocks in
 * [items] and the continue-watching section in [progressSection]; requests go through [api] on
 * [dispatchers].
 */
class StartViewModel(
    @JvmField val api: DispatchHolder,
    private val savedState: SavedStateHandle,
    @JvmField val dispatchers: CacheStore,
) : BaseViewModel() {
    /** True while the start blocks load. */
    @JvmField
    val loadState = MutableStateFlow(false)

    /** The profiles the picker lists. */
    @JvmField
    val profiles = MutableStateFlow<List<Any?>>(emptyList())

    /** The chosen profile; its value is null until one is chosen. */
    @JvmField
    val selectedProfile = MutableStateFlow(ValueWrapper(null))

    /** The genres the picker lists. */
    @JvmField
    val genres = MutableStateFlow<List<Any?>>(emptyList())

    /** The chosen genre; its value is null until one is chosen. */
    @JvmField
    val selectedGenre = MutableStateFlow(ValueWrapper(null))

    /** The continue-watching section of the chosen profile. */
    @JvmField
    val progressSection = MutableStateFlow<ApiResult<ContinueSection>>(ApiResult.loading())

    /** The start screen's blocks. */
    @JvmField
    val items = MutableStateFlow(ArrayList<Any?>())

    /** The catalogue client: [api]'s first client, a MobileApiClient over the catalogue service. */
    private val client: MobileApiClient
        get() = api.first as MobileApiClient

    /** Signs in to the catalogue once (see [Companion.signIn]); false when the sign-in failed. */
    private suspend fun signIn(): Boolean = signIn(api) { decode(it, StartLogin.serializer()) }

    /**
     * The lock and the sign-in live in the companion, so they are shared by every instance rather
     * than kept per view model.
     */
    companion object {
        /** Lets one sign-in run at a time. */
        private val signInLock = Mutex()

        /**
         * Signs in to the catalogue once: the account's login goes as `torrovo_id` through
         * ContentApiClient.getSessionInfo ([api]'s second client), and the StartLogin answer ([decode]
         * of the result, null when it failed) is kept in the preferences as "auth_token",
         * "start_profile_id" and "start_sub", which HeaderInterceptor adds to the catalogue's requests.
         * False when the sign-in failed.
         */
        suspend fun signIn(api: DispatchHolder, decode: (Any?) -> StartLogin?): Boolean = signInLock.withLock {
            val prefs = AppSessionHelper.preferences()
            // The check sits inside the lock, so a caller that waited behind a running sign-in
            // finds the token that sign-in stored and returns at once.
            if (!prefs.getString("auth_token", "").isNullOrEmpty()) return@withLock true
            val result = (api.second as ContentApiClient).getSessionInfo(prefs.getString("login", "").orEmpty())
            // A failed answer stores nothing, so the next request tries to sign in again.
            val login = decode(result) ?: return@withLock false
            // start_sub is true when the answer lists at least one subscription. apply updates the
            // in-memory preferences at once, so later checks see the token.
            prefs.edit().putString("auth_token", login.authenticationToken).putString("start_profile_id", login.profileId)
                .putBoolean("start_sub", login.subscriptions.isNotEmpty()).apply()
            true
        }
    }

    /**
     * Loads the genres (catalogue data "genres") and the profiles (catalogue profiles "list") the
     * pickers list, after the sign-in.
     */
    fun load() {
        // Both lists are written on the io dispatcher, which a StateFlow allows from any thread.
        viewModelScope.launch(dispatchers.io) {
            // If the sign-in fails, nothing loads and genres stay empty, which makes the start
            // screen call load again on its next reload.
            if (!signIn()) return@launch
            // The two calls are decoded separately: a failed genres call leaves the old list and
            // still lets the profiles load.
            decode(client.fetchMobileData("genres"), ListSerializer(StartGenre.serializer()))?.let { genres.value = it }
            decode(client.fetchMobileProfile("list"), ListSerializer(StartProfile.serializer()))?.let { list ->
                profiles.value = list
                // The profile kept at the sign-in or the last pick is the chosen one.
                val kept = AppSessionHelper.preferences().getString("start_profile_id", null)
                // If the kept id matches no profile, selectedProfile keeps its earlier value.
                list.firstOrNull { it.id == kept }?.let { selectedProfile.value = ValueWrapper(it) }
            }
        }
    }

    /**
     * Reloads the start blocks, after the sign-in; [force] when the user asked for it. With no genre
     * chosen they are the catalogue's status blocks; with a genre, the one block of that genre's
     * resource.
     */
    fun refresh(force: Boolean) {
        // The genre is read before the coroutine starts, so a pick made during the request does
        // not change this request.
        val genre = selectedGenre.value.value as StartGenre?
        loadState.value = true
        // Both loading markers are set before the launch, so the spinner shows even if the request
        // fails at once.
        showLoading()
        viewModelScope.launch(dispatchers.io) {
            // A failed sign-in gives null blocks, which leaves items at their last value.
            val blocks = if (!signIn()) {
                null
            } else if (genre == null || genre.id == 0L) {
                // No genre, or a genre with id 0, takes this branch; the status call answers with
                // a list of blocks.
                decode(client.fetchMobileStatus(), ListSerializer(StartVod.serializer()))
            } else {
                // A genre answers with a single block, which is wrapped in a one-element list so
                // that both branches give a List.
                decode(client.fetchMobileResource("genres/${genre.id}"), StartVod.serializer())?.let { listOf(it) }
            }
            // Writes back on the main dispatcher, as a child of this coroutine.
            launch(Dispatchers.Main) {
                // Cleared whether or not blocks arrived, so the spinner stops after a failure too.
                loadState.value = false
                // On failure decode has already shown the error, so items and the content state
                // are left alone.
                if (blocks != null) {
                    // Copied into a new ArrayList to match the type of items.
                    items.value = ArrayList<Any?>(blocks)
                    showContent()
                }
            }
        }
    }

    /** Chooses [genre] (null for all genres) and reloads the blocks. */
    fun selectGenre(genre: StartGenre?) {
        selectedGenre.value = ValueWrapper(genre)
        // Always forced.
        refresh(true)
    }

    /** Chooses [profile], tells the catalogue and keeps it, and reloads the blocks. */
    fun selectProfile(profile: StartProfile?) {
        // Set at once, so the choice shows before the catalogue answers.
        selectedProfile.value = ValueWrapper(profile)
        // The catalogue is told of the pick (POST profile {profile_id}); it is kept as "start_profile_id".
        if (profile != null) viewModelScope.launch(dispatchers.io) {
            // Only a successful answer stores the id. A failed one shows the error through decode
            // and leaves the stored id as it was.
            if (decode(client.fetchProfileById(profile.id), JsonElement.serializer()) != null) {
                AppSessionHelper.preferences().edit().putString("start_profile_id", profile.id).apply()
            }
            // The blocks reload whether or not the catalogue accepted the pick, on the main
            // dispatcher as with a direct call.
            launch(Dispatchers.Main) { refresh(true) }
        } else refresh(true)
    }

    /** Reloads the start blocks with the continue-watching section [sectionId]; [force] when the user asked for it. */
    fun refreshFrom(force: Boolean, sectionId: Long) {
        throw IllegalStateException("StartViewModel.refreshFrom: the request for the start blocks of section $sectionId is unknown")
    }

    /**
     * The data of a successful catalogue [result] decoded with [serializer]; null, after showing
     * the error, when the call failed.
     */
    private fun <T> decode(result: Any?, serializer: KSerializer<T>): T? {
        // A null result counts as a failed call.
        val answer = result as ApiResult<*>?
        if (answer == null || answer.status != LoadStatus.SUCCESS) {
            val error = answer?.error
            // The error is read here and shown on the main dispatcher, since decode runs on io.
            viewModelScope.launch(Dispatchers.Main) { showError(error?.message, error?.code, null) }
            return null
        }
        // Decodes with the client's own Json configuration; answer.data must be a JsonElement.
        return client.json.decodeFromJsonElement(serializer, answer.data as JsonElement)
    }
}
