/*
 * Declares the Room database as an abstract class with one accessor per DAO; AppDatabase_Impl
 * overrides each accessor to hand out an instance built lazily.
 */
package tv.evrodor.kartinatv.store.local;

import androidx.room.RoomDatabase;
import unnamed.AccountDao;
import unnamed.CollectHelper;
import unnamed.LauncherItemDao;
import unnamed.TaskDispatcher;
import unnamed.RetryingLoader;

public abstract class AppDatabase extends RoomDatabase {
    public abstract AccountDao accountDao();

    public abstract CollectHelper tvChannelDao();

    public abstract RetryingLoader epgItemDao();

    public abstract TaskDispatcher radioChannelDao();

    public abstract LauncherItemDao launcherItemDao();
}
