/*
 * Builds an AdFlowLoader from the constructor values, runs it through RetryWithBackoff, and turns
 * what comes back into one ApiResult of VodResult for the flow collector. When the load succeeds
 * with data, the key decides how the payload is unpacked and which order the VodResult gets. In
 * every other case the loader's error is passed on with ERROR status.
 */
package unnamed

import kotlin.coroutines.Continuation

/**
 * ContentLoadLambda — загружает данные через AdFlowLoader (через RetryWithBackoff)
 * и преобразует результат в VodResult, подставляя order из keys.indexOf(key).
 * Для "iviru", "channels" и "epg" order задаётся фиксированно.
 */
internal class ContentLoadLambda(
    private val ads: Any?,
    completion: Continuation<Unit>?,
    private val key: Any?,
    private val keys: List<Any?>,
    private val empty: Any?,
    private val repository: Repository,
    private val channelId: String,
    private val epgDate: Int
) : SuspendLambda2<FlowAction<ApiResult<VodResult>>, Continuation<Unit>>(2, completion) {

    override suspend fun invoke(flowCollector: FlowAction<ApiResult<VodResult>>) {
        val loader    = AdFlowLoader(null, ads, empty, repository, channelId, epgDate)
        val loaded    = RetryWithBackoff(loader)

        val apiResult = when (loaded?.status) {
            LoadStatus.SUCCESS -> {
                val data  = loaded!!.data
                // Position of key in keys, or -1 when it is absent; it is used only for keys other
                // than the three fixed ones.
                val order = keys.indexOf(key)
                if (data != null) {
                    // key must be a String here, because any other type fails this cast.
                    val type    = key as String
                    val vodData = when (type) {
                        "iviru"       -> {
                            // Data that is not a CachedListResult gives an empty list.
                            val items = (data as? CachedListResult)?.items ?: emptyList<Any?>()
                            // Пересобираем производный список каждого элемента из его источника
                            for (item in items) {
                                item as CatalogItem
                                // Clearing before addAll leaves resolved as an exact copy of
                                // source, so items are not duplicated on repeated loads.
                                item.resolved.clear()
                                item.resolved.addAll(item.source.toList())
                            }
                            items
                        }
                        "channels"    -> data as? List<*> ?: emptyList<Any?>()
                        "mediateka"   -> (data as? SearchResults)?.items ?: emptyList<Any?>()
                        else          -> emptyList<Any?>()
                    }
                    // For example, "mediateka" at index 3 of keys gets order 3, while "channels"
                    // always gets -2; "epg" gets -1 with an empty list because no branch above
                    // unpacks it.
                    ApiResult(
                        LoadStatus.SUCCESS,
                        VodResult(
                            when (type) {
                                "iviru"    -> Int.MAX_VALUE
                                "channels" -> -2
                                "epg"      -> -1
                                else       -> order
                            },
                            type,
                            vodData
                        ),
                        null
                    )
                } else {
                    // A SUCCESS status that carries no data is reported as ERROR with the loader's
                    // error.
                    ApiResult(LoadStatus.ERROR, null, loaded.error)
                }
            }
            else -> ApiResult(LoadStatus.ERROR, null, loaded!!.error)
        }

        flowCollector(apiResult)
    }
}
