package unnamed;

/**
 * Always returns the shared BlockSerializer.INSTANCE; nothing new is created.
 */
public final class BlockSerializerProvider {
    public final oz1 serializer() {
        return BlockSerializer.INSTANCE;
    }
}
