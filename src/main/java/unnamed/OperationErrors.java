/*
 * Static holder of a helper that always throws UnsupportedOperationException with the given
 * message; the private constructor keeps it from being instantiated.
 */
package unnamed;

/** Outlined throw helper of the navigation argument classes; throws UnsupportedOperationException. */
public final class OperationErrors {
    private OperationErrors() {
    }

    public static void unsupportedOperation(String message) {
        throw new UnsupportedOperationException(message);
    }
}
