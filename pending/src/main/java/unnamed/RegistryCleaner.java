package unnamed;

import java.util.Iterator;

public abstract class RegistryCleaner {
    public static final xe registry = new xe(0);

    /**
     * Synchronized on the class, so concurrent callers see the registry one at a time.
     */
    public static synchronized void clearRegistry() {
        xe registry = RegistryCleaner.registry;
        Iterator iterator = ((we) registry.values()).iterator();
        // Clears only when no values are held; any entry makes the method throw instead.
        if (!iterator.hasNext()) {
            registry.clear();
            return;
        }
        if (iterator.next() == null) {
            throw null;
        }
        throw new ClassCastException();
    }
}
