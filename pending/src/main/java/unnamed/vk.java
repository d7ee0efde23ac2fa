package unnamed;

public final class vk {
    public final Object a;
    public final jl b;

    public vk(Object payload, jl productData) {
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
            if (this.a.equals(event.a) && q73.DEFAULT.equals(q73.DEFAULT)) {
                jl productData = event.b;
                jl productData2 = this.b;
                if (productData2 == null ? productData == null : productData2.equals(productData)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = ((((1000003 * 1000003) ^ this.a.hashCode()) * 1000003) ^ q73.DEFAULT.hashCode()) * 1000003;
        jl productData = this.b;
        return hashCode ^ (productData == null ? 0 : productData.hashCode());
    }

    @Override
    public final String toString() {
        return "Event{code=null, payload=" + this.a + ", priority=" + q73.DEFAULT + ", productData=" + this.b + "}";
    }
}
