/*
 * Returns the single shared BlockSerializer instance as a KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class BlockSerializerProvider {
    public final KSerializer serializer() {
        return BlockSerializer.INSTANCE;
    }
}
