/*
 * Builds text by chaining StringBuilder appends of the given parts in argument order. builder and
 * builderWithInt return the open builder so more can be appended, while of and appendAll finish
 * with toString. A null part appends as the text "null".
 */
package unnamed;

/** Outlined StringBuilder chains of the generated toString and id builders. */
public final class StringConcat {
    private StringConcat() {
    }

    public static StringBuilder builder(Object a, Object b, Object c, Object d, Object e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    /** prefix + value + suffix, left open for further appends. */
    public static StringBuilder builderWithInt(int value, String prefix, String suffix) {
        // The builder starts from prefix even though value comes first among the parameters:
        // builderWithInt(3, "id=", ";") holds "id=3;".
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static String of(Object a, Object b, Object c) {
        return new StringBuilder().append(a).append(b).append(c).toString();
    }

    public static String appendAll(StringBuilder builder, Object a, Object b, Object c) {
        return builder.append(a).append(b).append(c).toString();
    }
}
