/*
 * Binds an IviEpisode to a list row holder: the title, the first non-empty description text, the
 * duration and watch progress from the first item, the poster image and the play button. The e and
 * u entry points both go to bind, while p and w give the poster a 16:9 ratio.
 */
package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import com.airbnb.epoxy.EpoxyHolder
import tv.evrodor.kartinatv.vod.ivi.dto.IviEpisode
abstract class VideoItemModel : BaseProgressItem() {
    lateinit var video: IviEpisode

    final override fun e(holder: Any?) {
        bind(holder as VideoItemHolder)
    }

    override fun i(): Int = R.layout.layout_list_video_item

    final override fun p(holder: Any?) {
        (holder as VideoItemHolder).poster.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = "16:9"
        }
    }

    final override fun u(holder: EpoxyHolder) {
        bind(holder as VideoItemHolder)
    }

    final override fun w(holder: EpoxyHolder) {
        (holder as VideoItemHolder).poster.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = "16:9"
        }
    }

    final override fun bind(holder: VideoItemHolder) {
        super.bind(holder)
        holder.title.text = video.title
        // Falls back from description to subtitle to altText, ending at an empty string when all
        // of them are null or empty.
        var desc = video.description
        if (desc.isNullOrEmpty()) {
            desc = video.subtitle
            if (desc.isNullOrEmpty()) {
                desc = video.altText ?: ""
            }
        }
        holder.description.text = desc

        val file = video.items.firstOrNull()
        // A missing first item or a duration of zero or less takes the else branch, which hides
        // all three progress views, so the percent is computed only for a positive duration.
        if (file != null && file.duration > 0) {
            // This is the share of the duration given by selected. For example, selected 570 and
            // duration 600 give 95, which shows both the progress bar and the watched overlay.
            val percent = (selected * 100f) / file.duration
            holder.duration.text = (file.duration * 1000L).toDuration()
            holder.duration.visibility = View.VISIBLE
            holder.downloadProgress.progress = percent
            holder.downloadProgress.visibility = if (percent > 0f) {
                View.VISIBLE
            } else {
                View.GONE
            }
            holder.watchOverlay.visibility = if (percent >= 95f) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            holder.duration.visibility = View.GONE
            holder.downloadProgress.visibility = View.GONE
            holder.watchOverlay.visibility = View.GONE
        }

        holder.poster.imageLoad(
            holder.poster.buildImageUrlForView(
                video.poster, "iviru"
            )
        )

        // Reads the overlay state set above, so the play button shows exactly when the overlay is
        // hidden.
        holder.play.visibility = if (holder.watchOverlay.isVisible) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}
