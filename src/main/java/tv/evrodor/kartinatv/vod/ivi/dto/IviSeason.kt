package tv.evrodor.kartinatv.vod.ivi.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A season of an IVI compilation with its episodes. An absent episodeCount decodes as 0 (null only
 * when the input says null); an absent requestTime takes the time of decoding.
 * The Java file of the same name in pending/ is a copy of this class.
 */
@Serializable
@Parcelize
data class IviSeason(
    @JvmField val id: Long = 0,
    @JvmField val title: String = "",
    @JvmField val number: Int = 0,
    @JvmField val items: List<IviEpisode> = emptyList(),
    @JvmField val episodeCount: Int? = 0,
    @JvmField val fake: Boolean = false,
    @JvmField val requestTime: Long = System.currentTimeMillis(),
) : Parcelable {
    /** The episodes of the season. */
    fun getItem(): List<IviEpisode> = items

    /** The title, or "Сезон: " and the number when the title is empty. */
    fun displayTitle(): String = title.ifEmpty { "Сезон: $number" }
}
