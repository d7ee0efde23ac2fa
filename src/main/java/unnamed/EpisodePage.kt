package unnamed

import base.IviBaseEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tv.evrodor.kartinatv.vod.ivi.dto.IviEpisode

/**
 * One page of the episodes of an IVI compilation or season (MobileApiService.getCompilationVideos,
 * getSeasonVideos): "result" holds the episodes; without that key the page is empty.
 */
@Serializable
data class EpisodePage(
    @SerialName("result")
    val episodes: List<IviEpisode> = listOf(),
) : IviBaseEntity() {
    /** The episodes, under the name the season loader reads them by. */
    val items: List<IviEpisode> get() = episodes
}
