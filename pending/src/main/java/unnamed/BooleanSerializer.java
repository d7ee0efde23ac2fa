/*
 * Maps kotlin.Boolean to a single primitive value, with one shared descriptor returned for every
 * use of INSTANCE.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Serializer for kotlin.Boolean. Encoding unboxes the value, so null throws NullPointerException.
 */
public final class BooleanSerializer implements KSerializer {
    public static final BooleanSerializer INSTANCE = new BooleanSerializer();
    public static final o73 descriptor = new o73("kotlin.Boolean", n73.w);

    @Override
    public void serialize(Encoder encoder, Object object) {
        // A non-Boolean argument fails this cast with ClassCastException before anything is
        // written.
        Boolean value = (Boolean) object;
        encoder.b(value.booleanValue());
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return decoder.c();
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
