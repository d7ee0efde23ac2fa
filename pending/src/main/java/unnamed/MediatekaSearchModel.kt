/*
 * Shows a search result as a poster sized to a PosterSize, with a logo drawn over it when the view
 * is a ForegroundImageView. The logo paddings are fixed once per model in init from the system
 * screen width; bind loads both images, and onViewAttachedToWindow copies the size and margins
 * onto the view's layout params.
 */
package unnamed

import android.content.res.Resources
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import tv.evrodor.kartinatv.base.view.ForegroundImageView

import com.airbnb.epoxy.EpoxyModelWithHolder
@EpoxyModelClass
abstract class MediatekaSearchModel : EpoxyModelWithHolder<SearchLogoHolder>(0) {
    @EpoxyAttribute
    lateinit var poster: String

    @EpoxyAttribute
    var logo: String? = null

    @EpoxyAttribute
    lateinit var origin: String

    @EpoxyAttribute
    lateinit var size: PosterSize

    @EpoxyAttribute
    lateinit var margins: Margins

    private val smallPadding: Int
    private val largePadding: Int

    override fun bind(holder: SearchLogoHolder) {
        super.bind(holder)
        ImageLoader.load(
            holder.containerView,
            ImageRequests.sized(size.width, size.height, ImageRequests.posterUrl(poster), origin),
        )
        // Any other view type skips the logo step, so only the poster is loaded.
        val view = holder.containerView as? ForegroundImageView ?: return
        // The bottom padding is the sum of both paddings, e.g. 14 + 3 on a narrow screen before
        // toPx.
        ImageLoader.loadLogo(
            imageView = view,
            resource = logo,
            paddingTop = smallPadding,
            paddingBottom = largePadding + smallPadding,
        )
    }

    override fun getDefaultLayout() = R.layout.search_logo

    override fun onViewAttachedToWindow(holder: SearchLogoHolder) {
        holder.containerView.run {
            (layoutParams as ViewGroup.MarginLayoutParams).let { params ->
                params.marginStart = margins.start
                params.marginEnd = margins.end
                // Width and height are the same values passed to the poster request, so the view
                // matches the loaded image.
                params.width = size.width
                params.height = size.height
                // Reassigning the params makes the view take up the changed margins and size.
                layoutParams = params
            }
        }
    }

    init {
        // Larger paddings on screens at least 600dp wide.
        smallPadding = when {
            Resources.getSystem().configuration.smallestScreenWidthDp >= 600 -> 4f
            else -> 3f
        }.toPx()
        largePadding = when {
            Resources.getSystem().configuration.smallestScreenWidthDp >= 600 -> 18f
            else -> 14f
        }.toPx()
    }
}
