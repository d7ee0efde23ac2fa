/*
 * Converts a Rating with two optional nullable float ratings to and from kotlinx.serialization
 * formats. The static descriptor names both elements and marks them optional. serialize and
 * deserialize both go through it and address the elements as index 0 and 1, and childSerializers
 * supplies a nullable float serializer for each.
 */
package unnamed;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.FloatSerializer;
import tv.evrodor.kartinatv.home.db.Rating;

public final class RatingSerializer implements GeneratedSerializer {

    public static final RatingSerializer INSTANCE = new RatingSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("tv.evrodor.kartinatv.home.db.Rating", INSTANCE, 2);
        desc.addElement("kinopoisk", true);
        desc.addElement("imdb", true);
        descriptor = desc;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        Rating rating = (Rating) value;
        Float kinopoisk = rating.getRatingKp();
        Float imdb = rating.getRatingImdb();
        CompositeEncoder output = encoder.beginStructure(descriptor);

        // A null rating is written only when the format asks for default-valued elements.
        if (output.shouldEncodeElementDefault(descriptor, 0) || kinopoisk != null) {
            output.encodeNullableSerializableElement(descriptor, 0, FloatSerializer.INSTANCE, kinopoisk);
        }

        if (output.shouldEncodeElementDefault(descriptor, 1) || imdb != null) {
            output.encodeNullableSerializableElement(descriptor, 1, FloatSerializer.INSTANCE, imdb);
        }

        output.endStructure(descriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        Float kinopoisk = null;
        Float imdb = null;
        boolean reading = true;
        // Bit 1 records that the first rating was read and bit 2 the second; absent ratings stay null
        // in the Rating.
        int mask = 0;

        while (reading) {
            // Elements may arrive in any order. -1, the decoder's end marker, stops the loop, and
            // any index other than 0, 1 or -1 throws UnknownFieldException.
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case 0:
                    // The earlier value is passed in as the old value, and the decoder's result
                    // replaces it, so a repeated element keeps the last value read.
                    kinopoisk = (Float) input.decodeNullableSerializableElement(descriptor, 0, FloatSerializer.INSTANCE, kinopoisk);
                    mask |= 1;
                    break;
                case 1:
                    imdb = (Float) input.decodeNullableSerializableElement(descriptor, 1, FloatSerializer.INSTANCE, imdb);
                    mask |= 2;
                    break;
                case -1:
                    reading = false;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        input.endStructure(descriptor);
        return new Rating(kinopoisk, imdb);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        KSerializer[] serializers = new KSerializer[2];
        FloatSerializer floatSerializer = FloatSerializer.INSTANCE;
        // The nullable wrappers match the nullable Float elements that serialize and deserialize
        // handle.
        serializers[0] = BuiltinSerializersKt.getNullable(floatSerializer);
        serializers[1] = BuiltinSerializersKt.getNullable(floatSerializer);
        return serializers;
    }
}
