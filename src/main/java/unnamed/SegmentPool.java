/*
 * Pools reusable okio segments in per-thread buckets. Each bucket is an AtomicReference to a
 * linked stack whose head's limit records the pooled byte total; getAndSet with EMPTY_SEGMENT
 * locks a bucket, and the holder must store a real value back. If another caller holds the lock,
 * recycle drops the segment and take allocates a fresh one rather than waiting.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import okio.Segment;

public abstract class SegmentPool {
    public static final AtomicReference[] BUCKETS;
    public static final int BUCKET_COUNT;
    public static final Segment EMPTY_SEGMENT;

    static {
        Segment segment = new Segment(new byte[0], 0, 0, false, false);
        EMPTY_SEGMENT = segment;
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // Largest power of two not above twice the CPU count minus one, so masking a thread id
        // picks a bucket; e.g. 4 CPUs give 7, hence 4 buckets.
        int bucketCount = Integer.highestOneBit(availableProcessors * 2 - 1);
        BUCKET_COUNT = bucketCount;
        AtomicReference[] buckets = new AtomicReference[bucketCount];
        for (int i = 0; i < bucketCount; i++) {
            buckets[i] = new AtomicReference();
        }
        BUCKETS = buckets;
    }

    public static final void recycle(Segment segment) {
        // Only unlinked segments may be pooled, and shared segments are left out entirely.
        if (segment.next != null || segment.prev != null) {
            throw new IllegalArgumentException("Failed requirement.");
        } else if (!segment.shared) {
            Thread currentThread = Thread.currentThread();
            // Each thread maps to one bucket; EMPTY_SEGMENT in a bucket marks it as taken.
            AtomicReference atomicReference = BUCKETS[(int) (currentThread.getId() & (BUCKET_COUNT - 1L))];
            Segment empty = EMPTY_SEGMENT;
            Segment first = (Segment) atomicReference.getAndSet(empty);
            if (first != empty) {
                int i = first == null ? 0 : first.limit;
                // A bucket holds at most 64 KiB of pooled segments.
                if (i < 65536) {
                    segment.next = first;
                    segment.pos = 0;
                    // The new head carries the running total, e.g. a bucket holding 16384 bytes
                    // becomes 24576 after this push.
                    segment.limit = i + 8192;
                    atomicReference.set(segment);
                    return;
                }
                // Bucket is full: restore the old head to release the lock and drop this segment.
                atomicReference.set(first);
            }
        }
    }

    public static final Segment take() {
        Thread currentThread = Thread.currentThread();
        AtomicReference atomicReference = BUCKETS[(int) (currentThread.getId() & (BUCKET_COUNT - 1L))];
        Segment empty = EMPTY_SEGMENT;
        Segment first = (Segment) atomicReference.getAndSet(empty);
        if (first == empty) {
            return new Segment();
        }
        // An empty bucket still needs its null restored, or it would stay locked.
        if (first == null) {
            atomicReference.set(null);
            return new Segment();
        }
        atomicReference.set(first.next);
        first.next = null;
        first.limit = 0;
        return first;
    }
}
