/*
 * Epoxy model that shows one programme-guide entry as a poster card. It fills the poster, title,
 * time text, overlay, age and badge from item, settings and the flags, and on unbind it removes
 * the click listener and clears the image. Each Epoxy hook casts its holder to PosterCardHolder2,
 * the type v creates, and then calls bindHolder or applyTabletLayout. item and settings must be
 * set before binding, and on tablets margins and itemSize too, or
 * UninitializedPropertyAccessException is thrown.
 */
package unnamed

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import java.util.concurrent.TimeUnit

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModel
import tv.evrodor.kartinatv.tv.dto.TVChannel
class EpgItemModel : EpoxyModelWithHolder<EpoxyHolder>(), GeneratedModel<EpoxyHolder> {
    var channel: TVChannel? = null
    var item: EpgItem? = null
    var margins: Margins? = null
    var itemSize: PosterSize? = null
    var settings: EpgSettingsItem? = null
    var played: Boolean = false
    var recommended: Boolean = false
    var showDate: Boolean = false
    /**
     * equals and hashCode only check whether this is null, so two models that differ only in which
     * callback they hold are equal.
     */
    var onClick: WrappedEpoxyModelClickListener<*, *>? = null

    /**
     * Set once in init: 110 dp when screenWidthDp is 0 to 599, otherwise 120 dp. It is used only
     * as the requested poster image size, never as the card's own size.
     */
    val itemWidth: Int
    val itemHeight: Int

    init {
        val displayMetrics = Resources.getSystem().configuration.screenWidthDp

        itemWidth = when {
            displayMetrics in 0 until 600 -> CommonUtils2.dpToPx(110)   // телефон
            else -> CommonUtils2.dpToPx(120)                   // планшет
        }

        // Computed in floats and then truncated: if dpToPx gives 330 px, the height is 330 / 9 *
        // 16 = 586.67, stored as 586.
        itemHeight = ((itemWidth / 9f) * 16f).toInt()          // 16:9
    }

    override fun a(position: Int, holder: Any) {
        t(position, "The model was changed during the bind call.")
    }

    override fun b(position: Int, holder: Any) {
        t(position, "The model was changed between being added to the controller and being bound.")
    }

    override fun c(controller: EpoxyController) {
        controller.addInternal(this)
        d(controller)
    }

    override fun e(holder: Any) {
        val typedHolder = holder as PosterCardHolder2
        bindHolder(typedHolder)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is EpgItemModel || !super.equals(other)) {
            return false
        }
        val previous = other
        // channel is compared even though bindHolder never reads it, so a change of channel alone
        // still makes the models unequal.
        return channel == previous.channel &&
                item == previous.item &&
                margins == previous.margins &&
                itemSize == previous.itemSize &&
                settings == previous.settings &&
                played == previous.played &&
                recommended == previous.recommended &&
                showDate == previous.showDate &&
                (onClick == null) == (previous.onClick == null)
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals, in the same order, so equal models get equal hashes.
        var result = super.hashCode() * 28629151
        result += (channel?.hashCode() ?: 0)
        result = (result * 31) + (item?.hashCode() ?: 0)
        result = (result * 31) + (margins?.hashCode() ?: 0)
        result = (result * 31) + (itemSize?.hashCode() ?: 0)
        result = (result * 31) + (settings?.hashCode() ?: 0)

        result = (result * 31) + if (played) 1 else 0
        result = (result * 31) + if (recommended) 1 else 0
        result = (result * 31) + if (showDate) 1 else 0
        result = (result * 31) + if (onClick != null) 1 else 0

