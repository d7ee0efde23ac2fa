/*
 * Converts PlaybackItemDetails to and from kotlinx.serialization's structured encoding through one
 * shared instance. The static block builds a single descriptor that names 14 optional elements.
 * childSerializers, deserialize and serialize all refer to elements by the index each name
 * received there, and they pass that same descriptor to beginStructure, endStructure and every
 * element call. Deserializing accepts elements in whatever order the decoder yields them, records
 * which ones arrived in a bit mask, and hands the mask and values to the PlaybackItemDetails
 * constructor. Serializing writes an element only when the encoder asks for defaults or the value
 * differs from the one treated as skippable.
 */
package unnamed;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import tv.evrodor.kartinatv.home.db.Rating;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.collections.EmptyList;

/**
 * Serializer for PlaybackItemDetails with 14 elements. The name order fixes the indices 0 to 13
 * used by b, c and a, so all four must change together.
 */
public final class PlaybackItemDetailsSerializer implements GeneratedSerializer {
    /**
     * The shared instance that callers use. It is assigned inside the static block before the
     * descriptor is built, because the descriptor constructor takes it as its generated
     * serializer.
     */
    public static final PlaybackItemDetailsSerializer INSTANCE;
    /**
     * Built once in the static block and returned unchanged by getDescriptor, so element indices
     * stay fixed for the life of the class.
     */
    private static final SerialDescriptor descriptor;

    static {
        // The instance has to exist before the descriptor below, because it is passed to the
        // descriptor's constructor.
        PlaybackItemDetailsSerializer playbackItemDetailsSerializer = new PlaybackItemDetailsSerializer();
        INSTANCE = playbackItemDetailsSerializer;
        // The count 14 must equal the number of names registered below and the number of cases in
        // c.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("tv.evrodor.kartinatv.home.db.playback.PlaybackBlock.Item.Details", playbackItemDetailsSerializer, 14);
        // The call order sets the indices, with title first at 0 and duration last at 13. Passing
        // true marks each element as optional, so input may leave any of them out, and the
        // matching local in deserialize then stays null with its mask bit clear.
        serialDescriptor.addElement("title", true);
        serialDescriptor.addElement("subtitle", true);
        serialDescriptor.addElement("description", true);
        serialDescriptor.addElement("background", true);
        serialDescriptor.addElement("backgrounds", true);
        serialDescriptor.addElement("category", true);
        serialDescriptor.addElement("genres", true);
        serialDescriptor.addElement("rating", true);
        serialDescriptor.addElement("years", true);
        serialDescriptor.addElement("age_limit", true);
        serialDescriptor.addElement("content_id", true);
        serialDescriptor.addElement("type", true);
        serialDescriptor.addElement("position", true);
        serialDescriptor.addElement("duration", true);
        descriptor = serialDescriptor;
    }

