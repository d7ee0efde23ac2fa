/*
 * Gives callers the serializer for its type through a companion-style accessor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion {
    /**
     * Always returns the same shared SerializerObject instance.
     */
    public final KSerializer serializer() {
        return SerializerObject.INSTANCE;
    }
}
