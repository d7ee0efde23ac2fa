package unnamed

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import tv.evrodor.kartinatv.home.db.Block as ItemInfo
import tv.evrodor.kartinatv.home.db.playback.PlaybackBlock

class DashboardViewModel(
    private val scope: DispatchHolder,
    private val useCase: Providers,
    private val router: DashboardRouter,
    private val dispatchers: CacheStore
) : BaseViewModel() {

    @JvmField
    val stateFlow = MutableStateFlow<List<ItemInfo>>(emptyList())

    /**
     * Eagerly starts collecting at construction; the value stays null until the first emission.
     */
    val uiState = useCase.dashboardFlow().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The filter the home screen reads with the blocks; nothing in this version sets it. */
    @JvmField
    val filter = MutableStateFlow("")

    init {
        refresh(true)
        // Each later change of the session (a sign-in, a logout) loads the dashboard again.
        SessionManager.state.drop(1).onEach { refresh(true) }.launchIn(viewModelScope)
    }

    /**
     * Only a manual refresh publishes the result; a non-manual call loads and discards it. Load
     * errors are swallowed, leaving stateFlow unchanged.
     */
    fun refresh(isManual: Boolean) {
        flow { emit((scope.first as VariantApiCall).loadDashboard()) }
            .onStart { Log.d("DashboardViewModel", "loadDashboard") }
            .catch { }
            .onEach { blocks ->
                if (isManual) {
                    stateFlow.value = blocks
                    loadPlayback(blocks)
                }
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * Loads each "playback" block (continue watching) from its fetch link, GET api/json{path} answering a
     * PlaybackBlock, and adds it to the blocks as a Block; a failed load leaves the blocks as they are.
     */
    private suspend fun loadPlayback(blocks: List<ItemInfo>) {
        for (block in blocks) {
            val path = block.links.fetch.path
            if (block.type != "playback" || path.isEmpty()) continue
            // A failed call (as the dashboard's own load) leaves the block out.
            val result = runCatching { (scope.first as VariantApiCall).fetchWithQueryThird(path) }.getOrNull() as ApiResult<*>?
            val loaded = (result?.data as? PlaybackBlock)?.toBlock() ?: continue
            if (result.status == LoadStatus.SUCCESS) updateFilter(loaded, loaded.type)
        }
    }

    suspend fun updateFilter(sectionId: ItemInfo, filters: String) {
        if (filters == "slider") {
            withContext(dispatchers.io) { useCase.loadSlider() }
        }
        // distinct keeps each item once, so adding an item already present changes nothing.
        stateFlow.update { item ->
            (item + sectionId).distinct()
        }
    }
}
