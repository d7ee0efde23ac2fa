/*
 * Pairs a ByteBuffer with an integer index; both are fixed at construction.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteChunk {
    public final ByteBuffer buffer;
    public final int index;

    public ByteChunk(int i, ByteBuffer byteBuffer) {
        this.index = i;
        this.buffer = byteBuffer;
    }
}
