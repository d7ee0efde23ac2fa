/*
 * Connects an Animator's end to a suspended coroutine. When the animation ends, the listener
 * removes itself and then resumes the continuation.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Resumes the waiting coroutine once the animator it listens to ends. */
class AnimatorEndListener(private val continuation: CancellableContinuation<Unit>) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        animation.removeListener(this)
        // A continuation that was already cancelled is left alone.
        if (continuation.isActive) {
            continuation.resume(Unit)
        }
    }
}
