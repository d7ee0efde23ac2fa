/*
 * kotlinx.serialization serializer for ErrorDetails, which has two nullable string fields, title
 * and description, both optional. The static block builds one shared instance and the two-element
 * descriptor, and both deserialize and serialize walk the elements by index against that
 * descriptor. Decoding records in a bit mask which fields appeared and passes the mask to the
 * ErrorDetails constructor. Encoding writes a field only when it is non-null or the format asks
 * for defaults.
 */
package unnamed;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.UnknownFieldException;

public final class ErrorDetailsSerializer implements GeneratedSerializer {

    public static final ErrorDetailsSerializer instance;

    private static final SerialDescriptor descriptor;

    static {
        ErrorDetailsSerializer errorDetailsSerializer = new ErrorDetailsSerializer();
        instance = errorDetailsSerializer;
        // The serial name and element order set the wire layout: index 0 is title and index 1 is
        // description. The true flag on each addElement call marks that element optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("tv.torrovo.data.models.ErrorDetails", errorDetailsSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("title", true);
        pluginGeneratedSerialDescriptor.addElement("description", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // This array must follow the descriptor's index order; both entries are nullable strings,
        // so an explicit null in the input decodes.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor typeDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(typeDescriptor);
        int reading = 1;
        // Bit 1 marks title and bit 2 marks description. For example, input holding only
        // description yields mask 2.
        int presentMask = 0;
        String title = null;
        String description = null;
        while (reading != 0) {
            int index = compositeDecoder.decodeElementIndex(typeDescriptor);
            // -1 is the decoder's end-of-structure marker and ends the loop.
            if (index == -1) {
                reading = 0;
            } else if (index == 0) {
                title = (String) compositeDecoder.decodeNullableSerializableElement(typeDescriptor, 0, StringSerializer.INSTANCE, title);
                presentMask |= 1;
            } else if (index == 1) {
                description = (String) compositeDecoder.decodeNullableSerializableElement(typeDescriptor, 1, StringSerializer.INSTANCE, description);
                presentMask |= 2;
            } else {
                // Any index beyond the two declared elements is rejected rather than skipped.
                throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(typeDescriptor);
        return new ErrorDetails(presentMask, title, description);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ErrorDetails self = (ErrorDetails) obj;
        self.getClass();
        String description = self.description;
        String title = self.title;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // A null field is omitted unless the encoder is configured to write defaults, which
        // matches the optional flags set in the descriptor.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || title != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, title);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || description != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, description);
        }
        output.endStructure(serialDesc);
    }
}
