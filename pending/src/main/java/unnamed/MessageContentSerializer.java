/*
 * kotlinx.serialization serializer for MessageContent, which has two optional, nullable elements:
 * text (String, index 0) and code (Int, index 1). write emits an element only when it is non-null
 * or when the format asks for defaults to be encoded. read loops over element indices until
 * decoding is done and records each index it meets in a bitmask. It then builds a MessageContent,
 * leaving unseen fields null.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class MessageContentSerializer implements GeneratedSerializer {

    /**
     * Single shared instance; it is also the serializer registered in the descriptor.
     */
    public static final MessageContentSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        MessageContentSerializer serializer = new MessageContentSerializer();
        INSTANCE = serializer;

        PluginGeneratedSerialDescriptor desc =
                new PluginGeneratedSerialDescriptor(
                        "tv.evrodor.kartinatv.menu.settings.dto.MessageContent",
                        serializer,
                        2
                );

        // The true flag marks each element optional, so input that lacks it still decodes.
        desc.addElement("text", true);
        desc.addElement("code", true);

        descriptor = desc;
    }

    /* ---------------- SERIALIZE ---------------- */

    @Override
    public void write(Encoder encoder, Object value) {
        MessageContent content = (MessageContent) value;

        String text = content.text;
        Integer code = content.code;

        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);

        // Null is treated as the default. For text null and code 5, only code is written unless
        // shouldEncodeElementDefault asks for defaults.
        if (output.shouldEncodeElementDefault(desc, 0) || text != null) {
            output.encodeNullableSerializableElement(
                    desc,
                    0,
                    StringSerializer.INSTANCE,
                    text
            );
        }

        if (output.shouldEncodeElementDefault(desc, 1) || code != null) {
            output.encodeNullableSerializableElement(
                    desc,
                    1,
                    IntSerializer.INSTANCE,
                    code
            );
        }

        output.endStructure(desc);
    }

    /* ---------------- CHILD SERIALIZERS ---------------- */

    @Override
    public KSerializer[] childSerializers() {
        // The order must match the descriptor indices: String for 0, Int for 1, both nullable.
        return new KSerializer[]{
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)
        };
    }

    /* ---------------- DESERIALIZE ---------------- */

    @Override
    public Object read(Decoder decoder) {

        SerialDescriptor desc = descriptor;

        CompositeDecoder input = decoder.beginStructure(desc);

        boolean loop = true;
        int seenMask = 0;

        String text = null;
        Integer code = null;

        while (loop) {

            // -1 is CompositeDecoder.DECODE_DONE and ends the loop; 0 and 1 are the element
            // indices declared above.
            int index = input.decodeElementIndex(desc);

            switch (index) {

                case -1:
                    loop = false;
                    break;

                case 0:

                    // The value decoded so far is passed as the previous value for this element.
                    text = (String) input.decodeNullableSerializableElement(
                            desc,
                            0,
                            StringSerializer.INSTANCE,
                            text
                    );

                    // Bit 0x1 records text and 0x2 records code.
                    seenMask |= 0x1;
                    break;

                case 1:

                    code = (Integer) input.decodeNullableSerializableElement(
                            desc,
                            1,
                            IntSerializer.INSTANCE,
                            code
                    );

                    seenMask |= 0x2;
                    break;

                default:
                    // An index outside 0..1 goes to Errors.throwUnknownFieldIndex; read returns
                    // null if that call returns.
                    Errors.throwUnknownFieldIndex(index);
                    return null;
            }
        }

        // endStructure runs only after the loop has seen DECODE_DONE.
        input.endStructure(desc);

        MessageContent content = new MessageContent();

        // A missing element and an explicit null both end up as null. Input with only code 7 gives
        // seenMask 0x2, text null and code 7.
        if ((seenMask & 0x1) == 0) {
            content.text = null;
        } else {
            content.text = text;
        }

        if ((seenMask & 0x2) == 0) {
            content.code = null;
        } else {
            content.code = code;
        }

        return content;
    }

    /* ---------------- DESCRIPTOR ---------------- */

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
