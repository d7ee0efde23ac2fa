/*
 * Bundles three dagger Lazy providers; repeated get() calls on each return the same instance.
 */
package unnamed;

import dagger.Lazy;

/**
 * The three lazily built parts that ProviderSwitch variant 1 hands on together; each part is built
 * on its first get().
 */
public final class Combiner {
    public final Lazy first;
    public final Lazy second;
    public final Lazy third;

    public Combiner(Lazy first, Lazy second, Lazy third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
