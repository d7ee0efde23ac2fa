/*
 * Wraps a stream and splices a fixed header table after its first two bytes, ending with a
 * caller-chosen orientation byte; after that, output resumes with the source's third byte. Both
 * read methods and skip share one bytesRead position, which decides whether the next bytes come
 * from the source, the table or the orientation slot. mark and reset are refused because the
 * splice depends on that position.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExifOrientationInputStream extends FilterInputStream {
    public static final byte[] EXIF_HEADER = {-1, -31, 0, 28, 69, 120, 105, 102, 0, 0, 77, 77, 0, 0, 0, 0, 0, 8, 0, 1, 1, 18, 0,
            2, 0, 0, 0, 1, 0};
    public static final int HEADER_LENGTH;
    /**
     * Output position so far, counting spliced bytes as well as source bytes.
     */
    public int bytesRead;
    public final byte orientation;

    static {
        // Position of the orientation byte: the two leading stream bytes plus the injected header.
        HEADER_LENGTH = 31;
    }

    public ExifOrientationInputStream(InputStream delegate, int orientation) {
        super(delegate);
        // Accepts -1 through 8; any other value throws before any reading happens.
        if (orientation < -1 || orientation > 8) {
            ArgumentErrors.throwIllegalArgument(Compat.concat(orientation, "Cannot add invalid orientation: "));
            throw null;
        }
        this.orientation = (byte) orientation;
    }

    @Override
    public final void mark(int readLimit) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean markSupported() {
        return false;
    }

    @Override
    public final int read() throws IOException {
        int bytesRead = this.bytesRead;
        int result;
        // Positions 0–1 and those past 31 come from the source, positions 2–30 come from the
        // header table, and position 31 is the orientation.
        if (bytesRead < 2 || bytesRead > HEADER_LENGTH) {
            result = super.read();
        } else if (bytesRead == HEADER_LENGTH) {
            result = this.orientation;
        } else {
            result = EXIF_HEADER[bytesRead - 2] & 0xff;
        }
        // End of stream (-1) does not advance the position.
        if (result != -1) {
            this.bytesRead++;
        }
        return result;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int bytesRead = this.bytesRead;
        int headerLength = HEADER_LENGTH;
        int result;
        if (bytesRead > headerLength) {
            result = super.read(buffer, offset, length);
        } else if (bytesRead == headerLength) {
            // Returns only the one orientation byte, however many bytes were asked for.
            buffer[offset] = this.orientation;
            result = 1;
        } else if (bytesRead < 2) {
            // Reads no further than the splice point, so the table always begins at position 2;
            // e.g. at position 1, one byte is read.
            result = super.read(buffer, offset, 2 - bytesRead);
        } else {
            // Copies table bytes up to, but not including, the orientation slot; e.g. at position
            // 10 with length 100 it copies 31-10=21 bytes.
            result = Math.min(headerLength - bytesRead, length);
            System.arraycopy(EXIF_HEADER, this.bytesRead - 2, buffer, offset, result);
        }
        if (result > 0) {
            this.bytesRead += result;
        }
        return result;
    }

    @Override
    public final void reset() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final long skip(long n) throws IOException {
        long result = super.skip(n);
        if (result > 0) {
            // Skipped source bytes advance the position as well.
            this.bytesRead = (int) (this.bytesRead + result);
        }
        return result;
    }
}
