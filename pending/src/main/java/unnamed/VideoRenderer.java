/*
 * Declares what a video renderer must provide: lifecycle calls from initialize and enable through
 * start, stop, disable, reset and release; input and output surfaces; stream format and offset
 * changes; playback speed and effects; per-frame queueing; and readiness and end-of-stream
 * queries.
 */
package unnamed;

import android.view.Surface;

import java.util.List;

public interface VideoRenderer {
    void release();

    boolean isInitialized();

    Surface getInputSurface();

    void setOutputSurface(Surface surface, SurfaceSize size);

    void setPlaybackSpeed(float speed);

    void start();

    void stop();

    void onInputStreamChanged(StreamFormat format, long offsetUs, int type, List effects);

    void setStreamOffset(long offsetUs);

    void flush();

    void setFrameRateStrategy(int strategy);

    void reset();

    void setFrameMetadataListener(FrameMetadataListener listener);

    boolean queueFrame(long presentationTimeUs, FrameHandler handler);

    boolean initialize(StreamFormat format);

    void setPlaying(boolean playing);

    void setVideoEffects(List effects);

    /**
     * render is the only method declared to throw, so callers must deal with RendererException.
     */
    void render(long positionUs, long elapsedRealtimeUs) throws RendererException;

    void setRenderFirstFrame(boolean enabled);

    boolean isReady(boolean rendererReady);

    void setListener(RendererListener listener);

    void enable();

    boolean isEnded();

    void disable();
}
