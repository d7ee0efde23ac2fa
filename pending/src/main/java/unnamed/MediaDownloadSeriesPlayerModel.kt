/*
 * Binds one episode card in an Epoxy list: a video and an origin string fill a
 * MediaCardViewHolder's poster, title, duration and watch-progress views. The bind hooks assert
 * that the model did not change after it was added or while it was being bound. equals and
 * hashCode cover every bound field, so the controller can detect changed cards.
 */
package unnamed

import com.airbnb.epoxy.EpoxyHolder

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.EpoxyController
class MediaDownloadSeriesPlayerModel : Item4(), BindValidation {
    /**
     * Must be set before bind reads it; equals, hashCode and toString read it through videoOrNull
     * so that they still work on unset models.
     */
    lateinit var video: VideoItem
    lateinit var origin: String

    // Reads the properties without throwing while they are still unset.
    private val videoOrNull: VideoItem?
        get() = if (this::video.isInitialized) video else null

    private val originOrNull: String?
        get() = if (this::origin.isInitialized) origin else null

    override fun afterBind(index: Int, holder: Any?) {
        assertNotChanged(index, "The model was changed during the bind call.")
    }

    override fun beforeBind(index: Int, holder: Any?) {
        assertNotChanged(index, "The model was changed between being added to the controller and being bound.")
    }

    override fun addToController(controller: EpoxyController) {
        controller.addInternal(this)
        validateAddition(controller)
    }

    override fun bindObject(holder: Any?) {
        this.bind(holder as MediaCardViewHolder)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        // Click listeners count only as set or unset, so replacing one listener with another keeps
        // the models equal.
        if (other !is MediaDownloadSeriesPlayerModel || !super.equals(other)) return false
        return videoOrNull == other.videoOrNull &&
            originOrNull == other.originOrNull &&
            selected == other.selected &&
            position == other.position &&
            (onClick == null) == (other.onClick == null) &&
            download == other.download &&
            downloadAvailable == other.downloadAvailable &&
            (onDownloadClick == null) == (other.onDownloadClick == null)
    }

    override fun hashCode(): Int {
        // Fields are folded in the same order as in equals, with multiplier 31. Listeners add 1 or
        // 0, and the Long position becomes an Int by xoring its high half into its low half.
        var result = super.hashCode() * 28629151
        result = (result + (videoOrNull?.hashCode() ?: 0)) * 31
        result = ((result + (originOrNull?.hashCode() ?: 0)) * 31 + (if (selected) 1 else 0)) * 31
        result = ((result + (position xor (position ushr 32)).toInt()) * 31 + (if (onClick != null) 1 else 0)) * 31
        return ((result + (download?.hashCode() ?: 0)) * 31 + (if (downloadAvailable) 1 else 0)) * 31 +
            (if (onDownloadClick != null) 1 else 0)
    }

    override fun layoutRes(): Int = R.layout.inflate_media_card

    override fun withId(id: Long): Item2 {
        super.withId(id)
        return this
    }

    override fun prepareView(holder: Any) {
        val holder = holder as MediaCardViewHolder

        val view = holder.poster
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        // This is set on every prepare, so the poster is 16:9 whatever ratio the view had before;
        // prepareHolder applies the same rule.
        params.dimensionRatio = "16:9"
        view.layoutParams = params
    }

    override fun unbindObject(holder: Any?) {
        val holder = holder as MediaCardViewHolder
        super.unbind(holder)
    }

    override fun toString(): String =
        "MediaDownloadSeriesPlayerModel_{video=$videoOrNull, origin=$originOrNull, selected=$selected, " +
            "position=$position, onClick=$onClick, download=$download, downloadAvailable=$downloadAvailable, " +
            "onDownloadClick=$onDownloadClick}" + super.toString()

    override fun bindHolder(holder: EpoxyHolder) {
        this.bind(holder as MediaCardViewHolder)
    }

    override fun createHolder(): EpoxyHolder = MediaCardViewHolder()

    override fun prepareHolder(holder: EpoxyHolder) {
        val holder = holder as MediaCardViewHolder

        val view = holder.poster
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.dimensionRatio = "16:9"
        view.layoutParams = params
    }

    override fun bind(holder: MediaCardViewHolder) {
        super.bind(holder)

        ImageLoader.load(
            holder.poster,
            ImageUrls.buildImageUrl(0, 0, video.image, origin)
        )

        var title: String? = video.seasonTitle
        // Episodes with this season title get no prefix. Any other season title is joined to the
        // episode title, e.g. "Season 1" and "Pilot" give "Season 1: Pilot".
        if (title == "Отдельные эпизоды") {
            title = null
        }
        val titlePrefix = title?.plus(": ") ?: ""

        holder.title.text = titlePrefix + video.title
        holder.description.text = ""
        // Null or non-positive durations count as unknown, which hides the duration and progress
        // views below.
        val duration = video.duration?.takeIf { it > 0 }
        if (duration != null) {
            // This is a percentage of position over duration; e.g. position 570 of duration 600
            // gives 95, which shows the watched overlay.
            val progress = position * 100f / duration

            // The formatter receives milliseconds, so duration is read as seconds.
            holder.duration.text = TimeConstants2.formatDuration(duration * 1000)
            holder.duration.visibility = View.VISIBLE

            holder.watchProgress.progress = progress
            holder.watchProgress.visibility = if (progress > 0f) View.VISIBLE else View.GONE
            holder.watchOverlay.visibility = if (progress >= 95f) View.VISIBLE else View.GONE
            return
        }
        holder.duration.visibility = View.GONE
        holder.watchProgress.visibility = View.GONE
        holder.watchOverlay.visibility = View.GONE
    }
}
