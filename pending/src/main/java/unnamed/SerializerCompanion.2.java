package unnamed;

public final class SerializerCompanion {
    /**
     * Always returns the same shared SerializerObject instance.
     */
    public final TypeSerializer serializer() {
        return SerializerObject.INSTANCE;
    }
}
