/*
 * Holds a fixed, non-empty subset of one track group's formats, sorted with SortComparator(1),
 * where each entry's rank is that format's index in the group. getSelectedRank and
 * getSelectedFormat look up ranks and formats at the index returned by getSelectedIndex. Per-entry
 * deadlines in excludeUntil are compared with SystemClock.elapsedRealtime, so blacklist can take
 * an entry out of use for a while as long as another entry stays usable. Equality and the cached
 * hash depend only on the group and the rank array, so two selections of the same class over the
 * same tracks are equal.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Arrays;
import java.util.List;
import com.google.common.base.Preconditions;
import com.google.common.math.LongMath;
import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;

public abstract class BaseTrackSelection implements TrackSelectionApi {
    // Cached hash code; 0 means it has not been computed yet.
    public int cachedHashCode;
    public final int length;
    /**
     * Elapsed-realtime deadline in ms for each entry; the entry is excluded while its deadline is
     * later than now, and the initial 0 never excludes.
     */
    public final long[] excludeUntil;

    /**
     * ranks[i] is the group index of formats[i], so it follows the sorted order and not the order
     * of the tracks argument.
     */
    public final int[] ranks;
    public final TrackGroup trackGroup;
    public final Format[] formats;

    public BaseTrackSelection(int reason, TrackGroup trackGroup, int[] tracks) {
        // An empty track list is rejected with IllegalArgumentException before any state is built.
        Preconditions.checkArgument(tracks.length > 0);
        // A null group fails here with NullPointerException, before anything is stored.
        trackGroup.getClass();
        this.trackGroup = trackGroup;
        this.length = tracks.length;
        this.formats = new Format[this.length];

        for (int i = 0; i < tracks.length; ++i) {
            this.formats[i] = trackGroup.formats[tracks[i]];
        }

        // This sort fixes the meaning of every index the class hands out; ranks are filled only
        // afterwards so they line up with the sorted formats.
        Arrays.sort(this.formats, new SortComparator(1));
        this.ranks = new int[this.length];

        for (int i = 0; i < this.length; ++i) {
            this.ranks[i] = trackGroup.indexOf(this.formats[i]);
        }

        this.excludeUntil = new long[this.length];
    }

    @Override
    public final boolean isBlacklisted(int index, long nowMs) {
        // Strictly greater, so an entry whose deadline equals nowMs is usable again.
        return this.excludeUntil[index] > nowMs;
    }

    @Override
    public final TrackGroup getTrackGroup() {
        return this.trackGroup;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && this.getClass() == obj.getClass()) {
            BaseTrackSelection other = (BaseTrackSelection) obj;
            // Formats are not compared, since the group and the ranks determine them.
            return this.trackGroup.equals(other.trackGroup) && Arrays.equals(this.ranks, other.ranks);
        } else {
            return false;
        }
    }

    @Override
    public final void enableAudioTrack(boolean enable) {
    }

    @Override
    public final Format getFormat(int index) {
        return this.formats[index];
    }

    @Override
    public void onEnabled() {
    }

    @Override
    public final int hashCode() {
        // A hash that happens to be 0 is recomputed on every call, with the same result each time.
        if (this.cachedHashCode == 0) {
            int result = Arrays.hashCode(this.ranks);
            this.cachedHashCode = this.trackGroup.hashCode() * 31 + result;
        }

        return this.cachedHashCode;
    }

    @Override
    public final int getRank(int index) {
        return this.ranks[index];
    }

    @Override
    public int getPreferredQueueSize(long playbackPositionUs, List queue) {
        // By default the whole queue is kept, because the preferred size is its current size.
        return queue.size();
    }

    @Override
    public void onDisabled() {
    }

    @Override
    public final int getSelectedRank() {
        return this.ranks[getSelectedIndex()];
    }

    @Override
    public final int length() {
        return this.ranks.length;
    }

    @Override
    public final Format getSelectedFormat() {
        return this.formats[getSelectedIndex()];
    }

    @Override
    public final boolean blacklist(int index, long exclusionDurationMs) {
        long nowMs = SystemClock.elapsedRealtime();
        // An entry that is already excluded may always have its exclusion extended.
        boolean canExclude = isBlacklisted(index, nowMs);

        // Exclusion is only allowed while at least one other track stays usable.
        for (int i = 0; i < this.length && !canExclude; ++i) {
            // Example with three entries where entry 2 is excluded: blacklisting entry 0 succeeds
            // because entry 1 is still usable, but blacklisting entry 1 afterwards fails because
            // only excluded entries would remain.
            canExclude = i != index && !isBlacklisted(i, nowMs);
        }

        if (!canExclude) {
            return false;
        } else {
            // saturatedAdd caps the sum at Long.MAX_VALUE, so a huge duration means permanent
            // exclusion and cannot overflow; max keeps an existing later deadline from being
            // shortened.
            this.excludeUntil[index] = Math.max(this.excludeUntil[index], LongMath.saturatedAdd(nowMs, exclusionDurationMs));
            return true;
        }
    }

    @Override
    public void onPlaybackSpeed(float playbackSpeed) {
    }

    @Override
    public final int indexOf(int rank) {
        // Linear search by group index; returns -1 when that track is not in this selection.
        for (int i = 0; i < this.length; ++i) {
            if (this.ranks[i] == rank) {
                return i;
            }
        }

        return -1;
    }
}
