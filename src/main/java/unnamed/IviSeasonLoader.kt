/*
 * Loads one season's episodes, either as a fixed index range from the api or through the
 * repository's season loader, depending on paged.
 */
package unnamed

import tv.evrodor.kartinatv.vod.ivi.dto.IviSeason

class IviSeasonLoader(
    private val holder: Any?,
    private val season: IviSeason,
    private val paged: Boolean,
    private val repository: SeasonEpisodeLoader,
    private val seasonId: String,
) {
    suspend operator fun invoke(): Any? {
        val number = season.number
        // Paged requests ask for 50 episodes per page.
        return if (paged) {
            // For example, season 2 requests 100 through 149 inclusive.
            repository.api.fetchRange(seasonId, number * 50, (number + 1) * 50 - 1)
        } else {
            repository.loadSeasonEpisodes(seasonId, season)
        }
    }
}
