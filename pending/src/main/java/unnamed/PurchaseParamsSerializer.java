/*
 * Encodes and decodes PurchaseParams with kotlinx.serialization as a structure of three elements:
 * packageName, token and tokenOld at indices 0, 1 and 2. serialize, deserialize and
 * childSerializers must all use that same order of indices. Decoding also builds a bitmask of the
 * elements it found and hands it to the PurchaseParams constructor along with the values it read.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.UnknownFieldException;


public final class PurchaseParamsSerializer implements GeneratedSerializer {

    public static final PurchaseParamsSerializer INSTANCE = new PurchaseParamsSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The element count 3 here matches the three indices handled in serialize, deserialize and
        // childSerializers.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("tv.evrodor.kartinatv.account.dto.PurchaseParams", INSTANCE, 3);
        serialDescriptor.l("packageName", true);
        serialDescriptor.l("token", true);
        serialDescriptor.l("tokenOld", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PurchaseParams purchaseParams = (PurchaseParams) obj;
        // If obj is null, this call throws NullPointerException before any structure is begun on
        // the encoder.
        purchaseParams.getClass();
        String tokenOld = purchaseParams.tokenOld;
        String token = purchaseParams.token;
        String packageName = purchaseParams.packageName;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // Defaults ("" for strings, null for tokenOld) are only written when the output asks for them
        if (output.w(serialDesc) || !Intrinsics.areEqual(packageName, "")) {
            output.u(serialDesc, 0, packageName);
        }
        if (output.w(serialDesc) || !Intrinsics.areEqual(token, "")) {
            output.u(serialDesc, 1, token);
        }
        // tokenOld defaults to null rather than "", so it is tested against null and written
        // through the nullable element call with StringSerializer.
        if (output.w(serialDesc) || tokenOld != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, tokenOld);
        }
        output.v(serialDesc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The array follows element order: index 2 is wrapped as nullable because tokenOld may be
        // null, while the two plain strings are not.
        return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        boolean reading = true;
        // Bit 1<<index is set for each element read: 1 for packageName, 2 for token, 4 for
        // tokenOld. For example, input holding only token and tokenOld ends with 2|4 = 6.
        int seenMask = 0;
        String packageName = null;
        String token = null;
        String tokenOld = null;
        while (reading) {
            int elementIndex = input.e(serialDesc);
            // An index of -1 ends the loop; every other index is handled on its own, so elements
            // may arrive in any order.
            if (elementIndex == -1) {
                reading = false;
            } else if (elementIndex != 0) {
                if (elementIndex != 1) {
                    if (elementIndex != 2) {
                        // Any index outside 0 to 2 throws UnknownFieldException.
                        throw new UnknownFieldException(elementIndex);
                    }
                    // The current tokenOld is passed in as the previous value, and the decoded
                    // result may be null.
                    tokenOld = (String) input.decodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, tokenOld);
                    seenMask |= 4;
                } else {
                    token = input.j(serialDesc, 1);
                    seenMask |= 2;
                }
            } else {
                packageName = input.j(serialDesc, 0);
                seenMask |= 1;
            }
        }
        input.m(serialDesc);
        // Elements that never appeared stay null with their bits clear, so the constructor
        // receives both the values and which of them were present.
        return new PurchaseParams(seenMask, packageName, token, tokenOld);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
