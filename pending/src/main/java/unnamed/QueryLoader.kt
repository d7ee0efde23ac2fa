/*
 * Chooses a service call by sourceType and returns its raw result: 1 calls getPlaybackUrl on the
 * second service, 2 calls requestWithErrorFallback, and other values call the first service's
 * query methods.
 */
package unnamed

class QueryLoader(
    private val services: DispatchHolder,
    private val query: String?,
    private val sourceType: Int = 0
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return when (sourceType) {
            0 -> {
                // Under type 0, a null query returns an empty successful list without any call.
                if (query == null) ApiResult(
                    LoadStatus.SUCCESS,
                    emptyList<ShortcutMenuRow>(),
                    null
                ) else services.first.fetchWithQueryFifth(
                    query
                )
            }
            1 -> services.second.getPlaybackUrl(query)
            2 -> services.first.requestWithErrorFallback(query)
            else -> services.first.fetchWithQueryDefault(query)
        }
    }
}
