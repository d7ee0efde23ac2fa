/*
 * Static string-building helpers. concat and k join their arguments into a new string, m appends
 * to a caller's builder and returns its full text, and x appends without returning. Null arguments
 * append as "null", as StringBuilder does.
 */
package unnamed;

/** Outlined StringBuilder chains, as used by generated toString methods. */
public final class gg2 {
    private gg2() {
    }

    public static String concat(Object a, Object b, Object c) {
        return new StringBuilder().append(a).append(b).append(c).toString();
    }

    public static String k(Object a, Object b, Object c, Object d, Object e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e).toString();
    }

    public static String m(StringBuilder builder, Object a, Object b, Object c) {
        return builder.append(a).append(b).append(c).toString();
    }

    /**
     * Changes the builder it is passed, so the caller keeps building on it.
     */
    public static void x(StringBuilder builder, Object a, Object b, Object c, Object d) {
        builder.append(a).append(b).append(c).append(d);
    }
}
