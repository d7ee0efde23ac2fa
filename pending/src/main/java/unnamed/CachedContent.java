/*
 * Records which ranges of one keyed content item are cached, as an ordered set of spans, and which
 * ranges are locked. findSpan returns the span covering a position, or else an uncached hole that
 * reaches up to the next span. getCachedLength builds on it to measure either the contiguous
 * cached run from a position or the length of the gap before cached data.
 */
package unnamed;

import java.util.ArrayList;
import java.util.TreeSet;
import com.google.common.base.Preconditions;

public final class CachedContent {
    public final int id;
    public final String key;
    public final ArrayList<LockedRange> lockedRanges;
    public ContentMetadata metadata;
    public final TreeSet<CacheSpan> cachedSpans;

    public CachedContent(int id, String key, ContentMetadata metadata) {
        this.id = id;
        this.key = key;
        this.metadata = metadata;
        cachedSpans = new TreeSet<>();
        lockedRanges = new ArrayList<>();
    }

    // A negative result is the length of the uncached gap starting at position.
    public final long getCachedLength(long position, long length) {
        Preconditions.checkArgument(position >= 0);
        Preconditions.checkArgument(length >= 0);
        CacheSpan span = findSpan(position, length);
        if (!span.isCached) {
            long missingLength;
            if (span.length != -1L) {
                missingLength = span.length;
            } else {
                missingLength = Long.MAX_VALUE;
            }
            return -Math.min(missingLength, length);
        }
        // A sum past Long.MAX_VALUE wraps to a negative number, so it is clamped here to mean an
        // unbounded end.
        long endPosition = position + length;
        if (endPosition < 0) {
            endPosition = 9223372036854775807L;
        }
        long currentEndPosition = span.position + span.length;
        if (currentEndPosition < endPosition) {
            // Walks the later spans, extending the end while each next span starts at or before
            // it. Example: spans [0,100) and [100,150) with position 20 and length 200 give 150 -
            // 20 = 130.
            for (CacheSpan currentSpan : cachedSpans.tailSet(span, false)) {
                if (currentSpan.position > currentEndPosition) break;
                currentEndPosition = Math.max(currentEndPosition, currentSpan.position + currentSpan.length);
                if (currentEndPosition >= endPosition) break;
            }
        }
        return Math.min(currentEndPosition - position, length);
    }

    public final CacheSpan findSpan(long position, long length) {
        // This is a probe span of unbounded length at position, used only to search the ordered
        // set.
        CacheSpan bySpan = new CacheSpan(key, position, -1L, -9223372036854775807L, null);
        TreeSet treeSet = cachedSpans;
        CacheSpan cacheSpan = (CacheSpan)treeSet.floor(bySpan);
        if (cacheSpan != null && (cacheSpan.position + cacheSpan.length) > position) {
            return cacheSpan;
        }
        // Otherwise the result is a hole. With spans [0,10) and [50,60), position 20 and length
        // 100 give a hole of 30 bytes. With no later span the hole keeps the requested length,
        // where -1 means unbounded.
        cacheSpan = (CacheSpan)treeSet.ceiling(bySpan);
        if (cacheSpan != null) {
            long gap = cacheSpan.position - position;
            if (length == -1L) {
                length = gap;
            } else {
                length = Math.min(gap, length);
            }
        }
        return new CacheSpan(key, position, length, -9223372036854775807L, null);
    }

    public final boolean isRangeLocked(long position, long length) {
        for (LockedRange lockedRange : lockedRanges) {
            long rangeStart = lockedRange.start;
            long rangeLength = lockedRange.length;
            // An open-ended lock covers everything from its start. A bounded lock covers only
            // bounded requests that lie wholly inside it: lock [100,150) covers 110 with length
            // 30, but not 110 with length -1.
            if ((rangeLength == -1L) ? position >= rangeStart : length != -1L && rangeStart <= position && position + length <= rangeStart + rangeLength) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        Class class_ = o.getClass();
        if (CachedContent.class != class_) return false;
        CachedContent cachedContent = (CachedContent)o;
        // Locked ranges take no part in equality.
        return id == cachedContent.id && key.equals(cachedContent.key) && cachedSpans.equals(cachedContent.cachedSpans) && metadata.equals(cachedContent.metadata);
    }

    @Override
    public final int hashCode() {
        // Spans are left out of the hash. This stays consistent with equals, since equal objects
        // share id, key and metadata.
        int hash = Compat.accumulateStringHash(id * 31, key, 31);
        return metadata.hashCode() + hash;
    }
}
