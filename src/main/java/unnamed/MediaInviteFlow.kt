/*
 * Feeds every value of a flow of redeem answers to an InviteRedeemCollector bound to the invite
 * fragment, its view and a button, but only while a lifecycle owner is at least started.
 * MediaFlowCoroutine is the suspend block a launch runs. It calls collectInvitesOnStart, which
 * wraps collectInvites in repeatOnLifecycle, so a fresh collector and a fresh collect run start on
 * each return to STARTED.
 */
package unnamed

import android.view.View
import android.widget.Button

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

import tv.evrodor.kartinatv.share.invite.fragment.ShareInviteFragment

// The invite part of MediaFlowCoroutine.kt (split from it verbatim; its status-bar part and
// inviteRedeemFlow stay in pending/).

suspend fun CoroutineScope.collectInvites(
    flow: Flow<Any?>,
    fragment: ShareInviteFragment,
    view: View,
    state: Button
) {
    // The collector gets this scope along with the views, and a new collector is built for each
    // collection run.
    flow.collect(InviteRedeemCollector(this, fragment, view, state))
}

suspend fun LifecycleOwner.collectInvitesOnStart(
    flow: Flow<Any?>,
    fragment: ShareInviteFragment,
    view: View,
    state: Button
) {
    // Collection starts on every STARTED and is cancelled below it.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectInvites(flow, fragment, view, state)
    }
}

/**
 * The launch block ShareInviteFragment starts in its view's lifecycle scope: while the view is
 * started, each value of the credentials flow (a redeem answer) goes to the dialog's banner.
 */
class MediaFlowCoroutine(
    private val owner: LifecycleOwner,
    private val flow: Flow<Any?>,
    continuation: kotlin.coroutines.Continuation<*>?,
    private val fragment: ShareInviteFragment,
    private val view: View,
    private val button: Button
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends the launching coroutine until the owner is destroyed or the launch is cancelled,
     * because repeatOnLifecycle only returns then.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        owner.collectInvitesOnStart(flow, fragment, view, button)
    }
}
