package unnamed;

import kotlinx.serialization.KSerializer;
import tv.evrodor.kartinatv.billing.BillingProvidersStatus;

public final class SerializerHolder2 {
    /**
     * Returns the shared BillingProvidersStatus serializer instance on every call.
     */
    public final KSerializer serializer() {
        return BillingProvidersStatus.Companion.serializer();
    }
}
