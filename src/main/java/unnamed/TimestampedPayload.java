/*
 * Pairs a byte payload with a long timestamp; compareTo orders instances by ascending timestamp
 * alone, so equal timestamps compare as 0 whatever the payloads.
 */
package unnamed;

public final class TimestampedPayload implements Comparable {
    public final byte[] payload;
    public final long timestamp;

    public TimestampedPayload(long timestamp, byte[] payload) {
        this.timestamp = timestamp;
        this.payload = payload;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object other) {
        return Long.compare(this.timestamp, ((TimestampedPayload) other).timestamp);
    }
}
