/*
 * Holds a shared static ArrayMap and a method, synchronized on the class, that clears it only when
 * the map has no values, so concurrent calls run one at a time.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

import androidx.collection.ArrayMap;

public abstract class RegistryCleaner {
    public static final ArrayMap registry = new ArrayMap(0);

    public static synchronized void clearRegistry() {
        ArrayMap registry = RegistryCleaner.registry;
        // The check looks only at values(), so an empty map returns here after clear().
        Iterator iterator = ((Collection) registry.values()).iterator();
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
