/*
 * Returns the shared MediaImageSerializer.INSTANCE on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion2 {
    public final KSerializer serializer() {
        return MediaImageSerializer.INSTANCE;
    }
}
