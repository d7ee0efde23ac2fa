/*
 * Three static helpers that behave the same way: each always throws IllegalArgumentException with
 * the given message and never returns.
 */
package unnamed;

/** Outlined throw helpers of the navigation argument classes; each throws IllegalArgumentException. */
public final class ArgumentErrors {
    private ArgumentErrors() {
    }

    /**
     * Declared void, so code that calls one still needs its own return or throw after the call.
     */
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void nullArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
