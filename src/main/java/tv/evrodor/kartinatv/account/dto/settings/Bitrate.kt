/*
 * Serializable bitrate setting that pairs a current integer value with the list of allowed options
 * read from the "allowed" key; both default to empty or zero.
 */
package tv.evrodor.kartinatv.account.dto.settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Bitrate(
    val value: Int = 0,
    @SerialName("allowed") val items: List<BitrateItem> = emptyList()
)
