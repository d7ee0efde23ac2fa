/*
 * Checked exception that wraps a cause; its message is taken from cause.toString().
 */
package unnamed;

public final class CauseException extends Exception {
    public CauseException(Throwable cause) {
        super(cause);
    }
}
