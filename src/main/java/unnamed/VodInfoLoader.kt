/*
 * Runs one StringQueryFetcher request picked by mode through Network2.execute and reshapes its
 * payload before emitting one ApiResult. Mode 0 turns an items response into a map from item id
 * text to value. Mode 1 returns the inner item with its genre list rebuilt. Any other mode returns
 * the items of a list response. Failures emit ERROR with null data and the result's error, which
 * may itself be null.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import tv.evrodor.kartinatv.vod.ivi.dto.IviVideosEntity as ListResponse
import tv.evrodor.kartinatv.vod.ivi.dto.IviVodItemEntity as VodInfoResponse
import unnamed.VideoWatchTimeResponse as ItemsResponse

// mode выбирает запрос и способ обработки ответа.
internal class VodInfoLoader(
    completion: Continuation<*>?,
    private val repository: SeasonEpisodeLoader,
    private val gsonPath: String,
    private val mode: Int
) : suspend (FlowCollector<ApiResult<Any?>>) -> Unit {

    override suspend fun invoke(action: FlowCollector<ApiResult<Any?>>) {
        when (mode) {
            0 -> {
                // Mode 0 sends flag 0 to the fetcher with the same gsonPath.
                val result = Network2.execute(
                    StringQueryFetcher(null, repository, gsonPath, 0)
                )

                // A failed status or null data goes to the error branch, with the result's error, if any.
                if (result?.status == LoadStatus.SUCCESS && result.data != null) {
                    val response = result.data as ItemsResponse
                    // Each entry becomes id.toString() to value, with a null value stored as 0L.
                    // Duplicate ids keep the last entry, as associate does, so items (7, 30) and
                    // (7, null) give {"7" to 0}.
                    action.emit(
                        ApiResult(
                            status = LoadStatus.SUCCESS,
                            data = response.items.associate { it.id.toString() to (it.value ?: 0L) },
                            error = null
                        )
                    )
                } else {
                    // A null result still leads here, because error is read through a safe call;
                    // ERROR then goes out with a null error.
                    action.emit(
                        ApiResult(
                            status = LoadStatus.ERROR,
                            data = null,
                            error = result?.error
                        )
                    )
                }
            }

            1 -> {
                val result = Network2.execute(
                    StringQueryFetcher(null, repository, gsonPath, 1)
                )

                if (result?.status == LoadStatus.SUCCESS && result.data != null) {
                    // Only the inner item is emitted, not the wrapping response.
                    val movieDetails = (result.data as VodInfoResponse).item
                    // genre is cleared before refilling, so it ends up holding exactly the
                    // toString() of each genres element. For example, genres holding 3 and 12
                    // leave genre as "3" and "12", whatever it held before. The object is changed
                    // in place and then emitted.
                    movieDetails.genre.clear()
                    movieDetails.genre.addAll(movieDetails.genres.map { it.toString() })

                    action.emit(
                        ApiResult(
                            status = LoadStatus.SUCCESS,
                            data = movieDetails,
                            error = null
                        )
                    )
                } else {
                    action.emit(
                        ApiResult(
                            status = LoadStatus.ERROR,
                            data = null,
                            error = result?.error
                        )
                    )
                }
            }

            else -> {
                // Every mode other than 0 and 1 sends flag 3, so mode 2 and mode 5 make the same
                // request.
                val result = Network2.execute(
                    StringQueryFetcher(null, repository, gsonPath, 3)
                )

                if (result?.status == LoadStatus.SUCCESS && result.data != null) {
                    // Only the items list is emitted, taken out of the list response.
                    action.emit(
                        ApiResult(
                            status = LoadStatus.SUCCESS,
                            data = (result.data as ListResponse).items,
                            error = null
                        )
                    )
                } else {
                    action.emit(
                        ApiResult(
                            status = LoadStatus.ERROR,
                            data = null,
                            error = result?.error
                        )
                    )
                }
            }
        }
    }
}
