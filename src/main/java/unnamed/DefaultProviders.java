/*
 * A singleton provider whose get returns a new list object on every call. Both element access and
 * size throw IllegalStateException. Creating the list succeeds, but iterating it, checking whether
 * it is empty or reading its size fails.
 */
package unnamed;

import dagger.internal.Provider;

import java.util.AbstractList;

/**
 * Provides the app's subscription plans (a List of PlanItem) that the application component hands
 * to the billing manager. Which plans they are is not known from the callers, so the list throws
 * when it is read (once the billing screen has Play offers to match against it).
 */
public final class DefaultProviders implements Provider {
    public static final DefaultProviders INSTANCE = new DefaultProviders();

    /**
     * Private, so the shared INSTANCE is the only one.
     */
    private DefaultProviders() {
    }

    @Override
    public Object get() {
        return new AbstractList<PlanItem>() {
            @Override
            public PlanItem get(int index) {
                throw new IllegalStateException("The app's subscription plan list is not known");
            }

            @Override
            public int size() {
                throw new IllegalStateException("The app's subscription plan list is not known");
            }
        };
    }
}
