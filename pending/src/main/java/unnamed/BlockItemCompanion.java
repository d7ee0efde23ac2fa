/*
 * Returns the shared BlockItemSerializer instance as the kotlinx serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class BlockItemCompanion {
    public final KSerializer serializer() {
        return BlockItemSerializer.INSTANCE;
    }
}
