/*
 * Runs one upsert on the connection it is invoked with. It binds the record's id, its position and
 * the current time, runs the statement once and closes it whatever happens.
 */
package unnamed

import androidx.sqlite.SQLiteConnection

/**
 * A statement of the download records' [dao] on its database's connection, by [kind]: 23 keeps the
 * resume record [item] (a [MyCoroutine]) as the row of its id in `watch_progress_item`.
 */
class DaoConnectionBlock(@JvmField val dao: PurchaseSinkImpl, @JvmField val kind: Int, @JvmField val item: Any) :
    (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        if (kind != 23) throw IllegalStateException("DaoConnectionBlock kind $kind is not in the program")
        // The cast throws ClassCastException when item is not a MyCoroutine.
        val record = item as MyCoroutine
        val statement = connection.prepare(
            "INSERT OR REPLACE INTO `watch_progress_item` (`id`, `position`, `duration`, `updated`) VALUES (?, ?, " +
                "COALESCE((SELECT `duration` FROM `watch_progress_item` WHERE `id` = ?), 0), ?)")
        try {
            statement.bindText(1, record.id)
            statement.bindLong(2, record.position)
            // The id is bound twice: once for the row and once for the subquery that carries over
            // the stored duration. A new id gets duration 0, while an existing row keeps its
            // duration as position and time are replaced.
            statement.bindText(3, record.id)
            // The updated column gets the wall-clock time of this write, in milliseconds.
            statement.bindLong(4, System.currentTimeMillis())
            statement.step()
        } finally {
            statement.close()
        }
    }
}
