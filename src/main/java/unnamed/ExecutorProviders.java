package unnamed;

import dagger.internal.Provider;

/**
 * Holds the shared provider that the application component reads as ExecutorProviders.EXECUTOR. Its binding is
 * not known from the callers, so get() throws.
 */
public final class ExecutorProviders implements Provider {
    public static final ExecutorProviders EXECUTOR = new ExecutorProviders();

    private ExecutorProviders() {
    }

    @Override
    public Object get() {
        throw new IllegalStateException();
    }
}
