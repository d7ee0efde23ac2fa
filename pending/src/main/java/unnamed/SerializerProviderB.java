package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProviderB {
    /**
     * Returns the shared singleton instead of building a serializer per call.
     */
    public final KSerializer serializer() {
        return SerializerB.INSTANCE;
    }
}
