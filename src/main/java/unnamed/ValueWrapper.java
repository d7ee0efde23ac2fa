/*
 * Bundles a published value with an order number. Each constructor fills only one of them, so a
 * wrapper holds either a value with order 0 or an order with a null value.
 */
package unnamed;

/**
 * A state published through a state flow. order is the version of a preferences store state: a
 * newer state (higher order) replaces an older one. A plain UI value keeps order 0.
 */
public class ValueWrapper {
    public final Object value;
    public final int order;

    public ValueWrapper(Object value) {
        this.value = value;
        this.order = 0;
    }

    public ValueWrapper(int order) {
        this.value = null;
        this.order = order;
    }
}
