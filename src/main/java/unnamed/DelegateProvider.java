/*
 * Builds one new DAO on the given database each time it is invoked, chosen by index. Two calls
 * give two separate objects, so any reuse depends on the caller keeping the first result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import tv.evrodor.kartinatv.store.local.AppDatabase_Impl;

/**
 * Lazy initializer of one DAO of AppDatabase_Impl; index follows the order of its accessors:
 * 0 account, 1 tv_channel, 2 epg_item, 3 radio_channel, 4 launcher_item.
 */
public final class DelegateProvider implements Function0<Object> {
    public final AppDatabase_Impl database;
    public final int index;

    public DelegateProvider(AppDatabase_Impl database, int index) {
        this.database = database;
        this.index = index;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 0:
                return new AccountDao(database);
            case 1:
                return new CollectHelper(database);
            case 2:
                return new RetryingLoader(database);
            case 3:
                return new TaskDispatcher(database);
            // Any index outside 0 to 3, negatives included, builds the launcher_item DAO.
            default:
                return new LauncherItemDao(database);
        }
    }
}
