/*
 * AbstractList base whose size and remove(int) delegate to the count and removeAt hooks;
 * subclasses supply those two along with get.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMutableList;

import java.util.AbstractList;
import java.util.List;

public abstract class FixedSizeList extends AbstractList implements List, KMutableList {
    public FixedSizeList() {}

    public FixedSizeList(int unused) {}

    public abstract int count();

    public abstract Object removeAt(int i);

    @Override
    public final Object remove(int i) {
        return removeAt(i);
    }

    @Override
    public final int size() {
        return count();
    }
}
