/*
 * Holds the static hash step used to fold a long field into a running hash; e.g. combine(1, 31,
 * 5L) gives (1 + 5) * 31 = 186, and int overflow wraps.
 */
package unnamed;

/** The hash step of the data classes' hashCode for a long field. */
public final class Hashing {
    private Hashing() {
    }

    /** Adds the hash of {@code value} to {@code hash} and multiplies by {@code multiplier} (31). */
    public static int combine(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
