/*
 * A provider that chooses what to build by kind. With kind 5, each get asks all five sources for a
 * value, in order from first to fifth, and builds a new SyncCoordinator from them. Every other
 * kind throws an IllegalStateException whose message is the kind.
 */
package unnamed;

import dagger.internal.Provider;

/**
 * Switching provider over five sources of the view-model graph (ViewModelFactory). Kind 5 builds
 * the TV channel repository SyncCoordinator; the bindings of the other kinds, and of the form
 * without a kind, are not known from the callers, so they throw.
 */
public final class ProviderSupplier implements Provider {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final Provider fifth;
    public final int kind;

    public ProviderSupplier(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.kind = kind;
    }

    public ProviderSupplier(Provider first, Provider second, Provider third, Provider fourth, Provider fifth) {
        this(first, second, third, fourth, fifth, 0);
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 5:
                // No instance is cached, so two calls give two coordinators; each source's value
                // is cast to the parameter type at its position, and a mismatch fails with
                // ClassCastException.
                return new SyncCoordinator((CollectHelper) this.first.get(), (RetryingLoader) this.second.get(),
                        (VariantApiCall) this.third.get(), (ContentApiClient) this.fourth.get(),
                        (ShotStatsClient) this.fifth.get());
            default:
                throw new IllegalStateException(String.valueOf(this.kind));
        }
    }
}
