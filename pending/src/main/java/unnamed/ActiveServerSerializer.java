/*
 * Converts ActiveServer to and from a kotlinx.serialization structure with one optional nullable
 * string element, "Server", at index 0. serialize reads the server field and may write that
 * element, while deserialize loops over incoming element indexes, collecting the value and a
 * presence mask for the ActiveServer constructor. Both directions share the static descriptor
 * built once in the static block, and childSerializers gives the nullable string serializer for
 * index 0.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;


public final class ActiveServerSerializer implements GeneratedSerializer {
    public static final ActiveServerSerializer INSTANCE = new ActiveServerSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE is declared above this block, so it is already set when passed here; moving its
        // declaration below the block would hand the descriptor a null serializer.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("tv.evrodor.kartinatv.account.dto.settings.ActiveServer", INSTANCE, 1);
        builder.l("Server", true);
        descriptor = builder;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ActiveServer activeServer = (ActiveServer) value;
        String server = activeServer.server;
        SerialDescriptor descriptor = ActiveServerSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // The field is written only when forced or when it differs from its default
        if (output.w(descriptor) || server != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, server);
        }
        output.v(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The nullable wrapper matches the nullable element calls in serialize and deserialize, so
        // a null server is valid at index 0.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = ActiveServerSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        int running = 1;
        int mask = 0;
        String server = null;
        // Element indexes are read until -1, which ends decoding.
        while (running != 0) {
            int element = input.e(descriptor);
            if (element != -1) {
                if (element == 0) {
                    // If index 0 arrives twice, the later value replaces the earlier one and mask
                    // stays 1.
                    server = (String) input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, server);
                    // Bit 1 marks that Server was read. It is passed with the value so the
                    // constructor can tell an absent field from a null one.
                    mask = 1;
                    continue;
                }
                // Any index other than 0 is an unknown field.
                throw new UnknownFieldException(element);
            }
            running = 0;
        }
        input.m(descriptor);
        // With no Server element the result is ActiveServer(0, null), for example from an empty
        // structure.
        return new ActiveServer(mask, server);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
