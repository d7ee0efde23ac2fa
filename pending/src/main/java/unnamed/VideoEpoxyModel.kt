/*
 * Binds a StartEpisode to a media card: title, description, a date-gated download indicator,
 * duration with watch progress, a poster image and a play button. video is lateinit and must be
 * set before bind; shown and progress are inherited, not declared here. The poster's aspect ratio
 * is set only when the view is attached.
 */
package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import tv.evrodor.kartinatv.vod.start.dto.StartEpisode

abstract class VideoEpoxyModel : BaseProgressItem() {
    lateinit var video: StartEpisode
    /**
     * Parsed in place of a missing episode date, so the indicator then depends only on shown and
     * the current time.
     */
    val fallbackDate: String = "2023-01-01T00:00:00"
    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

    override fun getDefaultLayout(): Int = R.layout.media_card

    override fun bind(holder: MediaCardViewHolder) {
        super.bind(holder)
        holder.title2.text = video.title
        holder.description2.text = video.description
        // Visible only once the video's date has been reached.
        holder.downloadState2.visibility =
            if (shown && now() >= LocalDateTime.parse(video.date ?: fallbackDate, dateFormatter)
                    .toEpochMillis()
            ) View.VISIBLE else View.GONE
        video.duration?.takeIf { it > 0 }?.let {
            // Percent watched is progress times 100 over the duration in whole seconds, e.g.
            // progress 60 with duration 120000 gives 50.
            val p = progress * 100 / ((it / 1000).toFloat())
            holder.duration2.text = it.format()
            holder.duration2.visibility = View.VISIBLE
            holder.watchProgress2.progress = p
            holder.watchProgress2.visibility = if (p > 0) View.VISIBLE else View.GONE
            // At 95 percent or more the episode counts as watched and the overlay shows.
            holder.watchOverlay2.visibility = if (p >= 95f) View.VISIBLE else View.GONE
        } ?: run {
            holder.duration2.visibility = View.GONE
            holder.watchProgress2.visibility = View.GONE
            holder.watchOverlay2.visibility = View.GONE
        }
        ImageLoader.load(
            holder.poster2,
            ImageRequests.forView(holder.poster2, ImageRequests.imageUrl(video.poster?.url), "startru"),
        )
        // The play button shows exactly when the watched overlay doesn't, so this has to run after
        // the overlay's visibility is set.
        holder.play.visibility =
            if (holder.watchOverlay2.visibility != View.VISIBLE) View.VISIBLE else View.GONE
    }

    override fun onViewAttachedToWindow(holder: MediaCardViewHolder) {
        holder.poster2.run {
            (layoutParams as ConstraintLayout.LayoutParams).run {
                // Fixes the poster at 75 wide to 38 high within the ConstraintLayout.
                dimensionRatio = "75:38"
                layoutParams = this
            }
        }
    }
}
