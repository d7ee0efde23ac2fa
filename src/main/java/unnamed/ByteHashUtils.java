package unnamed;

import java.nio.ByteBuffer;

/**
 * Utility for creating hashcode for byte arrays
 *
 */
public abstract class ByteHashUtils {

    /**
     * Empty byte array
     */
    public static final byte[] EMPTY = new byte[0];

    static {
        ByteBuffer.wrap(EMPTY);
    }

    public static int hash(int hash, int offset, int length, byte[] data) {
        for(int i = offset; i < offset+length; i++) hash = (hash*31)+data[i];
        return hash;
    }
}
