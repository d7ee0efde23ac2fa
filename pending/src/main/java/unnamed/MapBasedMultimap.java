/*
 * Implements a multimap backed by a map from each key to a list of values. get returns a list view
 * for any key, even one with no entry, and the key-set and as-map views follow the backing map's
 * ordering type. totalSize is the count that size reports; clear resets it, and each view is
 * handed this multimap along with the map or list it wraps.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.RandomAccess;
import java.util.Set;
import java.util.SortedMap;

public final class MapBasedMultimap extends MapBasedMultimapBase implements Serializable {

    public final transient Map map;
    public transient int totalSize;

    public MapBasedMultimap(Map map) {
        super(0);
        // The backing map must start empty so that totalSize, which starts at 0, matches its
        // contents.
        ArgumentChecks.checkArgument(map.isEmpty());
        this.map = map;
    }

    @Override
    public final void clear() {
        // Each value list is cleared before the map is emptied, so a list still held by an earlier
        // view becomes empty too.
        Iterator it = this.map.values().iterator();
        while (it.hasNext()) {
            ((Collection) it.next()).clear();
        }
        this.map.clear();
        this.totalSize = 0;
    }

    /**
     * Not set by the constructor, so it must be assigned before get is called for a key with no
     * entry.
     */
    public transient CollectionSupplier collectionFactory;

    public final Collection createCollection() {
        return (List) collectionFactory.get();
    }

    @Override
    public final Collection get(Object key) {
        Collection collection = (Collection) this.map.get(key);
        // A missing key gets a fresh list from the supplier, and this method does not put that
        // list into the map.
        List list = (List) (collection == null ? createCollection() : collection);
        if (list instanceof RandomAccess) {
            return new RandomAccessValueList(this, key, list, null);
        }
        return new ValueList(this, key, list, null);
    }

    @Override
    public final Map createAsMap() {
        Map map = this.map;
        // NavigableMap is tested before SortedMap because every NavigableMap is also a SortedMap,
        // so the more specific view wins.
        return map instanceof NavigableMap ? new NavigableMapView(this, (NavigableMap) this.map) : map instanceof SortedMap ? new SortedMapView(this, (SortedMap) this.map) : new MapView(this, this.map);
    }

    @Override
    public final Iterator keyIterator() {
        return new MultimapIterator(this, 1);
    }

    @Override
    public final Collection createValues() {
        return new MultimapCollectionView(0, this);
    }

    @Override
    public final Set createKeySet() {
        Map map = this.map;
        // Uses the same most-specific-first order as createAsMap.
        return map instanceof NavigableMap ? new NavigableKeySetView(this, (NavigableMap) this.map) : map instanceof SortedMap ? new SortedKeySetView(this, (SortedMap) this.map) : new KeySetView(this, this.map);
    }

    @Override
    public final int size() {
        return this.totalSize;
    }
}
