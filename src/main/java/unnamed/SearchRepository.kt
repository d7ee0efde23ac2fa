package unnamed

import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import retrofit2.Response
import tv.evrodor.kartinatv.tv.dto.TVChannel
import tv.evrodor.kartinatv.vod.mediateka.dto.MediatekaSearchItem
import tv.evrodor.kartinatv.vod.mediateka.dto.MediatekaSearchResults

/**
 * The search repository of the search screen (and of the search half of [AdFlowLoader]): VOD
 * services and channels matching a query, the service genres, and the account's search history.
 * Each call syncs the server clock from `X-Api-Servertime` and turns its response into an
 * [ApiResult] the way the other API clients do: the body on success, else the server's error from
 * the body `{error{message,details},message}`, then the `X-Api-Error-Message` header, with the code
 * from `X-Api-Error-Code`.
 */
class SearchRepository @Inject constructor(
    @JvmField val api: ApiService,
    json: Json,
) : ApiCallBase(json) {

    /**
     * The UI configurations the search screen reads (the first one's [TelevisionUiConfig.playerOn]
     * allows its no-results message). Nothing the code shows fills it, so it stays empty.
     */
    @JvmField
    val uiConfigs = MutableStateFlow<List<TelevisionUiConfig>>(emptyList())

    /** `GET api/json/v3/search/services?query&limit&with-epg`: the VOD items and programmes matching [query]. */
    suspend fun searchMediateka(query: String, limit: Int): ApiResult<List<MediatekaSearchItem>> {
        val result = handle<MediatekaSearchResults, MediatekaSearchResults>({ api.searchServices(query, limit, "with-epg") }, null)
        return ApiResult(result.status, result.data?.items, result.error)
    }

    /** `GET api/json/v3/search/channels?query`: the channels whose title matches [query]. */
    suspend fun searchChannels(query: String): ApiResult<List<TVChannel>> = handle({ api.searchChannels(query) }, null as List<TVChannel>?)

    /** `GET api/json/v3/search/services/genres`: the genres of the VOD services. */
    suspend fun genres(): ApiResult<List<String>> = handle({ api.getGenres() }, null as List<String>?)

    /** `GET api/json/v3/search-history?q`: the stored queries, newest first, starting with [prefix] when given. */
    suspend fun history(prefix: String?): ApiResult<List<String>> = handle({ api.getSearchHistory(prefix) }, null as List<String>?)

    /** `POST api/json/v3/search-history?q`: stores [query] at the head of the history. */
    suspend fun addHistory(query: String): ApiResult<Unit> = handle({ api.addSearchHistory(query) }, Unit)

    /** `DELETE api/json/v3/search-history`: clears the history. */
    suspend fun clearHistory(): ApiResult<Unit> = handle({ api.deleteSearchHistory() }, Unit)

    /**
     * [empty] is the data of a successful call without a body (the history changes answer none). A
     * call that can't reach the server or read its answer gives an error with the exception's message.
     */
    private suspend fun <T, R> handle(call: suspend () -> Response<T>, empty: R?): ApiResult<R> {
        val response = try {
            call()
        } catch (e: IOException) {
            return failure(e.message ?: e.toString(), 0, null, null)
        }
        val raw = response.raw()
        raw.headers["X-Api-Servertime"]?.let { ClockUtils.setServerTime(it.toLong()) }
        if (response.isSuccessful) {
            val body = response.body()
            if (body is ApiErrorPayload && body.error != null) return detailFailure(body.error)
            @Suppress("UNCHECKED_CAST")
            val data = (body ?: empty) as R? ?: return failure("Empty response", raw.code, null, null)
            return success(data)
        }
        var payload: ApiErrorPayload? = null
        val parsed = try {
            response.errorBody()?.string()?.let { text ->
                json.decodeFromString(ApiErrorPayload.serializer(), text).also { payload = it }
                    .let { it.error?.message ?: it.message }
            }
        } catch (e: Exception) {
            null
        }
        val message = parsed ?: raw.headers["X-Api-Error-Message"] ?: "\u041e\u0448\u0438\u0431\u043a\u0430"
        return failure(message, raw.code, raw.headers["X-Api-Error-Code"]?.toIntOrNull(), payload?.error?.details)
    }
}
