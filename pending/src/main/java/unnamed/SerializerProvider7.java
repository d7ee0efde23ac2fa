/*
 * Returns the single shared ItemSerializer instance as the kotlinx serializer for this type.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider7 {
    public final KSerializer serializer() {
        return ItemSerializer.INSTANCE;
    }
}
