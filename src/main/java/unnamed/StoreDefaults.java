/*
 * A Dagger Provider singleton. Each get call creates a new MainScope, which is a SupervisorJob on
 * the main dispatcher, so two calls give two independent scopes.
 */
package unnamed;

import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Holds the shared provider instance that the application component reads as StoreDefaults.INSTANCE:
 * the coroutine scope the channel store is given (it only keeps it), an application-wide main scope.
 */
public final class StoreDefaults implements Provider {
    public static final StoreDefaults INSTANCE = new StoreDefaults();

    private StoreDefaults() {
    }

    @Override
    public Object get() {
        return CoroutineScopeKt.MainScope();
    }
}
