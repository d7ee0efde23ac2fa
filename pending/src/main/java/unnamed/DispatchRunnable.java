package unnamed;

/**
 * One runnable serves two callbacks, and the constructor's argument order picks which. (int, long)
 * calls onBuffering; (long, int) calls onProgress.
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
            case 0: {
                PlaybackListener listener = (PlaybackListener) dispatcher.listener;
                int sdkInt = PlatformUtil.SDK_INT;
                listener.onBuffering(count, value);
                return;
            }
            default: {
                PlaybackListener listener = (PlaybackListener) dispatcher.listener;
                int sdkInt = PlatformUtil.SDK_INT;
                listener.onProgress(count, value);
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
}
