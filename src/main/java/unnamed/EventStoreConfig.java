/*
 * Immutable settings for an event store: storage cap, load batch size, critical-section timeout,
 * cleanup age and a per-row blob limit. equals and hashCode use all five fields, so two configs
 * with equal values are interchangeable.
 */
package unnamed;

public final class EventStoreConfig {
    /**
     * The arguments follow the constructor's order, not the field order: 10485760 bytes (10 MiB)
     * of storage, batches of 200, a 10000 ms timeout, a cleanup age of 604800000 ms (7 days) and
     * 81920 bytes (80 KiB) per row.
     */
    public static final EventStoreConfig DEFAULT = new EventStoreConfig(10485760L, 200, 10000, 604800000L, 81920);
    public final long eventCleanUpAge;
    public final long maxStorageSizeInBytes;
    public final int maxBlobByteSizePerRow;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;

    public EventStoreConfig(long maxStorageSizeInBytes, int loadBatchSize, int criticalSectionEnterTimeoutMs, long eventCleanUpAge, int maxBlobByteSizePerRow) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EventStoreConfig) {
            EventStoreConfig eventStoreConfig = (EventStoreConfig) obj;
            if (this.maxStorageSizeInBytes == eventStoreConfig.maxStorageSizeInBytes && this.loadBatchSize == eventStoreConfig.loadBatchSize && this.criticalSectionEnterTimeoutMs == eventStoreConfig.criticalSectionEnterTimeoutMs && this.eventCleanUpAge == eventStoreConfig.eventCleanUpAge && this.maxBlobByteSizePerRow == eventStoreConfig.maxBlobByteSizePerRow) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.maxStorageSizeInBytes;
        // A long field is folded to an int by XORing its high and low 32 bits, the same fold
        // Long.hashCode uses.
        int i = (int) (j ^ (j >>> 32));
        // Starting from 1000003, each field in constructor order is XORed in and the running value
        // multiplied by 1000003. A change to any one field therefore shifts the hash.
        int i2 = this.loadBatchSize ^ ((i ^ 1000003) * 1000003);
        int i3 = this.criticalSectionEnterTimeoutMs;
        long j2 = this.eventCleanUpAge;
        return ((((i2 * 1000003) ^ i3) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003 ^ this.maxBlobByteSizePerRow;
    }

    @Override
    public final String toString() {
        long j = this.maxStorageSizeInBytes;
        int i = this.loadBatchSize;
        int i2 = this.criticalSectionEnterTimeoutMs;
        long j2 = this.eventCleanUpAge;
        return "EventStoreConfig{maxStorageSizeInBytes=" + j + ", loadBatchSize=" + i + ", criticalSectionEnterTimeoutMs=" + i2 + ", eventCleanUpAge=" + j2 + ", maxBlobByteSizePerRow=" + this.maxBlobByteSizePerRow + "}";
    }
}
