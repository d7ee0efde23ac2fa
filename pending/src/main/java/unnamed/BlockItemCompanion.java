package unnamed;

public final class BlockItemCompanion {
    public final oz1 serializer() {
        // Every call returns the same shared serializer instance.
        return BlockItemSerializer.INSTANCE;
    }
}
