package unnamed;

import dagger.internal.Provider;

/**
 * Holds the shared provider instance that the application component reads as DefaultProviders.INSTANCE. Its
 * binding is not known from the callers, so get() throws.
 */
public final class DefaultProviders implements Provider {
    public static final DefaultProviders INSTANCE = new DefaultProviders();

    private DefaultProviders() {
    }

    @Override
    public Object get() {
        throw new IllegalStateException();
    }
}
