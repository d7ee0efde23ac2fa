/*
 * Walks an ArrayMap by position and acts as both the Iterator and the Map.Entry it yields. next()
 * advances index and returns this same object, so getKey, getValue, setValue, equals and hashCode
 * all read the map at the current index. The valid flag links them: next() sets it and remove()
 * clears it. While it is false, the entry methods warn and return null, false or 0, so a retained
 * entry changes whenever the iterator moves.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ArrayMapEntryIterator implements Iterator, Map.Entry {
    public final ArrayMap map;
    public int end;
    public int index;
    public boolean valid;

    public ArrayMapEntryIterator(ArrayMap colMap) {
        this.map = colMap;
        // end starts at map.t - 1 and index at -1, so the first next() lands on position 0; after
        // this, only remove() changes the bound.
        this.end = colMap.t - 1;
        this.index = -1;
    }

    @Override
    public final boolean equals(Object object) {
        if (this.valid) {
            if (object instanceof Map.Entry) {
                Map.Entry entry = (Map.Entry) object;
                if (Intrinsics.areEqual(entry.getKey(), this.map.keyAt(this.index))) {
                    if (Intrinsics.areEqual(entry.getValue(), this.map.valueAt(this.index))) {
                        return true;
                    }
                }
            }
            return false;
        }
        Logger4.warn("This container does not support retaining Map.Entry objects");
        return false;
    }

    @Override
    public final Object getKey() {
        if (this.valid) {
            return this.map.keyAt(this.index);
        }
        Logger4.warn("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final Object getValue() {
        if (this.valid) {
            return this.map.valueAt(this.index);
        }
        Logger4.warn("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final boolean hasNext() {
        // With end 2, next() can move index from -1 to 0, 1 and 2, and then this returns false.
        return this.index < this.end;
    }

    @Override
    public final int hashCode() {
        int n = 0;
        int n2 = 0;
        if (this.valid) {
            Object key = this.map.keyAt(this.index);
            Object value = this.map.valueAt(this.index);
            n2 = key == null ? 0 : key.hashCode();
            if (value != null) {
                n = value.hashCode();
            }
            // Follows the Map.Entry contract: the key hash XOR the value hash, with a null side
            // counting as 0.
            return n2 ^ n;
        }
        Logger4.warn("This container does not support retaining Map.Entry objects");
        return 0;
    }

    @Override
    public final Object next() {
        if (this.hasNext()) {
            this.index = this.index + 1;
            this.valid = true;
            return this;
        }
        ThrowHelper.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        if (this.valid) {
            // Stepping index and end back after removeAt makes the following next() return to the
            // same position and shortens the bound. From index 2 and end 4, remove leaves 1 and 3,
            // and next() goes back to 2. Clearing valid sends a second remove() without a next()
            // to Message2.fail().
            this.map.removeAt(this.index);
            this.index = this.index - 1;
            this.end = this.end - 1;
            this.valid = false;
            return;
        }
        Message2.fail();
    }

    @Override
    public final Object setValue(Object object) {
        if (this.valid) {
            return this.map.setValueAt(this.index, object);
        }
        Logger4.warn("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.getKey()) + "=" + String.valueOf(this.getValue());
    }
}
