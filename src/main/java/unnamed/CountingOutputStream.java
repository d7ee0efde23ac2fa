/*
 * Output stream that discards every byte written and only adds up how many bytes were written, in
 * count.
 */
package unnamed;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
    public long count;

    @Override // java.io.OutputStream
    public final void write(byte[] bArr, int i, int i2) {
        // Bounds are checked as the OutputStream contract requires, and the check on i + i2 < 0
        // catches int overflow of the sum.
        if (i < 0 || i > bArr.length || i2 < 0 || i + i2 > bArr.length || i + i2 < 0) {
            throw new IndexOutOfBoundsException();
        }
        this.count += i2;
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bArr) {
        // Unlike the ranged overload, this counts the whole array with no bounds check.
        this.count += bArr.length;
    }

    @Override // java.io.OutputStream
    public final void write(int i) {
        this.count++;
    }
}
