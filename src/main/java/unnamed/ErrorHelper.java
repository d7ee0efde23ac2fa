/*
 * Static helpers that throw at once; none of them returns, so callers reach no code after the
 * call.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Outlined throw helpers; each throws and never returns normally. */
public final class ErrorHelper {
    private ErrorHelper() {
    }

    /** A when over a closed set of states met a state it does not handle. */
    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }

    /** Throws IllegalStateException(message + target). */
    public static void throwFor(Object target, String message) {
        // A null target prints as "null"; for example ("x", "bad: ") gives "bad: x".
        throw new IllegalStateException(message + target);
    }

    public static void nullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    /** Throws IllegalStateException(prefix + target + suffix). */
    public static void raise(Object target, String suffix, String prefix) {
        // The suffix comes before the prefix among the parameters; for example raise(7, " end",
        // "start ") gives "start 7 end".
        throw new IllegalStateException(prefix + target + suffix);
    }
}
