/*
 * Builds one store for the preferences name passed in and keeps it in dataStore. The constructor
 * first builds a corruption handler and a migrations factory, both DataStoreFactory instances
 * bound to this with modes 0 and 1. It also builds a coroutine scope from dispatcher si0.t and a
 * fresh Job, plus an e12 delegate that owns the store slot. The store is created only when that
 * slot is empty, checked once outside and once inside the delegate's lock. migrate wraps a block
 * in an AppCoroutine task and hands it to gx5.G with xu0.r.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.JobKt;
import kotlin.jvm.functions.Function1;

public final class DataStoreHolder {
    public static final nz1[] dataStoreProperties = {new qa3(pw.r, DataStoreHolder.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0)};
    public final je0 dataStore;
    public final String prefsName;
    public final ThreadLocal threadLocalGuard;

    public DataStoreHolder(Context context, String str) {
        // Dereferences context so that a null context throws a NullPointerException before any
        // store work starts.
        context.getClass();
        this.prefsName = str;
        this.threadLocalGuard = new ThreadLocal();
        DataStoreFactory corruptionFactory = new DataStoreFactory(this, 0);
        a43 corruptionHandler = new a43(1, corruptionFactory);
        Function1 migrationsFactory = new DataStoreFactory(this, 1);
        vj0 defaultDispatcher = oo0.a;
        si0 dispatcher = si0.t;
        gb4 job = JobKt.Job(null);
        aa0 scope = CoroutineScopeKt.CoroutineScope(pf0.r(dispatcher, job));
        e12 delegate = new e12(str, corruptionHandler, migrationsFactory, scope);
        StoreWrapper store = (StoreWrapper) delegate.c;
        // Create the store once, under the delegate's lock
        if (store == null) {
            synchronized (delegate.b) {
                // Re-checked under the lock, so two threads that both saw an empty slot cannot
                // each build a store.
                if ((StoreWrapper) delegate.c == null) {
                    // Migrations and the file producer receive the application context, not the
                    // context passed in.
                    Context applicationContext = context.getApplicationContext();
                    List migrations = (List) migrationsFactory.invoke(applicationContext);
                    ContextLambda fileProducer = new ContextLambda(applicationContext, 8, delegate);
                    Object coordinatorMarker = c41.c;
                    WrappingLambda wrappedProducer = new WrappingLambda(10, fileProducer);
                    c41 coordinator = new c41(wrappedProducer);
                    List migrationTasks = CollectionsKt.listOf(new AppCoroutine(migrations, null, 11));
                    // The store is layered: c41 coordinator over the wrapped file producer, then
                    // df0 with the migration task, corruption handler and scope, then two
                    // StoreWrapper layers.
                    df0 storeImpl = new df0(coordinator, migrationTasks, corruptionHandler, scope);
                    StoreWrapper innerStore = new StoreWrapper(10, storeImpl);
                    delegate.c = new StoreWrapper(10, innerStore);
                }
                // Reads the slot back so a store built by another thread is the one kept.
                store = (StoreWrapper) delegate.c;
                store.getClass();
            }
        }
        this.dataStore = store;
    }

    public final void migrate(Function1 block) {
        AppCoroutine task = new AppCoroutine(this, block, null, 21);
        jr2 result = (jr2) gx5.G(xu0.r, task);
    }
}
