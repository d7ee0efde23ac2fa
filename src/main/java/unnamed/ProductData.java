/*
 * Value holder for one Integer product id; equality, hash and string form all derive from that id.
 */
package unnamed;

public final class ProductData {
    public final Integer productId;

    public ProductData(Integer productId) {
        this.productId = productId;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof ProductData)) {
            return false;
        }

        ProductData other = (ProductData) obj;
        // Throws NullPointerException when this productId is null; equal ids make equal objects.
        return this.productId.equals(other.productId);
    }

    @Override
    public int hashCode() {
        return this.productId.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "ProductData{productId=" + this.productId + "}";
    }
}
