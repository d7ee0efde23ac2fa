/*
 * Writes an HTTP/1.1 chunked request body to the connection's sink, which is reached through
 * connection.codec.delegate. Each non-empty write becomes one chunk: a hex size line, the data,
 * then CRLF. close writes the zero-length end chunk, detaches the timeout and moves the holder to
 * state 3. Writes after close fail, and flushes after close do nothing.
 */
package unnamed;

import okio.Buffer;

public final class ChunkedOutputSink implements Sink {
    public final StreamHolder connection;
    public boolean closed;
    public final ForwardingTimeout timeout;

    public ChunkedOutputSink(StreamHolder streamHolder) {
        this.connection = streamHolder;
        this.timeout = new ForwardingTimeout(((Connection) this.connection.codec.delegate).sink.timeout());
    }

    @Override
    public final void write(Buffer source, long byteCount) {
        if (this.closed) {
            Checks.fail("closed");
            return;
        }
        // An empty write is skipped, since a chunk of size zero would end the body early.
        if (byteCount == 0) {
            return;
        }
        Connection connection = (Connection) this.connection.codec.delegate;
        // The sink-level closed flag is checked first; this second check fails when the underlying
        // connection itself is closed.
        if (!(!connection.closed)) {
            Checks.fail("closed");
            return;
        }
        // For example, 300 bytes are framed as "12c\r\n", then the 300 bytes, then "\r\n".
        connection.buffer.writeHexadecimalUnsignedLong(byteCount);
        connection.emitCompleteSegments();
        connection.writeUtf8("\r\n");
        connection.write(source, byteCount);
        connection.writeUtf8("\r\n");
    }

    @Override
    public final Timeout timeout() {
        return this.timeout;
    }

    @Override
    public final synchronized void close() {
        if (this.closed) {
            return;
        }
        // The flag is set before writing the terminator, so a second close returns at once and the
        // end chunk is written only once.
        this.closed = true;
        ((Connection) this.connection.codec.delegate).writeUtf8("0\r\n\r\n");
        ForwardingTimeout forwardingTimeout = this.timeout;
        Timeout delegate = forwardingTimeout.delegate;
        // The timeout delegate is swapped to Timeout.NONE before its deadline and timeout are
        // cleared, so this sink no longer drives the connection's timeout.
        forwardingTimeout.delegate = Timeout.NONE;
        delegate.clearDeadline();
        delegate.clearTimeout();
        // State 3 is set only after the terminator has been written.
        this.connection.state = 3;
    }

    @Override
    public final synchronized void flush() {
        if (this.closed) {
            return;
        }
        ((Connection) this.connection.codec.delegate).flush();
    }
}