    /**
     * The result holds one serializer per element, in index order. Each entry must match the
     * serializer used for the same index in deserialize and serialize: index 4 is nullable
     * BackgroundSerializer, index 7 is nullable RatingSerializer, and indices 12 and 13 are
     * nullable LongSerializer.
     */
    @Override
    public final KSerializer[] childSerializers() {
        // The array order must match the element indices. Genres (6) uses the lazily held
        // childSerializers[6] as is. content_id (10) uses the bare string serializer, while every
        // other element is wrapped with xq4.a0.
        Lazy[] childSerializers = PlaybackItemDetails.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Index 10 is the only entry not wrapped by getNullable, which matches the plain string
        // calls used for content_id in both directions.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(BackgroundSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer), (KSerializer) childSerializers[6].getValue(), BuiltinSerializersKt.getNullable(RatingSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor typeDescriptor = descriptor;
        // Every element read below goes through this composite decoder, and the same composite is
        // closed with endStructure after the loop.
        CompositeDecoder composite = decoder.beginStructure(typeDescriptor);
        Lazy[] childSerializers = PlaybackItemDetails.childSerializers;
        // Each local starts as null and is passed back as the previous value when its element is
        // decoded. If an index appears twice in the input, the later read replaces the earlier
        // value and sets the same mask bit again.
        String title = null;
        String subtitle = null;
        String description = null;
        String background = null;
        Background backgrounds = null;
        String category = null;
        List genres = null;
        Rating rating = null;
        String years = null;
        String ageLimit = null;
        String contentId = null;
        String type = null;
        Long position = null;
        Long duration = null;
        // Bit i is set when element i was read. Example: only title and content_id read gives 1 |
        // 1024 = 1025. The mask is passed to the constructor with the values.
        int mask = 0;
        // The loop ends on an index of -1, which is CompositeDecoder.DECODE_DONE, or when an
        // exception is thrown.
        boolean decoding = true;
        while (decoding) {
            // Indices come in the order the input holds them, not necessarily 0 through 13. The
            // switch therefore handles each index on its own.
            int index = composite.decodeElementIndex(typeDescriptor);
            switch (index) {
                // -1 means no more elements, which ends the loop.
                case -1:
                    decoding = false;
                    break;
                case 0:
                    title = (String) composite.decodeNullableSerializableElement(typeDescriptor, 0, StringSerializer.INSTANCE, title);
                    mask |= 1;
                    break;
                case 1:
                    subtitle = (String) composite.decodeNullableSerializableElement(typeDescriptor, 1, StringSerializer.INSTANCE, subtitle);
                    mask |= 2;
                    break;
                case 2:
                    description = (String) composite.decodeNullableSerializableElement(typeDescriptor, 2, StringSerializer.INSTANCE, description);
                    mask |= 4;
                    break;
                case 3:
                    background = (String) composite.decodeNullableSerializableElement(typeDescriptor, 3, StringSerializer.INSTANCE, background);
                    mask |= 8;
                    break;
                case 4:
                    // Element 4 goes through BackgroundSerializer into a Background object, while
                    // element 3 just above is a plain nullable string.
                    backgrounds = (Background) composite.decodeNullableSerializableElement(typeDescriptor, 4, BackgroundSerializer.INSTANCE, backgrounds);
                    mask |= 16;
                    break;
                case 5:
                    category = (String) composite.decodeNullableSerializableElement(typeDescriptor, 5, StringSerializer.INSTANCE, category);
                    mask |= 32;
                    break;
                case 6:
                    // Genres is read with p rather than w, and content_id below with j, matching
                    // the serializers listed in b.
                    genres = (List) composite.decodeSerializableElement(typeDescriptor, 6, (KSerializer) childSerializers[6].getValue(), genres);
                    mask |= 64;
                    break;
                case 7:
                    rating = (Rating) composite.decodeNullableSerializableElement(typeDescriptor, 7, RatingSerializer.INSTANCE, rating);
                    mask |= 128;
                    break;
                case 8:
                    years = (String) composite.decodeNullableSerializableElement(typeDescriptor, 8, StringSerializer.INSTANCE, years);
                    mask |= 256;
                    break;
                case 9:
                    ageLimit = (String) composite.decodeNullableSerializableElement(typeDescriptor, 9, StringSerializer.INSTANCE, ageLimit);
                    mask |= 512;
                    break;
                case 10:
                    // content_id is read as a plain string. If the input omits it, contentId stays
                    // null and bit 1024 stays clear.
                    contentId = composite.decodeStringElement(typeDescriptor, 10);
                    mask |= 1024;
                    break;
                case 11:
                    type = (String) composite.decodeNullableSerializableElement(typeDescriptor, 11, StringSerializer.INSTANCE, type);
                    mask |= 2048;
                    break;
                case 12:
                    position = (Long) composite.decodeNullableSerializableElement(typeDescriptor, 12, LongSerializer.INSTANCE, position);
                    mask |= 4096;
                    break;
                case 13:
                    duration = (Long) composite.decodeNullableSerializableElement(typeDescriptor, 13, LongSerializer.INSTANCE, duration);
                    mask |= 8192;
                    break;
                // An index outside 0 to 13 is passed to rq3.e, and decoding returns null.
                default:
                    // An index outside 0 to 13 throws here. The exception leaves the loop, so
                    // endStructure is never called and no object is built.
                    throw new UnknownFieldException(index);
            }
        }
        // The structure is closed only after every element has been consumed.
        composite.endStructure(typeDescriptor);
        // The mask tells the constructor which values were present. For example, input holding
        // only title and duration gives 1 | 8192 = 8193, and every other argument is null.
        return new PlaybackItemDetails(mask, title, subtitle, description, background, backgrounds, category, genres, rating, years, ageLimit, contentId, type, position, duration);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast throws ClassCastException if value is not a PlaybackItemDetails.
        PlaybackItemDetails details = (PlaybackItemDetails) value;
        SerialDescriptor typeDescriptor = descriptor;
        // All elements are written in index order 0 to 13 through this composite encoder, and the
        // same encoder is closed with endStructure at the end.
        CompositeEncoder composite = encoder.beginStructure(typeDescriptor);
        Lazy[] childSerializers = PlaybackItemDetails.childSerializers;
        // Each element is written when composite.shouldEncodeElementDefault(descriptor, 0) is true or its value differs from
        // the skipped value. That value is null for most fields, bv0.r for genres and "" for
        // content_id.
        if (composite.shouldEncodeElementDefault(typeDescriptor, 0) || details.title != null) {
            composite.encodeNullableSerializableElement(typeDescriptor, 0, StringSerializer.INSTANCE, details.title);
        }
        if (composite.shouldEncodeElementDefault(typeDescriptor, 1) || details.subtitle != null) {
            composite.encodeNullableSerializableElement(typeDescriptor, 1, StringSerializer.INSTANCE, details.subtitle);
        }
        if (composite.shouldEncodeElementDefault(typeDescriptor, 2) || details.description != null) {
            composite.encodeNullableSerializableElement(typeDescriptor, 2, StringSerializer.INSTANCE, details.description);
        }
        if (composite.shouldEncodeElementDefault(typeDescriptor, 3) || details.background != null) {
            composite.encodeNullableSerializableElement(typeDescriptor, 3, StringSerializer.INSTANCE, details.background);
        }
        if (composite.shouldEncodeElementDefault(typeDescriptor, 4) || details.backgrounds != null) {
            composite.encodeNullableSerializableElement(typeDescriptor, 4, BackgroundSerializer.INSTANCE, details.backgrounds);
        }
        if (composite.shouldEncodeElementDefault(typeDescriptor, 5) || details.category != null) {
            composite.encodeNullableSerializableElement(typeDescriptor, 5, StringSerializer.INSTANCE, details.category);
        }
        // Genres is compared with EmptyList.INSTANCE by equality, not by null. It is skipped only
        // when it equals the empty list and the encoder does not ask for defaults.
        if (composite.shouldEncodeElementDefault(typeDescriptor, 6) || !Intrinsics.areEqual(details.genres, EmptyList.INSTANCE)) {
            composite.encodeSerializableElement(typeDescriptor, 6, (KSerializer) childSerializers[6].getValue(), details.genres);
        }
        if (composite.shouldEncodeElementDefault(typeDescriptor, 7) || details.rating != null) {
            composite.encodeNullableSerializableElement(typeDescriptor, 7, RatingSerializer.INSTANCE, details.rating);
        }
        if (composite.shouldEncodeElementDefault(typeDescriptor, 8) || details.years != null) {
            composite.encodeNullableSerializableElement(typeDescriptor, 8, StringSerializer.INSTANCE, details.years);
        }
        if (composite.shouldEncodeElementDefault(typeDescriptor, 9) || details.ageLimit != null) {
            composite.encodeNullableSerializableElement(typeDescriptor, 9, StringSerializer.INSTANCE, details.ageLimit);
        }
        if (composite.shouldEncodeElementDefault(typeDescriptor, 10) || !Intrinsics.areEqual(details.contentId, "")) {
            // content_id goes out through encodeStringElement as a plain string, matching
            // decodeStringElement in deserialize and the unwrapped serializer at index 10 in
            // childSerializers.
            composite.encodeStringElement(typeDescriptor, 10, details.contentId);
        }
        if (composite.shouldEncodeElementDefault(typeDescriptor, 11) || details.type != null) {
            composite.encodeNullableSerializableElement(typeDescriptor, 11, StringSerializer.INSTANCE, details.type);
        }
        if (composite.shouldEncodeElementDefault(typeDescriptor, 12) || details.position != null) {
            // Position and duration are boxed Longs, so null means absent, and they are skipped
            // when null unless the encoder asks for defaults.
            composite.encodeNullableSerializableElement(typeDescriptor, 12, LongSerializer.INSTANCE, details.position);
        }
        if (composite.shouldEncodeElementDefault(typeDescriptor, 13) || details.duration != null) {
            composite.encodeNullableSerializableElement(typeDescriptor, 13, LongSerializer.INSTANCE, details.duration);
        }
        // The structure is closed only after all 14 element checks have run.
        composite.endStructure(typeDescriptor);
    }
}
