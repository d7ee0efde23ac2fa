/*
 * Acts as a value key made from a kind, a width, a height and a byte array; equality and hashing
 * compare the array's contents rather than its identity. The array is stored as given, so changing
 * it after use as a key changes its hash.
 */
package unnamed;

import java.util.Arrays;

public final class BytesKey {
    public final int kind;
    public final byte[] data;
    public final int width;
    public final int height;

    public BytesKey(int kind, int width, int height, byte[] data) {
        this.kind = kind;
        this.data = data;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || BytesKey.class != other.getClass()) return false;

        BytesKey other2 = (BytesKey) other;
        return kind == other2.kind &&
                width == other2.width &&
                height == other2.height &&
                Arrays.equals(data, other2.data);
    }

    @Override
    public int hashCode() {
        int result = kind;
        result = 31 * result + Arrays.hashCode(data);
        result = 31 * result + width;
        return 31 * result + height;
    }
}
