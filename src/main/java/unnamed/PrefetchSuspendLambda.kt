/*
 * Runs a suspend block chosen by kind when a coroutine launches it. The four untyped values are
 * cast only when kind 16 reaches them, so a value of the wrong type surfaces as a
 * ClassCastException or NullPointerException at run time. For the activity and the strings, that
 * failure comes only after the wait.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import tv.evrodor.kartinatv.share.invite.fragment.ShareInviteFragment

/**
 * A launch block whose kind selects its work. Kind 16 waits [first] milliseconds and then shows
 * the share invite dialog of type [third] (with the optional message [fourth]) over the activity
 * [second]. Other kinds are not known here.
 */
class PrefetchSuspendLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    continuation: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            16 -> {
                // first must be a boxed Long, or this line fails before any wait. delay suspends
                // without blocking; if the scope is cancelled during the wait, delay throws
                // CancellationException and the dialog is never shown.
                delay(first as Long)
                val activity = second as FragmentActivity
                // The activity's fragment manager is read after the wait, so it is the one current
                // when the dialog shows.
                val manager = activity.supportFragmentManager
                // The invite dialog reads "type" and "message" from its arguments.
                val dialog = ShareInviteFragment()
                dialog.arguments = Bundle().apply {
                    putString("type", third as String?)
                    putString("message", fourth as String?)
                }
                // The dialog is added with a null tag, so it cannot be found by tag later. Like
                // any fragment commit, show throws IllegalStateException if the activity's state
                // has already been saved.
                dialog.show(manager, null)
            }
            else -> throw IllegalStateException("PrefetchSuspendLambda kind $kind is unknown")
        }
    }
}
