package unnamed;

public final class SerializerCompanion2 {
    /**
     * Always returns the shared MediaImageSerializer instance.
     */
    public final oz1 serializer() {
        return MediaImageSerializer.INSTANCE;
    }
}
