/*
 * Byte string backed by a complete byte array, implementing the abstract byte-string operations
 * over it: reading a byte, length, copying a prefix, hashing, slicing into SubByteString views,
 * writing to an output and comparing with other byte strings. The constructor keeps the given
 * array reference as is.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class ArrayByteString extends o65 {
    public final byte[] bytes;

    public ArrayByteString(final byte[] bytes) {
        // getClass on a null array throws NullPointerException, so a null array is rejected at
        // construction.
        bytes.getClass();
        this.bytes = bytes;
    }

    @Override
    public final byte a(final int index) {
        return this.bytes[index];
    }

    @Override
    public final boolean g(final q65 byteString) {
        if (byteString instanceof ArrayByteString) {
            return Arrays.equals(this.bytes, ((ArrayByteString)byteString).bytes);
        }
        if (byteString instanceof SubByteString) {
            final SubByteString subByteString = (SubByteString)byteString;
            final int otherLength = subByteString.length;
            final int size = this.b();
            if (size > otherLength) {
                final int capacity = 18 + String.valueOf(size).length() + String.valueOf(size).length();
                throw new IllegalArgumentException(new StringBuilder(capacity).append("Length too large: ").append(size).append(size).toString());
            }
            if (size > otherLength) {
                final int offEndCapacity = 27 + String.valueOf(size).length() + String.valueOf(otherLength).length();
                throw new IllegalArgumentException(new StringBuilder(offEndCapacity).append("Ran off end of other: 0, ").append(size).append(", ").append(otherLength).toString());
            }
            if (byteString instanceof ArrayByteString) {
                final int start = 0;
                return q65.n(start, start, size, this.bytes, ((ArrayByteString)byteString).bytes);
            }
            if (byteString instanceof SubByteString) {
                final int start = 0;
                return q65.n(start, subByteString.offset, size, this.bytes, subByteString.bytes);
            }
            return byteString.c(0, size).equals(this.c(0, size));
        }
        else {
            // A byte string of any other kind is asked to compare itself against this one,
            // reversing the call.
            return byteString.g(this);
        }
    }

    @Override
    public final void e(final int count, final byte[] array) {
        // Copies the first count bytes into the start of array; a count beyond either array's
        // length throws IndexOutOfBoundsException.
        System.arraycopy(this.bytes, 0, array, 0, count);
    }

    @Override
    public final int h(final int hash, final int length) {
        return o75.a(hash, 0, length, this.bytes);
    }

    @Override
    public final int b() {
        return this.bytes.length;
    }

    @Override
    public final o65 c(final int begin, final int end) {
        final byte[] bytes = this.bytes;
        // q65.m turns begin and end into the slice length; an empty slice returns the shared q65.s
        // instead of a new view.
        final int count = q65.m(begin, end, bytes.length);
        if (count == 0) {
            return q65.s;
        }
        return new SubByteString(bytes, begin, count);
    }

    @Override
    public final void f(final y65 output) throws IOException {
        final byte[] bytes = this.bytes;
        // The whole array goes to the output in a single call, from offset 0 to its length.
        output.c(bytes, 0, bytes.length);
    }
}
