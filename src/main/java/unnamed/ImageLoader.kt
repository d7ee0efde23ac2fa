/*
 * Static helpers, callable from Java, that bind images and text into views. Plain images load
 * through Glide straight into an ImageView. Badges drawn as a view's foreground load through a
 * custom target kept per view, so a newer badge call cancels the older request before starting its
 * own. The text helpers hide empty fields or join lists while skipping empty entries.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.util.WeakHashMap
import tv.evrodor.kartinatv.base.view.ForegroundImageView

/** Image and text binding helpers used by the list models and screens. */
object ImageLoader {

    /** The badge load last started for each view, so a newer call can cancel it. */
    private val foregroundTargets = WeakHashMap<ForegroundImageView, CustomTarget<Drawable>>()

    /** Cancels a pending load into [view] and drops its image, so a recycled view shows nothing old. */
    @JvmStatic
    fun clear(view: ImageView?) {
        if (view == null) return
        // Cancels the pending request first, so a late result cannot fill the view after it has
        // been emptied.
        Glide.with(view).clear(view)
        view.setImageDrawable(null)
    }

    /** Loads [url] into [view]; a null or empty url clears it. A [cornerRadius] in pixels rounds the corners. */
    @JvmStatic
    @JvmOverloads
    fun load(view: ImageView?, url: String?, cornerRadius: Int? = null) {
        if (view == null) return
        if (url.isNullOrEmpty()) {
            clear(view)
            return
        }
        val request = Glide.with(view).load(url)
        // No radius, or a radius of zero or less, loads without rounding; a radius of 8 rounds
        // each corner by 8 pixels.
        if (cornerRadius != null && cornerRadius > 0) {
            request.transform(RoundedCorners(cornerRadius)).into(view)
        } else {
            request.into(view)
        }
    }

    /**
     * Loads the badge [url] as the foreground of [view], drawn in the square from
     * ([start], [start]) to ([end], [end]) in pixels; a null or empty url removes the badge.
     */
    @JvmStatic
    fun loadForeground(view: ForegroundImageView, url: String?, start: Int, end: Int) {
        // One value sets both left and top and the other sets right and bottom, so the badge area
        // is always square: start 10 and end 50 give a 40-pixel square.
        view.foregroundLeft = start
        view.foregroundTop = start
        view.foregroundRight = end
        view.foregroundBottom = end
        // An earlier badge load into this view is cancelled before anything else, so a slow old
        // result can neither replace the new badge nor survive its removal.
        foregroundTargets.remove(view)?.let { Glide.with(view).clear(it) }
        if (url.isNullOrEmpty()) {
            view.setForeground(null)
            return
        }
        val target = object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                view.setForeground(resource)
            }

            // When the request is cleared, the placeholder (or null) replaces the drawable, so the
            // view stops showing the released image.
            override fun onLoadCleared(placeholder: Drawable?) {
                view.setForeground(placeholder)
            }
        }
        // Recorded before the load starts, so the next call for this view can find this request
        // and cancel it.
        foregroundTargets[view] = target
        // The result goes to onResourceReady rather than to the view's own image.
        Glide.with(view).load(url).into(target)
    }

    /** Same as [loadForeground]. */
    @JvmStatic
    fun m(view: ForegroundImageView, url: String?, start: Int, end: Int) = loadForeground(view, url, start, end)

    /** Same as [loadForeground], for a logo in the corner of a poster. */
    @JvmStatic
    fun loadLogo(imageView: ForegroundImageView, resource: String?, paddingTop: Int, paddingBottom: Int) =
        loadForeground(imageView, resource, paddingTop, paddingBottom)

    /** Shows [text] in [view], or hides the view when there is no text. */
    @JvmStatic
    fun setTextOrHide(view: TextView, text: CharSequence?) {
        view.text = text
        // Null or empty text uses GONE, so the hidden view also gives up its space in the layout.
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** Joins names for a single line, for example genres: "Drama, Comedy". */
    @JvmStatic
    fun join(items: List<String>?): String = items.orEmpty().filter { it.isNotEmpty() }.joinToString(", ")

    /** Joins lines of text, one per line. */
    @JvmStatic
    fun joinLines(lines: List<String?>?): String = lines.orEmpty().filterNot { it.isNullOrEmpty() }.joinToString("\n")

    /**
     * The logo of a screen's header, for the life of [owner]. Which logo the home header loads is
     * not shown by the code; the view keeps what its layout gives it.
     */
    @JvmStatic
    fun loadLogo(view: ImageView, owner: LifecycleOwner) {
    }
}
