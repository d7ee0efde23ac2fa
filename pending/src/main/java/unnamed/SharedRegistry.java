/*
 * Process-wide singleton that holds an integer state and a list of listener entries. Construction
 * posts a ServiceTask with the context to the shared executor. getState and setState use the same
 * lock for the state fields. setState prunes cleared entries, records a changed value, and then
 * posts one notification per entry on that entry's own executor, outside the lock.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class SharedRegistry {
    public final Executor executor;
    public final CopyOnWriteArrayList listeners;
    public final Object lock;
    public boolean initialized;
    /**
     * Read and written only under lock.
     */
    public int state;
    public static SharedRegistry instance;

    public SharedRegistry(Context context) {
        Executor sharedExecutor = NavArgsBundleFactory.getExecutor();
        this.executor = sharedExecutor;
        this.listeners = new CopyOnWriteArrayList();
        this.lock = new Object();
        this.state = 0;
        sharedExecutor.execute(new ServiceTask(this, 16, context));
    }

    /**
     * The method is synchronized, so concurrent first calls create one instance. Only the first
     * caller's context is used.
     */
    public static synchronized SharedRegistry getInstance(Context context) {
        SharedRegistry sharedRegistry = instance;
        if (sharedRegistry == null) {
            sharedRegistry = new SharedRegistry(context);
            instance = sharedRegistry;
        }
        return sharedRegistry;
    }

    public final int getState() {
        int i;
        synchronized (this.lock) {
            i = this.state;
        }
        return i;
    }

    public final void setState(int i) {
        Iterator it = this.listeners.iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            CopyOnWriteArrayList copyOnWriteArrayList = this.listeners;
            if (!hasNext) {
                break;
            }
            ListenerEntry entry = (ListenerEntry) it.next();
            // Drop listeners that have been garbage collected
            if (entry.listenerRef.get() == null) {
                copyOnWriteArrayList.remove(entry);
            }
        }
        Iterator it2;
        synchronized (this.lock) {
            // The first call always notifies, even with a value of 0, because initialized starts
            // false. Later calls with the same value return without notifying.
            if (this.initialized && this.state == i) {
                return;
            }
            this.initialized = true;
            this.state = i;
            // The CopyOnWriteArrayList iterator is a snapshot, so entries added after the lock is
            // released miss this round.
            it2 = this.listeners.iterator();
        }
        while (it2.hasNext()) {
            ListenerEntry entry2 = (ListenerEntry) it2.next();
            // Posted to each entry's executor, so slow listeners do not hold the lock or block the
            // caller.
            entry2.executor.execute(new IndexedRunnable(6, entry2));
        }
    }
}
