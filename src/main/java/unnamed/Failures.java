package unnamed;

import kotlin.Result;

/** Reads the outcome of a {@code runCatching} call held as a plain object. */
public final class Failures {
    private Failures() {
    }

    /** The exception of a failed result, or null for a successful one. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
