package tv.evrodor.kartinatv.store.local;

import unnamed.CollectHelper;
import unnamed.ApiClient;
import unnamed.PurchaseSink;
import unnamed.TaskDispatcher;
import unnamed.RetryingLoader;
import unnamed.TvChannelDao;

/**
 * Declares one accessor per DAO; AppDatabase_Impl backs each with its own lazily resolved
 * delegate.
 */
public abstract class AppDatabase extends ApiClient {
    public abstract PurchaseSink accountDao();

    public abstract TvChannelDao tvChannelDao();

    public abstract CollectHelper epgItemDao();

    public abstract RetryingLoader radioChannelDao();

    public abstract TaskDispatcher launcherItemDao();
}
