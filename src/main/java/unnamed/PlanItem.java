/*
 * Immutable value holder; priceResId is a boxed Integer, so unlike an int it can be null.
 */
package unnamed;

/** A subscription plan the app sells: its Play base plan id, display name and price text resource. */
public final class PlanItem {
    public final String planId;
    public final String name;
    public final Integer priceResId;

    public PlanItem(String planId, String name, Integer priceResId) {
        this.planId = planId;
        this.name = name;
        this.priceResId = priceResId;
    }
}
