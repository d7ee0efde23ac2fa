/*
 * Value holder that pairs a set of items with an optional CurveFit and is compared by value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ItemSet {
    public static final ItemSet EMPTY;
    public final Set items;
    public final CurveFit comparator;

    static {
        ArrayList arrayList = new ArrayList<>();
        // EMPTY holds an empty set and a null comparator.
        Set emptyItems = CollectionsKt.toSet(arrayList);
        EMPTY = new ItemSet(emptyItems, null);
    }

    public ItemSet(Set items, CurveFit comparator) {
        this.items = items;
        this.comparator = comparator;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ItemSet)) {
            return false;
        }
        ItemSet itemSet = (ItemSet) obj;
        // The comparator comparison is null-safe, so two ItemSets with equal sets and null
        // comparators are equal.
        return itemSet.items.equals(this.items) && Intrinsics.areEqual(itemSet.comparator, this.comparator);
    }

    @Override
    public final int hashCode() {
        // The hash mixes the set's hash with the constant 1517 and the multiplier 41, adding 0 for
        // a null comparator. Equal objects therefore hash equally.
        int base = (this.items.hashCode() + 1517) * 41;
        CurveFit comparator = this.comparator;
        return base + (comparator != null ? comparator.hashCode() : 0);
    }
}
