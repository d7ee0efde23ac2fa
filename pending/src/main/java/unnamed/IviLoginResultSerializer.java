/*
 * Serializes and deserializes IviLoginResult with kotlinx.serialization as two elements: id, a
 * long at index 0, and session, a string at index 1. The static block builds the single shared
 * instance and its descriptor before either method runs, and both methods use that descriptor.
 * Deserialize loops over element indices, keeps each value, and records which elements appeared in
 * a bitmask passed to the constructor. Serialize writes an element when it differs from its
 * default, or when the encoder call for that index asks for it.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;

public final class IviLoginResultSerializer implements GeneratedSerializer {
    public static final IviLoginResultSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        IviLoginResultSerializer iviLoginResultSerializer = new IviLoginResultSerializer();
        instance = iviLoginResultSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("tv.evrodor.kartinatv.vod.ivi.dto.IviLoginResult", iviLoginResultSerializer, 2);
        pluginGeneratedSerialDescriptor.l("id", true);
        pluginGeneratedSerialDescriptor.l("session", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Order matches the descriptor indices: the long serializer for id at 0 and the string
        // serializer for session at 1.
        return new KSerializer[]{LongSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder s = decoder.beginStructure(serialDescriptor);
        // These are the values used when an element never appears. Empty input yields i = 0, j = 0
        // and str null.
        long j = 0;
        boolean z = true;
        // Bit 0 marks id as read and bit 1 marks session. Both bits go to the constructor along
        // with the values.
        int i = 0;
        String str = null;
        while (z) {
            // The loop repeats until -1 comes back. If an index repeats, the later value
            // overwrites the earlier one, and the bit is set again with no other effect.
            int e = s.e(serialDescriptor);
            // -1 ends decoding. Any index other than 0 or 1 goes to rq3.e, and null is returned.
            if (e == -1) {
                z = false;
            } else if (e == 0) {
                j = s.B(serialDescriptor, 0);
                i |= 1;
            } else {
                if (e != 1) {
                    Errors.unknownField(e);
                    return null;
                }
                str = s.j(serialDescriptor, 1);
                i |= 2;
            }
        }
        s.m(serialDescriptor);
        // Example: input with only session ends with i = 2, j = 0 and the decoded string. Input
        // with both elements gives i = 3.
        return new IviLoginResult(i, j, str);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        IviLoginResult iviLoginResult = (IviLoginResult) obj;
        // A null argument throws NullPointerException here, before any encoding starts.
        iviLoginResult.getClass();
        String str = iviLoginResult.session;
        long j = iviLoginResult.id;
        SerialDescriptor serialDescriptor = descriptor;
        // Both elements are written between opening and closing this structure, in index order: id
        // first, then session.
        CompositeEncoder s = encoder.beginStructure(serialDescriptor);
        // A zero id is left out unless s.w returns true for this descriptor.
        if (s.w(serialDescriptor) || j != 0) {
            s.n(serialDescriptor, 0, j);
        }
        // Same rule for session: it is compared with an empty string.
        if (s.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(str, "")) {
            s.u(serialDescriptor, 1, str);
        }
        s.v(serialDescriptor);
    }
}
