/*
 * Live view of one element's count in an ArrayBuilder's parallel elements and counts arrays,
 * caching the slot where the element was last found. count() revalidates that slot and searches
 * again when the slot has moved or been removed, returning 0 once the element is gone. equals,
 * hashCode and toString all use the current count, so their results change as the table changes.
 */
package unnamed;
import com.google.common.base.Objects;

public final class MultisetEntry {
    public final ArrayBuilder table;
    public final Object element;
    public int index;

    public MultisetEntry(ArrayBuilder arrayBuilder, int index) {
        this.table = arrayBuilder;
        this.element = arrayBuilder.elements[index];
        this.index = index;
    }

    public final int count() {
        int index = this.index;
        Object element = this.element;
        ArrayBuilder arrayBuilder = this.table;
        // The cached slot is trusted only if it lies in range and still holds an equal element.
        // Otherwise indexOf finds the new slot, or returns -1 after removal.
        if (index == -1 || index >= arrayBuilder.size || !Objects.equal(element, arrayBuilder.elements[index])) {
            this.index = arrayBuilder.indexOf(element);
        }
        int current = this.index;
        if (current == -1) {
            return 0;
        }
        return arrayBuilder.counts[current];
    }

    public final boolean equals(Object obj) {
        if (obj instanceof MultisetEntry) {
            MultisetEntry multisetEntry = (MultisetEntry) obj;
            if (count() == multisetEntry.count() && Objects.equal(this.element, multisetEntry.element)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        Object obj = this.element;
        int hash = obj == null ? 0 : obj.hashCode();
        return count() ^ hash;
    }

    public final String toString() {
        String valueOf = String.valueOf(this.element);
        int count = count();
        if (count == 1) {
            return valueOf;
        }
        StringBuilder sb = new StringBuilder(valueOf);
        sb.append(" x ");
        sb.append(count);
        return sb.toString();
    }
}
