/*
 * Builds immutable hash sets from an element array and answers the Set contract for them.
 * construct removes duplicates with an open-addressed table that probes linearly, then returns the
 * empty, singleton or regular form depending on how many unique elements remain. chooseTableSize
 * gives a power-of-two table that stays at most 70% full. equals compares sizes and then calls
 * containsAll. hashCode sums the element hashes. asList builds a list view once and caches it in
 * field s.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public abstract class ImmutableSet extends ImmutableCollection implements Set {
    public static final int t;

    public transient ImmutableList s;

    static {
        t = 0;
    }

    /**
     * Reads the first n entries of elements and rewrites that same array in place, packing the
     * unique elements at the front. A null element goes to ErrorHelper.nullPointer with its index.
     */
    public static ImmutableSet construct(int n, Object... elements) {
        switch (n) {
            case 0:
                return RegularImmutableSet.A;
            case 1:
                Object single = elements[0];
                Objects.requireNonNull(single);
                return new SingletonImmutableSet(single);
            default:
                // For n=3, chooseTableSize gives 8, so mask is 7 and every probe index is reduced
                // to 0..7.
                int tableSize = chooseTableSize(n);
                int mask = tableSize - 1;
                int filteredHCode = 0;
                int uniques = 0;
                Object[] hashTable = new Object[tableSize];
                for (int i = 0; i < n; i++) {
                    Object elemento = elements[i];
                    if (elemento == null) {
                        ErrorHelper.nullPointer(StringHelper.withPrefix(i, "at index "));
                        return null;
                    }
                    int hash = elemento.hashCode();
                    // The smeared hash is only a starting point. On a collision with a different
                    // element the index steps up by one and is masked again, and the loop ends
                    // because the table is never full.
                    int index = HashUtils.smear(hash);
                    while (true) {
                        int slotIndex = index & mask;
                        Object existing = hashTable[slotIndex];
                        if (existing == null) {
                            // Writing at position uniques compacts the caller's array as the loop
                            // goes, so elements[0..uniques) always holds the distinct elements
                            // seen so far, in their first-seen order.
                            elements[uniques] = elemento;
                            hashTable[slotIndex] = elemento;
                            // Adds only the hashes of distinct elements, which gives the same
                            // total that hashCode() computes by iteration.
                            filteredHCode += hash;
                            uniques++;
                            break;
                        } else if (existing.equals(elemento)) {
                            break;
                        } else {
                            index++;
                        }
                    }
                }
                // Nulls the slots left behind by dropped duplicates, so nothing past uniques holds
                // a stale reference.
                Arrays.fill(elements, uniques, n, (Object) null);
                if (uniques == 1) {
                    Object only = elements[0];
                    Objects.requireNonNull(only);
                    return new SingletonImmutableSet(only);
                }
                // Rebuilds when duplicates leave the table oversized. For example, n=8 gives a
                // table of 16, but 2 uniques need only 4, and 4 < 8, so construct is called again
                // with n=2.
                if (chooseTableSize(uniques) < tableSize / 2) {
                    return construct(uniques, elements);
                }
                Object[] finalElements;

                // Trims the array only when uniques is below three quarters of its length. For
                // length 8 the limit is 4+2=6, so 5 uniques are copied and 6 keep the array with
                // its trailing nulls.
                if (uniques < (elements.length >> 1) + (elements.length >> 2)) {
                    finalElements = Arrays.copyOf(elements, uniques);
                } else {
                    finalElements = elements;
                }

                return new RegularImmutableSet(filteredHCode, mask, uniques, finalElements, hashTable);
        }
    }

    /**
     * Below 751619276 the result doubles from the highest power of two under setSize until setSize
     * ≤ 0.7·table. From there up to 2^30 it caps at 1073741824, and anything larger is rejected.
     * Sizes 0 and 1 are treated as 2.
     */
    public static int chooseTableSize(int setSize) {
        int tableSize = Math.max(setSize, 2);
        if (tableSize < 751619276) {
            int highestOneBit = Integer.highestOneBit(tableSize - 1);
            while (highestOneBit * 0.7d < tableSize) {
                highestOneBit += highestOneBit;
            }
            return highestOneBit;
        } else if (tableSize < 1073741824) {
            return 1073741824;
        } else {
            Assertions.illegalArgument("collection too large");
            return 0;
        }
    }

    @Override
    public ImmutableList asList() {
        ImmutableList list = this.s;
        if (list == null) {
            list = createAsList();
            this.s = list;
        }
        return list;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        boolean isInstance = object instanceof ImmutableSet;
        // Two hashed sets with different cached hash codes cannot be equal.
        if (isInstance && (this instanceof RegularImmutableSet) && (object instanceof RegularImmutableSet)) {
            int same = ((RegularImmutableSet) this).v;
            int same2 = object.hashCode();
            if (same != same2) {
                return false;
            }
        }
        if (object == this) {
            return true;
        }

        // Any Set of the same size is equal when it contains all of this set's elements. A
        // NullPointerException or ClassCastException thrown by the other set is read as "not
        // equal".
        if ((object instanceof Set)) {
            Set set = (Set) object;
            try {
                int size = size();
                int otherSize = set.size();
                if (size == otherSize) {
                    return containsAll(set);
                }
            } catch (NullPointerException unused) {
            } catch (ClassCastException unused2) {
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Null elements add 0, and int overflow wraps, which keeps the sum independent of
        // iteration order.
        Iterator iterator = iterator();
        int hash = 0;
        while (iterator.hasNext()) {
            Object o = iterator.next();
            hash += o != null ? o.hashCode() : 0;
        }
        return hash;
    }

    public ImmutableList createAsList() {
        // Copies the elements into an array and passes its length and the array to
        // ImmutableList.i.
        Object[] elements = toArray(ImmutableCollection.r);
        ld5 shared = ImmutableList.s;
        return ImmutableList.i(elements.length, elements);
    }
}
