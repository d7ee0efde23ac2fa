/*
 * Shows text in uppercase without changing the stored text. Spanned input gets a SpannableString
 * copy that keeps its spans; null stays null, and focus changes are ignored.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.TransformationMethod
import android.view.View

import java.util.Locale

class AllCapsTransformationMethod(context: Context) : TransformationMethod {
    /**
     * The locale is read once at construction; when it is null, the default locale is used at each
     * call.
     */
    val locale: Locale? = context.resources.configuration.locale

    override fun getTransformation(source: CharSequence?, view: View): CharSequence? {
        if (source == null) {
            return null
        }

        val toUpper = source.toString().uppercase(locale ?: Locale.getDefault())

        if (source is Spanned) {
            val sp = SpannableString(toUpper)
            // Spans are copied at the same offsets, from 0 to the source's length.
            TextUtils.copySpansFrom(source, 0, source.length, null, sp, 0)
            return sp
        } else {
            return toUpper
        }
    }

    override fun onFocusChanged(
        view: View,
        sourceText: CharSequence,
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?,
    ) {
    }
}
