/*
 * Two suspend wrappers that pass a query to the repository database's two flow-search calls.
 */
package unnamed

internal suspend fun sourceFetchCoroutine(
    repository: Repository,
    query: String,
) = repository.database.fetchFlowSearch(query)

internal suspend fun sourceFetchAltCoroutine(
    repository: Repository,
    query: String,
) = repository.database.fetchFlowSearchAlt(query)
