package tv.evrodor.kartinatv.search.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tv.evrodor.kartinatv.base.dto.Links

/**
 * One airing of a programme found by the search ([SearchEpgItem.top]): its channel, start and end
 * (seconds) and its links. Absent keys take the defaults.
 */
@Serializable
@Parcelize
data class SearchTopItem(
    val channel: SearchEpgChannel? = null,
    val start: Long = 0,
    val end: Long = 0,
    @SerialName("_links") val links: Links = Links(),
) : Parcelable
