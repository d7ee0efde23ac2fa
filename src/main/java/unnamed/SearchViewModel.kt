/*
 * Runs one search at a time. search cancels the previous job, then either resets to the history
 * for short input, or runs the channel and VOD searches in parallel on the cache's io context and
 * publishes the sources that matched. Every long search also saves its query and reloads the
 * history, so filters follows each search. All flows are written from viewModelScope coroutines.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model of the search screen ([SearchFragmentDelegate]): [results] of the last query, the
 * search history ([filters], shown under short queries) and the query they belong to ([focusId]).
 */
class SearchViewModel @Inject constructor(
    @JvmField val repository: SearchRepository,
    @JvmField val cache: CacheStore,
) : ViewModel() {
    /**
     * One (source, items) pair per source with matches of the last query, "channels" before
     * "mediateka"; empty while the query is shorter than three characters or nothing matched.
     */
    @JvmField
    val results = MutableStateFlow<List<Pair<String, List<Any>>>>(emptyList())

    /** The account's search history, newest first. */
    @JvmField
    val filters = MutableStateFlow<List<String>>(emptyList())

    /** The query [results] belong to. */
    @JvmField
    val focusId = MutableStateFlow("")

    /** Whether a search is running ([SuggestionState.items]) and the suggestion events. */
    @JvmField
    val suggestions = SuggestionState()

    /** The running search, cancelled by the next one. */
    @JvmField
    var searchJob: Job? = null

    /**
     * Searches the channels and the VOD services for [query]: a query of three characters or more
     * fills [results] and lands in the history; a shorter one clears [results] and shows the
     * history. The VOD limit is ten rows of the screen's grid (3, 5 or 7 columns).
     */
    fun search(query: String): Job {
        // Cancelling first keeps a slower earlier search from writing results after a newer query.
        searchJob?.cancel()
        // Length is judged on the trimmed text: "  ab  " counts as 2 characters and shows the
        // history.
        val text = query.trim()
        val job = viewModelScope.launch {
            if (text.length < 3) {
                results.value = emptyList()
                focusId.value = text
                loadHistory()
                return@launch
            }
            // Tablet is checked first, so a landscape tablet still gets 5 columns. The VOD limit
            // is 50 on a tablet, 70 on a landscape phone and 30 otherwise.
            val columns = if (DeviceInfo.isTablet()) 5 else if (DeviceInfo.isLandscape()) 7 else 3
            suggestions.items.value = SpinnerEffect(true)
            // Both requests run at once, and withContext returns only after both finish. A throw
            // from either one cancels the other and propagates out of the job.
            val found = try {
                withContext(cache.io) {
                    val channels = async { repository.searchChannels(text) }
                    val mediateka = async { repository.searchMediateka(text, columns * 10) }
                    listOf("channels" to channels.await(), "mediateka" to mediateka.await())
                }
            } finally {
                suggestions.items.value = SpinnerEffect(false)
            }
            // Only the first failing source is logged, with HTTP code 0 when its error has none.
            // The other source's matches are still shown.
            found.firstOrNull { it.second.status == LoadStatus.ERROR }?.let {
                AppLog.warn("SearchViewModel", "search", HttpStatusException(it.second.error?.httpCode ?: 0, it.second.error?.message))
            }
            // Sources with null or empty data are dropped, keeping channels before mediateka. When
            // both sources fail or find nothing, an empty list is published.
            results.value = found.mapNotNull { (source, result) ->
                result.data?.takeIf { it.isNotEmpty() }?.let { source to it }
            }
            focusId.value = text
            // The query is saved even when nothing matched.
            saveQuery(text)
        }
        searchJob = job
        return job
    }

    /** Stores [query] in the history and reloads it. */
    suspend fun saveQuery(query: String) {
        // search never reaches this with an empty query, since short queries return earlier; the
        // guard covers direct callers.
        if (query.isEmpty()) return
        // The add call's result is not checked, and the history is reloaded either way.
        withContext(cache.io) { repository.addHistory(query) }
        loadHistory()
    }

    /** Reads the history into [filters]; a failed read keeps the last one. */
    suspend fun loadHistory() {
        val result = withContext(cache.io) { repository.history(null) }
        result.data?.let { filters.value = it }
    }

    /** Clears the history (the screen's clear-history row). */
    fun clearHistory(): Job = viewModelScope.launch {
        val result = withContext(cache.io) { repository.clearHistory() }
        // Only a successful clear empties filters; after a failure the shown history stays.
        if (result.status == LoadStatus.SUCCESS) filters.value = emptyList()
    }
}
