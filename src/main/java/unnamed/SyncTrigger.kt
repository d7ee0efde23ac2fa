/*
 * Runs SyncTask, built from the flag, through withContext in the current coroutine context; the
 * passed scope is unused.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class SyncTrigger(private val enabled: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope
    ) {
        withContext(coroutineContext, SyncTask(enabled))
    }
}
