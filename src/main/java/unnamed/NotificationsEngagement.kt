@file:JvmName("NotificationsEngagement")
package unnamed

import android.os.Bundle
import androidx.fragment.app.DialogFragment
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
    // The dialog is made through the fragment factory by its class name, as the fragment manager
    // does when it restores the dialog.
    val dialog = manager.fragmentFactory.instantiate(activity.classLoader, PUSH_ENGAGEMENT_DIALOG) as DialogFragment
    dialog.arguments = Bundle().apply { putBoolean("rationale", rationale) }
    dialog.show(manager, "notifications_engagement")
}

private const val PUSH_ENGAGEMENT_DIALOG = "unnamed.PushEngagementDialogFragment"
