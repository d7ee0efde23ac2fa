package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider9 {
    /**
     * Always returns the shared AccountSettingsSerializer instance.
     */
    public final KSerializer serializer() {
        return AccountSettingsSerializer.INSTANCE;
    }
}
