package unnamed;

import okio.Buffer;
import okhttp3.internal.http2.ErrorCode;

/**
 * Marks itself complete once the wrapped source returns -1, and cancels otherwise when closed.
 */
public final class ExhaustingSource extends WrappingSource {
    public boolean exhausted;

    public ExhaustingSource(ErrorCode errorCode, Connection connection) {
        super(errorCode, connection);
    }

    /**
     * Finishes with {@link ErrorCode#CANCEL} unless the source was read to its end.
     */
    @Override
    public final void close() {
        if (closed) return;

        // Closing before the end was reached cancels. A source read to -1 already finished as
        // complete in read.
        if (!exhausted) finish(ErrorCode.CANCEL);

        closed = true;
    }

    /**
     * Reads up to {@code byteCount} bytes into {@code sink}; returns -1 once the source is exhausted.
     */
    @Override
    public final long read(Buffer sink, long byteCount) {
        sink.getClass();
        if (byteCount < 0) {
            Failures.illegalArgument(Strings.concat("byteCount < 0: ", byteCount));
            return 0;
        }

        if (closed) {
            Failures.illegalState("closed");
            return 0;
        }

        if (exhausted) return -1;

        final long bytesRead = super.read(sink, byteCount);
        if (bytesRead == -1) {
            // Set before finish, so later reads return -1 without reading the wrapped source
            // again.
            exhausted = true;
            finish(StreamStatus.COMPLETE);
            return -1;
        }
        return bytesRead;
    }
}
