/*
 * Wraps the sink of a stream's exchange. Writes and flushes pass through until close; after that,
 * writes fail, flushes are ignored and the stream's state is set to 3. Its timeout wraps the
 * downstream sink's timeout so that close can detach it.
 */
package unnamed;

import okhttp3.internal.Util;
import okio.Buffer;

public final class GuardedSink implements ByteSink {

    public final StreamHolder stream;
    public final DelegatingTimeout timeout;
    public boolean closed;

    public GuardedSink(StreamHolder stream) {
        this.stream = stream;
        this.timeout = new DelegatingTimeout(((BufferedOutput) stream.exchange.sink).downstream.timeout());
    }

    @Override
    public final StreamTimeout timeout() {
        return timeout;
    }

    @Override
    public final void write(Buffer source, long byteCount) {
        if (closed) {
            StateChecks.fail("closed");
            return;
        }
        // Rejects a negative byteCount, or one larger than the buffer's size, before passing the
        // write on.
        Util.checkOffsetAndCount(source.size, 0, byteCount);
        ((BufferedOutput) stream.exchange.sink).write(source, byteCount);
    }

    @Override
    public final void flush() {
        if (closed) return;
        ((BufferedOutput) stream.exchange.sink).flush();
    }

    @Override
    public final void close() {
        // A repeated close returns here, so the timeout and the stream state change only once.
        if (closed) return;
        closed = true;

        // Detach the wrapped timeout so it no longer affects the underlying stream.
        DelegatingTimeout trailerTimeout = timeout;
        StreamTimeout trailerTimeout2 = trailerTimeout.delegate;
        // The delegate is swapped to NONE before its timeout and deadline are cleared.
        trailerTimeout.delegate = StreamTimeout.NONE;
        trailerTimeout2.clearTimeout();
        trailerTimeout2.clearDeadline();
        stream.state = 3;
    }
}
