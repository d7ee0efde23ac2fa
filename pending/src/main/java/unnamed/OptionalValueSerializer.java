package unnamed;

/**
 * Makes the wrapped serializer accept null values.
 */
public final class OptionalValueSerializer implements ValueSerializer {
    public final OptionalTypeDescriptor descriptor;
    public final ValueSerializer elementSerializer;

    public OptionalValueSerializer(ValueSerializer elementSerializer) {
        // Null check: the element serializer is required.
        elementSerializer.getClass();
        this.elementSerializer = elementSerializer;
        this.descriptor = new OptionalTypeDescriptor(elementSerializer.getDescriptor());
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        // A not-null mark comes before the value; null is read without calling the element
        // serializer.
        if (decoder.decodeNotNullMark()) {
            return decoder.decodeValue(this.elementSerializer);
        }
        return null;
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        if (value != null) {
            encoder.encodeValue(this.elementSerializer, value);
        } else {
            encoder.encodeNull();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class. Equality and hash depend only on the element serializer.
        if (obj != null && OptionalValueSerializer.class == obj.getClass() && Objects2.areEqual(this.elementSerializer, ((OptionalValueSerializer) obj).elementSerializer)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.elementSerializer.hashCode();
    }
}
