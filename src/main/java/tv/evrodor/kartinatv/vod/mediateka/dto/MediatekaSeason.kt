/*
 * Models a season decoded from JSON, where the "episodes" key fills items, and hands those same
 * episodes to the Season interface.
 */
package tv.evrodor.kartinatv.vod.mediateka.dto

import series.Season
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class MediatekaSeason(
    val id: String? = null,
    val title: String? = null,
    val number: Int? = null,
    @SerialName("episodes")
    val items: List<MediatekaEpisode> = emptyList(),
) : Parcelable, Season {
    override val episodes: List<MediatekaEpisode>
        get() = items

    // Falls back to a numbered label (at least 1) when no title is set
    val displayTitle: String
        get() {
            val n = number ?: 0
            // A null, zero or negative number becomes 1, so number -2 gives "Сезон 1"; an empty
            // title is treated as missing, like null.
            val seasonNum = if (n > 0) n else 1
            return if (!title.isNullOrEmpty()) title else "Сезон $seasonNum"
        }
}
