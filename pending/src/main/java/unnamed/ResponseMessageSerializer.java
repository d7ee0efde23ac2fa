/*
 * A kotlinx.serialization serializer for ResponseMessage, which has one optional, nullable element
 * "message" of type MessageContent. The descriptor is built once in the static block and shared by
 * both directions. serialize writes the element only when it is non-null or the encoder asks for
 * defaults. deserialize reads indices until the decoder reports the end, then builds the object
 * from what it saw.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ResponseMessageSerializer implements GeneratedSerializer {
    public static final ResponseMessageSerializer INSTANCE;
    private static final TypeDescriptor descriptor;

    static {
        ResponseMessageSerializer responseMessageSerializer = new ResponseMessageSerializer();
        INSTANCE = responseMessageSerializer;
        PluginGeneratedSerialDescriptor plugin = new PluginGeneratedSerialDescriptor("tv.evrodor.kartinatv.menu.settings.dto.ResponseMessage", responseMessageSerializer, 1);
        // The true marks "message" as optional, so input without it still decodes.
        plugin.addElement("message", true);
        descriptor = plugin;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ResponseMessage value = (ResponseMessage) obj;
        TypeDescriptor serialDesc = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDesc);
        // Null is the default, so a null message is omitted unless the encoder's settings require
        // defaults to be written.
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 0) || value.message != null) {
            beginStructure.encodeNullableSerializableElement(serialDesc, 0, MessageContentSerializer.INSTANCE, value.message);
        }
        beginStructure.endStructure(serialDesc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The one child serializer is the nullable wrapper of MessageContentSerializer, matching
        // the nullable field.
        return new KSerializer[]{ImageLoader.getNullable(MessageContentSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        TypeDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        boolean z = true;
        MessageContent messageContent = null;
        // This is a bitmask of seen elements; bit 1 is set once "message" has been read.
        int i = 0;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            // -1 is CompositeDecoder.DECODE_DONE, the decoder's end-of-structure signal.
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                // The earlier value is passed in, so a repeated key is decoded against what was
                // already read.
                messageContent = (MessageContent) beginStructure.decodeNullableSerializableElement(descriptor2, 0, MessageContentSerializer.INSTANCE, messageContent);
                i |= 1;
            } else {
                // Any index other than 0 is reported as an unknown field, and no object is built.
                SerializationErrors.unknownField(decodeElementIndex);
                return null;
            }
        }
        beginStructure.endStructure(descriptor2);
        ResponseMessage responseMessage = new ResponseMessage();
        // Input {} leaves bit 1 clear, so message becomes null. Input with a "message" object sets
        // the bit and stores the decoded content.
        if ((i & 1) == 0) {
            responseMessage.message = null;
        } else {
            responseMessage.message = messageContent;
        }
        return responseMessage;
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }
}
