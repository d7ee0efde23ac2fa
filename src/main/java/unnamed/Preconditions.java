/*
 * Throws NullPointerException for a map entry with a null key or a null value. The class holds
 * only this static check and cannot be created.
 */
package unnamed;

/**
 * Checks used while building the start-up maps (as Guava's collection preconditions do).
 */
public final class Preconditions {
    private Preconditions() {
    }

    /** A map entry may hold neither a null key nor a null value. */
    public static void checkEntryNotNull(Object key, Object value) {
        // The key is checked first, so an entry with both parts null reports the null key.
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }
}
