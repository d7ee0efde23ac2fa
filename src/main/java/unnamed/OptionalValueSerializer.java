/*
 * Wraps an element serializer so that kotlinx.serialization can also handle null. A non-null value
 * is preceded by a not-null mark and encoded with the element serializer, while null is written as
 * an explicit null. Decoding reads the mark first and returns null when it is absent. The
 * descriptor is the nullable form of the element's descriptor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlin.jvm.internal.Intrinsics;

public final class OptionalValueSerializer implements KSerializer {
    public final SerialDescriptor descriptor;
    public final KSerializer elementSerializer;

    public OptionalValueSerializer(KSerializer elementSerializer) {
        elementSerializer.getClass();
        this.elementSerializer = elementSerializer;
        this.descriptor = SerialDescriptorsKt.getNullable(elementSerializer.getDescriptor());
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        if (decoder.decodeNotNullMark()) {
            return decoder.decodeSerializableValue(this.elementSerializer);
        }
        return null;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        if (value != null) {
            encoder.encodeNotNullMark();
            encoder.encodeSerializableValue(this.elementSerializer, value);
        } else {
            encoder.encodeNull();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal only to an instance of exactly this class that wraps an equal element serializer,
        // which is consistent with hashCode using only that serializer.
        if (obj != null && OptionalValueSerializer.class == obj.getClass() && Intrinsics.areEqual(this.elementSerializer, ((OptionalValueSerializer) obj).elementSerializer)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.elementSerializer.hashCode();
    }
}
