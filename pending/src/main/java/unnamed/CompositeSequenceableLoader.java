/*
 * Combines several loaders, each paired with its list of track types, and presents them as one
 * Seekable. Readings take the minimum over the loaders that report a value other than
 * Long.MIN_VALUE, which stands for no value. accept keeps feeding the loaders until none of them
 * accepts, and seekTo forwards to every entry. pendingResetPositionUs keeps the last typed
 * position so that later reads can fall back to it.
 */
package unnamed;

import java.util.List;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

public final class CompositeSequenceableLoader implements Seekable {

    public final ImmutableList loaders;
    public long pendingResetPositionUs;
    /**
     * Pairs loaders with track type lists by index, and unequal sizes throw
     * IllegalArgumentException. pendingResetPositionUs starts at Long.MIN_VALUE + 1, which
     * getPosition treats as unset.
     */
    public CompositeSequenceableLoader(List loaderList, List trackTypeLists) {
        ImmutableList.Builder builder = ImmutableList.builder();
        int size = loaderList.size();
        boolean sameSize = false;
        if (size == trackTypeLists.size()) {
            sameSize = true;
        }

        Preconditions.checkArgument(sameSize);

        for (int index = 0; index < loaderList.size(); ++index) {
            builder.add(new TrackTypedLoader((Seekable) loaderList.get(index), (List) trackTypeLists.get(index)));
        }

        loaders = builder.build();
        pendingResetPositionUs = -9223372036854775807L;
    }

    /**
     * Takes the minimum of each loader's getDuration, skipping Long.MIN_VALUE, and returns
     * Long.MIN_VALUE when none reports. Example: 500, MIN_VALUE and 300 give 300.
     */
    @Override
    public final long getDuration() {
        int index = 0;

        long minPosition = Long.MAX_VALUE;

        while (true) {
            ImmutableList entries = this.loaders;
            if (index >= entries.u) {
                break;
            }

            long position = ((TrackTypedLoader) entries.get(index)).loader.getDuration();
            if (position != Long.MIN_VALUE) {
                minPosition = Math.min(minPosition, position);
            }

            ++index;
        }

        if (minPosition == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        } else {
            return minPosition;
        }
    }

    /**
     * True as soon as any loader is live, and false when there are no loaders.
     */
    @Override
    public final boolean isLive() {
        int index = 0;

        while (true) {
            ImmutableList entries = this.loaders;
            if (index >= entries.u) {
                return false;
            }

            if (((TrackTypedLoader) entries.get(index)).loader.isLive()) {
                break;
            }

            ++index;
        }

        return true;
    }

    /**
     * Each pass calls accept on the loaders whose reading equals the overall minimum or is at or
     * before playback.position. Passes repeat while any call returned true, and the loop stops
     * early once no loader reports a value. The result tells whether any call in any pass
     * accepted.
     */
    @Override
    public final boolean accept(LoadingInfo playback) {
        boolean anyAccepted = false;

        boolean acceptedThisPass;
        do {
            long nextPosition = this.getDuration();
            if (nextPosition == Long.MIN_VALUE) {
                break;
            }

            acceptedThisPass = false;

            for (int index = 0; index < loaders.u; ++index) {
                long loaderPosition = ((TrackTypedLoader) loaders.get(index)).loader.getDuration();
                boolean behindPlayback = loaderPosition != Long.MIN_VALUE && loaderPosition <= playback.position;
                if (loaderPosition == nextPosition || behindPlayback) {
                    acceptedThisPass |= ((TrackTypedLoader) loaders.get(index)).loader.accept(playback);
                }
            }

            anyAccepted |= acceptedThisPass;
        } while (acceptedThisPass);

        return anyAccepted;
    }

    /**
     * Prefers the minimum over loaders whose track types contain 1, 2 or 4, and stores it. Without
     * one, it returns the stored value if set, else the minimum over all loaders, else
     * Long.MIN_VALUE. Example: a typed loader at 1000 and an untyped one at 800 give 1000; if
     * later only the untyped one reports 800, 1000 is still returned.
     */
    @Override
    public final long getPosition() {
        int index = 0;

        long minTrackPosition = Long.MAX_VALUE;
        long minPosition = Long.MAX_VALUE;

        for (; index < loaders.u; ++index) {
            TrackTypedLoader entry = (TrackTypedLoader) loaders.get(index);
            long position = entry.loader.getPosition();
            ImmutableList trackTypes = entry.trackTypes;
            if ((trackTypes.contains(1) || trackTypes.contains(2) || trackTypes.contains(4)) && position != Long.MIN_VALUE) {
                minTrackPosition = Math.min(minTrackPosition, position);
            }

            if (position != Long.MIN_VALUE) {
                minPosition = Math.min(minPosition, position);
            }
        }

        if (minTrackPosition != Long.MAX_VALUE) {
            this.pendingResetPositionUs = minTrackPosition;
            return minTrackPosition;
        } else if (minPosition != Long.MAX_VALUE) {
            long pending = this.pendingResetPositionUs;
            return pending != -9223372036854775807L ? pending : minPosition;
        } else {
            return Long.MIN_VALUE;
        }
    }

    @Override
    public final void seekTo(long positionUs) {
        for (int index = 0; index < loaders.u; ++index) {
            ((TrackTypedLoader) loaders.get(index)).seekTo(positionUs);
        }
    }
}
