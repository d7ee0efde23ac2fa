/*
 * Sets up an InvalidationTracker over the given tables and passes it a function reference to this
 * instance's notifyInvalidatedObservers as the invalidation callback. The constructor also creates
 * an observer map, a ReentrantLock, a monitor object and two Lambda actions bound to this
 * instance. Its final step installs a TaskDispatcher3 as the tracker's refreshGuard. collect
 * forwards to tracker.sync.
 */
package unnamed;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Owns an InvalidationTracker over the given tables and routes its invalidations to
 * notifyInvalidatedObservers on this instance.
 */
public final class TableSubscriber {
    public final InvalidationTracker tracker;
    public final ReentrantLock lock;
    public final LinkedHashMap observers;
    public final ApiClient database;
    public final Lambda closeAction;
    public final Lambda refreshAction;
    public final Object monitor;

    public TableSubscriber(ApiClient database, LinkedHashMap autoCloseTables, LinkedHashMap viewTables, String... tableNames) {
        super();
        this.database = database;
        // The tracker receives database.useTempTable as well as the table maps and names, so it
        // follows the database's setting for temporary tables.
        this.tracker = new InvalidationTracker(database, autoCloseTables, viewTables, tableNames, database.useTempTable, new FunctionReference(1, this, TableSubscriber.class, "notifyInvalidatedObservers", "notifyInvalidatedObservers(Ljava/util/Set;)V", 0, 0));
        this.observers = new LinkedHashMap();
        this.lock = new ReentrantLock();
        this.closeAction = new Lambda(this, 13);
        this.refreshAction = new Lambda(this, 14);
        Collections.newSetFromMap(new IdentityHashMap());
        this.monitor = new Object();
        // refreshGuard is assigned only after the tracker exists and all other fields are set, so
        // the dispatcher is built against a fully constructed instance.
        this.tracker.refreshGuard = new TaskDispatcher3(10, this);
    }

    /**
     * Passes COROUTINE_SUSPENDED through unchanged when tracker.sync suspends. Otherwise it
     * returns Unit, as a suspending call requires.
     */
    public final Object collect(SuspendLambda continuation) {
        Object tmp = this.tracker.sync(continuation);
        return tmp == CoroutineSingletons.COROUTINE_SUSPENDED ? tmp : Unit.INSTANCE;
    }
}
