/*
 * Writes and reads one channel's rows in a Room database through ChannelQueryFunction, with mode 1
 * before inserts and mode 0 for reading.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import tv.evrodor.kartinatv.tv.dto.EpgItem

class RetryingLoader(
    private val repository: RoomDatabase
) {
    val insertAdapter = LockMap(2)

    suspend fun loadWithRetry(
        link: Int,
        queries: List<*>
    ) {
        // Each performSuspending is its own write transaction, so this first step stays applied if
        // the later insertAll fails.
        performSuspending(repository, false, true, ChannelQueryFunction(link, 1))
        performSuspending(repository, false, true) { connection -> insertAdapter.insertAll(connection, queries) }
    }

    /** The stored programmes of channel [link], earliest first (epg_item). */
    @Suppress("UNCHECKED_CAST")
    suspend fun items(link: Int): List<EpgItem> =
        performSuspending(repository, true, false, ChannelQueryFunction(link, 0)) as List<EpgItem>
}
