/*
 * Value object pairing a payload with optional ProductData; its equality, hash and text form also
 * include a fixed DEFAULT priority and a null code.
 */
package unnamed;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.ProductData;

public final class vk {
    /**
     * Must be non-null, because equals and hashCode call methods on it directly.
     */
    public final Object a;
    public final ProductData b;

    public vk(Object payload, ProductData productData) {
        this.a = payload;
        this.b = productData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof vk) {
            vk event = (vk) obj;
            // Priority is DEFAULT on both sides, so equality depends only on the payload and
            // ProductData; a null ProductData equals only another null.
            if (this.a.equals(event.a) && Priority.DEFAULT.equals(Priority.DEFAULT)) {
                ProductData productData = event.b;
                ProductData productData2 = this.b;
                if (productData2 == null ? productData == null : productData2.equals(productData)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the 1000003 multiply-and-xor scheme over payload, priority and ProductData, with 0
        // for null ProductData, so objects that are equal hash equally.
        int hashCode = ((((1000003 * 1000003) ^ this.a.hashCode()) * 1000003) ^ Priority.DEFAULT.hashCode()) * 1000003;
        ProductData productData = this.b;
        return hashCode ^ (productData == null ? 0 : productData.hashCode());
    }

    @Override
    public final String toString() {
        return "Event{code=null, payload=" + this.a + ", priority=" + Priority.DEFAULT + ", productData=" + this.b + "}";
    }
}
