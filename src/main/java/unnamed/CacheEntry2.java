/*
 * An abstract base giving every cached entry a mutable updated timestamp and a default view type
 * of 0, which subclasses may override.
 */
package unnamed;

/** Common base of the cached channel list entries (TV channels, radio channels, content items). */
public abstract class CacheEntry2 {
    /** When the entry was stored (the updated column of its table); not part of the JSON. */
    public long updated;

    /** Tells the list which view shows this entry; entries without their own view type give 0. */
    public int getViewType() {
        return 0;
    }
}
