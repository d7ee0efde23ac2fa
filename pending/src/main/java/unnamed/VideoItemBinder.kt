package unnamed

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import tv.evrodor.kartinatv.vod.mediateka.dto.MediatekaEpisode

/**
 * Video card with poster, title, description, duration, watch progress,
 * and a play button shown while the video is not marked as watched.
 */
abstract class VideoItemBinder : BaseProgressItem() {
    /**
     * Must be assigned before bind; an unset lateinit throws on read.
     */
    lateinit var video: MediatekaEpisode

    /** The seconds of [video] already watched. */
    @JvmField
    var progress: Long = 0L

    override fun getLayoutId(): Int = R.layout.media_card_item
    override fun setAspectRatio(holder: MediaCardViewHolder) {
        // Set the aspect ratio for the poster image
        holder.poster.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // Ratio is width:height, so poster height follows its width.
            dimensionRatio = "16:9"
        }
    }

    override fun bind(holder: MediaCardViewHolder) {
        super.bind(holder)
        
        holder.title.text = video.title
        holder.description.text = video.description
        // Download indicator needs both showButton and a non-empty URL.
        holder.downloadState.visibility = if (showButton && video.media.download.url.isNotEmpty()) VISIBLE else GONE
        // Set duration if available
        video.duration?.takeIf { it > 0 }?.let { duration ->
            val percentageWatched = progress * 100f / duration
            
            // Show duration and progress indicators
            holder.duration.text = TimeFormatter.formatTimeToDuration(duration * 1000)
            holder.duration.visibility = VISIBLE
            // If there's watch progress, show the progress bar
            holder.watchProgress.progress = percentageWatched
            // progress 270 over duration 300 gives 90: bar shown, watched overlay hidden; 95 or more
            // shows the overlay.
            holder.watchProgress.visibility = if (percentageWatched > 0f) VISIBLE else GONE
            holder.watchOverlay.visibility = if (percentageWatched >= 95f) VISIBLE else GONE
        } ?: run {
            // Hide duration and progress if no duration
            holder.duration.visibility = GONE
            holder.watchProgress.visibility = GONE
            holder.watchOverlay.visibility = GONE
        }

        // Load poster
        holder.poster.loadImage(holder.poster.buildImageUrlForView(video.posterPath, origin))
        
        // Show the play button unless the watched overlay is visible
        holder.play.visibility = if (holder.watchOverlay.visibility != VISIBLE) {
            // Reads overlay visibility set above, so this must stay after the duration block.
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    lateinit var origin: String
}