        return result
    }

    override fun i(): Int = R.layout.poster_card_item

    override fun l(id: Long): EpoxyModel<EpoxyHolder> {
        super.l(id)
        return this
    }

    override fun p(holder: Any) {
        val typedHolder = holder as PosterCardHolder2
        applyTabletLayout(typedHolder)
    }

    override fun s(holder: Any) {
        val typedHolder = holder as PosterCardHolder2

        // On unbind the listener is removed and the image load is cleared, so a recycled card
        // keeps neither this model's callback nor its poster.
        val card = typedHolder.parent.getValue(typedHolder, PosterCardHolder2.viewDelegates[0]) as ViewGroup
        card.setOnClickListener(null)

        val posterImage = typedHolder.poster.getValue(typedHolder, PosterCardHolder2.viewDelegates[1])
        ImageLoader.clear(posterImage as ImageView?)
    }

    override fun toString(): String =
        "EpgModel_{" +
                "channel=" + channel +
                ", item=" + item +
                ", margins=" + margins +
                ", itemSize=" + itemSize +
                ", settings=" + settings +
                ", played=" + played +
                ", recommended=" + recommended +
                ", showDate=" + showDate +
                ", onClick=" + onClick +
                "}" + super.toString()

    override fun u(holder: EpoxyHolder) {
        val typedHolder = holder as PosterCardHolder2
        bindHolder(typedHolder)
    }

    override fun v(): EpoxyHolder {
        return PosterCardHolder2()
    }

    override fun w(holder: EpoxyHolder) {
        val typedHolder = holder as PosterCardHolder2
        applyTabletLayout(typedHolder)
    }

    fun setOnClick(onClick: ModelClickCallback?) {
        o()
        // A null callback clears the listener; otherwise it is wrapped, so bindHolder can pass it
        // straight to setOnClickListener.
        this.onClick = if (onClick == null) null else WrappedEpoxyModelClickListener(onClick)
    }

    fun applyTabletLayout(holder: PosterCardHolder2) {
        val configuration = Resources.getSystem().configuration
        // Here a tablet means smallestScreenWidthDp of at least 600, while init uses
        // screenWidthDp. A phone in landscape can therefore get the 120 dp image width but still
        // keep the layout's own size and margins.
        val isTablet = configuration.smallestScreenWidthDp >= 600

        if (!isTablet) return

        val view = holder.parent
            .getValue(holder, PosterCardHolder2.viewDelegates[0]) as ViewGroup

        (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = (margins ?: uninitialized("margins")).start
            marginEnd = (margins ?: uninitialized("margins")).end
            val size = itemSize ?: uninitialized("itemSize")
            width = size.width
            height = size.height
            view.layoutParams = this
        }
    }

    fun bindHolder(holder: PosterCardHolder2) {
        (holder.parent
            .getValue(holder, PosterCardHolder2.viewDelegates[0]) as ViewGroup)
            .setOnClickListener(onClick)

        val poster = holder.poster.getValue(holder, PosterCardHolder2.viewDelegates[1]) as ImageView

        val backgroundUrl = ImageUrls.getLazyInstance().buildImageUrl(itemHeight, itemWidth, requireItem().background, null)
        ImageLoader.load(poster, backgroundUrl)
        val title = holder.title.getValue(holder, PosterCardHolder2.viewDelegates[2]) as TextView

        val itemObj = requireItem()
        var baseTitle = itemObj.title
        val subtitle = itemObj.subtitle ?: ""
        // A period is added only when a subtitle follows and the title has no closing punctuation.
        // Title "News" with subtitle "Sport" gives "News. Sport", while an empty subtitle leaves
        // "News " with a trailing space from the format.
        if (!baseTitle.endsWith(".") && !baseTitle.endsWith("?") && !baseTitle.endsWith("!") &&
            !baseTitle.endsWith("...") && subtitle.isNotEmpty()) {
            baseTitle += "."
        }
        val titleText = String.format("%s %s", baseTitle, subtitle)
        title.text = titleText

        val time = holder.time.getValue(holder, PosterCardHolder2.viewDelegates[4]) as TextView
        val start = itemObj.start
        val end = itemObj.end
        val category = itemObj.category
        val ts = (settings ?: uninitialized("settings")).ts
        // showDate switches from formatTimeRange to formatDateRange; both take the offset ts and
        // the item's start and end.
        val tv = if (showDate) {
            ImageLoader.formatDateRange(ts, start, end)
        } else {
            ImageLoader.formatTimeRange(ts, start, end)
        }
        // A null or empty category leaves the time range on its own; otherwise the two are joined
        // with two spaces, a bar and two spaces.
        if (category?.isNotEmpty() == true) {
            time.text = String.format("%s  |  %s", tv, category)
        } else {
            time.text = tv
        }

        val stroke = holder.stroke.getValue(holder, PosterCardHolder2.viewDelegates[3]) as ImageView

        run {
            val strokeSettings = settings ?: uninitialized("settings")
            val isPlayed = played && !recommended
            val timeSec = start
            // start and end are compared with this epoch-second value. ts is an offset in hours:
            // ts 3 becomes 10800 s.
            val nowSec = Clock.currentMillis() / 1000

            // Archiving needs all of these: archive is on, catchup is non-zero, the start is at or
            // after catchup and already past, and the start plus the offset is newer than the
            // 14-day limit.
            val catchup = strokeSettings.catchup
            val tzOffsetSec = TimeUnit.HOURS.toSeconds(strokeSettings.ts.toLong())

            // 1209600 s = 14 days
            val canArchive = strokeSettings.archive && catchup != 0L && timeSec >= catchup && timeSec < nowSec &&
                    tzOffsetSec + timeSec > nowSec - 1209600L
            val isNow = nowSec >= timeSec && nowSec <= end

            val teleteka = strokeSettings.teleteka
            // The order decides the overlay. Played, unless recommended, wins over everything. An
            // entry that can't be archived gets the plain overlay even while airing. Next comes
            // airing now, then catchup unless both the item and the settings allow teleteka.
            // Example: start an hour ago, end in ten minutes, archive on and catchup at or before
            // start gives carousel_item_now.
            val drawableRes = when {
                isPlayed -> R.drawable.carousel_item_played
                !canArchive -> R.drawable.carousel_item_overlay
                isNow -> R.drawable.carousel_item_now
                itemObj.teleteka <= 0 || !teleteka -> R.drawable.carousel_item_catchup
                else -> R.drawable.carousel_item_teleteka
            }
            stroke.setImageResource(drawableRes)
        }

        val age = holder.age.getValue(holder, PosterCardHolder2.viewDelegates[5]) as TextView
        requireItem().let { item ->
            val ageText = item.age
            ImageLoader.setTextOrHide(age, ageText)
        }

        val recommendedView = holder.recommendedBadge.getValue(holder, PosterCardHolder2.viewDelegates[6]) as View
        recommendedView.visibility = if (recommended) View.VISIBLE else View.GONE
    }

    fun requireItem(): EpgItem = item ?: uninitialized("item")

    private fun uninitialized(name: String): Nothing =
        throw UninitializedPropertyAccessException("lateinit property $name has not been initialized")
}
