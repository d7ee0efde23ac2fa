/*
 * Suspend helpers for UI flows: one runs an invite-redeem request and emits its outcome to a flow
 * collector; the other fades the status bar or a top panel's container between transparent and a
 * dark translucent overlay, chosen by whether the panel is on screen, and suspends until the fade
 * ends.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.Base64
import android.view.View
import android.view.animation.DecelerateInterpolator

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.exoplayer.offline.DownloadHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import tv.torrovo.downloads.ContentDownloadService
import tv.evrodor.kartinatv.ad.dto.AdFlowData
import tv.evrodor.kartinatv.share.invite.fragment.ShareInviteFragment

import androidx.room.util.performSuspending
// The download part (startPlaybackFlow, resolveMediaUri) is in src/main/java/unnamed/MediaDownloadFlow.kt.
// The invite part (collectInvites, collectInvitesOnStart) is in src/main/java/unnamed/MediaInviteFlow.kt.
suspend fun inviteRedeemFlow(
    collector: FlowCollector<Result<Authentication>>,
    viewHolderModel: ViewHolderModel,
    email: String,
    referrer: String,
    adFlowData: AdFlowData
) {
    // A null presenter reaches the else branch, where the non-null assertion throws instead of
    // emitting.
    val presenter = ApiCalls.execute(
        inviteRedeemFlowPresenter(null, viewHolderModel, email, referrer, adFlowData)
    )

    // SUCCESS with null data is not emitted as success; it goes to the error branch.
    if (presenter?.status == LoadStatus.SUCCESS && presenter.data != null)
        collector.emit(Result(LoadStatus.SUCCESS, presenter.data, null))
    else {
        presenter!!
        // The error must be non-null here, otherwise the assertion throws before anything is
        // emitted.
        collector.emit(Result(LoadStatus.ERROR, null, presenter.error!!))
    }
}

suspend fun animateStatusBar(
    controller: StatusBarController,
    panel: TopPanel
) {
    val binding = panel.binding
    val fragment = controller.fragment
    delay(100L)
    val container = binding.container
    // Example: height 200 and topOffset 50 give a threshold of -150, so y = -100 counts as visible
    // and y = -150 as hidden.
    val visible = container.y.toInt() > -container.height + controller.topOffset
    val set = AnimatorSet()
    set.duration = 400L
    set.interpolator = DecelerateInterpolator()
    val animator = ValueAnimator()
    animator.setIntValues(
        fragment.activity?.window?.statusBarColor ?: 0,
        if (visible) 0 else Color.argb(controller.overlayAlpha(panel), 12, 12, 12)
    )
    animator.setEvaluator(ArgbEvaluator())
    animator.addUpdateListener(ColorUpdateListener(4, controller))
    val backgroundAnimator = ValueAnimator()
    // A background that is not a ColorDrawable starts the fade from 0, fully transparent.
    val background = binding.container.background
    backgroundAnimator.setIntValues(
        (background as? ColorDrawable)?.color ?: 0,
        if (visible) Color.argb(controller.overlayAlpha(panel), 12, 12, 12) else 0
    )
    backgroundAnimator.setEvaluator(ArgbEvaluator())
    backgroundAnimator.addUpdateListener(ColorUpdateListener(5, panel))
    // Only one animator plays: visible sets the status bar color directly and fades the container
    // to the overlay; hidden clears the container at once and fades the status bar instead.
    if (visible) {
        fragment.activity?.window?.statusBarColor =
            if (fragment !is ContentFragment || StatusBarController.excludedScreens.contains(fragment.javaClass))
                StatusBarController.defaultStatusBarColor
            else 0
        set.play(backgroundAnimator)
    } else {
        binding.container.setBackgroundColor(0)
        set.play(animator)
    }
    set.start()
    // awaitEnd suspends until the set ends, so listeners are removed only afterwards.
    set.awaitEnd()
    set.removeAllListeners()
    animator.removeAllUpdateListeners()
    backgroundAnimator.removeAllUpdateListeners()
}

