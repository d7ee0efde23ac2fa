/*
 * Sends the session token for the start profile, then returns whatever fetchRedirect gives for the
 * favorite's start path.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

internal suspend fun favoriteStartRunCoroutine(
    services: ApiService,
    forceReload: Boolean,
    userToken: String,
    favoriteId: String,
): Any? {
    val service = services.service
    val profileId = ApiService.getStartProfileId()
    val deviceToken = withContext(coroutineContext) { fetchDeviceToken() }
    // The token is sent before the redirect request, and the return value of this call is ignored.
    service.sendSessionTokenAsync(forceReload, profileId, userToken, deviceToken)
    return services.tvApi.fetchRedirect("/v3/favorites/startru/${favoriteId}", forceReload)
}
