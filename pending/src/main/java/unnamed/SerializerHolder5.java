/*
 * Returns the shared ItemSerializer instance as its serial codec.
 */
package unnamed;

public final class SerializerHolder5 {
    public final SerialCodec serializer() {
        return ItemSerializer.INSTANCE;
    }
}
