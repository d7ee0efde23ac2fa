/*
 * Holds a map of string keys to values, with equality, hashing and printing based on those values.
 * Each constructor copies the given mappings into its own HashMap, so later changes to the source
 * map do not show through, but the values themselves are shared. equals and hashCode both use the
 * contents of object arrays, so two bundles holding different array instances with equal elements
 * compare equal and hash alike. EMPTY is one shared instance, passed through ContextHelper.seal
 * once when the class loads.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class DataBundle {

    public static final DataBundle EMPTY;

    static {
        DataBundle bundle = new DataBundle(new LinkedHashMap());
        ContextHelper.seal(bundle);
        EMPTY = bundle;
    }

    public final HashMap values;

    public DataBundle(DataBundle other) {
        values = new HashMap(other.values);
    }

    public DataBundle(LinkedHashMap data) {
        HashMap map = new HashMap(data);
        values = map;
    }

    /**
     * True only when the key maps to a non-null String; a missing key, or a value of any other
     * type, gives false.
     */
    public final boolean hasString(String key) {
        Object value = values.get(key);
        return value != null && String.class.isAssignableFrom(value.getClass());
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other != null && DataBundle.class.equals(other.getClass())) {
                HashMap otherValues = ((DataBundle) other).values;
                HashMap myValues = values;
                Set myKeys = myValues.keySet();
                // Different key sets end the comparison at once; otherwise the loop walks the keys
                // and stops at the first pair of values that differ.
                if (Intrinsics.areEqual(myKeys, otherValues.keySet())) {
                    Iterator iterator = myKeys.iterator();
                    boolean equals;
                    do {
                        if (!iterator.hasNext()) {
                            return true;
                        }
                        // Keys are cast to String, so a bundle holding any other key type throws
                        // ClassCastException here.
                        String key = (String) iterator.next();
                        Object myItem = myValues.get(key);
                        Object otherItem = otherValues.get(key);
                        equals = false;
                        if (myItem != null && otherItem != null) {
                            // Arrays are compared by their contents.
                            if (myItem instanceof Object[] && (otherItem instanceof Object[])) {
                                equals = ArraysKt.deepEquals((Object[]) myItem, (Object[]) otherItem);
                            } else {
                                equals = myItem.equals(otherItem);
                            }
                        } else {
                            // A null value matches only another null; null against a non-null
                            // value makes the bundles unequal.
                            if (myItem == otherItem) {
                                equals = true;
                            }
                        }
                    } while (equals);
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int sum = 0;
        for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Object[]) {
                // Follows Map.Entry's hash, key hash XOR value hash, but uses a content hash for
                // arrays so it agrees with equals; entries are summed, so their order does not
                // matter.
                sum += Arrays.deepHashCode((Object[]) value) ^ Objects.hashCode(entry.getKey());
            } else {
                sum += entry.hashCode();
            }
        }
        return sum * 31;
    }

    @Override
    public String toString() {
        Iterable items = values.entrySet();
        return BuilderHelper.appendAndBuild(new StringBuilder("Data {"),
                CollectionsKt.joinToString(items, ", ", "", "", -1, "...", new IndexedLambda(5)), "}");
    }
}
