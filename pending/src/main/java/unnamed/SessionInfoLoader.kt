/*
 * Collects the device id and the stored user id, app version and session from the session store's
 * preferences. These are passed with the credentials and time range to the api's session request,
 * whose result is returned. Missing values default to 0, a fixed version and an empty string.
 */
package unnamed

class SessionInfoLoader(
    val context: ProviderSet,
    val login: String,
    val password: String,
    val rangeStart: Long,
    val rangeEnd: Long
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val androidId = context.sessionStore.androidId()
        val prefs = context.sessionStore
        val userId = prefs.preferences.getLong("ivi_user_id", 0L)
        val version = prefs.preferences.getString("app_version", "4855") ?: "4855"
        val session = prefs.preferences.getString("session", "") ?: ""

        return context.api.requestSession(
            login, password, rangeStart, rangeEnd,
            androidId, userId, version, session
        )
    }
}
