/*
 * Wraps an Exchange's body source so that reads are counted and checked against the expected
 * length, and the exchange is completed at most once. read passes through to the delegate and
 * calls finishExchange on end of stream, when the connection reports finished, or on any
 * IOException; close calls it after closing the delegate. The failed flag makes whichever of these
 * comes first decide what Exchange.completeBody receives. Failures pass through finishExchange and
 * are then rethrown unchecked through sneakyThrow.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import okio.Buffer;
import okio.Source;
import okio.ForwardingSource;

public final class ExchangeSource extends ForwardingSource {
    /**
     * True until the first read returns or the exchange finishes without error; whichever comes
     * first clears it and touches the active call's event listener.
     */
    public boolean callStartPending;
    public final Exchange call;
    public boolean closed;
    /**
     * Total bytes the body may yield; -1 turns off the length check in read.
     */
    public final long expectedLength;
    /**
     * Set by the first finishExchange call, successful or not, and blocks every later completion.
     */
    public boolean failed;
    public final boolean isRequest;
    public long bytesRead = 0;

    public ExchangeSource(Exchange exchange, Source source, long j, boolean z) {
        super(source);
        source.getClass();
        this.call = exchange;
        this.expectedLength = j;
        this.isRequest = z;
        this.callStartPending = true;
        // A zero-length body needs no reads, so it is completed right away.
        if (j == 0) {
            finishExchange(null);
        }
    }

    /**
     * Later calls return their argument untouched, so the first outcome (null for success, or the
     * first exception) is the one passed to Exchange.completeBody, and callers rethrow whatever
     * this returns.
     */
    public final IOException finishExchange(IOException iOException) {
        if (this.failed) {
            return iOException;
        }
        this.failed = true;
        if (iOException == null && this.callStartPending) {
            this.callStartPending = false;
            ((ActiveCall) this.call.activeCall).eventListener.getClass();
        }
        return Exchange.completeBody(this.call, this.isRequest, iOException, 8);
    }

    /**
     * Repeated calls return at once; the first closes the delegate and then completes the
     * exchange, or on failure completes it with the close exception and rethrows what
     * finishExchange returns.
     */
    @Override
    public final void close() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        try {
            // super.close() may throw an undeclared IOException; this keeps the catch below valid
            if (false) {
                throw (IOException) null;
            }
            super.close();
            finishExchange(null);
        } catch (IOException e) {
            IOException failure = finishExchange(e);
            failure.getClass();
            throw sneakyThrow(failure);
        }
    }

    @Override
    public final long read(Buffer buffer2, long j) {
        buffer2.getClass();
        // After close, reading is refused through Logger4.fail and 0 is returned without touching
        // the delegate.
        if (this.closed) {
            Logger4.fail("closed");
            return 0L;
        }
        try {
            long t = this.delegate.read(buffer2, j);
            if (this.callStartPending) {
                this.callStartPending = false;
                ((ActiveCall) this.call.activeCall).eventListener.getClass();
            }
            if (t == -1) {
                finishExchange(null);
                return -1L;
            }
            long j2 = this.bytesRead + t;
            long j3 = this.expectedLength;
            // Example: expectedLength 10, bytesRead 8 and a read of 5 give 13, which fails the
            // check, so a ProtocolException "expected 10 bytes but received 13" is thrown, caught
            // below as an IOException and routed through finishExchange; bytesRead stays 8.
            if (j3 == -1 || j2 <= j3) {
                this.bytesRead = j2;
                // Once the connection reports finished, the exchange is completed even though the
                // delegate has not yet returned -1.
                if (((ConnectionState) this.call.connection).isFinished()) {
                    finishExchange(null);
                }
                return t;
            }
            throw new ProtocolException("expected " + this.expectedLength + " bytes but received " + j2);
        } catch (IOException e) {
            IOException failure = finishExchange(e);
            failure.getClass();
            throw sneakyThrow(failure);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
