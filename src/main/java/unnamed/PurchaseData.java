/*
 * Value object for one purchase, with equality, hashing and a readable string over all four
 * fields.
 */
package unnamed;

public final class PurchaseData {
    public final String sku;
    public final boolean isAutoRenewing;
    public final String orderId;
    public final String token;

    /**
     * The parameter order differs from the field order: the boolean comes last here.
     */
    public PurchaseData(String sku, String orderId, String token, boolean isAutoRenewing) {
        this.sku = sku;
        this.isAutoRenewing = isAutoRenewing;
        this.orderId = orderId;
        this.token = token;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof PurchaseData) {
                PurchaseData that = (PurchaseData)other;
                // equals dereferences this object's three strings, and hashCode dereferences all
                // of them, so a null one throws NullPointerException there.
                return this.sku.equals(that.sku) && this.isAutoRenewing == that.isAutoRenewing && this.orderId.equals(that.orderId) && this.token.equals(that.token);
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Starts from the sku hash times 31, folds in the flag and orderId through the Compat
        // helpers, then adds the token hash.
        return this.token.hashCode() + Compat.hashString(Compat.hashBoolean(this.sku.hashCode() * 31, 31, this.isAutoRenewing), this.orderId, 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = (new StringBuilder("PurchaseData(sku=")).append(this.sku).append(", isAutoRenewing=").append(this.isAutoRenewing).append(", orderId=");
        return Compat.appendTail(builder, this.orderId, ", token=", this.token, ")");
    }
}
