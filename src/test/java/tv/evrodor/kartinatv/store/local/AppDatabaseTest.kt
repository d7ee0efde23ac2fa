/*
 * Checks the Room database on an in-memory instance that is built before each test and closed
 * after it, so no rows carry over between tests. Rows are written through the channel and
 * programme DAOs and read back with performBlocking, which runs ChannelQueryFunction or
 * DatabaseQueryFunction on the same instance. The second argument of ChannelQueryFunction picks
 * what comes back: 3 gives a channel, 4 a single number and 0 a channel's programme list. Each
 * test writes twice, to show that a second load replaces the earlier rows instead of adding to
 * them.
 */
package tv.evrodor.kartinatv.store.local

import android.app.Application
import androidx.room.Room
import androidx.room.util.performBlocking
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tv.evrodor.kartinatv.base.dto.Link
import tv.evrodor.kartinatv.base.dto.Links
import tv.evrodor.kartinatv.tv.dto.EpgItem
import tv.evrodor.kartinatv.tv.dto.EpgLiveItem
import tv.evrodor.kartinatv.tv.dto.TVChannel
import unnamed.ChannelQueryFunction
import unnamed.CollectHelper
import unnamed.DatabaseQueryFunction

/** The app's Room database (AppDatabase_Impl and its schema) through its own DAOs and queries. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        // allowMainThreadQueries lets the blocking DAO calls and performBlocking run on the test's
        // own thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun close() = db.close()

    /**
     * Every path is the base plus its own suffix, and fetchNew stays null, so each link can be
     * checked after a read by path alone; for example, links("/channel/7").play.path is
     * "/channel/7/play".
     */
    private fun links(base: String) = Links(
        fetch = Link("$base/fetch"), fetchNew = null, self = Link("$base/self"), play = Link("$base/play"),
        seek = Link("$base/seek"), epg = Link("$base/epg"),
    )

    /**
     * Returns the query's result uncast, and callers cast it for the type they asked for. A
     * channel that is no longer stored comes back as null, as the check after the second sync
     * shows.
     */
    private fun query(id: Int, type: Int): Any? = performBlocking(db, true, false, ChannelQueryFunction(id, type))

    @Test
    fun channelsReplacedThroughTheDaoAreReadBackById() = runBlocking {
        val dao = db.tvChannelDao()
        val first = TVChannel(
            id = 7, title = "First", logo = null, background = "bg7", mature = true,
            epg = EpgLiveItem(start = 100, end = 200, title = "News", links = links("/epg/7")),
            links = links("/channel/7"), order = 3, ratio = 5, favorite = 42, groupId = 2, groupTitle = "Films",
        ).apply { updated = 1234 }
        val second = TVChannel(id = 8, title = "Second", links = links("/channel/8"))
        // Both channels go to the DAO as one list. The later call with only the second channel
        // shows that this write replaces the whole table.
        CollectHelper.collectAll(dao, arrayListOf<Any?>(first, second))

        val read = query(7, 3) as TVChannel
        assertEquals(first, read)
        assertEquals(1234L, read.updated)
        assertEquals("/channel/7/play", read.links.play.path)
        assertNull(read.links.fetchNew)
        assertEquals("/epg/7/seek", read.epg.links.seek.path)
        // Type 4 yields one value: 5, the ratio that channel 7 was stored with.
        assertEquals(5, query(7, 4))

        // A later sync replaces the whole table: channel 7 is gone, 8 is still there.
        CollectHelper.collectAll(dao, arrayListOf<Any?>(second))
        assertNull(query(7, 3))
        assertEquals("Second", (query(8, 3) as TVChannel).title)
    }

    @Test
    fun channelProgrammeIsReplacedAndReadInStartOrder() = runBlocking {
        val dao = db.epgItemDao()
        val late = EpgItem(start = 300, end = 400, title = "Late", titleId = "t2", links = links("/e/2"), teleteka = 1, channelId = 7)
        val early = EpgItem(start = 100, end = 200, title = "Early", age = "16+", links = links("/e/1"), channelId = 7)
        val other = EpgItem(start = 50, end = 60, title = "Other channel", links = links("/e/3"), channelId = 9)
        // loadWithRetry takes the channel id and that channel's items in any order; "late" goes in
        // first but is read back second.
        dao.loadWithRetry(7, listOf(late, early))
        dao.loadWithRetry(9, listOf(other))

        @Suppress("UNCHECKED_CAST")
        val programme = query(7, 0) as List<EpgItem>
        // Type 0 returns only channel 7's rows, sorted by start, so 100 comes before 300 and
        // channel 9's row is left out.
        assertEquals(listOf(early, late), programme)
        // The programme search matches the title with LIKE within one channel.
        assertEquals(listOf(late), performBlocking(db, true, false, DatabaseQueryFunction(7, "La%", 0)))

        // Loading channel 7 again first deletes its old rows; channel 9 keeps its own.
        val replacement = EpgItem(start = 500, end = 600, title = "Replacement", links = links("/e/4"), channelId = 7)
        dao.loadWithRetry(7, listOf(replacement))
        assertEquals(listOf(replacement), query(7, 0))
        assertEquals(listOf(other), query(9, 0))
    }
}
