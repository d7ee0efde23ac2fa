/*
 * Picks the API call by sourceType: 1 sends the dispatcher, converted by ParamsConverter, as query
 * parameters, and 0 or any other value fetches the current user.
 */
package unnamed

class FetchContinuation(
    private val source: ProviderSet,
    private val sourceType: Int
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return when (sourceType) {
            0 -> source.api.fetchCurrentUser()
            1 -> source.api.fetchWithQueryParams(ParamsConverter.convert(source.dispatcher))
            else -> source.api.fetchCurrentUser()
        }
    }
}
