@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")
package unnamed

import java.util.ArrayList

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import tv.evrodor.kartinatv.base.dto.Link
import tv.evrodor.kartinatv.base.dto.Links
import tv.evrodor.kartinatv.tv.dto.EpgLiveItem
import tv.evrodor.kartinatv.tv.dto.TVChannel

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

    /** Every stored channel, ordered by `order` (the query of MultiTask kind 23). */
    suspend fun getAll(): List<TVChannel> = query("SELECT * FROM tv_channel order by `order` ASC")

    /** The stored channels with a non-zero ratio, unordered (MultiTask kind 25). */
    suspend fun getRated(): List<TVChannel> = query("SELECT * FROM tv_channel WHERE ratio != 0")

    /** The stored channels outside group [groupId], ordered by `order` (MultiTask kind 26 binds 21). */
    suspend fun getExcludingGroup(groupId: Int): List<TVChannel> =
        query("SELECT * FROM tv_channel WHERE group_id != ? order by `order` ASC", groupId.toLong())

    /** The favourite channels, most recent first (MultiTask kind 27). */
    suspend fun getFavorites(): List<TVChannel> = query("SELECT * FROM tv_channel WHERE favorite != 0 order by favorite DESC")

    private suspend fun query(sql: String, vararg args: Long): List<TVChannel> =
        performSuspending(repo, true, false) { connection ->
            val statement = connection.prepare(sql)
            try {
                args.forEachIndexed { index, value -> statement.bindLong(index + 1, value) }
                val list = ArrayList<TVChannel>()
                while (statement.step()) list.add(readChannel(statement))
                list
            } finally {
                statement.close()
            }
        }

    /** One tv_channel row, its current programme from the epg_ columns (mapping of MultiTask kind 23). */
    private fun readChannel(row: SQLiteStatement): TVChannel {
        fun long(name: String) = row.getLong(getColumnIndexOrThrow(row, name))
        fun text(name: String) = row.getText(getColumnIndexOrThrow(row, name))
        fun textOrNull(name: String) = getColumnIndexOrThrow(row, name).let { if (row.isNull(it)) null else row.getText(it) }
        fun links(prefix: String) = Links(
            Link(text(prefix + "fetch_path")),
            textOrNull(prefix + "fetch_new_path")?.let { Link(it) },
            Link(text(prefix + "self_path")),
            Link(text(prefix + "play_path")),
            Link(text(prefix + "seek_path")),
            Link(text(prefix + "epg_path")),
            Link(text(prefix + "fav_add_path")),
            Link(text(prefix + "fav_remove_path")),
        )
        val epg = EpgLiveItem(
            long("epg_start"), long("epg_end"), text("epg_title"), textOrNull("epg_subtitle"), textOrNull("epg_description"),
            textOrNull("epg_age"), textOrNull("epg_category"), long("epg_teleteka"), textOrNull("epg_background"), links("epg_links_"),
        )
        val channel = TVChannel(
            long("id").toInt(), text("title"), textOrNull("logo"), text("background"), long("archive") != 0L, text("type"),
            long("mature") != 0L, long("hidden") != 0L, long("timeshift") != 0L, epg, links("links_"),
            long("order").toInt(), long("ratio").toInt(), long("favorite"), long("group_id").toInt(), text("group_title"),
        )
        channel.updated = long("updated")
        return channel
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
