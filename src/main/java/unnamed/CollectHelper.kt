@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")
package unnamed

import java.util.ArrayList

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

class CollectHelper(
    @JvmField val repo: RoomDatabase
) {
    @JvmField
    val queue = LockMap(6)

    /**
     * Deletes every stored tv channel ("DELETE FROM tv_channel", the statement of MultiTask kind 24)
     * in its own write transaction.
     */
    suspend fun runScoped() {
        performSuspending(repo, false, true) { connection ->
            val statement = connection.prepare("DELETE FROM tv_channel")
            try {
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    companion object {
        /**
         * Replaces the stored channels with items: the delete and the insert are two separate write
         * transactions, the second one inserting every item through the helper's insert adapter.
         */
        @JvmStatic
        suspend fun collectAll(helper: CollectHelper, items: ArrayList<Any?>?) {
            helper.runScoped()
            performSuspending(helper.repo, false, true) { connection ->
                helper.queue.insertAll(connection, items.orEmpty())
            }
        }
    }
}
