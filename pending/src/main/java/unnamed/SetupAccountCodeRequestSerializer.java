/*
 * Serializes and deserializes SetupAccountCodeRequest with kotlinx.serialization as two nullable,
 * optional string elements: email at index 0 and phone at index 1. The static block creates the
 * single instance and registers both elements on the descriptor before use. Deserialize reads
 * elements in any order until the end marker, keeps each value, and builds a bitmask of the
 * elements it saw for the constructor. Serialize omits a null field unless the encoder asks for
 * defaults at that index.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class SetupAccountCodeRequestSerializer implements GeneratedSerializer {
    public static final SetupAccountCodeRequestSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        SetupAccountCodeRequestSerializer setupAccountCodeRequestSerializer = new SetupAccountCodeRequestSerializer();
        instance = setupAccountCodeRequestSerializer;
        // Element order matters: email is index 0 and phone is index 1, both in decode and in
        // encode.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("tv.evrodor.kartinatv.setup.account.dto.SetupAccountCodeRequest", setupAccountCodeRequestSerializer, 2);
        // The true flag marks each element optional, so input lacking either field still decodes.
        pluginGeneratedSerialDescriptor.addElement("email", true);
        pluginGeneratedSerialDescriptor.addElement("phone", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Both child serializers are nullable string serializers in index order, so an explicit
        // null is valid for either field.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder s = decoder.beginStructure(serialDescriptor);
        boolean z = true;
        int i = 0;
        // A field absent from the input stays null, and its bit in i stays clear.
        String str = null;
        String str2 = null;
        while (z) {
            int e = s.decodeElementIndex(serialDescriptor);
            if (e == -1) {
                z = false;
            } else if (e == 0) {
                // An explicit null in the input still sets bit 0. A set bit means the field
                // appeared, not that it is non-null. The previous value is passed along when a key
                // repeats.
                str = (String) s.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, str);
                i |= 1;
            } else {
                // Any index other than -1, 0 or 1 is passed to rq3.e, and deserialize returns
                // null.
                if (e != 1) {
                    // Throws UnknownFieldException carrying the index, so decoding stops and no
                    // request object is built.
                    throw new UnknownFieldException(e);
                }
                str2 = (String) s.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, str2);
                i |= 2;
            }
        }
        s.endStructure(serialDescriptor);
        // Example: input with only phone gives i = 2, str null and str2 set. Input with neither
        // field gives i = 0 and two nulls.
        return new SetupAccountCodeRequest(i, str, str2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SetupAccountCodeRequest request = (SetupAccountCodeRequest) obj;
        // A null request throws NullPointerException here, before beginStructure is called.
        request.getClass();
        // The local names run opposite to element order: str holds phone (index 1) and str2 holds
        // email (index 0).
        String str = request.phone;
        String str2 = request.email;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder s = encoder.beginStructure(serialDescriptor);
        // A null email is omitted unless s.w returns true.
        if (s.shouldEncodeElementDefault(serialDescriptor, 0) || str2 != null) {
            s.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, str2);
        }
        // The same applies to phone at index 1.
        if (s.shouldEncodeElementDefault(serialDescriptor, 1) || str != null) {
            s.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, str);
        }
        // Called even when both elements were skipped, which leaves an empty structure.
        s.endStructure(serialDescriptor);
    }
}
