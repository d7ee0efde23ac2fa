/*
 * The JvmName makes Java callers see this function on a class named NotificationsEngagement.
 */
@file:JvmName("NotificationsEngagement")
package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.delay

/**
 * The work of NotificationsCoroutine kind 1 as a plain suspend function: waits 1000 ms (the dialog
 * does not appear if the caller's scope is cancelled meanwhile), then shows the push engagement
 * dialog over [activity] under the tag "notifications_engagement", with [rationale] in its
 * arguments under the "rationale" key.
 */
suspend fun showNotificationsEngagement(activity: FragmentActivity, rationale: Boolean) {
    delay(1000L)
    val manager = activity.supportFragmentManager
    val dialog = PushEngagementDialogFragment()
    dialog.arguments = Bundle().apply { putBoolean("rationale", rationale) }
    // show commits a fragment transaction, so it throws if the activity saved its state during the
    // delay.
    dialog.show(manager, "notifications_engagement")
}
