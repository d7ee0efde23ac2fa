/*
 * Returns the shared TagSerializers instance as the kotlinx serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class TagSerializerProvider {
    public final KSerializer serializer() {
        return TagSerializers.INSTANCE;
    }
}
