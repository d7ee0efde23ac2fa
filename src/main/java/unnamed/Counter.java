/*
 * A mutable box read and written through its public field, which starts at 0.
 */
package unnamed;

/** An int cell shared with a lambda. */
public final class Counter {
    public int count;
}
