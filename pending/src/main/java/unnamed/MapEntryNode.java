/*
 * A key/value entry owned by a SortedEntryMap and ordered by its Comparable key, so entries can be
 * sorted or searched by key. Equality and hashing follow the Map.Entry contract, so an entry
 * equals an entry of any other map with an equal key and value. setValue asks the owner to check
 * mutability before writing.
 */
package unnamed;

import java.util.Map;

public final class MapEntryNode implements Map.Entry, Comparable {
    public final SortedEntryMap owner;
    public final Comparable key;
    public Object value;

    public MapEntryNode(SortedEntryMap owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final int compareTo(Object o) {
        // The cast throws ClassCastException for other entry types, and a null key throws
        // NullPointerException on compareTo.
        MapEntryNode other = (MapEntryNode) o;
        return key.compareTo(other.key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Object k = this.key;
        // A null key matches only a null key, and both key and value must match; e.g. ("a",1)
        // equals any entry ("a",1) from another map.
        if ((k != null ? k.equals(entry.getKey()) : entry.getKey() == null)) {
            Object current = this.value;
            if ((current != null ? current.equals(entry.getValue()) : entry.getValue() == null)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        Comparable k = this.key;
        int hashCode = k == null ? 0 : k.hashCode();
        Object current = this.value;
        // XOR of the key and value hashes, with null counted as 0, which keeps hashCode consistent
        // with equals.
        return (current != null ? current.hashCode() : 0) ^ hashCode;
    }

    @Override
    public final Object setValue(Object newValue) {
        // The check runs before the assignment, so if checkMutable throws, the stored value is
        // left unchanged.
        owner.checkMutable();
        Object previous = this.value;
        this.value = newValue;
        return previous;
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
