package unnamed;

/**
 * Immutable holder of an owner, a name and a timestamp.
 */
public final class SessionRecord {
    public final ParcelableState owner;
    public final String name;
    public final long timestamp;

    public SessionRecord(ParcelableState owner, String name, long j) {
        this.owner = owner;
        this.name = name;
        this.timestamp = j;
    }
}
