/*
 * Holds two providers and a kind, but get builds nothing: every call throws an
 * IllegalStateException whose message is the kind, and neither stored provider is read.
 */
package unnamed;

import dagger.internal.Provider;

/**
 * Switching provider over two sources. The bindings of its kinds are not known from the callers,
 * so every kind throws.
 */
public final class ProviderLinker implements Provider {
    public final Provider first;
    public final Provider second;
    public final int kind;

    public ProviderLinker(Provider first, Provider second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object get() {
        throw new IllegalStateException(String.valueOf(this.kind));
    }
}
