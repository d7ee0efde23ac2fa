package unnamed;

import dagger.internal.Provider;

/**
 * Holds the shared provider that the application component reads as LogProviders.LOGGER. Its binding is
 * not known from the callers, so get() throws.
 */
public final class LogProviders implements Provider {
    public static final LogProviders LOGGER = new LogProviders();

    private LogProviders() {
    }

    @Override
    public Object get() {
        throw new IllegalStateException();
    }
}
