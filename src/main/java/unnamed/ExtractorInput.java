/*
 * Declares byte reading, skipping and peeking on top of media3's DataReader, tracking a read
 * position and a separate peek position; the AllowEnd variants take a flag for tolerating end of
 * input and return a boolean.
 */
package unnamed;

import androidx.media3.common.DataReader;

public interface ExtractorInput extends DataReader {

    boolean readFullyAllowEnd(byte[] target, int offset, int length, boolean allowEndOfInput);

    boolean skipFullyAllowEnd(int length, boolean allowEndOfInput);

    boolean peekFullyAllowEnd(byte[] target, int offset, int length, boolean allowEndOfInput);

    long getPeekPosition();

    void skipFully(int length);

    int skip(int length);

    long getPosition();

    long getLength();

    int read(byte[] target, int offset, int length);

    void resetPeekPosition();

    void advancePeekPosition(int length);

    void peekFully(byte[] target, int offset, int length);

    void readFully(byte[] target, int offset, int length);

}
