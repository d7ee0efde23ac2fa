/*
 * Scrolls the target's start to offset pixels past the list start, whatever its end or the snap
 * preference: boxStart 0, viewStart 300, offset 16 gives -284.
 */
package unnamed

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/** Smooth scroller that stops with the target item's start [offset] pixels past the list's start. */
class SmoothScroller(private val offset: Float, context: Context) : LinearSmoothScroller(context) {
    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
        boxStart - viewStart + offset.toInt()
}
