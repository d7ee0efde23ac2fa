/*
 * Reads and writes the one-field Teleteka settings object as a structure with a single optional
 * boolean element named value. A shared INSTANCE uses a descriptor built once in the static block.
 * deserialize loops over element indices until the decoder reports the end, rejecting any index
 * but 0. serialize writes the element only when forced or when it differs from true. Both sides
 * rely on the descriptor having the single index 0.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class TeletekaSerializer implements GeneratedSerializer {
    public static final TeletekaSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        TeletekaSerializer instance = new TeletekaSerializer();
        INSTANCE = instance;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("tv.evrodor.kartinatv.account.dto.settings.Teleteka", instance, 1);
        // The true argument marks value as optional, so input may omit it; deserialize then passes
        // seen as 0 and value as false.
        serialDescriptor.l("value", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        int reading = 1;
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        // Set to 1 once value is decoded and passed to Teleteka with the value; 0 means the
        // element was absent from the input.
        int seen = 0;
        boolean value = false;
        while (reading != 0) {
            int index = composite.e(desc);
            // An index of -1 from e is the decoder's end-of-structure signal, which stops the
            // loop.
            if (index == -1) {
                reading = 0;
                continue;
            }

            // Only element 0 ("value") is known
            if (index != 0) {
                throw new UnknownFieldException(index);
            }

            value = composite.x(desc, 0);
            seen = 1;
        }

        // Closes the structure opened by beginStructure; it runs only after every element has been
        // read.
        composite.m(desc);
        return new Teleteka(seen, value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Teleteka teleteka = (Teleteka) obj;
        boolean value = teleteka.value;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        // The default is true, so a false value is always written
        if (composite.w(desc) || !value) {
            composite.c(desc, 0, value);
        }

        composite.v(desc);
    }
}
