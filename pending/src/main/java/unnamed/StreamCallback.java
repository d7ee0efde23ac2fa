/*
 * Callback interface for events on a single stream: start, headers, data, close, error and reset.
 * Every call receives a frame count, the Stream and a BufferSource, and the start, headers, data
 * and error calls also receive Headers.
 */
package unnamed;

import java.io.IOException;

public interface StreamCallback {
    void onStreamStarted(int frameCount, Stream stream, Headers initialCredit, BufferSource source, int bufferLimit);
    void onHeadersReceived(int frameCount, Stream stream, Headers responseHeaders, BufferSource source);
    void onDataReceived(int frameCount, Stream stream, Headers headers, BufferSource source);
    void onStreamClosed(int frameCount, Stream stream, BufferSource debugData);
    void onStreamError(int frameCount, Stream stream, Headers headers, BufferSource buffer, IOException e, boolean abrupt);
    void onStreamReset(int frameCount, Stream stream, BufferSource errorCode);
}
