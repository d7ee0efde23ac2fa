/*
 * Small text and hash helpers for toString, message and hashCode code. A toString text is started
 * with startBuilder, or its aliases concat and beginConcat, which return the open builder. It is
 * then finished by endConcat or appendWithSuffix, which append the last parts and call toString. A
 * hash code is folded field by field through appendHash and its aliases, each call taking the
 * previous result as hash. The rest wrap plain concatenation, trimming and literal replacement.
 */
package unnamed;

import java.util.List;

/** Shared steps of messages, toString texts and hash codes. */
public final class Strings {
    private Strings() {
    }

    /** {@code prefix} followed by {@code value}, for example "Сезон: 2". */
    public static String prefixed(Object value, String prefix) {
        // The value parameter comes first but the text puts prefix first; a null value appends as
        // "null", so prefixed(null, "x=") gives "x=null".
        return prefix + value;
    }

    /** {@code first} followed by {@code second}. */
    public static String concat(String first, Object second) {
        return first + second;
    }

    /** {@code prefix} followed by {@code value}. */
    public static String concat(long value, String prefix) {
        return prefix + value;
    }

    /** Starts a toString text: the five parts in order. */
    public static StringBuilder concat(String part1, Object value1, String part2, Object value2, String part3) {
        return startBuilder(part1, value1, part2, value2, part3);
    }

    /** Appends {@code prefix} and {@code value} to {@code builder} and returns the text. */
    public static String concatInt(int value, String prefix, StringBuilder builder) {
        // The builder is changed in place, so after the call it still holds the whole text that
        // was returned.
        return builder.append(prefix).append(value).toString();
    }

    /** Starts a toString text: the five parts in order. */
    public static StringBuilder startBuilder(String part1, Object value1, String part2, Object value2, String part3) {
        return new StringBuilder(part1).append(value1).append(part2).append(value2).append(part3);
    }

    /** Same as {@link #startBuilder}. */
    public static StringBuilder beginConcat(String part1, Object value1, String part2, Object value2, String part3) {
        return startBuilder(part1, value1, part2, value2, part3);
    }

    /** Ends a toString text with the four parts in order. */
    public static String endConcat(StringBuilder builder, Object value1, String part1, Object value2, String part2) {
        // The arguments alternate value then part, the reverse of the part-first order
        // startBuilder takes.
        return builder.append(value1).append(part1).append(value2).append(part2).toString();
    }

    /** Ends a toString text with {@code value} and {@code suffix}. */
    public static String appendWithSuffix(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** One step of a field-by-field hash code: (hash + hash of value) * multiplier, null counting 0. */
    public static int appendHash(int hash, Object value, int multiplier) {
        // Worked step: hash 1 and the value "a", whose hashCode is 97, give (1 + 97) * 31 = 3038.
        // Large results wrap around as int arithmetic does.
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** Same as {@link #appendHash}. */
    public static int hashStep(int hash, Object value, int multiplier) {
        return appendHash(hash, value, multiplier);
    }

    /** The hash step for a list field, with the multiplier before the value. */
    public static int finishHash(int hash, int multiplier, List<?> items) {
        // A list's hashCode is computed from its elements under the List contract, so equal lists
        // add the same amount; a null list adds 0.
        return appendHash(hash, items, multiplier);
    }

    /** {@code text} without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        // Kotlin's trim strips the characters for which isWhitespace holds, and its result is a
        // CharSequence rather than a String.
        return kotlin.text.StringsKt.trim(text);
    }

    /** {@code text} with every {@code oldValue} replaced by {@code newValue}. */
    public static String replace(String text, String oldValue, String newValue) {
        // This is a literal replace, not a regex one, and it scans left to right without overlap:
        // replace("aaa", "aa", "b") gives "ba".
        return text.replace(oldValue, newValue);
    }
}
