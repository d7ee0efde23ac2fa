/*
 * Returns the SerializerA singleton as a KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProviderA {
    public final KSerializer serializer() {
        return SerializerA.INSTANCE;
    }
}
