/*
 * Turns 90 kHz MPEG timestamps that wrap at 2^33 into microsecond times that continue from a base
 * timestamp. The first adjustTo fixes the offset and wakes waiting threads. Later calls add that
 * same offset, and the unwrap methods pick which wrap a raw timestamp belongs to before converting
 * it. A base of Long.MAX_VALUE means no shifting at all. A base of Long.MAX_VALUE − 1 means the
 * base comes from a per-thread value set in waitForInitialization. Every method shares its state
 * under the object's lock.
 */
package unnamed;

import java.math.RoundingMode;
import java.util.Objects;
import com.google.common.base.Preconditions;
import androidx.media3.common.util.Util;

public final class MediaTimestampClock {
    public long baseTimestamp;
    public long lastTimestamp;
    /**
     * This holds C.TIME_UNSET until the first adjustTo sets it, except when the base is
     * Long.MAX_VALUE, where reset sets it to 0.
     */
    public long offset;
    /**
     * This is read only when the base is Long.MAX_VALUE − 1, and only on the thread that stored
     * it.
     */
    public final ThreadLocal<Long> threadValue = new ThreadLocal<>();

    public MediaTimestampClock(long j) {
        reset(j);
    }

    public final synchronized long adjustTo(long j) {
        // C.TIME_UNSET passes through unchanged and does not touch the offset.
        if (j == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        if (!isInitialized()) {
            long j3 = this.baseTimestamp;
            // With the shared-base value, this thread must first have called
            // waitForInitialization(true, value); otherwise requireNonNull throws.
            if (j3 == 9223372036854775806L) {
                Long l = this.threadValue.get();
                Objects.requireNonNull(l);
                j3 = l.longValue();
            }
            // For example, with base 1,000,000 µs and a first timestamp of 400,000, the offset is
            // 600,000, so a later 500,000 maps to 1,100,000.
            this.offset = j3 - j;
            // This wakes the threads blocked in waitForInitialization(false, …).
            notifyAll();
        }
        this.lastTimestamp = j;
        return j + this.offset;
    }

    public final synchronized long getTimestamp() {
        long j;
        j = this.baseTimestamp;
        // Both sentinel bases are reported as C.TIME_UNSET rather than as real times.
        if (j == Long.MAX_VALUE || j == 9223372036854775806L) {
            j = -9223372036854775807L;
        }
        return j;
    }

    public final synchronized boolean isInitialized() {
        return this.offset != -9223372036854775807L;
    }

    public final synchronized void reset(long j) {
        this.baseTimestamp = j;
        // Long.MAX_VALUE starts with offset 0, so the clock is already initialized and values pass
        // through unshifted.
        this.offset = j == Long.MAX_VALUE ? 0L : -9223372036854775807L;
        this.lastTimestamp = -9223372036854775807L;
    }

    public final synchronized long unwrapNearest(long j) {
        long j2;
        long j3;
        if (j == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        if (this.lastTimestamp != -9223372036854775807L) {
            // Picks the 33-bit wrap of the timestamp closest to the last seen one.
            long rescale = Util.scaleLargeValue(this.lastTimestamp, 90000L, 1000000L, RoundingMode.DOWN);
            // For example, with rescale 8,589,934,000 and j = 100, j4 is 1 and the candidates are
            // 8,589,934,692 and 100. The first lies 692 away from rescale, so it is kept.
            long j4 = (rescale + 4294967296L) / 8589934592L;
            j2 = j + (j4 * 8589934592L);
            j3 = ((j4 - 1L) * 8589934592L) + j;
            if (Math.abs(j3 - rescale) < Math.abs(j2 - rescale)) {
                j2 = j3;
            }
        } else {
            j2 = j;
        }
        // The chosen 90 kHz value is scaled back to microseconds (×1,000,000/90,000) before the
        // offset is applied.
        return adjustTo(Util.scaleLargeValue(j2, 1000000L, 90000L, RoundingMode.DOWN));
    }

    public final synchronized void waitForInitialization(boolean z, long j) throws InterruptedException {
        // This may only be used in shared-base mode; any other base throws IllegalStateException.
        Preconditions.checkState(this.baseTimestamp == 9223372036854775806L);
        if (isInitialized()) {
            return;
        }
        // With true, the caller's value is stored for this thread, and the call returns without
        // waiting so that thread can initialize. With false, it waits in a loop until another
        // thread has set the offset, which also covers spurious wakeups.
        if (!z) {
            while (true) {
                if (isInitialized()) {
                    break;
                }
                wait();
            }
        } else {
            this.threadValue.set(Long.valueOf(j));
        }
    }

    public final synchronized long unwrapFloor(long j) {
        long j2;
        long j3;
        if (j == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        if (this.lastTimestamp != -9223372036854775807L) {
            // Picks the first 33-bit wrap of the timestamp not before the last seen one.
            long rescale = Util.scaleLargeValue(this.lastTimestamp, 90000L, 1000000L, RoundingMode.DOWN);
            long j4 = rescale / 8589934592L;
            j2 = (j4 * 8589934592L) + j;
            j3 = ((j4 + 1L) * 8589934592L) + j;
            // For example, with rescale 8,589,934,692, j4 is 1. j = 50 gives 8,589,934,642, which
            // is below rescale, so the next wrap 2·2^33 + 50 is used. j = 200 gives 8,589,934,792,
            // which is kept.
            if (j2 >= rescale) {
                j3 = j2;
            }
        } else {
            j3 = j;
        }
        return adjustTo(Util.scaleLargeValue(j3, 1000000L, 90000L, RoundingMode.DOWN));
    }
}
