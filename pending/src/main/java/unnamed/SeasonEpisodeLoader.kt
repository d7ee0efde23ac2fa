package unnamed

import kotlin.math.ceil
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import tv.evrodor.kartinatv.vod.ivi.dto.IviSeason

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

    suspend fun loadSeasonEpisodes(seasonId: String, season: IviSeason): ApiResult<EpisodePage> {
        val episodeCount = season.episodeCount?.toDouble() ?: 0.0
        // Episodes are fetched in pages of 100. For example, 250 episodes gives ceil(2.5) = 3
        // requests. A null or zero count gives no requests and an empty success page.
        val subPages = ceil(episodeCount / 100.0).toInt()

        val episodes = ArrayList<ContentItem>()
        val perPage = 100

        for (i in 0 until subPages) {
            val from = perPage * i
            // The range is inclusive, so page index 1 asks for 100..199.
            val to = perPage * (i + 1) - 1
            val numbers = season.number

            val response = api.fetchItemsPaged(
                from = from,
                to = to,
                numbers = numbers,
                seasonId = seasonId
            )

            val dataItems = response.data?.items ?: emptyList()
            episodes.addAll(dataItems)
        }
        return ApiResult(LoadStatus.SUCCESS, EpisodePage(episodes), null)
    }
}
