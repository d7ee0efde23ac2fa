/*
 * Holds one sentinel object that is compared by identity. The class itself is never instantiated.
 */
package unnamed;

/** Shared constants of the sparse maps. */
public final class CoroutineSupport {
    /** Marks a removed slot in LongArrayMap's value array until the next compaction. */
    public static final Object DELETED = new Object();

    private CoroutineSupport() {
    }
}
