/*
 * Converts IviMessage to and from kotlinx.serialization form as a structure of three optional
 * elements, error, message and result, at indices 0, 1 and 2. Encoding passes the message to
 * ApiErrorPayload.writeSelf and then writes result itself. Decoding reads elements in whatever
 * order the decoder reports them, records which ones arrived in a bit mask, and passes that mask
 * to the IviMessage constructor. The addElement calls, childSerializers and the index checks in
 * deserialize must all keep the same element order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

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

public final class IviMessageSerializer implements GeneratedSerializer {
    public static final IviMessageSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        IviMessageSerializer iviMessageSerializer = new IviMessageSerializer();
        INSTANCE = iviMessageSerializer;
        // The true flag on each addElement marks the element optional, so input may omit it and
        // decoding still succeeds.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("tv.torrovo.data.models.ivi.IviMessage", iviMessageSerializer, 3);
        generatedDescriptor.addElement("error", true);
        generatedDescriptor.addElement("message", true);
        generatedDescriptor.addElement("result", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        IviMessage iviMessage = (IviMessage) obj;
        // Dereferencing the argument makes a null message fail here with NullPointerException
        // before any structure is started.
        iviMessage.getClass();
        String result = iviMessage.result;
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor2);
        ApiErrorPayload.writeSelf(iviMessage, composite, descriptor2);
        // Result is skipped when it equals the empty string, unless the encoder asks for defaults
        // to be written, so "" acts as its default.
        if (composite.shouldEncodeElementDefault(descriptor2, 2) || !Intrinsics.areEqual(result, "")) {
            composite.encodeStringElement(descriptor2, 2, result);
        }
        composite.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Indices 0 and 1 accept null and index 2 does not, matching the nullable decoding of
        // error and message and the plain string decoding of result.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(ApiErrorSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor2);
        ErrorDetail errorDetail = null;
        String message = null;
        String result = null;
        boolean reading = true;
        // Bits 1, 2 and 4 mark error, message and result; for input holding only message and
        // result the mask ends as 6.
        int seenMask = 0;
        while (reading) {
            // -1 ends the loop. An unknown index throws UnknownFieldException.
            int index = composite.decodeElementIndex(descriptor2);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            throw new UnknownFieldException(index);
                        }
                        result = composite.decodeStringElement(descriptor2, 2);
                        seenMask |= 4;
                    } else {
                        // The earlier value is passed in as the previous value, so a repeated
                        // element is decoded with it.
                        message = (String) composite.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, message);
                        seenMask |= 2;
                    }
                } else {
                    errorDetail = (ErrorDetail) composite.decodeNullableSerializableElement(descriptor2, 0, ApiErrorSerializer.INSTANCE, errorDetail);
                    seenMask |= 1;
                }
            } else {
                reading = false;
            }
        }
        composite.endStructure(descriptor2);
        return new IviMessage(seenMask, errorDetail, message, result);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
