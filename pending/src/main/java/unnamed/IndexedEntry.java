/*
 * Immutable holder pairing an EntryKey and an EntryValue with an int index; the constructor takes
 * key, index, value in that order.
 */
package unnamed;

public final class IndexedEntry {
    public final int index;
    public final EntryKey key;
    public final EntryValue value;

    public IndexedEntry(EntryKey key, int index, EntryValue value) {
        this.key = key;
        this.index = index;
        this.value = value;
    }
}
