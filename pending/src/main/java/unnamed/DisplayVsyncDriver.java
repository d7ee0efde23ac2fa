/*
 * Follows display vsync timing through Choreographer. a registers a display listener and posts a
 * vsync callback, and b removes both and resets c and d. Each onVsync stores the frame time in c
 * and the frame interval in d, then posts a pj1 task to the handler with a 500 ms delay.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.view.Choreographer;

public final class DisplayVsyncDriver extends vs4 implements Choreographer.VsyncCallback {
    public final Handler handler;

    @Override
    public final void a() {
        Handler.Callback callback0 = null;
        Handler handler = er4.r(callback0);

        b.registerDisplayListener(this, handler);
        a.postVsyncCallback(this);
    }

    @Override
    public final void b() {
        b.unregisterDisplayListener(this);
        handler.removeCallbacksAndMessages(null);

        a.removeVsyncCallback(this);
        // Long.MIN_VALUE + 1 is the same sentinel that onVsync writes when it can't derive an
        // interval.
        c = -9223372036854775807L;
        d = -9223372036854775807L;
    }

    public final void scheduleVsync() {
        a.postVsyncCallback(this);
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        // Only display 0, the default display, posts the callback again; changes to other displays
        // are ignored.
        if (displayId == 0) {
            a.postVsyncCallback(this);
        }
    }

    public final void onVsync(Choreographer.FrameData data) {
        c = data.getFrameTimeNanos();
        Choreographer.FrameTimeline[] frameTimelines = data.getFrameTimelines();
        // The interval is the gap between the expected presentation times of the first two frame
        // timelines, about 16,666,667 ns at 60 Hz. Fewer than two timelines, or a zero gap, gives
        // d the sentinel.
        if (frameTimelines.length >= 2) {
            long frameInterval = frameTimelines[1].getExpectedPresentationTimeNanos() - frameTimelines[0].getExpectedPresentationTimeNanos();

            d = frameInterval != 0L ? frameInterval : -9223372036854775807L;
        } else {
            d = -9223372036854775807L;
        }

        // b drops this pending task through removeCallbacksAndMessages(null).
        handler.postDelayed(new pj1(16, this), 500L);
    }

    public DisplayVsyncDriver(Choreographer choreographer, DisplayManager displayManager) {
        super(choreographer, displayManager);
        this.handler = er4.r(null);
    }
}
