/*
 * Maps an integer kind to one suspend action: notifying a CompletionListener, starting a loader or
 * view-model task on that object's background dispatcher, or executing a PendingAction given as
 * the first argument.
 */
package unnamed

import kotlinx.coroutines.withContext

class SuspendInvoker(
    private val target: Any?,
    private val kind: Int,
) {
    /**
     * Selects kind 4, where target stays null; no branch reads second.
     */
    constructor() : this(null, 4)

    // Kinds 0-3 run work for the captured target; kind 4 acts on the first argument.
    suspend operator fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> {
            (target as CompletionListener).onCompleted()
            Unit
        }
        1 -> {
            val loader = target as ItemsLoader
            withContext(loader.dispatchers.background, ItemsLoaderTask(loader, null, 0))
            Unit
        }
        2 -> {
            val viewModel = target as ScreenViewModel
            withContext(viewModel.dispatchers.background, ViewModelTask(viewModel, null, 9))
            Unit
        }
        3 -> {
            val loader = target as ContentLoader
            withContext(loader.dispatchers.background, ContentLoaderTask(loader, null, 1))
            Unit
        }
        else -> PendingAction.execute(first as PendingAction)
    }
}
