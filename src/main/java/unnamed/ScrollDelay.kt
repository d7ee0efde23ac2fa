/*
 * awaitFrame resumes at the next Choreographer frame callback, and the frame time it yields is
 * dropped.
 */
package unnamed

import kotlinx.coroutines.android.awaitFrame

/** Waits until the list has laid out after a jump, that is until the next frame. */
object ScrollDelay {
    suspend fun await() {
        awaitFrame()
    }
}
