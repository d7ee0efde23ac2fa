/*
 * Runs one of nine suspend request bodies. Each branch casts the captured arguments to the types
 * it needs, so an argument of the wrong type fails at run time. Each branch returns the value of
 * its last call or an `ApiResult`.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

// Suspend block whose body is picked by caseId; arg1..arg3 are the values it captured.
class StreamRequestLambda(
    private val caseId: Int,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?
) {
    /**
     * Any `caseId` above 7 or below 0 reaches the else branch.
     */
    suspend operator fun invoke(): Any? = when (caseId) {
        0 -> {
            val cache = arg1 as KeyCache
            val apiService = cache.api
            // `arg2` and `arg3` may be null and are passed to `fetchDeviceKey` unchanged.
            apiService.fetchDeviceKey(arg2 as String?, arg3 as String?)
        }

        // Routes the button action by its type.
        1 -> {
            // Case 1 never reads `arg1`. For "ivi"/"iviru" it returns a successful `ApiResult`
            // holding an empty `ButtonAction` and makes no call.
            val action = arg2 as ButtonAction
            val registry = arg3 as TelemetryRegistry
            when (action.type) {
                "startru", "start_film" ->
                    registry.withSource(action, "startru")
                "ivi", "iviru" ->
                    ApiResult(LoadStatus.SUCCESS, ButtonAction(), null)
                "playback" ->
                    registry.noop(action)
                else ->
                    (registry.scope as ParameterizedScope)
                        .afterInit(action.content.item.id)
            }
        }

        2 -> {
            val story = arg1 as StoryRequest
            val adapter = arg2 as HeaderAdapter
            // The device fetch runs first and its result is discarded. Only the cookie built from
            // the scope path, or from an empty string when the path is null, is returned.
            DeviceClient.fetchDevice(adapter.hooks, story.scope.id)
            adapter.hooks.buildCookie(story.scope.path ?: "")
        }

        // Builds a signed request from the stored app version and session.
        3 -> {
            val payload = arg1 as LoginRequest
            val adapter = arg2 as HeaderAdapter
            // A null stored value falls back to the same default as a missing key, so `appVersion`
            // and `session` are never null.
            val appVersion = adapter.settings.prefs.getString("app_version", "4855") ?: "4855"
            val session = adapter.settings.prefs.getString("session", "") ?: ""
            val bundle = arg3 as SessionBundle
            // The block from `emit` feeds both `process` and `Asset`, so it must be built before
            // either call.
            val block = adapter.settings.emit(appVersion, session, bundle.origin, bundle.enabled)
            val url = adapter.settings.process(appVersion, payload.audience, block)
            adapter.endpoint.Asset(url, block)
        }

        // Only "playback" goes to `noop`. Every other type, including "startru", goes to
        // `afterInit`.
        4 -> {
            val action = arg2 as ButtonAction
            val registry = arg3 as TelemetryRegistry
            if (action.type == "playback") {
                registry.noop(action)
            } else {
                (registry.scope as ParameterizedScope)
                    .afterInit(action.content.item.id)
            }
        }

        // For the "premierone" channel the session is refreshed first.
        5 -> {
            val story = arg1 as StoryRequest
            val id = arg2 as String?
            if (id == "premierone") {
                // The session result is dropped, and the branch returns a success wrapping the
                // story for every id.
                withContext(coroutineContext) {
                    story.scope.api.getSession(null)
                }
            }
            ApiResult(LoadStatus.SUCCESS, story, null)
        }

        // Returns whatever `watchJob` returns for the params and the two-argument callback.
        6 -> (arg1 as WatchRepository).watchJob(
            arg2 as WatchParams,
            arg3 as Function2<Any?, Any?, Any?>
        )

        7 -> {
            val repo = arg3 as SessionSettings
            val api = repo.api as ApiRequestGroup
            val id = arg2 as String
            // Unknown ids yield a successful `ApiResult` with an empty list and make no request.
            when (id) {
                "mediateka" -> api.loadMediateka()
                "channels" -> api.Company()
                "iviru" -> api.collect()
                else -> ApiResult(LoadStatus.SUCCESS, emptyList<Any?>(), null)
            }
        }

        else -> {
            val story = arg1 as StoryRequest
            val id = story.scope.id ?: ""
            // The session call for the scope id, or "" when the id is null, completes before
            // `loadPath` starts.
            withContext(coroutineContext) {
                story.scope.api.getSession(id)
            }
            val api = (arg2 as TelemetryRegistry).api as ApiRequestGroup
            api.loadPath(story.scope.path ?: "")
        }
    }

}
