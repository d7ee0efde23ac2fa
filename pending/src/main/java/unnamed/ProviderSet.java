package unnamed;

import dagger.internal.Provider;

/**
 * Switching provider over five sources. The bindings of its kinds are not known from the callers,
 * so every kind throws.
 */
public final class ProviderSet implements Provider {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final Provider fifth;
    public final int kind;

    public ProviderSet(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.kind = kind;
    }

    @Override
    public Object get() {
        throw new IllegalStateException(String.valueOf(this.kind));
    }
}
