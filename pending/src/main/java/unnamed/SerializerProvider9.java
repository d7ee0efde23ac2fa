package unnamed;

public final class SerializerProvider9 {
    /**
     * Always returns the shared AccountSettingsSerializer instance.
     */
    public final oz1 serializer() {
        return AccountSettingsSerializer.INSTANCE;
    }
}
