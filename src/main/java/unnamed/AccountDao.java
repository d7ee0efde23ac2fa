/*
 * Holds the Room database that account writes run against; AccountInsert reaches it through its
 * dao field.
 */
package unnamed;

import androidx.room.RoomDatabase;

/** The app database's DAO of table account (AppDatabase.accountDao()); LoginManager writes through it with AccountInsert. */
public final class AccountDao {
    public final RoomDatabase db;

    public AccountDao(RoomDatabase database) {
        this.db = database;
    }
}
