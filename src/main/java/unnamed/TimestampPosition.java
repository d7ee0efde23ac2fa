/*
 * An immutable pair of a time in microseconds and a position, with value equality and a bracketed
 * string form. ZERO is the shared all-zero pair.
 */
package unnamed;

public final class TimestampPosition {
    public final long position;
    public static final TimestampPosition ZERO = new TimestampPosition(0L, 0L);
    public final long timeUs;

    public TimestampPosition(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && TimestampPosition.class == obj.getClass()) {
            TimestampPosition timestampPosition = (TimestampPosition) obj;
            return this.timeUs == timestampPosition.timeUs && this.position == timestampPosition.position;
        }
        return false;
    }

    public final int hashCode() {
        // Both longs are cut to int before mixing, so values differing only in their high 32 bits
        // hash alike. Example: timeUs 2, position 5 gives 67.
        return (int) this.position + (((int) this.timeUs) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("[timeUs=");
        sb.append(this.timeUs);
        sb.append(", position=");
        return Strings.appendWithSuffix(sb, this.position, "]");
    }
}
