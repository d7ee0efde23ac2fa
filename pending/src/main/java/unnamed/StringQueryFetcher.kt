package unnamed

/**
 * Requests [query] from the loader's api; the mode selects which request is made.
 */
class StringQueryFetcher(
    completion: ca0?,
    @JvmField val holder: SeasonEpisodeLoader,
    @JvmField val query: String,
    @JvmField val mode: Int
) : bc4(1, completion), jb1 {

    @JvmField
    var label = 0

    /**
     * Each call builds a fresh instance, so the label starts at 0 for every request. Modes above 2
     * become 3.
     */
    override fun b(completion: Any?): Any? {
        val unit = rp4.a
        val query = this.query
        val holder = this.holder
        val continuation = completion as ca0?
        return when (mode) {
            0 -> StringQueryFetcher(continuation, holder, query, 0).r(unit)
            1 -> StringQueryFetcher(continuation, holder, query, 1).r(unit)
            2 -> StringQueryFetcher(continuation, holder, query, 2).r(unit)
            else -> StringQueryFetcher(continuation, holder, query, 3).r(unit)
        }
    }

    override fun r(o: Any?): Any? {
        var result = o
        val query = this.query
        val holder = this.holder
        return when (mode) {
            0 -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        lc5.i0(result)
                    } else {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        // An unexpected label reports the error and returns null.
                        result = null
                    }
                } else {
                    lc5.i0(result)
                    val api = holder.api
                    // Mode 0 passes listOf(query) instead of the string itself.
                    val list = listOf(query)
                    this.label = 1
                    // The api's return value, including a suspended marker, is returned as it is.
                    // After a resume at label 1, the resumed value is returned unchanged.
                    result = api.fetchList(list, this)
                }
                result
            }

            1 -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        lc5.i0(result)
                    } else {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    lc5.i0(result)
                    val api = holder.api
                    this.label = 1
                    result = api.fetchByString(query, this)
                }
                result
            }

            2 -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        lc5.i0(result)
                    } else {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    lc5.i0(result)
                    val api = holder.api
                    this.label = 1
                    result = api.lookupByString(query, this)
                }
                result
            }

            else -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        lc5.i0(result)
                    } else {
                        yl.k("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    lc5.i0(result)
                    val api = holder.api
                    this.label = 1
                    result = api.searchByString(query, this)
                }
                result
            }
        }
    }
}
