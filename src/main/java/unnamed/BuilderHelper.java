/*
 * Static helpers for strings, parcels and errors. The concat, builder and message methods all
 * reduce to StringBuilder appends or string concatenation in argument order. sizedIterator writes
 * a count before the caller writes the elements. The second set of names only forwards to the
 * first. No state is kept, and the private constructor prevents instances.
 */
package unnamed;

import android.os.Parcel;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Shared steps of toString texts, parcel writes and error messages of the value classes. */
public final class BuilderHelper {
    private BuilderHelper() {
    }

    /** {@code prefix} followed by {@code value}. */
    public static String concat(Object value, String prefix) {
        // value comes first in the arguments but is appended after prefix: concat(5, "n=") gives
        // n=5. A call with exactly an Object and a String resolves here rather than to the varargs
        // overload, so concat("a", "b") yields ba.
        return prefix + value;
    }

    /** All parts joined in order. */
    public static String concat(Object... parts) {
        return startBuilder(parts).toString();
    }

    /** A builder holding all parts in order, for more parts to follow. */
    public static StringBuilder startBuilder(Object... parts) {
        StringBuilder builder = new StringBuilder();
        // append(Object) goes through String.valueOf, so null parts become the text null. An empty
        // array gives an empty builder.
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    /** Appends all parts in order to {@code builder}. */
    public static void appendAll(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
    }

    /** Appends all parts in order to {@code builder} and returns the whole text. */
    public static String finish(StringBuilder builder, Object... parts) {
        appendAll(builder, parts);
        return builder.toString();
    }

    /** Appends {@code value} and {@code suffix} to {@code builder} and returns the whole text. */
    public static String finishWith(Object value, String suffix, StringBuilder builder) {
        // value goes in before suffix. For example, finishWith(3, ")", a builder holding "n(")
        // gives n(3).
        builder.append(value).append(suffix);
        return builder.toString();
    }

    /** {@code prefix1}, {@code first}, {@code prefix2}, {@code second}: a message naming two numbers. */
    public static String message(int first, int second, String prefix1, String prefix2) {
        // Example: message(2, 5, "index ", " of ") gives "index 2 of 5".
        return prefix1 + first + prefix2 + second;
    }

    /** Writes the size of {@code items} to {@code parcel} and returns an iterator for writing the items. */
    public static <T> Iterator<T> sizedIterator(Collection<T> items, Parcel parcel) {
        // The count is written first, so a reader must read an int and then exactly that many
        // items. The caller must write every item the iterator returns, or the parcel's layout
        // goes out of step.
        parcel.writeInt(items.size());
        return items.iterator();
    }

    /** The error for the element at {@code index} of {@code items}, which the caller cannot handle. */
    public static RuntimeException errorAt(int index, List<?> items) {
        // items.get(index) runs while the message is built, so an index outside the list throws
        // IndexOutOfBoundsException instead of returning this error.
        return new IllegalStateException("Unexpected element at " + index + ": " + items.get(index));
    }

    /** The error for a value the caller cannot handle. */
    public static RuntimeException newException(Object value) {
        return new IllegalStateException("Unexpected value: " + value);
    }

    /** A map of one annotation type to {@code annotation}. */
    public static <A> HashMap<Class<?>, A> annotationMap(Class<?> type, A annotation) {
        HashMap<Class<?>, A> map = new HashMap<>();
        // The map is a mutable HashMap holding this single entry.
        map.put(type, annotation);
        return map;
    }

    /** A read-only copy of {@code map}. */
    public static <K, V> Map<K, V> toAnnotations(Map<K, V> map) {
        // The argument is copied first, so later changes to it do not show through, and the
        // returned map throws on any change.
        return Collections.unmodifiableMap(new HashMap<>(map));
    }

    /** The ordinal of an enum value stored as ordinal + 1. */
    public static int ordinalOf(int value) {
        // Stored values start at 1: a stored 1 gives ordinal 0, and a stored 0 would give -1.
        return value - 1;
    }

    // Other names the value classes use for the steps above.
    public static String join(Object... parts) {
        // Each alias from here on forwards its arguments unchanged, so argument order matches the
        // counterpart above. That includes the numbers-first order of concatPair and the
        // value-before-suffix order of appendTail.
        return concat(parts);
    }

    public static String j(Object... parts) {
        return concat(parts);
    }

    public static StringBuilder begin(Object... parts) {
        return startBuilder(parts);
    }

    public static StringBuilder builderOf(Object... parts) {
        return startBuilder(parts);
    }

    public static void appendFields(StringBuilder builder, Object... parts) {
        appendAll(builder, parts);
    }

    public static void appendPair(StringBuilder builder, Object... parts) {
        appendAll(builder, parts);
    }

    public static String appendAndBuild(StringBuilder builder, Object... parts) {
        return finish(builder, parts);
    }

    public static String appendTail(Object value, String suffix, StringBuilder builder) {
        return finishWith(value, suffix, builder);
    }

    public static String concatPair(int first, int second, String prefix1, String prefix2) {
        return message(first, second, prefix1, prefix2);
    }

    public static <T> Iterator<T> writeSizeAndIterate(Collection<T> items, Parcel parcel) {
        return sizedIterator(items, parcel);
    }

    public static RuntimeException failAt(int index, List<?> items) {
        return errorAt(index, items);
    }

    public static <A> HashMap<Class<?>, A> propertyMap(Class<?> type, A annotation) {
        return annotationMap(type, annotation);
    }

    public static <K, V> Map<K, V> unmodifiableCopy(Map<K, V> map) {
        return toAnnotations(map);
    }

    /** (from - to) * fraction + base, as in {@link Compat#lerp}. */
    public static float scaledOffset(float from, float to, float fraction, float base) {
        return Compat.lerp(from, to, fraction, base);
    }
}
