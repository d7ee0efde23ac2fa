/*
 * Attach-state listener whose behaviour is chosen by kind. Kind 1 starts the Animatable drawable
 * registered for the view in activeViews on attach and stops it on detach. Kind 2 cancels TextView
 * animations on detach for views in attachedViews, and kind 0 requests insets on each attach. Any
 * other kind requests insets once and then unregisters itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.github.razir.progressbutton.cancelAnimations

import android.graphics.drawable.Animatable
import com.github.razir.progressbutton.attachedViews
import com.github.razir.progressbutton.activeViews
import android.view.View
import android.widget.TextView

class ViewAttachListener(@JvmField val kind: Int) : View.OnAttachStateChangeListener {
    private fun attachNoop(view: View) {}

    private fun detachNoop(view: View) {}

    override fun onViewAttachedToWindow(view: View) {
        when (kind) {
            0 -> {
                // Reads the shared view map before insets are requested.
                val viewMap = ViewCompatStore.viewMap
                view.requestApplyInsets()
            }
            1 -> {
                val drawables = activeViews
                // Views absent from activeViews are ignored, and a key mapped to null is skipped
                // by the check below.
                if (!drawables.containsKey(view)) return
                val holder = drawables[view]
                if (holder != null) {
                    (holder.drawable as? Animatable)?.start()
                }
            }
            2 -> {
                /* nothing */
            }
            else -> {
                // The listener removes itself before requesting insets, so this kind acts on the
                // first attach only.
                view.removeOnAttachStateChangeListener(this)
                view.requestApplyInsets()
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        when (kind) {
            0 -> {
            }
            1 -> {
                val drawables = activeViews
                if (!drawables.containsKey(view)) return
                val holder = drawables[view]
                if (holder != null) {
                    (holder.drawable as? Animatable)?.stop()
                }
            }
            2 -> {
                val textViews = attachedViews
                // Only views registered in attachedViews reach the cast and the animation cancel.
                if (!textViews.containsKey(view)) return
                (view as TextView).cancelAnimations()
            }
            else -> {
            }
        }
    }
}
