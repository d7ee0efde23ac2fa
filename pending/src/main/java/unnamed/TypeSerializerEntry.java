/*
 * Immutable holder that pairs an owner class and a value class with an ep2 serializer; it has no
 * equals or hashCode of its own.
 */
package unnamed;

public final class TypeSerializerEntry {
    public final Class ownerType;
    public final Class valueType;
    public final ep2 serializer;

    public TypeSerializerEntry(Class ownerType, Class valueType, ep2 serializer) {
        this.ownerType = ownerType;
        this.valueType = valueType;
        this.serializer = serializer;
    }
}
