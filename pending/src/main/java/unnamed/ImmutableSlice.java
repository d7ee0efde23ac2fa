/*
 * Read-only list view over a shared array whose entries sit two slots apart from a start offset.
 * size reports the entry count, not the number of slots spanned.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableSlice extends zd5 {
    public final transient Object[] elements;
    public final transient int length;
    public final transient int offset;

    public ImmutableSlice(Object[] elements, int offset, int length) {
        this.elements = elements;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        gu.A(index, this.length);
        // Entries sit at every second slot, starting at the offset.
        Object obj = this.elements[index + index + this.offset];
        // With offset 1 and index 2, the slot read is 5; a null there throws NullPointerException
        // instead of being returned.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final boolean f() {
        return true;
    }
}
