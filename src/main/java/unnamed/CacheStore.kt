/*
 * An injectable holder exposing Dispatchers.IO as a field, so callers obtain the shared IO
 * dispatcher through injection.
 */
package unnamed

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher that network, database and file work of the view models and services runs on. */
class CacheStore @Inject constructor() {
    @JvmField
    val io: CoroutineDispatcher = Dispatchers.IO
}
