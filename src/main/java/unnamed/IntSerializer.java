/*
 * kotlinx.serialization serializer for Int values that shares one primitive descriptor named
 * kotlin.Int of kind INT. serialize writes any Number as its intValue, and deserialize reads an
 * int and boxes it.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

public final class IntSerializer implements KSerializer {
    public static final IntSerializer INSTANCE = new IntSerializer();
    public static final PrimitiveSerialDescriptor DESCRIPTOR = new PrimitiveSerialDescriptor("kotlin.Int", PrimitiveKind.INT.INSTANCE);

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Wider numbers are narrowed: a Long 4294967297 is written as 1. A value that is not a
        // Number throws ClassCastException.
        encoder.encodeInt(((Number) obj).intValue());
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return Integer.valueOf(decoder.decodeInt());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }
}
