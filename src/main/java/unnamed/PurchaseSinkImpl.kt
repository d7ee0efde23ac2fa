/*
 * Runs raw SQL on watch_progress_item through Room's performBlocking, one blocking call per
 * method. save inserts or replaces the row for an id, position reads that row's position back, and
 * retain deletes every row whose id is not among the given ids.
 */
package unnamed

import androidx.room.util.performBlocking
import tv.evrodor.kartinatv.store.local.AppDatabase

/**
 * The watch-progress DAO over the app database's `watch_progress_item` table (schema in OpenHelperCreator),
 * as the stored download records' sink: after the acknowledgement worker's clean-up only the progress of the
 * downloads still kept remains.
 */
class PurchaseSinkImpl(@JvmField val database: AppDatabase) : PurchaseSink {

    override fun retain(ids: Collection<String>) {
        // Copied once into a list, so the count of placeholders and the order of bindings come
        // from the same sequence.
        val kept = ids.toList()
        // The arguments ask for a writable connection (read-only false) inside a transaction
        // (true).
        performBlocking(database, false, true) { connection ->
            val placeholders = kept.joinToString(",") { "?" }
            // One ? per id: ids a and b give NOT IN (?,?). An empty collection gives NOT IN (),
            // which SQLite accepts and treats as true for every row, so every row is deleted.
            val statement = connection.prepare("DELETE FROM `watch_progress_item` WHERE `id` NOT IN ($placeholders)")
            try {
                // Parameters are 1-based, so the id at list index 0 binds to ?1.
                kept.forEachIndexed { index, id -> statement.bindText(index + 1, id) }
                statement.step()
            } finally {
                // Closed in finally, so a failed bind or step still releases the statement.
                statement.close()
            }
        }
    }

    /** Keeps the watch progress of item [id]: [position] and [duration] in seconds, updated now. */
    fun save(id: String, position: Long, duration: Long) {
        performBlocking(database, false, true) { connection ->
            val statement = connection.prepare(
                "INSERT OR REPLACE INTO `watch_progress_item` (`id`, `position`, `duration`, `updated`) VALUES (?, ?, ?, ?)")
            try {
                statement.bindText(1, id)
                statement.bindLong(2, position)
                statement.bindLong(3, duration)
                // updated is set in wall-clock milliseconds at the time of the write.
                statement.bindLong(4, System.currentTimeMillis())
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    /** The kept position (seconds) of item [id], or null when none is kept. */
    fun position(id: String): Long? = performBlocking(database, true, false) { connection ->
        val statement = connection.prepare("SELECT `position` FROM `watch_progress_item` WHERE `id` = ?")
        try {
            statement.bindText(1, id)
            // step is false when no row matches, which gives null; when a row matches, only the
            // first one is read.
            if (statement.step()) statement.getLong(0) else null
        } finally {
            statement.close()
        }
    }
}
