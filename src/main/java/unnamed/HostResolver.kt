/*
 * Probes the candidate hosts in parallel through the checker and keeps the first answer. Null
 * entries are dropped and every probe starts at once. The first non-null result ends the flow,
 * which cancels the other probes. The winner is written to the "host" preference and to
 * ApiUrls.baseUrl before it is returned.
 */
package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import timber.log.Timber

/**
 * Chooses the backend host: probes the given hosts at once and keeps the first that answers
 * `StreamBox`; the winner goes to the pref "host" and to [ApiUrls.baseUrl].
 */
class HostResolver(
    private val preferences: SharedPreferences,
    private val checker: ServerChecker,
) {

    /** The first of [hosts] to answer, or null when none does (or the list is empty). */
    @OptIn(FlowPreview::class)
    suspend fun findAvailableHost(hosts: List<String?>): String? {
        val candidates = hosts.filterNotNull()
        if (candidates.isEmpty()) return null
        // A probe whose check returns null emits nothing. So with two hosts where only the second
        // answers, the second's result wins even though it was listed later.
        val host = candidates.asFlow()
            .flatMapMerge(candidates.size) { candidate -> flow { checker.check(candidate)?.let { emit(it) } } }
            .firstOrNull()
        if (host == null) {
            Timber.tag("OkHttp").w("no host answered: %s", candidates)
            return null
        }
        preferences.edit().putString("host", host).commit()
        ApiUrls.baseUrl = host
        Timber.tag("OkHttp").i("host %s", host)
        return host
    }
}
