/*
 * Passes reads through to a wrapped stream while counting down a byte budget that starts at
 * 1048577. Once the budget reaches zero, reads report end of stream. The budget also caps
 * available and skip, and mark and reset save and restore it along with the wrapped stream's
 * position.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {
    /**
     * -1 means no mark has been set.
     */
    public long markedRemaining = -1;
    public long remaining = 1048577;

    public LimitedInputStream(InputStream inputStream) {
        super(inputStream);
    }

    @Override
    public final int available() throws IOException {
        // The result fits in an int because in.available() is itself an int.
        return (int) Math.min(this.in.available(), this.remaining);
    }

    @Override
    public final synchronized void mark(int i) {
        this.in.mark(i);
        this.markedRemaining = this.remaining;
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        long j = this.remaining;
        if (j == 0) {
            return -1;
        }
        // Requests are cut to the budget. For example, with 10 bytes left a 4096-byte read asks
        // the wrapped stream for at most 10.
        int i3 = (int) Math.min(i2, j);
        int read = this.in.read(bArr, i, i3);
        // End of stream leaves the budget unchanged.
        if (read == -1) {
            return read;
        }
        this.remaining -= read;
        return read;
    }

    @Override
    public final synchronized void reset() throws IOException {
        if (!this.in.markSupported()) {
            throw new IOException("Mark not supported");
        }
        // Checked after markSupported, so a stream without mark support reports that error first.
        if (this.markedRemaining == -1) {
            throw new IOException("Mark not set");
        }
        this.in.reset();
        this.remaining = this.markedRemaining;
    }

    @Override
    public final long skip(long j) throws IOException {
        long min = Math.min(j, this.remaining);
        long skip = this.in.skip(min);
        // Subtracts what was actually skipped, which can be less than requested.
        this.remaining -= skip;
        return skip;
    }

    @Override
    public final int read() throws IOException {
        // An exhausted budget reports end of stream even when the wrapped stream has more data.
        if (this.remaining == 0) {
            return -1;
        }
        int read = this.in.read();
        if (read == -1) {
            return read;
        }
        this.remaining--;
        return read;
    }
}
