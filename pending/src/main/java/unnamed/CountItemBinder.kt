/*
 * Binds one `RadioChannel` into a list row. It sets the click listener, the two-digit count, the
 * icon image, the title and a background chosen by `selected`. On devices whose smallest width is
 * at least 600dp it also applies a fixed size and optional margins.
 */
package unnamed

import android.content.res.Resources
import android.view.ViewGroup

import com.airbnb.epoxy.WrappedEpoxyModelClickListener
abstract class CountItemBinder : BoundView<MixedDelegate>() {
    lateinit var item: RadioChannel

    @JvmField
    var count = 0

    @JvmField
    var size: PosterSize? = null

    @JvmField
    var margin: Margins? = null

    @JvmField
    var clickListener: WrappedEpoxyModelClickListener<*, *>? = null

    @JvmField
    var selected: Boolean? = null

    override fun bind(holder: MixedDelegate) {
        holder.containerView.setOnClickListener(clickListener)
        // Pads to at least two digits: 7 shows as "07", while 123 stays "123".
        holder.countView.text = "%02d".format(count)
        ImageLoader.load(holder.imageView, item.vodIcon?.url)
        holder.titleView.text = item.title
        // `selected` has three states: true uses the pressed drawable, false passes 0, which
        // removes the background, and null uses a separate fixed resource.
        val background = when (selected) {
            true -> R.drawable.bg_pressed
            false -> 0
            else -> 2131230927
        }
        holder.containerView.setBackgroundResource(background)
        applySize(holder)
    }

    override val layout: Int
        get() = R.layout.item_vod_logo_button

    override fun unbind(holder: MixedDelegate) {
    }

    private fun applySize(holder: MixedDelegate) {
        // Fixed poster size only applies on tablets (smallest width of 600dp or more)
        if (Resources.getSystem().configuration.smallestScreenWidthDp >= 600 && size != null) {
            val view = holder.containerView
            // The container must sit in a parent whose layout params are `MarginLayoutParams`;
            // otherwise this cast throws.
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.width = size!!.width
            params.height = size!!.height
            margin?.let {
                params.setMarginStart(it.start)
                params.setMarginEnd(it.end)
            }
            // Reassigning the params is what makes the view lay itself out again with the new
            // size.
            view.layoutParams = params
        }
    }
}
