/*
 * Wraps a MediaPeriod whose timeline starts offsetUs later than the caller's. Every position
 * passed in has offsetUs subtracted before it reaches the inner period, and every position
 * returned has it added back. Sample streams are wrapped in OffsetSampleStream in the same way.
 * The wrapper registers itself as the inner period's callback, so prepare and loading events reach
 * the outer callback with this period as the source. prepare must run before the inner period
 * calls back, because that is where callback is set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class OffsetMediaPeriod implements MediaPeriod, MediaPeriodCallback {
    public MediaPeriodCallback callback;
    public final MediaPeriod inner;
    /**
     * Example: with offsetUs 1,000,000, an outer position of 1,500,000 becomes 500,000 inside the
     * inner period, and an inner result of 200,000 is reported as 1,200,000.
     */
    public final long offsetUs;

    public OffsetMediaPeriod(MediaPeriod mediaPeriod, long offsetUs) {
        this.inner = mediaPeriod;
        this.offsetUs = offsetUs;
    }

    @Override
    public final void onPrepared(MediaPeriod mediaPeriod) {
        MediaPeriodCallback mediaPeriodCallback = this.callback;
        // Throws NullPointerException if prepare has not yet stored a callback.
        mediaPeriodCallback.getClass();
        mediaPeriodCallback.onPrepared(this);
    }

    @Override
    public final void onContinueLoadingRequested(SequenceableLoader sequenceableLoader) {
        MediaPeriod mediaPeriod = (MediaPeriod) sequenceableLoader;
        MediaPeriodCallback mediaPeriodCallback = this.callback;
        mediaPeriodCallback.getClass();
        mediaPeriodCallback.onContinueLoadingRequested(this);
    }

    @Override
    public final long selectTracks(TrackSelection[] selections, boolean[] retainFlags, SampleStream[] streams, boolean[] resetFlags, long positionUs) {
        SampleStream[] innerStreams = new SampleStream[streams.length];
        int i = 0;
        int index = 0;
        while (true) {
            int length = streams.length;
            SampleStream sampleStream = null;
            if (index >= length) {
                break;
            }
            // Every non-null entry must be an OffsetSampleStream, or the cast throws
            // ClassCastException. Each wrapper is unwrapped so the inner period sees only its own
            // streams.
            OffsetSampleStream offsetSampleStream = (OffsetSampleStream) streams[index];
            if (offsetSampleStream != null) {
                sampleStream = offsetSampleStream.inner;
            }
            innerStreams[index] = sampleStream;
            index++;
        }
        MediaPeriod mediaPeriod = this.inner;
        long offset = this.offsetUs;
        long selectTracks = mediaPeriod.selectTracks(selections, retainFlags, innerStreams, resetFlags, positionUs - offset);
        // Rewraps the inner period's result slot by slot. A slot it cleared becomes null, a
        // wrapper around the same inner stream is kept, and a new inner stream gets a fresh
        // OffsetSampleStream with this offset.
        while (i < streams.length) {
            SampleStream innerStream = innerStreams[i];
            if (innerStream == null) {
                streams[i] = null;
            } else {
                SampleStream current = streams[i];
                if (current == null || ((OffsetSampleStream) current).inner != innerStream) {
                    streams[i] = new OffsetSampleStream(innerStream, offset);
                }
            }
            i++;
        }
        return selectTracks + offset;
    }

    @Override
    public final long getNextLoadPositionUs() {
        long nextLoadPositionUs = this.inner.getNextLoadPositionUs();
        // Long.MIN_VALUE is a sentinel and passes through unchanged, because adding the offset
        // would turn it into an ordinary time. The buffered and read positions below follow the
        // same rule.
        if (nextLoadPositionUs == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
        }
        return nextLoadPositionUs + this.offsetUs;
    }

    @Override
    public final long seekToUs(long positionUs, SeekParameters seekParameters) {
        long offset = this.offsetUs;
        // The seek runs in inner time, and the position the inner period settles on is returned in
        // outer time.
        return this.inner.seekToUs(positionUs - offset, seekParameters) + offset;
    }

    @Override
    public final boolean isLoading() {
        return this.inner.isLoading();
    }

    @Override
    public final void discardBuffer() {
        this.inner.discardBuffer();
    }

    @Override
    public final long readDiscontinuity(long positionUs) {
        long offset = this.offsetUs;
        return this.inner.readDiscontinuity(positionUs - offset) + offset;
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        long offset = this.offsetUs;
        this.inner.reevaluateBuffer(positionUs - offset);
    }

    @Override
    public final List getStreamKeys(ArrayList arrayList) {
        return this.inner.getStreamKeys(arrayList);
    }

    @Override
    public final long getBufferedPositionUs() {
        long bufferedPositionUs = this.inner.getBufferedPositionUs();
        if (bufferedPositionUs == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
        }
        return bufferedPositionUs + this.offsetUs;
    }

    @Override
    public final void prepare(MediaPeriodCallback mediaPeriodCallback, long positionUs) {
        this.callback = mediaPeriodCallback;
        long offset = this.offsetUs;
        // Passes this rather than the caller's callback, so inner events are reported with the
        // outer period as the source.
        this.inner.prepare(this, positionUs - offset);
    }

    @Override
    public final Tracks getTrackGroups() {
        return this.inner.getTrackGroups();
    }

    @Override
    public final boolean continueLoading(LoadingInfo playbackWindow) {
        // Copies speed and endMs unchanged and subtracts offsetUs only from startMs, then passes a
        // rebuilt LoadingInfo to the inner period.
        LoadingInfoBuilder playbackWindowBuilder = new LoadingInfoBuilder(0);
        long startMs = playbackWindow.startMs;
        playbackWindowBuilder.speed = playbackWindow.speed;
        playbackWindowBuilder.endMs = playbackWindow.endMs;
        long offset = this.offsetUs;
        playbackWindowBuilder.startMs = startMs - offset;
        return this.inner.continueLoading(new LoadingInfo(playbackWindowBuilder));
    }

    @Override
    public final long getReadPositionUs() {
        long readPositionUs = this.inner.getReadPositionUs();
        if (readPositionUs == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
        }
        return readPositionUs + this.offsetUs;
    }

    @Override
    public final void seekWithinOffset(long positionUs) {
        long offset = this.offsetUs;
        this.inner.seekWithinOffset(positionUs - offset);
    }
}
