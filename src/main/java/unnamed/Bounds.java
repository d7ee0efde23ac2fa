/*
 * Immutable holder of two int values, first and second, both set once in the constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class Bounds {
    public final int first;
    public final int second;

    public Bounds(final int first, final int second, final Function1 callback) {
        this.first = first;
        this.second = second;
    }
}
