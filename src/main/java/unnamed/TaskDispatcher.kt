@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import tv.evrodor.kartinatv.base.dto.Link
import tv.evrodor.kartinatv.base.dto.Links

class TaskDispatcher(@JvmField val client: RoomDatabase?) {

    @JvmField
    val cache = LockMap(CACHE_CAPACITY)

    /** Every stored radio channel in ascending order (the query of MultiTask kind 13). */
    suspend fun getAll(): List<RadioChannel> = performSuspending(client!!, true, false) { connection ->
        val statement = connection.prepare("SELECT * FROM radio_channel order by `order` ASC")
        try {
            val channels = ArrayList<RadioChannel>()
            while (statement.step()) {
                channels.add(readChannel(statement))
            }
            channels
        } finally {
            statement.close()
        }
    }

    /**
     * Maps the current row to a RadioChannel as MultiTask kinds 12/13 do: the icon set is null only
     * when all four icon columns are NULL, and fetch-new is the only link path that may be absent.
     */
    private fun readChannel(row: SQLiteStatement): RadioChannel {
        fun column(name: String) = getColumnIndexOrThrow(row, name)
        fun text(name: String): String? = column(name).let { if (row.isNull(it)) null else row.getText(it) }
        val iconNames = listOf("icon_icon1x1", "icon_icon2x3", "icon_icon16x9", "icon_icon16x9Logo")
        val icons = iconNames.map { text(it) }
        val links = Links(
            Link(row.getText(column("links_fetch_path"))), text("links_fetch_new_path")?.let { Link(it) },
            Link(row.getText(column("links_self_path"))), Link(row.getText(column("links_play_path"))),
            Link(row.getText(column("links_seek_path"))), Link(row.getText(column("links_epg_path"))),
            Link(row.getText(column("links_fav_add_path"))), Link(row.getText(column("links_fav_remove_path"))),
        )
        val channel = RadioChannel(
            row.getLong(column("id")).toInt(), text("title"), text("type"), text("description"),
            if (icons.all { it == null }) null else ChannelIcons(icons[0], icons[1], icons[2], icons[3]),
            links, row.getLong(column("ratio")).toInt(), row.getLong(column("order")).toInt(),
        )
        channel.updated = row.getLong(column("updated"))
        return channel
    }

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
