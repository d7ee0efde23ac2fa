package unnamed;

public final class SerializerProvider7 {
    public final oz1 serializer() {
        return ItemSerializer.INSTANCE;
    }
}
