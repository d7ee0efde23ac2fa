/*
 * A single instance whose get always returns the same string, shared through the static LOGGER
 * field. The private constructor stops other instances from being made.
 */
package unnamed;

import dagger.internal.Provider;

/**
 * Holds the shared provider that the application component reads as LogProviders.LOGGER: the first part
 * of the API client's User-Agent (ServiceFactory kind 7 appends the platform and version to it). The
 * code does not show the app's own value, so the platform name stands in.
 */
public final class LogProviders implements Provider {
    public static final LogProviders LOGGER = new LogProviders();

    private LogProviders() {
    }

    @Override
    public Object get() {
        return "Android";
    }
}
