package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

class RetryingLoader(
    private val repository: RoomDatabase
) {
    val insertAdapter = LockMap(2)

    suspend fun loadWithRetry(
        link: Int,
        queries: List<*>
    ) {
        // These are two separate write transactions, so the link change stays committed if the
        // queries statement fails.
        performSuspending(repository, false, true, ChannelQueryFunction(link, 1))
        performSuspending(repository, false, true) { connection -> insertAdapter.insertAll(connection, queries) }
    }
}
