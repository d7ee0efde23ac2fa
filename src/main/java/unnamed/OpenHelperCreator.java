/*
 * Room open delegate for the app database at schema version 1. createAllTables runs every CREATE
 * statement, then stores the identity hash in room_master_table; dropAllTables removes the entity
 * tables by name; onValidateSchema checks only that each table exists. TABLES and CREATE must name
 * the same tables, since creation walks CREATE while dropping and validation walk TABLES. The
 * shared LINKS fragment is spliced into several tables, and a second time into tv_channel under an
 * epg_links_ prefix. Every statement goes through execSQL, which prepares it, steps it once and
 * closes it.
 */
package unnamed;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import tv.evrodor.kartinatv.store.local.AppDatabase_Impl;

/**
 * Schema of the app database (AppDatabase_Impl.createOpenDelegate()): creates, drops and checks the
 * tables account, tv_channel, epg_item, radio_channel, launcher_item and watch_progress_item. The
 * columns are the ones the DAO queries and their row readers use; embedded link sets are stored
 * as links_*_path columns and the channel's current programme as epg_* columns.
 */
public final class OpenHelperCreator extends RoomOpenDelegate {
    /**
     * Column fragment with no leading or trailing comma, so each table adds the separators around
     * it; only links_fetch_new_path is nullable.
     */
    private static final String LINKS = "`links_fetch_path` TEXT NOT NULL, `links_fetch_new_path` TEXT, `links_self_path` TEXT NOT NULL, "
            + "`links_play_path` TEXT NOT NULL, `links_seek_path` TEXT NOT NULL, `links_epg_path` TEXT NOT NULL, "
            + "`links_fav_add_path` TEXT NOT NULL, `links_fav_remove_path` TEXT NOT NULL";

    /**
     * Used for dropping and validation, in this order; validation reports the first table in it
     * that is absent.
     */
    private static final String[] TABLES = {"account", "tv_channel", "epg_item", "radio_channel", "launcher_item", "watch_progress_item"};

    /**
     * In tv_channel, LINKS.replace rewrites every `links_ prefix to `epg_links_, so the current
     * programme's links sit beside the channel's own, e.g. `links_play_path` also appears as
     * `epg_links_play_path`. epg_item keys on (channel_id, start), so a channel holds at most one
     * programme per start time. `order` and `index` are backquoted because both are SQL keywords.
     */
    private static final String[] CREATE = {
        "CREATE TABLE IF NOT EXISTS `account` (`login` INTEGER NOT NULL, `expiration` INTEGER NOT NULL, `password` TEXT NOT NULL, "
            + "`packet_title` TEXT NOT NULL, `packet_archive` INTEGER NOT NULL, `packet_type` TEXT, `security_sid` TEXT NOT NULL, "
            + "`settings_catchup` INTEGER NOT NULL, `settings_streamStandard` TEXT NOT NULL, `settings_timeShift` INTEGER NOT NULL, "
            + "`settings_teleteka` INTEGER NOT NULL, PRIMARY KEY(`login`))",
        "CREATE TABLE IF NOT EXISTS `tv_channel` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `logo` TEXT, `background` TEXT NOT NULL, "
            + "`archive` INTEGER NOT NULL, `type` TEXT NOT NULL, `mature` INTEGER NOT NULL, `hidden` INTEGER NOT NULL, "
            + "`timeshift` INTEGER NOT NULL, `order` INTEGER NOT NULL, `ratio` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, "
            + "`group_id` INTEGER NOT NULL, `group_title` TEXT NOT NULL, `updated` INTEGER NOT NULL, `epg_start` INTEGER NOT NULL, "
            + "`epg_end` INTEGER NOT NULL, `epg_title` TEXT NOT NULL, `epg_subtitle` TEXT, `epg_description` TEXT, `epg_age` TEXT, "
            + "`epg_category` TEXT, `epg_teleteka` INTEGER NOT NULL, `epg_background` TEXT, " + LINKS.replace("`links_", "`epg_links_")
            + ", " + LINKS + ", PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `epg_item` (`start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `title` TEXT NOT NULL, `titleId` TEXT, "
            + "`subtitle` TEXT, `description` TEXT, `category` TEXT, `age` TEXT, `background` TEXT, `teleteka` INTEGER NOT NULL, "
            + "`channel_id` INTEGER NOT NULL, `updated` INTEGER NOT NULL, " + LINKS + ", PRIMARY KEY(`channel_id`, `start`))",
        "CREATE TABLE IF NOT EXISTS `radio_channel` (`id` INTEGER NOT NULL, `title` TEXT, `type` TEXT, `description` TEXT, "
            + "`ratio` INTEGER NOT NULL, `order` INTEGER NOT NULL, `updated` INTEGER NOT NULL, `icon_icon1x1` TEXT, `icon_icon2x3` TEXT, "
            + "`icon_icon16x9` TEXT, `icon_icon16x9Logo` TEXT, " + LINKS + ", PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `launcher_item` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `year` TEXT, "
            + "`source` TEXT NOT NULL, `genre` TEXT, `visible` INTEGER NOT NULL, `index` INTEGER NOT NULL, " + LINKS + ", PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `watch_progress_item` (`id` TEXT NOT NULL, `position` INTEGER NOT NULL, `duration` INTEGER NOT NULL, "
            + "`updated` INTEGER NOT NULL, PRIMARY KEY(`id`))",
    };

