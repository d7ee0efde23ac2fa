/*
 * Pairs a Handler with a VideoRendererEventListener and holds both unchanged. It has no methods,
 * so delivering events on the handler's thread is left to the code that reads the fields.
 */
package unnamed;

import android.os.Handler;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

/**
 * Hands a video renderer's events to its listener on the listener's thread; the role of media3's
 * VideoRendererEventListener.EventDispatcher, whose handler and listener are private there.
 */
public final class ListenerDispatcher {
    public final Handler handler;
    public final VideoRendererEventListener listener;

    public ListenerDispatcher(Handler handler, VideoRendererEventListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
