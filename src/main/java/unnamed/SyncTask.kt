/*
 * A suspend function object over a CoroutineScope; it is built with the state the protection
 * switch was turned to, which its invocation reads as enabled.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The work of the protected settings' protection switch (SyncTrigger, SettingsToggleListener kind 1):
 * what turning the protection on or off stores, and where, is not in the code.
 */
class SyncTask(private val enabled: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        throw IllegalStateException("SyncTask: what the protection switch (enabled=$enabled) stores is not in the code")
    }
}
