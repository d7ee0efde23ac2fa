package unnamed;

import androidx.room.RoomDatabase;

/** The app database's DAO of table account (AppDatabase.accountDao()); no caller queries it yet. */
public final class AccountDao {
    public final RoomDatabase database;

    public AccountDao(RoomDatabase database) {
        this.database = database;
    }
}
