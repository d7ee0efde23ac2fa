/*
 * Returns the single shared ItemSerializer instance as a KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ItemSerializerProvider2 {
    public final KSerializer serializer() {
        return ItemSerializer.INSTANCE;
    }
}
