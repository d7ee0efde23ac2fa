/*
 * A seek map over parallel arrays of times and byte offsets, where the same index pairs a time
 * with its position. It answers both directions with floor binary searches. Durations and segment
 * count are returned as given.
 */
package unnamed;

import androidx.media3.common.util.Util;

public final class ChunkSeekTable implements SeekTable {
    public final long[] offsets;
    public final int segmentCount;
    public final long[] timesUs;
    public final long durationUs;
    public final long totalDurationUs;

    public ChunkSeekTable(long[] timesUs, long[] offsets, long totalDurationUs, long startOffset, long durationUs, int segmentCount) {
        this.timesUs = timesUs;
        this.offsets = offsets;
        this.totalDurationUs = totalDurationUs;
        this.durationUs = durationUs;
        this.segmentCount = segmentCount;
    }

    @Override // unnamed.SeekTable
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override // unnamed.SeekPointMap
    public final boolean isSeekable() {
        return true;
    }

    @Override // unnamed.SeekTable
    public final long getOffset(long position) {
        // Searches the offsets and returns the time at the found index; the floor search yields
        // the last entry not above position, clamped to 0. Example: offsets {0,100,200} and
        // position 150 give index 1 and timesUs[1].
        return this.timesUs[Util.binarySearchFloor(this.offsets, position, true, true)];
    }

    @Override // unnamed.SeekPointMap
    public final SeekPointPair getSeekPoints(long timeUs) {
        long[] times = this.timesUs;
        int index = Util.binarySearchFloor(times, timeUs, true, true);
        long time = times[index];
        TimestampPosition timestampPosition = new TimestampPosition(time, this.offsets[index]);
        // A single point suffices when the floor time already reaches the target (an exact hit, or
        // a target before the first entry, clamped to index 0) or is the last entry. Otherwise the
        // next entry bounds it above, for example times {0,1000,2000} and 1500 give (1000, 2000).
        if (time >= timeUs || index == times.length - 1) {
            return new SeekPointPair(timestampPosition, timestampPosition);
        }
        int next = index + 1;
        return new SeekPointPair(timestampPosition, new TimestampPosition(times[next], this.offsets[next]));
    }

    @Override // unnamed.SeekTable
    public final int getSegmentCount() {
        return this.segmentCount;
    }

    @Override // unnamed.SeekPointMap
    public final long getTotalDurationUs() {
        return this.totalDurationUs;
    }
}
