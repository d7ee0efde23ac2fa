/*
 * Overrides both write forms, so single bytes and array slices are dropped without any check of
 * the offset or length.
 */
package unnamed;

import java.io.OutputStream;

/** The shared output stream StreamBytes makes when it loads: it discards every byte written to it. */
public final class StreamDefaults extends OutputStream {
    @Override
    public void write(int b) {
    }

    @Override
    public void write(byte[] b, int off, int len) {
    }
}
