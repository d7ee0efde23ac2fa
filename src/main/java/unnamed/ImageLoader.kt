package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** Image and text binding helpers used by the list models and screens. */
object ImageLoader {

    /** Cancels a pending load into [view] and drops its image, so a recycled view shows nothing old. */
    @JvmStatic
    fun clear(view: ImageView?) {
        if (view == null) return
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
        if (cornerRadius != null && cornerRadius > 0) {
            request.transform(RoundedCorners(cornerRadius)).into(view)
        } else {
            request.into(view)
        }
    }

    /** Shows [text] in [view], or hides the view when there is no text. */
    @JvmStatic
    fun setTextOrHide(view: TextView, text: CharSequence?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** Joins names for a single line, for example genres: "Drama, Comedy". */
    @JvmStatic
    fun join(items: List<String>?): String = items.orEmpty().filter { it.isNotEmpty() }.joinToString(", ")

    /** Joins lines of text, one per line. */
    @JvmStatic
    fun joinLines(lines: List<String?>?): String = lines.orEmpty().filterNot { it.isNullOrEmpty() }.joinToString("\n")
}
