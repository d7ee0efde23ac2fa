package unnamed

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow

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

    /** Loads the genres and profiles the pickers list. */
    fun load() {
        throw IllegalStateException("StartViewModel.load: the request for the start genres and profiles is unknown")
    }

    /** Reloads the start blocks; [force] when the user asked for it. */
    fun refresh(force: Boolean) {
        throw IllegalStateException("StartViewModel.refresh: the request for the start blocks is unknown")
    }

    /** Reloads the start blocks with the continue-watching section [sectionId]; [force] when the user asked for it. */
    fun refreshFrom(force: Boolean, sectionId: Long) {
        throw IllegalStateException("StartViewModel.refreshFrom: the request for the start blocks of section $sectionId is unknown")
    }
}
