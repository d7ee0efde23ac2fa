/*
 * Static helpers: string resources from the app context, concatenation of arbitrary objects
 * through StringBuilder, a parcel step that writes a collection's size ahead of its items, and
 * small map builders. writeCount writes only the count. The caller then writes each item from the
 * returned iterator, in order, so a reader can read the count first and loop that many times.
 */
package unnamed;

import android.os.Parcel;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** App strings, toString steps, parcel writes and encoder property maps shared by many classes. */
public final class ParcelUtils {
    private ParcelUtils() {
    }

    /** The app's string resource {@code resId}. */
    public static String getString(int resId) {
        return AppUtils.getContext().getString(resId);
    }

    /** All parts joined in order. */
    public static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            // append(Object) goes through String.valueOf, so a null part appears as "null", e.g.
            // join("id=", 5, null) gives "id=5null".
            builder.append(part);
        }
        return builder.toString();
    }

    /** Same as {@link #join}. */
    public static String concat(Object... parts) {
        return join(parts);
    }

    /** Appends all parts in order to {@code builder}. */
    public static void appendPairs(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
    }

    /** Writes the size of {@code items} to {@code parcel} and returns an iterator for writing the items. */
    public static <T> Iterator<T> writeCount(Collection<T> items, Parcel parcel) {
        // The size is taken before iteration, so the collection must not change while the items
        // are written, or the count and the items disagree.
        parcel.writeInt(items.size());
        return items.iterator();
    }

    /** Same as {@link #writeCount}. */
    public static <T> Iterator<T> writeSizeAndIterate(Collection<T> items, Parcel parcel) {
        return writeCount(items, parcel);
    }

    /** A map of one annotation type to {@code annotation}. */
    public static <A> HashMap<Class<?>, A> singleEntryMap(Class<?> type, A annotation) {
        // Returns a mutable HashMap holding exactly one entry.
        HashMap<Class<?>, A> map = new HashMap<>();
        map.put(type, annotation);
        return map;
    }

    /** A read-only copy of {@code map}. */
    public static <K, V> Map<K, V> readOnlyCopy(Map<K, V> map) {
        // Copies first, so later changes to map do not show through; the returned view throws
        // UnsupportedOperationException on writes.
        return Collections.unmodifiableMap(new HashMap<>(map));
    }

    /** Closes {@code resource}. */
    public static void closeResource(Object resource) throws Exception {
        ((AutoCloseable) resource).close();
    }
}
