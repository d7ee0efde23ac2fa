/*
 * Checked exception for referrer failures, with or without an underlying cause.
 */
package unnamed;

public final class ReferrerException extends Exception {
    public ReferrerException(Throwable cause) {
        super(cause);
    }

    public ReferrerException() {
    }
}
