package unnamed;

import dagger.internal.Provider;

/**
 * Holds the shared provider instance that the application component reads as StoreDefaults.INSTANCE. Its
 * binding is not known from the callers, so get() throws.
 */
public final class StoreDefaults implements Provider {
    public static final StoreDefaults INSTANCE = new StoreDefaults();

    private StoreDefaults() {
    }

    @Override
    public Object get() {
        throw new IllegalStateException();
    }
}
