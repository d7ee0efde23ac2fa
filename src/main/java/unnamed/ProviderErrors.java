/*
 * Holds one static helper that always throws IllegalStateException; the private constructor keeps
 * the class from being created.
 */
package unnamed;

/** Failure of a provider that takes its delegate after construction (as Dagger's DelegateFactory). */
public final class ProviderErrors {

    private ProviderErrors() {
    }

    /** The delegate of such a provider may be set only once. */
    public static void delegateAlreadySet() {
        // The exception has no message, so only its stack trace shows where it came from.
        throw new IllegalStateException();
    }
}
