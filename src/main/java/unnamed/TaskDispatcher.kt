@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

class TaskDispatcher(@JvmField val client: RoomDatabase?) {

    @JvmField
    val cache = LockMap(CACHE_CAPACITY)

    companion object {
        private const val CACHE_CAPACITY = 4

        /**
         * Runs two transactional blocks on [client] one after the other: the first deletes every
         * stored radio channel ("DELETE FROM radio_channel", MultiTask kind 11), the second inserts
         * the items through the dispatcher's insert adapter.
         */
        @JvmStatic
        suspend fun syncAll(dispatcher: TaskDispatcher?, items: List<*>?) {
            // This throws if the dispatcher is null.
            val target = dispatcher!!
            performSuspending(target.client!!, false, true) { connection ->
                val statement = connection.prepare("DELETE FROM radio_channel")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
            }
            performSuspending(target.client, false, true) { connection ->
                target.cache.insertAll(connection, items.orEmpty())
            }
        }
    }
}
