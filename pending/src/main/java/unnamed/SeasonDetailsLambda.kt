/*
 * Loads the episodes of one season and emits them to a collector inside an ApiResult.
 * IviSeasonLoader runs under SafeCall, and on success with data the page's episodes are joined
 * with the season's id, number and title into an IviSeriesBlock.
 */
package unnamed

import java.util.ArrayList
import tv.evrodor.kartinatv.vod.ivi.dto.IviSeason

internal class SeasonDetailsLambda(
    private val contentId: Any?,
    private val season: Any?,
    private val seasons: ArrayList<*>,
    private val extra: Any?,
    private val autoPlay: Boolean,
    private val requestInfo: SeasonEpisodeLoader,
    private val title: String
) : suspend (SuspendAction2<in ApiResult<IviSeriesBlock>>) -> Unit {

    override suspend fun invoke(collector: SuspendAction2<in ApiResult<IviSeriesBlock>>) {
        val loader = IviSeasonLoader(null, contentId, extra, autoPlay, requestInfo, title)
        val outcome = SafeCall.execute(loader) as ApiResult<*>?
        if (outcome?.status == LoadStatus.SUCCESS) {
            val payload = outcome?.data
            if (payload != null) {
                // The position is looked up but not used
                (seasons as List<Any?>).indexOf(season)
                val page = payload as EpisodePage
                // season must be an IviSeason or this cast throws.
                val currentSeason = season as IviSeason
                val result = IviSeriesBlock(
                    currentSeason.id,
                    currentSeason.number,
                    currentSeason.title,
                    page.episodes
                )
                collector.emit(ApiResult(LoadStatus.SUCCESS, result, null))
                return
            }
        }
        // Reached on any non-success status or null payload, so the outcome and its error must
        // both be non-null here.
        collector.emit(ApiResult(LoadStatus.ERROR, null, outcome!!.error!!))
    }
}
