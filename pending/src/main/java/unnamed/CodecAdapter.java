/*
 * Declares codec operations keyed by buffer index, covering input and output buffers, secure
 * input, parameters, surfaces, listeners and lifecycle calls. Implementations supply every method
 * except the two that have defaults.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public interface CodecAdapter {
    void flush();

    void release();

    /**
     * By default the task runs at once on the calling thread, before this method returns.
     */
    default void runOnCodecThread(CodecTask task) {
        task.run();
    }

    int dequeueInputBufferIndex();

    int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo);

    MediaFormat getOutputFormat();

    ByteBuffer getInputBuffer(int index);

    ByteBuffer getOutputBuffer(int index);

    void queueInputBuffer(int index, int size, long presentationTimeUs, int flags);

    void queueSecureInputBuffer(int index, BufferCryptoInfo cryptoInfo, long presentationTimeUs, int flags);

    void setParameters(Bundle params);

    void start();

    void releaseOutputBuffer(int index);

    void releaseOutputBufferAt(int index, long renderTimeNs);

    void setOutputSurface(Surface surface);

    /**
     * By default every event gets false.
     */
    default boolean shouldFallback(Event event) {
        return false;
    }

    void setCallback(Callback callback, Handler handler);

    void setEventListeners(ArrayList listeners);

    void setVideoScalingMode(int mode);

    void setCodecSpecificData(ArrayList data);
}
