package unnamed

import base.IviBaseEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tv.evrodor.kartinatv.vod.ivi.dto.IviHistoryItem

/**
 * The IVI video watch time answer (MobileApiService.getVideoWatchTime): "result" lists, per video
 * id asked for, the position reached; without that key the list is empty.
 */
@Serializable
data class VideoWatchTimeResponse(
    @SerialName("result")
    val videos: List<IviHistoryItem> = listOf(),
) : IviBaseEntity() {
    /** The entries, under the name the loaders read them by. */
    val items: List<IviHistoryItem> get() = videos
}
