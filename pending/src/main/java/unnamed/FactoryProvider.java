package unnamed;

import dagger.internal.Provider;

/**
 * Provider over four sources with a single binding. That binding is not known from the callers,
 * so get() throws.
 */
public final class FactoryProvider implements Provider {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;

    public FactoryProvider(Provider first, Provider second, Provider third, Provider fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public Object get() {
        throw new IllegalStateException();
    }
}
