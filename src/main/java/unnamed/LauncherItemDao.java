/*
 * Holds the Room database this DAO was made for; it exposes no queries, only the database field.
 */
package unnamed;

import androidx.room.RoomDatabase;

/** The app database's DAO of table launcher_item (AppDatabase.launcherItemDao()); no caller queries it yet. */
public final class LauncherItemDao {
    public final RoomDatabase database;

    public LauncherItemDao(RoomDatabase database) {
        this.database = database;
    }
}
