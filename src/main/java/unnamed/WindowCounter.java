/*
 * Tracks a stream's running total and acknowledged counts. addCounts raises both under the
 * counter's lock, and getUnacknowledged reports their difference. computeSunTimes reuses the same
 * fields to hold two epoch-millisecond instants and a day/night flag. The three constructors set
 * kind to 0, 1 or 2, and only kind 2 prints its fields in toString.
 */
package unnamed;

public final class WindowCounter {
    public static WindowCounter sharedInstance;
    /**
     * Built with kind 0, stream id -3, a total one above Long.MIN_VALUE, and acknowledged -1.
     */
    public static final WindowCounter defaultCounter = new WindowCounter(-3, -9223372036854775807L, -1L);

    public final int kind;
    public long total;
    public int streamId;
    public long acknowledged;

    public WindowCounter(int streamId, long total, long acknowledged) {
        kind = 0;
        this.streamId = streamId;
        this.total = total;
        this.acknowledged = acknowledged;
    }

    /**
     * Leaves streamId and both counts at their zero defaults.
     */
    public WindowCounter() {
        kind = 1;
    }

    public static void addCounts(WindowCounter counter, long totalDelta, long acknowledgedDelta, int control) {
        // A set bit in control makes the matching delta fall back to 0.
        if ((control & 1) != 0) {
            totalDelta = 0L;
        }
        if ((control & 2) != 0) {
            acknowledgedDelta = 0L;
        }
        // Checks and additions happen while holding the counter's monitor, the same lock
        // getUnacknowledged takes, so a reader sees both fields from one update.
        synchronized (counter) {
            if (totalDelta < 0L) {
                throw new IllegalStateException("Check failed.");
            }
            if (acknowledgedDelta < 0L) {
                throw new IllegalStateException("Check failed.");
            }
            counter.total += totalDelta;
            counter.acknowledged += acknowledgedDelta;
            // Acknowledged may not pass total; the fields are already updated when this throws.
            // Example: total 10, acknowledged 8, deltas 0 and 3 gives 11 > 10.
            if (counter.acknowledged > counter.total) {
                throw new IllegalStateException("Check failed.");
            }
        }
    }

    // Stores sunset in total and sunrise in acknowledged; streamId becomes 0 for day, 1 for night.
    public void computeSunTimes(double latitude, double longitude, long timestamp) {
        // d is the number of days, as a float, since the reference instant 946728000000 ms, which
        // is added back below.
        float d = (timestamp - 946728000000L) / 8.64E7f;
        float g = 0.01720197f * d + 6.24006f;
        double e = g + 0.03341960161924362d * Math.sin(g) + 0.00034906598739326d * Math.sin(2.0f * g) + 5.236000106378924E-6d * Math.sin(g * 3.0f) + 1.796593063d + 3.141592653589793d;
        double lw = -longitude / 360.0d;
        // Rounding fixes the whole day nearest the longitude-shifted d; j then adds small sine
        // corrections to that day.
        double q = Math.round(d - 0.0009f - lw) + 0.0009f + lw;
        double j = q + 0.0053d * Math.sin(g) + (-0.0069d) * Math.sin(2.0d * e);
        double w = Math.asin(Math.sin(0.4092797040939331d) * Math.sin(e));
        double u = -0.10471975803375244d;
        // acos has no value for o outside (-1, 1), so the first two branches give no instants and
        // only set the flag.
        double o = (Math.sin(u) - Math.sin(w) * Math.sin(0.01745329238474369d * latitude)) / (Math.cos(w) * Math.cos(latitude * 0.01745329238474369d));
        // With o at 1 or more, the whole day counts as night, and both instants are -1.
        if (o >= 1.0d) {
            streamId = 1;
            total = -1L;
            acknowledged = -1L;
            return;
        } else if (o <= -1.0d) {
            streamId = 0;
            total = -1L;
            acknowledged = -1L;
            return;
        } else {
            // x is acos(o) as a fraction of a full turn, so it is a fraction of a day. Adding it
            // to j and subtracting it from j, then scaling by 8.64E7 ms per day, gives the two
            // instants.
            float x = (float) (Math.acos(o) / 6.283185307179586d);
            total = Math.round((j + x) * 8.64E7d) + 946728000000L;
            acknowledged = Math.round((j - x) * 8.64E7d) + 946728000000L;
            // Day only when the timestamp lies strictly between the two instants; equal to either
            // counts as night.
            if (acknowledged < timestamp && total > timestamp) {
                streamId = 0;
            } else {
                streamId = 1;
            }
        }
    }

    /**
     * Synchronized like addCounts, so both fields come from one consistent state.
     */
    public synchronized long getUnacknowledged() {
        return total - acknowledged;
    }

    @Override
    public String toString() {
        // Only kind 2, from the streamId-only constructor, prints its fields; kinds 0 and 1 fall
        // back to Object.toString.
        switch (this.kind) {
            case 2:
                return "WindowCounter(streamId=" + this.streamId + ", total=" + this.total + ", acknowledged=" + this.acknowledged + ", unacknowledged=" + getUnacknowledged() + ")";
            default:
                return super.toString();
        }
    }

    public WindowCounter(int streamId) {
        kind = 2;
        this.streamId = streamId;
    }
}
