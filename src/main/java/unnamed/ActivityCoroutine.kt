package unnamed

import android.os.Build

import androidx.recyclerview.widget.LinearLayoutManager

import tv.evrodor.kartinatv.main.activity.MainActivity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.Continuation
import androidx.lifecycle.repeatOnLifecycle
import androidx.work.impl.model.WorkSpec
import androidx.work.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
class ActivityCoroutine() : suspend (CoroutineScope) -> Unit {
    private var owner: Any? = null
    private var flow: Flow<*>? = null
    private var host: Any? = null
    private var kind = -1

    /**
     * The launch-block form the activity starts: kind 0 collects the playback progress flow and
     * kind 2 the invite status flow for the player controller while [owner] is started; kind 6
     * the VOD board's item flow while the board's view is started.
     */
    constructor(owner: Any?, flow: Flow<*>?, continuation: Continuation<*>?, host: Any?, kind: Int) : this() {
        this.owner = owner
        this.flow = flow
        this.host = host
        this.kind = kind
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> observeLifecycleFlow(owner as MainActivity, flow!!, host as PlaybackController2)
            2 -> (owner as MainActivity).repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow!!.collect(DeepLinkHandler(this, host as PlaybackController2, 0))
            }
            // The VOD board: each new item list, while the view is started, rebuilds the board.
            6 -> (owner as LifecycleOwner).repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow!!.collect { (host as VodBoardController).onUpdate() }
            }
            else -> throw IllegalStateException("ActivityCoroutine has no step for kind $kind")
        }
    }

    suspend fun collectSessionFlow(ib: CoroutineScope, flow: Flow<*>, controller: PlaybackController2) {
        flow.collect(DeepLinkHandler(ib, controller, 1))
    }

    suspend fun observeLifecycleFlow(activity: MainActivity, flow: Flow<*>, controller: PlaybackController2) {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectSessionFlow(this, flow, controller)
        }
    }

}
