package unnamed;

/** Common base of the cached channel list entries (TV channels, radio channels, content items). */
public abstract class CacheEntry2 {
}
