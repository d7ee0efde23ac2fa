/*
 * Exposes one shared Dagger provider through EXECUTOR, and the private constructor keeps it the
 * only instance; each get call creates a new fixed pool of six threads, so whether the pool is
 * shared depends on the caller keeping the result.
 */
package unnamed;

import dagger.internal.Provider;
import java.util.concurrent.Executors;

/**
 * Holds the shared provider that the application component reads as ExecutorProviders.EXECUTOR: the executor
 * the download manager's downloaders run on.
 */
public final class ExecutorProviders implements Provider {
    public static final ExecutorProviders EXECUTOR = new ExecutorProviders();

    private ExecutorProviders() {
    }

    @Override
    public Object get() {
        // The download manager's downloader threads (ProviderGroup kind 0); the media cache's read side ignores it.
        return Executors.newFixedThreadPool(6);
    }
}
