/*
 * Immutable holder of two boxed Boolean flags fixed at construction; either may be null, and
 * unboxing a null one throws NullPointerException.
 */
package unnamed;

/**
 * The subscription state of the account on the billing screen: whether it is active and whether
 * it renews itself. BillingActivity counts a subscription as active only when both hold.
 */
public final class BillingViewState {
    public final Boolean active;
    public final Boolean autoRenewing;

    public BillingViewState(Boolean active, Boolean autoRenewing) {
        this.active = active;
        this.autoRenewing = autoRenewing;
    }
}
