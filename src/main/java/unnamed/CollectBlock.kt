/*
 * Runs as a repeating lifecycle block that picks an observer by the handler's type and feeds every
 * value of a flow into it.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The block that [LifecycleCollector2] repeats while its owner is started: collects [listener]
 * into the observer of [handler] for [mode]. The search screen's observer is [SearchStateObserver]
 * (modes 0 to 3: results, history, the running search, suggestion events).
 */
class CollectBlock(
    val listener: Flow<*>,
    completion: Continuation<*>?,
    val handler: Any,
    val mode: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The first matching branch wins; an unknown handler throws before any value is collected,
        // and the observer is built anew each time the block restarts.
        val observer: SuspendAction2 = when (handler) {
            is SearchFragmentDelegate -> SearchStateObserver(scope, handler, mode)
            // The home screen redraws its dashboard on each block list.
            is HomeScreenDelegate -> SuspendAction2 { handler.onUpdate(); Unit }
            // The my-list screen builds its list again on each loaded set of favourites.
            is MyListPageDelegate -> SuspendAction2 { handler.onUpdate(); Unit }
            // The downloads screen lists again on each change of its selection, downloads or selected items; it
            // knows no event (mode 3) to act on.
            is DownloadsAdapter -> SuspendAction2 { value: Any? ->
                if (mode == 3 && value != null) throw IllegalStateException("DownloadsAdapter: event $value is unknown")
                // Any value outside mode 3, or a null event, triggers a fresh list.
                handler.onUpdate(); Unit
            }
            // A series' downloads list again on each change of its episodes.
            is SeriesAdapter -> SuspendAction2 { handler.onUpdate(); Unit }
            // The download settings redraw their storage bar and sizes on each download change.
            is tv.torrovo.downloads.SettingsDownloadsFragment -> SuspendAction2 { handler.updateStorageViews(); Unit }
            else -> throw IllegalStateException("CollectBlock: no observer known for ${handler.javaClass.name}")
        }
        // Collection suspends until the flow ends or the block's scope is cancelled; an exception
        // from the observer, such as the unknown-event one, ends it.
        listener.collect { value -> observer.invoke(value) }
    }
}
