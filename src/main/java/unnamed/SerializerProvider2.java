/*
 * Returns the shared AdFlowDataSerializer.INSTANCE as this type's serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class SerializerProvider2 {
    public final KSerializer serializer() {
        return AdFlowDataSerializer.INSTANCE;
    }
}