    /**
     * Written into room_master_table on creation; on open, Room compares the stored hash with this
     * value.
     */
    private static final String IDENTITY_HASH = "6c0b8f1e5d2a4b7c9e3f1a2d4c6e8b0a";

    public final AppDatabase_Impl database;

    public OpenHelperCreator(AppDatabase_Impl database) {
        // Schema version 1, with the same hash passed as identity hash and as legacy hash.
        super(1, IDENTITY_HASH, IDENTITY_HASH);
        this.database = database;
    }

    @Override
    public void createAllTables(SQLiteConnection connection) {
        // No statement declares a foreign key, so the creation order does not matter.
        for (String sql : CREATE) {
            execSQL(connection, sql);
        }
        // The master table keeps one row, with id 42, holding the hash; INSERT OR REPLACE keeps it
        // a single row when the tables are created again.
        execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
    }

    @Override
    public void dropAllTables(SQLiteConnection connection) {
        // Only the entity tables are dropped; room_master_table stays, and the next
        // createAllTables replaces its row.
        for (String table : TABLES) {
            execSQL(connection, "DROP TABLE IF EXISTS `" + table + "`");
        }
    }

    @Override
    public void onCreate(SQLiteConnection connection) {
    }

    @Override
    public void onOpen(SQLiteConnection connection) {
        // Starts Room's invalidation tracking on every open, so observers of these tables are told
        // about writes.
        database.initInvalidationTracker(connection);
    }

    @Override
    public void onPreMigrate(SQLiteConnection connection) {
        // Drops Room's full-text sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(connection);
    }

    @Override
    public void onPostMigrate(SQLiteConnection connection) {
    }

    /** Every table must exist and hold at least one column; the table name is reported otherwise. */
    @Override
    public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        // A missing table reads as a TableInfo with no columns, which is how absence shows; column
        // types, nullability and keys are not compared.
        for (String table : TABLES) {
            TableInfo found = TableInfo.read(connection, table);
            if (found.columns.isEmpty()) {
                // Returns at the first absent table, e.g. with epg_item missing the message begins
                // with epg_item and ends with Found: none.
                return new RoomOpenDelegate.ValidationResult(false, table + "\n Expected: table " + table + "\n Found: none");
            }
        }
        // Reached only when every table in TABLES has columns.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }

    /**
     * Runs one statement: a single step suffices for DDL and the one-row insert, which return no
     * rows, and closing in finally releases the statement even when step throws.
     */
    private static void execSQL(SQLiteConnection connection, String sql) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            statement.step();
        } finally {
            statement.close();
        }
    }
}
