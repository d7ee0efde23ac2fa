/*
 * Fetches records by timestamp from the coordinator's database; variant 0 first runs the session's
 * scoped step, and every other variant uses the alternate fetch.
 */
package unnamed

class TimedRetryCoroutine(
    private val coordinator: SyncCoordinator,
    private val elapsedRealtime: Long,
    private val variant: Int
)  {
    suspend operator fun invoke(): Any? {
        return when (variant){
            0 -> {
                coordinator.run {
                    session.runScoped()
                    database.fetchByTimestamp(elapsedRealtime)
                }
            }
            else -> coordinator.database.fetchByTimestampAlt(elapsedRealtime)
        }
    }
}
