/*
 * Static helpers that the value classes call while building hash codes, toString texts and parcel
 * contents, so that each field step is a single call. A hash code is built by threading a running
 * int through repeated mixHash steps, each adding one field's hash and then multiplying. A
 * toString text is begun with startBuilder or newIdBuilder and completed with finishBuilder on the
 * same StringBuilder. The many further names below each forward to one of these core steps with
 * their arguments unchanged, so they share its rules. The class holds no state and cannot be
 * instantiated.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Iterator;
import java.util.List;

/** Shared steps of the value classes: hash codes, toString builders and parcel reads. */
public final class Compat {
    /**
     * Private, so the class is reached only through its static methods.
     */
    private Compat() {
    }

    /** One step of a field-by-field hash code: (hash + value) * multiplier. */
    public static int mixHash(int value, int hash, int multiplier) {
        // Worked step: hash 31, value 5 and multiplier 31 give (31 + 5) * 31 = 1116. Large results
        // wrap around as Java int arithmetic does, so a running hash can turn negative without any
        // error.
        return (hash + value) * multiplier;
    }

    /** One step of a field-by-field hash code for an object field (null counts 0). */
    public static int mixHash(Object value, int hash, int multiplier) {
        // A null field adds 0, so a null field and a field whose hashCode is 0 give the same step.
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** One step of a field-by-field hash code for an object field (null counts 0). */
    public static int mixHash(int hash, Object value, int multiplier) {
        // The body is the same as the overload before it. Only the parameter order (hash, value,
        // multiplier) differs, and the caller's argument order picks the overload.
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** One step of a field-by-field hash code for an object field (null counts 0). */
    public static int mixHash(int hash, int multiplier, Object value) {
        // The object comes last here. Callers passing (hash, multiplier, value) land on this
        // overload and get the same arithmetic.
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** {@code prefix} followed by {@code value}. */
    public static String concat(long value, String prefix) {
        // The prefix comes first in the result even though it is the second parameter. The long is
        // rendered in decimal, so "id=" and 42 give "id=42", and a null prefix gives "null42".
        return prefix + value;
    }

    /** {@code first} followed by {@code second}. */
    public static String concat(String first, String second) {
        return first + second;
    }

    /** Starts a toString text: the five parts in order. */
    public static StringBuilder startBuilder(String part1, Object value1, String part2, Object value2, String part3) {
        // part1 must not be null, because the StringBuilder(String) constructor throws on null.
        // The appended values may be null and then show as "null" in the text.
        StringBuilder builder = new StringBuilder(part1);
        builder.append(value1).append(part2).append(value2).append(part3);
        return builder;
    }

    /** Starts a toString text that begins with a number: {@code prefix}, {@code value}, {@code suffix}. */
    public static StringBuilder newIdBuilder(int value, String prefix, String suffix) {
        // For example, prefix "Item(id=", value 7 and suffix ", name=" give "Item(id=7, name=",
        // ready for finishBuilder to complete.
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value).append(suffix);
        return builder;
    }

    /** Ends a toString text with the four parts in order. */
    public static String finishBuilder(StringBuilder builder, Object value1, String part1, Object value2, String part2) {
        // The builder is changed in place. Calling this twice on the same builder appends the tail
        // twice.
        builder.append(value1).append(part1).append(value2).append(part2);
        return builder.toString();
    }

    /** Linear interpolation from {@code to} toward {@code from}: (from - to) * fraction + base. */
    public static float lerp(float from, float to, float fraction, float base) {
        // Worked example: from 10, to 2, fraction 0.5 and base 2 give (10 - 2) * 0.5 + 2 = 6.
        return (from - to) * fraction + base;
    }

    /** The error for an element that a loop over {@code iterator} cannot handle. */
    public static RuntimeException elementError(Iterator<?> iterator) {
        // Calls next() once, so building the message consumes the element it names. On an
        // exhausted iterator, next() throws NoSuchElementException before any exception is
        // returned. The caller throws the returned exception itself.
        return new IllegalStateException("Unexpected element: " + iterator.next());
    }

    /** Reads one item with {@code creator}, adds it to {@code list} and returns {@code index + step}. */
    public static <T> int addFromParcel(Parcelable.Creator<T> creator, Parcel parcel, List<? super T> list, int index, int step) {
        // The item is read at the parcel's current position, so items must be read in the order
        // they were written. Returning index + step lets a read loop advance its counter in the
        // same expression, e.g. index 0 and step 1 give 1.
        list.add(creator.createFromParcel(parcel));
        return index + step;
    }

    /** Writes the present-flag {@code flag} and then {@code value}. */
    public static void writeFlagged(Parcel out, int flag, long value) {
        // The int flag is written before the long, so the matching read must call readInt and then
        // readLong.
        out.writeInt(flag);
        out.writeLong(value);
    }

    // The value classes name the same hash step in several ways; these names all do mixHash.
    public static int hashList(int hash, int multiplier, Object value) {
        // The arguments pass through in the same (hash, multiplier, value) order, so the
        // object-last overload is used.
        return mixHash(hash, multiplier, value);
    }

    public static int hashInt(int value, int hash, int multiplier) {
        return mixHash(value, hash, multiplier);
    }

    public static int addHash(int hash, Object value, int multiplier) {
        return mixHash(hash, value, multiplier);
    }

    /**
     * Has the same parameter types as hashInt: the first int is the field's value and the second
     * is the running hash.
     */
    public static int addHash(int value, int hash, int multiplier) {
        return mixHash(value, hash, multiplier);
    }

    public static int combineHash(int value, int hash, int multiplier) {
        return mixHash(value, hash, multiplier);
    }

    public static int combineHash(Object value, int hash, int multiplier) {
        return mixHash(value, hash, multiplier);
    }

    public static int combineHash(int hash, int multiplier, Object value) {
        return mixHash(hash, multiplier, value);
    }

    public static int mixString(int hash, Object value, int multiplier) {
        return mixHash(hash, value, multiplier);
    }

    public static int hashString(int hash, Object value, int multiplier) {
        return mixHash(hash, value, multiplier);
    }

    public static int hashBoolean(int hash, int multiplier, Object value) {
        return mixHash(hash, multiplier, value);
    }

    public static int accumulateHash(int value, int hash, int multiplier) {
        return mixHash(value, hash, multiplier);
    }

    public static int mixStringHash(int hash, Object value, int multiplier) {
        return mixHash(hash, value, multiplier);
    }

    public static int mixInt(int value, int hash, int multiplier) {
        return mixHash(value, hash, multiplier);
    }

    public static int mixInt(Object value, int hash, int multiplier) {
        return mixHash(value, hash, multiplier);
    }

    public static int mixField(int hash, Object value, int multiplier) {
        return mixHash(hash, value, multiplier);
    }

    public static int hashWith(int hash, Object value, int multiplier) {
        return mixHash(hash, value, multiplier);
    }

    public static int addStringHash(int hash, Object value, int multiplier) {
        return mixHash(hash, value, multiplier);
    }

    public static int addListHash(int hash, int multiplier, Object value) {
        return mixHash(hash, multiplier, value);
    }

    public static int accumulateStringHash(int hash, Object value, int multiplier) {
        return mixHash(hash, value, multiplier);
    }

    /**
     * Despite the parameter order, the prefix leads the result: (5, "n=") gives "n=5".
     */
    public static String concatNumber(long value, String prefix) {
        return concat(value, prefix);
    }

    /**
     * An int argument widens to long, so its decimal text stays the same.
     */
    public static String concatInt(long value, String prefix) {
        return concat(value, prefix);
    }

    /**
     * Puts first before second, exactly as concat(String, String) does.
     */
    public static String format(String first, String second) {
        return concat(first, second);
    }

    public static StringBuilder builderOf(String part1, Object value1, String part2, Object value2, String part3) {
        return startBuilder(part1, value1, part2, value2, part3);
    }

    public static StringBuilder newBuilder(String part1, Object value1, String part2, Object value2, String part3) {
        return startBuilder(part1, value1, part2, value2, part3);
    }

    public static StringBuilder startString(String part1, Object value1, String part2, Object value2, String part3) {
        return startBuilder(part1, value1, part2, value2, part3);
    }

    /**
     * Completes a builder begun by builderOf, newBuilder or startString, changing it in place.
     */
    public static String appendTail(StringBuilder builder, Object value1, String part1, Object value2, String part2) {
        return finishBuilder(builder, value1, part1, value2, part2);
    }

    /**
     * Each call consumes one element of the iterator, just as elementError does.
     */
    public static RuntimeException castFailure(Iterator<?> iterator) {
        return elementError(iterator);
    }

    public static RuntimeException unexpectedElement(Iterator<?> iterator) {
        return elementError(iterator);
    }
}
