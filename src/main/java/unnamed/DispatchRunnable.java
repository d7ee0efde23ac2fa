package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

/**
 * One runnable serves two callbacks, and the constructor's argument order picks which. (int, long)
 * calls onDroppedFrames; (long, int) calls onVideoFrameProcessingOffset.
 */
public final class DispatchRunnable implements Runnable {

    public final int mode;
    public final ListenerDispatcher dispatcher;
    public final int count;
    public final long value;

    public DispatchRunnable(ListenerDispatcher dispatcher, int count, long value) {
        this.mode = 0;
        this.dispatcher = dispatcher;
        this.count = count;
        this.value = value;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        int count = this.count;
        long value = this.value;
        ListenerDispatcher dispatcher = this.dispatcher;
        switch (mode) {
            case 17: {
                // The tap sequence ended without another tap: the tap count starts again.
                PlayerGestureController controller = (PlayerGestureController) this.target;
                controller.gestureType = 0;
                controller.downTime = 0L;
                return;
            }
            case 0: {
                VideoRendererEventListener listener = dispatcher.listener;
                int sdkInt = Util.SDK_INT;
                listener.onDroppedFrames(count, value);
                return;
            }
            default: {
                VideoRendererEventListener listener = dispatcher.listener;
                int sdkInt = Util.SDK_INT;
                listener.onVideoFrameProcessingOffset(value, count);
                return;
            }
        }
    }

    public DispatchRunnable(ListenerDispatcher dispatcher, long value, int count) {
        this.mode = 1;
        this.dispatcher = dispatcher;
        this.value = value;
        this.count = count;
    }

    /** The object a mode-17 run acts on. */
    public Object target;

    /** Mode 17: the player's tap-sequence timeout for a PlayerGestureController. */
    public DispatchRunnable(int mode, Object target) {
        this.mode = mode;
        this.dispatcher = null;
        this.count = 0;
        this.value = 0L;
        this.target = target;
    }
}
