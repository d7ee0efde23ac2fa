/*
 * Wraps an input stream and consults a list of guards around each read and on close. Reads
 * delegate to in and return its result, but when data was read and the guard list is non-empty,
 * the failure built by Compat.castFailure is thrown instead. Close walks the guards before closing
 * the wrapped stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

public final class GuardedInputStream extends cw5 {

    public static final int DEFAULT_FLAGS;

    public final ArrayList guards;

    static {
        DEFAULT_FLAGS = 0;
    }

    public GuardedInputStream(InputStream inputStream, ArrayList guards) {
        super(inputStream);
        this.guards = guards;
    }

    @Override
    public final void close() {
        // Any Throwable from the loop or from super.close, checked or not, leaves through
        // rethrowUnchecked, so close needs no throws clause.
        try {
            // A non-null guard ends close through TaskDispatcher2.throwClassCast without reaching
            // super.close.
            for (Object guard : guards) {
                if (guard != null) {
                    TaskDispatcher2.throwClassCast();
                    return;
                }
                try {
                    throw null;
                } catch (Throwable ignored) {
                }
            }
            super.close();
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    @Override
    public final int read() throws IOException {
        int read = this.in.read();
        // At end of stream (-1) the guards are not consulted, so a drained stream keeps returning
        // -1.
        if (read != -1) {
            Iterator iterator = guards.iterator();
            if (iterator.hasNext()) {
                throw Compat.castFailure(iterator);
            }
        }
        return read;
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        int read = this.in.read(buffer);
        if (read != -1) {
            Iterator iterator = guards.iterator();
            if (iterator.hasNext()) {
                throw Compat.castFailure(iterator);
            }
        }
        return read;
    }

    @Override
    public final int read(byte[] buffer, int off, int len) throws IOException {
        int read = this.in.read(buffer, off, len);
        if (read != -1) {
            Iterator iterator = guards.iterator();
            if (iterator.hasNext()) {
                throw Compat.castFailure(iterator);
            }
        }
        return read;
    }

    // Lets checked exceptions pass through a method that does not declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
