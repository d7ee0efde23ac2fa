/*
 * Wraps an ItemSet and hands equality and text output to it, with a shared EMPTY instance built
 * from a new ItemSet.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ValueHolder2 {
    public static final Sorter SORTER = new Sorter(11);
    public static final ValueHolder2 EMPTY;
    public final ItemSet items;

    static {
        List list = Collections.EMPTY_LIST;
        ItemSet itemSet = new ItemSet();
        EMPTY = new ValueHolder2(itemSet);
    }

    public ValueHolder2(ItemSet a) {
        this.items = a;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof ValueHolder2) && ((ValueHolder2) obj).items.equals(this.items);
    }

    public final int hashCode() {
        // Equal sets still give equal hashes after the bits are inverted, so this stays consistent
        // with equals.
        return ~this.items.hashCode();
    }

    public final String toString() {
        return this.items.toString();
    }
}
