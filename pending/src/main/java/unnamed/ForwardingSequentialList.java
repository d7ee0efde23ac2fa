/*
 * Presents a delegate list as a sequential list: size, emptiness and range removal go straight to
 * the delegate, and iteration goes through a ConvertingListIterator built around the delegate's
 * own iterator and this list.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

public final class ForwardingSequentialList extends AbstractSequentialList implements Serializable {
    public final ElementMapper converter;
    public final List delegate;

    public ForwardingSequentialList(ElementMapper converter, List list) {
        // A null list throws here, before any field is set.
        list.getClass();
        this.delegate = list;
        this.converter = converter;
    }

    @Override
    public final boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new ConvertingListIterator(this, this.delegate.listIterator(i), 1);
    }

    @Override
    public final void removeRange(int i, int i2) {
        // Clearing the sub-list view removes the range from the delegate itself.
        this.delegate.subList(i, i2).clear();
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }
}
