/*
 * Loads a season's episodes by requesting fixed-size pages from the API client one after another
 * and appending them in order. The paged/unpaged overload hands the work to IviSeasonLoader,
 * passing this loader along. The companion holds a map read from a raw JSON resource the first
 * time the companion is used.
 */
package unnamed

import kotlin.math.ceil
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import tv.evrodor.kartinatv.vod.ivi.dto.IviSeason
import tv.evrodor.kartinatv.R
import tv.evrodor.kartinatv.vod.ivi.dto.IviEpisode as ContentItem

class SeasonEpisodeLoader(val api: MobileApiClient,
                          val tokenStore: ContentApiClient,
                          val errorReporter: ShotStatsClient,
                          val dispatcher: Dispatcher2) {
    companion object {
        // Загружаем map из ресурсов
        val RESOURCE_MAP: Map<Long, String> = try {
            val resources = AppUtils.getResources2()
            val inputStream = resources.openRawResource(R.raw.km_ivi_mapping)
            val reader = inputStream.bufferedReader()
            val json = reader.readText()
            RemoteConfigLoader.jsonParser.decodeFromString(MapSerializer(Long.serializer(), String.serializer()), json)
        } catch (e: Exception) {
            emptyMap()
        }
    }

    /**
     * The episodes of [season] of the compilation [vodId]: in pages of 50 when [paged], else all of
     * them (IviSeasonLoader); the season loader of the IVI view model reads the result.
     */
    suspend fun loadSeasonEpisodes(paged: Boolean, vodId: String, season: IviSeason): ApiResult<*>? =
        IviSeasonLoader(null, season, paged, this, vodId)() as ApiResult<*>?

    suspend fun loadSeasonEpisodes(seasonId: String, season: IviSeason): ApiResult<EpisodePage> {
        // A null count gives 0 pages, so the method makes no request and returns success with no
        // episodes. 250 episodes gives ceil(2.5) = 3 requests, with from/to of 0/99, 100/199 and
        // 200/299.
        val episodeCount = season.episodeCount?.toDouble() ?: 0.0
        val subPages = ceil(episodeCount / 100.0).toInt()

        val episodes = ArrayList<ContentItem>()
        val perPage = 100

        for (i in 0 until subPages) {
            val from = perPage * i
            val to = perPage * (i + 1) - 1
            val numbers = season.number

            val response = api.fetchItemsPaged(
                offset = from,
                limit = to,
                genreFilter = numbers.toLong(),
                keyword = seasonId
            )

            val result = response as ApiResult<EpisodePage>?
            // A page that fails fails the season, with the page's error.
            if (result?.status != LoadStatus.SUCCESS) return ApiResult(LoadStatus.ERROR, null, result?.error)
            val dataItems = result.data?.items ?: emptyList()
            episodes.addAll(dataItems)
        }
        return ApiResult(LoadStatus.SUCCESS, EpisodePage(episodes), null)
    }
}
