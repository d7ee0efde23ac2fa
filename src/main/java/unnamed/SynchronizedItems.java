/*
 * Holds a per-key count map and an item list guarded by one lock. getCount and iterator read them
 * under that lock, and a key that is absent counts as 0.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class SynchronizedItems implements Iterable {

    public final Object lock = new Object();

    public final HashMap counts = new HashMap();
    public Set keys = Collections.EMPTY_SET;
    public List items = Collections.EMPTY_LIST;

    public final int getCount(Object key) {
        int intValue;
        synchronized (this.lock) {
            intValue = this.counts.containsKey(key) ? ((Integer) this.counts.get(key)).intValue() : 0;
        }
        return intValue;
    }

    /**
     * The iterator runs over the list that items referenced at the moment of the call.
     */
    @Override
    public final Iterator iterator() {
        Iterator it;
        synchronized (this.lock) {
            it = this.items.iterator();
        }
        return it;
    }
}
