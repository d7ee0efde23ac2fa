/*
 * Runs one network request picked by mode through Network2.execute and emits one ApiResult into
 * the collector given to invoke. Mode 0 fetches a list through ApiCallAction and reduces it to the
 * newest matching episode. Mode 1 and every other mode run SeriesFetcher with flag 0 or 1 and pass
 * its data on unchanged. Each branch emits SUCCESS only when the status is SUCCESS and data is
 * non-null; otherwise it emits ERROR with the result's error.
 */
package unnamed

import java.text.SimpleDateFormat
import kotlinx.coroutines.flow.FlowCollector

// mode выбирает запрос и способ обработки ответа.
internal class LatestEpisodeLoader(
    private val provider: ApiService,
    private val gsonPath: String,
    private val mode: Int = 0
) : suspend (FlowCollector<ApiResult<Any?>>) -> Unit {

    override suspend fun invoke(action: FlowCollector<ApiResult<Any?>>) {
        when (mode) {
            0 -> {
                val result = Network2.execute(
                    ApiCallAction(2, null, provider)
                )

                if (result?.status == LoadStatus.SUCCESS && result.data != null) {
                    // The pattern carries no zone, so every timestamp is read in the default time
                    // zone.
                    val format = SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss"
                    )

                    // Последний по дате эпизод с нужным родителем
                    val latestEpisode =
                        (result.data as List<MediaItem>)
                            .filter { it.parentId == gsonPath && it.type == "Episode" }
                            .maxByOrNull {
                                // An item whose parse yields null ranks as time 0, so any episode
                                // dated after 1970 beats it; on equal times maxByOrNull keeps the
                                // first item in list order.
                                format.parse(it.date)?.time ?: 0L
                            }

                    // If no item passes the filter, maxByOrNull yields null and an empty
                    // MediaItem() goes out as SUCCESS, so this branch never emits null data on
                    // success.
                    action.emit(ApiResult(LoadStatus.SUCCESS, latestEpisode ?: MediaItem(), null))
                } else {
                    action.emit(ApiResult(LoadStatus.ERROR, null, result!!.error!!))
                }
            }
            // Mode 1 sends flag 0 to SeriesFetcher with the same gsonPath and forwards the data
            // without a cast.
            1 -> {
                val result = Network2.execute(
                    SeriesFetcher(null, provider, gsonPath, 0)
                )

                if (result?.status == LoadStatus.SUCCESS && result.data != null) {
                    action.emit(
                        ApiResult(
                            status = LoadStatus.SUCCESS,
                            data = result.data,
                            error = null
                        )
                    )
                } else {
                    action.emit(
                        ApiResult(LoadStatus.ERROR, null, result!!.error!!)
                    )
                }
            }

            else -> {
                // Every mode other than 0 and 1 lands here and sends flag 1, so mode 2 and mode -1
                // behave alike.
                val result = Network2.execute(
                    SeriesFetcher(null, provider, gsonPath, 1)
                )

                if (result?.status == LoadStatus.SUCCESS && result.data != null) {
                    action.emit(
                        ApiResult(
                            status = LoadStatus.SUCCESS,
                            data = result.data,
                            error = null
                        )
                    )
                } else {
                    action.emit(
                        ApiResult(LoadStatus.ERROR, null, result!!.error!!)
                    )
                }
            }
        }
    }
}
