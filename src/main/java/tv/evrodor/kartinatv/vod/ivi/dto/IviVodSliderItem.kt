/*
 * Serializable slider entry; JSON object_info fills item, and absent fields fall back to defaults.
 */
package tv.evrodor.kartinatv.vod.ivi.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IviVodSliderItem(
    val title: String = "",
    val type: String = "",
    @SerialName("object_info")
    val item: IviVodItem = IviVodItem()
)
