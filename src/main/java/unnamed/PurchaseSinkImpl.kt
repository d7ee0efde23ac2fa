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
        val kept = ids.toList()
        performBlocking(database, false, true) { connection ->
            val placeholders = kept.joinToString(",") { "?" }
            val statement = connection.prepare("DELETE FROM `watch_progress_item` WHERE `id` NOT IN ($placeholders)")
            try {
                kept.forEachIndexed { index, id -> statement.bindText(index + 1, id) }
                statement.step()
            } finally {
                statement.close()
            }
        }
    }
}
