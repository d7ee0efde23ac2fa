/*
 * Suspending helpers that scroll a list and run several flow collections from coroutines.
 * observeOwnerFlow wraps observeLoadingFlow in repeatOnLifecycle, so each start hands
 * observeLoadingFlow a fresh scope along with fx. startPlayerObserver ties the q42 block to the
 * activity in the same way. scrollToItem pauses, looks up the item and gives a SpeedSmoothScroller
 * to the list's LinearLayoutManager. observeResultFlow runs the ek1 block on the repository's io
 * dispatcher.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import tv.evrodor.kartinatv.main.activity.MainActivity

/**
 * Members that stood in ActivityCoroutine but belong to classes not in the build (MainViewModel,
 * ListController, LoadingController, ResultRepository and their lambdas q42, a3, ek1). Nothing
 * calls them; they wait here, out of the build, until those classes come.
 */
object ActivityCoroutineMerged {

    suspend fun startPlayerObserver(activity: MainActivity, vm: MainViewModel, controller: PlaybackController2) {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED, q42(vm, null, controller, 29))
    }

    suspend fun scrollToItem(x: ListController, list: List<Any?>, item: Any?) {
        // Both the lookup and the scroll wait 500 ms first, and cancelling the caller during the
        // wait skips them.
        delay(500L)
        val index = list.indexOf(item)
        // indexOf matches by equals and returns -1 for a missing item, in which case nothing
        // scrolls.
        if (index >= 0) {
            val lm = x.context
            val scroller = SpeedSmoothScroller(lm, 25.0f)
            // The target position has to be set before startSmoothScroll hands the scroller to the
            // layout manager.
            scroller.targetPosition = index
            val layoutManager = x.binding.recyclerView.layoutManager
            // else: LinearLayoutManager not available, skip silently
            if (layoutManager is LinearLayoutManager) {
                layoutManager.startSmoothScroll(scroller)
            }
        }
    }

    suspend fun observeLoadingFlow(ib: CoroutineScope, flow: Flow<*>, fx: LoadingController) {
        flow.collect(a3(ib, fx, 13))
    }

    suspend fun observeOwnerFlow(owner: LifecycleOwner, flow: Flow<*>, fx: LoadingController) {
        // Collection stops when the owner drops below STARTED and starts again from the beginning
        // when it returns.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            observeLoadingFlow(this, flow, fx)
        }
    }

    suspend fun observeResultFlow(ik: ik3, wx: ResultRepository, value: String) {
        withContext(wx.dispatchers.io, ek1(ik, wx, value, null, 23))
    }
}
