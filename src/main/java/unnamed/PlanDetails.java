/*
 * Immutable value holder: five strings set once by the constructor and read through public final
 * fields, with no checks for null or format.
 */
package unnamed;

/** A Play subscription offer of a product: base plan id, offer token, formatted price and billing period. */
public final class PlanDetails {
    public final String productId;
    public final String planId;
    public final String offerToken;
    public final String price;
    public final String period;

    public PlanDetails(String productId, String planId, String offerToken, String price, String period) {
        this.productId = productId;
        this.planId = planId;
        this.offerToken = offerToken;
        this.price = price;
        this.period = period;
    }
}
