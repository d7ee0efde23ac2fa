package unnamed

import kotlin.coroutines.Continuation

/**
 * Requests [query] from the loader's api; the mode selects which request is made.
 */
class StringQueryFetcher(
    completion: Continuation<*>?,
    @JvmField val holder: SeasonEpisodeLoader,
    @JvmField val query: String,
    @JvmField val mode: Int
) : suspend () -> Any? {

    /**
     * Each call builds a fresh request. Modes above 2 become 3.
     */
    override suspend fun invoke(): Any? {
        val query = this.query
        val api = holder.api
        return when (mode) {
            // Mode 0 passes listOf(query) instead of the string itself: the watch time of the video.
            0 -> api.fetchList(listOf(query))
            // Mode 1: the item itself, by its address ("{type}/v7?id=...").
            1 -> api.fetchMobileApiPath(query)
            // Mode 2: the watch time of a compilation's episodes.
            2 -> api.fetchByKey(query)
            // Mode 3: the items related to the item.
            else -> api.fetchItemPage(query)
        }
    }
}
