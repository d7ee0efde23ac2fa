package unnamed;

public final class ItemSerializerProvider2 {
    /**
     * Always returns the shared ItemSerializer.INSTANCE; nothing new is created.
     */
    public final oz1 serializer() {
        return ItemSerializer.INSTANCE;
    }
}
