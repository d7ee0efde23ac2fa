/*
 * Base for view models that own AutoCloseable resources, kept in a CloseableMap as keyed entries
 * plus an unkeyed set, both guarded by the map's lock. clear closes them and then calls the
 * onCleared hook. addCloseable closes any resource that arrives after clearing, or that replaces
 * another under the same key.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public abstract class CloseableViewModel {
    public final CloseableMap closeables = new CloseableMap();

    public void onCleared() {
    }

    public final void clear() {
        CloseableMap closeableMap = this.closeables;
        // The flag is set before the lock is taken, so a second clear skips closing but still runs
        // onCleared.
        if (!closeableMap.isCleared) {
            closeableMap.isCleared = true;
            synchronized (closeableMap.lock) {
                // Keyed resources are closed but stay in the map, so getCloseable still returns
                // them; only the unkeyed set is emptied.
                for (AutoCloseable autoCloseable : (Collection<AutoCloseable>) closeableMap.keyedCloseables.values()) {
                    CloseableMap.close(autoCloseable);
                }
                Iterator iterator = closeableMap.closeableSet.iterator();
                while (iterator.hasNext()) {
                    CloseableMap.close((AutoCloseable) iterator.next());
                }
                closeableMap.closeableSet.clear();
            }
        }
        onCleared();
    }

    public final void addCloseable(String str, AutoCloseable autoCloseable) {
        CloseableMap closeableMap = this.closeables;
        if (closeableMap.isCleared) {
            CloseableMap.close(autoCloseable);
            return;
        }
        AutoCloseable previous;
        synchronized (closeableMap.lock) {
            previous = (AutoCloseable) closeableMap.keyedCloseables.put(str, autoCloseable);
        }
        // The replaced resource is closed after the lock is released.
        CloseableMap.close(previous);
    }

    public final AutoCloseable getCloseable(String str) {
        CloseableMap closeableMap = this.closeables;
        AutoCloseable autoCloseable;
        synchronized (closeableMap.lock) {
            autoCloseable = (AutoCloseable) closeableMap.keyedCloseables.get(str);
        }
        return autoCloseable;
    }
}
