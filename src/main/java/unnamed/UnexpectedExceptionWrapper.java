/*
 * RuntimeException that wraps a cause under a fixed message about an unexpected exception.
 */
package unnamed;

public final class UnexpectedExceptionWrapper extends RuntimeException {
    public UnexpectedExceptionWrapper(Throwable th) {
        super("Unexpected exception thrown by non-Glide code", th);
    }
}
