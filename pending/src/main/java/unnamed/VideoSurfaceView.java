/*
 * Shows decoded video buffers on an OpenGL ES 2.0 surface: setOutputBuffer places each buffer in
 * the BufferRenderer's single pending slot, and a frame is drawn only after a render is requested.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLSurfaceView;

public final class VideoSurfaceView extends GLSurfaceView implements OutputBufferRenderer {
    public final BufferRenderer renderer;

    public VideoSurfaceView(Context context) {
        super(context, null);
        BufferRenderer bufferRenderer = new BufferRenderer(this);
        this.renderer = bufferRenderer;
        setPreserveEGLContextOnPause(true);
        setEGLContextClientVersion(2);
        setRenderer(bufferRenderer);
        // Mode 0 draws only on requestRender, so frames appear only when setOutputBuffer asks for
        // them.
        setRenderMode(0);
    }

    @Deprecated
    public OutputBufferRenderer getVideoDecoderOutputBufferRenderer() {
        return this;
    }

    public void setOutputBuffer(OutputBuffer outputBuffer) {
        BufferRenderer renderer = this.renderer;
        Object previous = renderer.pendingBuffer.getAndSet(outputBuffer);
        // An empty slot means this buffer needs its own render request; a filled slot already had
        // one made when it was filled.
        if (previous == null) {
            renderer.surfaceView.requestRender();
            return;
        }
        // The displaced buffer will never be rendered, so it goes back to the decoder.
        ((OutputBuffer) previous).release();
        BufferErrors.onBufferDropped();
    }
}
