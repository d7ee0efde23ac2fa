/*
 * Wraps a flag a lambda can write and its caller read.
 */
package unnamed;

/** A boolean cell shared with a lambda: set once the lambda has run. */
public final class Channel {
    public boolean flag;
}
