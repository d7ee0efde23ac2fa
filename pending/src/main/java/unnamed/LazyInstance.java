/*
 * Provides one shared LazyInstance by double-checked locking: the volatile instance field is read
 * without a lock, and only when it is null does a synchronized block store the prebuilt empty
 * instance.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class LazyInstance {

    public static final LazyInstance empty;

    public static volatile LazyInstance instance;

    static {
        empty = new LazyInstance();
        Map emptyMap = Collections.EMPTY_MAP;
    }

    public static LazyInstance getInstance() {
        LazyInstance current = instance;
        if (current != null)
            return current;
        synchronized (LazyInstance.class) {
            if (instance == null) {
                int i = InstanceConfig.flags;
                instance = empty;
                return instance;
            }
        }
        return instance;
    }
}
