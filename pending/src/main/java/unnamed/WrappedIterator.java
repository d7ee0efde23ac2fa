/*
 * Iterates views of a map-backed multimap while keeping its totalSize in step with removals. Kind
 * 0 walks backing-map entries for the as-map view, wrapping each one and remembering its value
 * collection. Kind 1 walks entries for the key set and returns keys. Kind 2 walks one key's value
 * collection and checks before each step that the delegate was not replaced. remove clears the
 * removed key's values and subtracts their count, or for kind 2 subtracts one.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class WrappedIterator implements Iterator {
    public final Iterator iterator;
    public final Object owner;
    /**
     * For kinds 0 and 1, this holds the latest value collection or entry and is set to null after
     * remove. For kind 2, it holds the delegate seen at creation.
     */
    public Object last;
    public final int kind;

    public WrappedIterator(WrappedKeySet wrappedKeySet, Iterator iterator) {
        this.kind = 1;
        this.iterator = iterator;
        this.owner = wrappedKeySet;
    }

    @Override
    public final boolean hasNext() {
        int i = this.kind;
        Iterator it = this.iterator;
        switch (i) {
            case 0:
                return it.hasNext();
            case 1:
                return it.hasNext();
            default:
                checkModCount();
                return it.hasNext();
        }
    }

    @Override
    public final Object next() {
        int i = this.kind;
        Iterator it = this.iterator;
        switch (i) {
            case 0:
                Map.Entry entry = (Map.Entry) it.next();
                this.last = (Collection) entry.getValue();
                return ((WrappedAsMap) this.owner).wrapEntry(entry);
            case 1:
                Map.Entry entry2 = (Map.Entry) it.next();
                this.last = entry2;
                return entry2.getKey();
            default:
                checkModCount();
                return it.next();
        }
    }

    @Override
    public final void remove() {
        int i = this.kind;
        boolean z = false;
        Iterator it = this.iterator;
        Object obj = this.owner;
        switch (i) {
            case 0:
                if (this.last != null) {
                    z = true;
                }
                // Calling remove without a preceding next fails here, because last is null then.
                CommonUtils.checkState("no calls to next() since the last call to remove()", z);
                it.remove();
                MapBasedMultimap mapBasedMultimap = ((WrappedAsMap) obj).multimap;
                // Size is read before clear, e.g. a key with 3 values lowers totalSize by 3.
                int size = ((Collection) this.last).size();
                mapBasedMultimap.totalSize -= size;
                ((Collection) this.last).clear();
                this.last = null;
                break;
            case 1:
                if (this.last != null) {
                    z = true;
                }
                CommonUtils.checkState("no calls to next() since the last call to remove()", z);
                // The value collection is taken before it.remove drops the entry, so it can still
                // be counted and cleared.
                Collection collection = (Collection) ((Map.Entry) this.last).getValue();
                it.remove();
                MapBasedMultimap mapBasedMultimap2 = ((WrappedKeySet) obj).multimap;
                int size2 = collection.size();
                mapBasedMultimap2.totalSize -= size2;
                collection.clear();
                this.last = null;
                break;
            default:
                it.remove();
                WrappedCollection wrappedCollection = (WrappedCollection) obj;
                wrappedCollection.multimap.totalSize--;
                // After the count drops by one, the owner runs its empty check.
                wrappedCollection.removeIfEmpty();
                break;
        }
    }

    public WrappedIterator(WrappedCollection wrappedCollection) {
        this.kind = 2;
        this.owner = wrappedCollection;
        Collection collection = wrappedCollection.delegate;
        this.last = collection;
        // Lists get a ListIterator, other collections a plain iterator.
        this.iterator = collection instanceof List ? ((List) collection).listIterator() : collection.iterator();
    }

    // Fails when the wrapped collection was replaced since this iterator was created.
    public void checkModCount() {
        WrappedCollection wrappedCollection = (WrappedCollection) this.owner;
        // refresh runs first, so the identity check compares against the owner's current delegate.
        wrappedCollection.refresh();
        if (wrappedCollection.delegate != ((Collection) this.last)) {
            MultiEventHandler.throwConcurrentModification();
        }
    }

    public WrappedIterator(WrappedCollection wrappedCollection, ListIterator listIterator) {
        this.kind = 2;
        this.owner = wrappedCollection;
        this.last = wrappedCollection.delegate;
        this.iterator = listIterator;
    }

    public WrappedIterator(WrappedAsMap wrappedAsMap) {
        this.kind = 0;
        this.owner = wrappedAsMap;
        this.iterator = wrappedAsMap.backingMap.entrySet().iterator();
    }
}
