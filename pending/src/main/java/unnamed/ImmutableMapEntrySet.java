/*
 * Presents the entries of an ImmutableMap as an immutable set backed by an array of entries.
 * Iteration and copying go through the list view built by createAsList, while membership is
 * checked against the map itself.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableMapEntrySet extends ImmutableSet {

    public final transient ImmutableMap map;
    public final transient Object[] entries;
    public final transient int entryCount;

    public ImmutableMapEntrySet(ImmutableMap map, Object[] entries, int size) {
        this.map = map;
        this.entries = entries;
        this.entryCount = size;
    }

    @Override
    public final int copyIntoArray(Object[] dst) {
        return this.asList().copyIntoArray(dst);
    }

    @Override
    public final boolean contains(Object object) {
        // An entry is contained only when its value is non-null and equals the map's value for its
        // key; null values and objects that are not entries give false.
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) object;
            Object key = entry.getKey();
            Object value = entry.getValue();
            if (value != null) {
                Object expectedValue = map.get(key);
                return value.equals(expectedValue);
            }
        }
        return false;
    }

    @Override
    public final ImmutableList createAsList() {
        return new EntryAsList(this);
    }

    @Override
    public final Iterator iterator() {
        return this.asList().listIterator(0);
    }

    @Override
    public final int size() {
        // Size comes from entryCount, not from entries.length.
        return entryCount;
    }
}
