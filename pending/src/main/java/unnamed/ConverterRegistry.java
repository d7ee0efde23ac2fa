/*
 * Keeps one list of registered entries and answers type lookups over it while holding the instance
 * lock. findConverter walks the list in insertion order and returns the resolver of the first
 * entry whose type is cls or a supertype of it, or null when none matches.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ConverterRegistry {
    public final ArrayList entries;

    public ConverterRegistry(int i) {
        switch (i) {
            case 1:
                this.entries = new ArrayList();
                break;
            default:
                this.entries = new ArrayList();
                break;
        }
    }

    public ViewTypeResolver findConverter(Class<?> cls) {
        synchronized (this) {
            int size = this.entries.size();
            for (int i = 0; i < size; i++) {
                ResolverEntry entry = (ResolverEntry) this.entries.get(i);
                if (entry.type.isAssignableFrom(cls)) {
                    return entry.resolver;
                }
            }
            return null;
        }
    }

    public synchronized ArrayList findConvertersFor(Class<?> cls, Class<?> cls2) {
        ArrayList arrayList = new ArrayList();
        // A direct fit short-circuits the scan: for cls Integer and cls2 Number the result is just
        // [Number]; otherwise each qualifying mapping target is added once, in list order.
        if (cls2.isAssignableFrom(cls)) {
            arrayList.add(cls2);
        } else {
            Iterator it = this.entries.iterator();
            while (it.hasNext()) {
                TypeMapping mapping = (TypeMapping) it.next();
                if (mapping.source.isAssignableFrom(cls) && cls2.isAssignableFrom(mapping.target)) {
                    if (!arrayList.contains(mapping.target)) {
                        arrayList.add(mapping.target);
                    }
                }
            }
        }
        return arrayList;
    }
}
