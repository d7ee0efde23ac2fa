/*
 * Error that carries either the caller's message or, from the int constructor, a fixed message.
 */
package unnamed;

public final class NotImplementedError extends Error {
    public NotImplementedError(String str) {
        super(str);
    }

    /**
     * The int argument is ignored.
     */
    public NotImplementedError(int paramInt) {
        super("An operation is not implemented.");
    }
}
