/*
 * A read-only view of length bytes of a shared array, starting at offset. The constructor checks
 * the range once, byteAt checks each index, and byteAtUnchecked and copyTo read the backing array
 * directly.
 */
package unnamed;

public final class ByteArraySlice extends ArrayBackedBytes {

    public final int offset;
    public final int length;

    public ByteArraySlice(byte[] data, int offset, int length) {
        super(data);
        ArrayBackedBytes.checkRange(offset, offset + length, data.length);
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final byte byteAt(int i) {
        int length = this.length;
        // Both terms are non-negative only when 0 <= i < length, so one sign test covers both
        // bounds; with length 4, an i of 4 gives -1, and an i of -1 makes the OR negative.
        if (((length - (i + 1)) | i) >= 0) {
            return this.bytes[this.offset + i];
        }
        if (i < 0) {
            throw new ArrayIndexOutOfBoundsException(Compat.concat(i, "Index < 0: "));
        }
        throw new ArrayIndexOutOfBoundsException(BuilderHelper.concatPair(i, length, "Index > length: ", ", "));
    }

    @Override
    public final void copyTo(int count, byte[] target) {
        System.arraycopy(this.bytes, this.offset, target, 0, count);
    }

    @Override
    public final int getOffset() {
        return this.offset;
    }

    @Override
    public final byte byteAtUnchecked(int i) {
        return this.bytes[this.offset + i];
    }

    @Override
    public final int size() {
        return this.length;
    }
}
