/*
 * A provider that builds a new DefaultScheduler on every get call. It fetches each dependency from
 * its own injected provider each time, so the scheduler receives whatever those providers return
 * at that moment.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ListenerProvider implements ProviderLookup {
    public final ComponentProvider clockProvider;
    public final ProviderLookup executorProvider;
    public final ProviderLookup ioDispatcherProvider;
    public final ProviderLookup mainDispatcherProvider;
    public final ProviderLookup settingsProvider;

    public ListenerProvider(ProviderLookup executorProvider, ProviderLookup settingsProvider, ComponentProvider clockProvider, ProviderLookup ioDispatcherProvider, ProviderLookup mainDispatcherProvider) {
        this.executorProvider = executorProvider;
        this.settingsProvider = settingsProvider;
        this.clockProvider = clockProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.mainDispatcherProvider = mainDispatcherProvider;
    }

    @Override
    public final Object get() {
        // The arguments go in the order executor, settings, clockProvider, then the two providers
        // named for dispatchers. Those last two are cast to EventDatabase, so a provider yielding
        // another type fails here with ClassCastException.
        return new DefaultScheduler((Executor) this.executorProvider.get(), (Settings) this.settingsProvider.get(), (DispatchHolder) this.clockProvider.get(), (EventDatabase) this.ioDispatcherProvider.get(), (EventDatabase) this.mainDispatcherProvider.get());
    }
}
