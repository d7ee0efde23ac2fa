/*
 * Calls one fetch method on the api's first member, cast to ApiService2, picked by the mode given
 * at construction; modes 0 and 6 and any unlisted mode all fetch by the start profile id.
 */
package unnamed

class ApiCallAction(
    private val mode: Int,
    private val api: ApiService
) {
    /**
     * Returns whatever the chosen fetch returns, typed as Any? so callers must know which mode
     * they asked for.
     */
    suspend fun run(): Any? {
        return when (mode) {
            0 -> (api.first as ApiService2).fetchByIdentifier(ApiService.getStartProfileId())
            1 -> (api.first as ApiService2).fetchPendingItems()
            2 -> (api.first as ApiService2).fetchByName(ApiService.getStartProfileId())
            3 -> (api.first as ApiService2).fetchMobileConfig()
            4 -> (api.first as ApiService2).fetchMobileStatus()
            5 -> (api.first as ApiService2).fetchMobileSession()
            6 -> (api.first as ApiService2).fetchByIdentifier(ApiService.getStartProfileId())
            7 -> (api.first as ApiService2).fetchWithServerTime(ApiService.getStartProfileId())
            else -> (api.first as ApiService2).fetchByIdentifier(ApiService.getStartProfileId())
        }
    }
}
