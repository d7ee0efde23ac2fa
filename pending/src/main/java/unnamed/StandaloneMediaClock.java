/*
 * Presents a single MediaClock backed either by its own StandaloneClock or by the clock of at most
 * one renderer. syncRendererClock adopts a renderer's clock and pushes the current playback
 * parameters into it. After that, parameter changes go to the renderer clock first, and the
 * standalone clock copies whatever the renderer accepted. Positions and the ended state come from
 * the standalone clock while standaloneEnabled is set, and the constructor sets it to true.
 */
package unnamed;

public final class StandaloneMediaClock implements MediaClock {
    public final Clock clockOwner;
    public MediaClock rendererClock;
    public boolean rendererClockActive;
    public BaseRenderer syncedClockOwner;
    public final StandaloneClock standaloneClock;
    public boolean standaloneEnabled;

    public StandaloneMediaClock(Clock standaloneClock) {
        this.clockOwner = standaloneClock;
        StandaloneClock standalone = new StandaloneClock();
        standalone.playbackParameters = PlaybackParameters.DEFAULT;
        this.standaloneClock = standalone;
        this.standaloneEnabled = true;
    }

    public final void syncRendererClock(BaseRenderer renderer) throws PlaybackException {
        MediaClock rendererMediaClock = renderer.getMediaClock();
        // A renderer with no clock, or whose clock is already adopted, changes nothing. A second,
        // different clock throws PlaybackException.
        if (rendererMediaClock != null && rendererMediaClock != this.rendererClock) {
            if (this.rendererClock != null) {
                throw new PlaybackException(2, new IllegalStateException("Multiple renderer media clocks enabled."), 1000);
            }
            this.rendererClock = rendererMediaClock;
            this.syncedClockOwner = renderer;
            // The adopted clock must be a PlayerAdapter. It receives the parameters the standalone
            // clock holds now, so both clocks start in step.
            PlaybackParameters playbackParameters = (PlaybackParameters) this.standaloneClock.playbackParameters;
            ((PlayerAdapter) rendererMediaClock).setPlaybackParameters(playbackParameters);
        }
    }

    @Override
    public final void setPlaybackParameters(PlaybackParameters playbackParameters) {
        MediaClock mediaClock = this.rendererClock;
        if (mediaClock != null) {
            mediaClock.setPlaybackParameters(playbackParameters);
            // Reads back the renderer's parameters, because it may not adopt the requested ones
            // exactly. The standalone clock then stores that result.
            playbackParameters = this.rendererClock.getPlaybackParameters();
        }
        this.standaloneClock.setPlaybackParameters(playbackParameters);
    }

    @Override
    public final PlaybackParameters getPlaybackParameters() {
        MediaClock mediaClock = this.rendererClock;
        if (mediaClock != null) {
            return mediaClock.getPlaybackParameters();
        }
        return (PlaybackParameters) this.standaloneClock.playbackParameters;
    }

    @Override
    public final long getPositionUs() {
        if (this.standaloneEnabled) {
            return this.standaloneClock.getPositionUs();
        }
        MediaClock mediaClock = this.rendererClock;
        // Without standaloneEnabled, a renderer clock must already be adopted, or this throws
        // NullPointerException.
        mediaClock.getClass();
        return mediaClock.getPositionUs();
    }

    @Override
    public final boolean isEnded() {
        if (this.standaloneEnabled) {
            // While the standalone clock is in use, playback is not reported as ended.
            return false;
        }
        MediaClock mediaClock = this.rendererClock;
        mediaClock.getClass();
        return mediaClock.isEnded();
    }
}
