/*
 * Runs one parameterized delete on the connection it is invoked with. It prepares the statement,
 * binds the id, executes the statement once and closes it whatever happens.
 */
package unnamed

import androidx.sqlite.SQLiteConnection

/**
 * A statement on the app database's connection, by [kind]: 7 forgets the kept position of download
 * [id] (its row of `watch_progress_item`) when the download is removed.
 */
class ConnectionBlock(@JvmField val kind: Int, @JvmField val id: String) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        // Any kind other than 7 fails before the connection is touched.
        if (kind != 7) throw IllegalStateException("ConnectionBlock kind $kind is not in the program")
        val statement = connection.prepare("DELETE FROM `watch_progress_item` WHERE `id` = ?")
        try {
            // Parameter indexes start at 1. The id is bound as text, so it is compared with the
            // column as a string.
            statement.bindText(1, id)
            statement.step()
        } finally {
            // Closing in finally releases the prepared statement even when binding or stepping
            // throws.
            statement.close()
        }
    }
}
