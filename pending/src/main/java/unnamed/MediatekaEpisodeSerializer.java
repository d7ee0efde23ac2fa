/*
 * kotlinx.serialization serializer for MediatekaEpisode with nine optional elements: two strings,
 * a nullable description, an int number, a nullable background, a Links object and three nullable
 * longs. serialize skips each element whose value equals its default, unless the format asks for
 * defaults. deserialize reads elements in decoder order, keeps a bit mask of those seen and passes
 * it with the values to the MediatekaEpisode constructor. The descriptor, childSerializers,
 * serialize and deserialize share one index order, 0 to 8, so an element that is added or moved
 * must change in all four.
 */
package unnamed;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import tv.evrodor.kartinatv.base.dto.Links;
import tv.evrodor.kartinatv.base.dto.Link;
import tv.evrodor.kartinatv.vod.mediateka.dto.MediatekaEpisode;
import kotlin.jvm.internal.Intrinsics;

public final class MediatekaEpisodeSerializer implements GeneratedSerializer {
    public static final MediatekaEpisodeSerializer INSTANCE;
    /**
     * Nine-element descriptor built once in the static block. Index i here is index i in
     * serialize, deserialize and childSerializers.
     */
    private static final SerialDescriptor descriptor;

    static {
        MediatekaEpisodeSerializer serializer = new MediatekaEpisodeSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("tv.evrodor.kartinatv.vod.mediateka.dto.MediatekaEpisode", serializer, 9);
        desc.addElement("", true);
        desc.addElement("title", true);
        desc.addElement("description", true);
        desc.addElement("number", true);
        desc.addElement("background", true);
        // The serial name carries a leading underscore, so the input key is _links while the field
        // is links.
        desc.addElement("_links", true);
        desc.addElement("position", true);
        desc.addElement("duration", true);
        // Read into the lastAccess field; the serial name uses an underscore.
        desc.addElement("last_access", true);
        descriptor = desc;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        MediatekaEpisode episode = (MediatekaEpisode) value;
        Intrinsics.checkNotNullParameter(episode, "value");

        // Most fields are copied into locals before writing starts; position alone is read from
        // the object at the point it is written.
        Long lastAccess = episode.lastAccess;
        Long duration = episode.duration;
        Links links = episode.links;
        String background = episode.background;
        int number = episode.number;
        String description = episode.description;
        String title = episode.title;
        String id = episode.id;
        SerialDescriptor desc = descriptor;

        CompositeEncoder composite = encoder.beginStructure(desc);
        boolean needsId = composite.shouldEncodeElementDefault(desc, 0);
        if (needsId || !Intrinsics.areEqual(id, "")) {
            composite.encodeStringElement(desc, 0, id);
        }
        needsId = composite.shouldEncodeElementDefault(desc, 1);
        if (needsId || !Intrinsics.areEqual(title, "")) {
            composite.encodeStringElement(desc, 1, title);
        }
        needsId = composite.shouldEncodeElementDefault(desc, 2);
        // The default compared against is the empty string, not null, so a null description
        // differs from it and is written as an explicit null.
        if (needsId || !Intrinsics.areEqual(description, "")) {
            // Written through the nullable String serializer because description may be null.
            composite.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, description);
        }
        needsId = composite.shouldEncodeElementDefault(desc, 3);
        if (needsId || number != 0) {
            composite.encodeIntElement(desc, 3, number);
        }
        needsId = composite.shouldEncodeElementDefault(desc, 4);
        // Same rule as for description: a null background is written as null, while an empty one
        // is skipped unless defaults are encoded.
        if (needsId || !Intrinsics.areEqual(background, "")) {
            composite.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, background);
        }
        needsId = composite.shouldEncodeElementDefault(desc, 5);
        // A fresh Links is built on every call and compared by equals, so links is skipped only
        // when it equals a default-constructed Links.
        if (needsId || !Intrinsics.areEqual(links, new Links())) {
            composite.encodeSerializableElement(desc, 5, Links.Companion.serializer(), links);
        }
        needsId = composite.shouldEncodeElementDefault(desc, 6);
        // The three trailing longs default to null, so each is written only when set or when
        // defaults are encoded. Example: with position 120, the other two null and defaults off,
        // only element 6 is written.
        if (needsId || episode.position != null) {
            composite.encodeNullableSerializableElement(desc, 6, LongSerializer.INSTANCE, episode.position);
        }
        needsId = composite.shouldEncodeElementDefault(desc, 7);
        if (needsId || duration != null) {
            composite.encodeNullableSerializableElement(desc, 7, LongSerializer.INSTANCE, duration);
        }
        needsId = composite.shouldEncodeElementDefault(desc, 8);
        if (needsId || lastAccess != null) {
            composite.encodeNullableSerializableElement(desc, 8, LongSerializer.INSTANCE, lastAccess);
        }
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer str = StringSerializer.INSTANCE;
        // The five nullable wrappers pair with the nullable elements: description, background,
        // position, duration and last access.
        KSerializer strOpt = BuiltinSerializersKt.getNullable(str);
        KSerializer strOpt2 = BuiltinSerializersKt.getNullable(str);
        LongSerializer lng = LongSerializer.INSTANCE;
        KSerializer lngOpt = BuiltinSerializersKt.getNullable(lng);
        KSerializer lngOpt2 = BuiltinSerializersKt.getNullable(lng);
        KSerializer lngOpt3 = BuiltinSerializersKt.getNullable(lng);

        // The array order must equal the descriptor's index order, because the format pairs entry
        // i with element i.
        return new KSerializer[]{
                str,
                str,
                strOpt,
                IntSerializer.INSTANCE,
                strOpt2,
                Links.Companion.serializer(),
                lngOpt,
                lngOpt2,
                lngOpt3
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        boolean running = true;
        // Bit mask of the elements seen: element i sets the value 1 << i, from 1 for id up to 256
        // for lastAccess.
        int index = 0;
        String id = null;
        String title = null;
        String description = null;
        String background = null;
        Links links = null;
        Long position = null;
        Long duration = null;
        Long lastAccess = null;
        int number = 0;

        while (running) {
            int element = composite.decodeElementIndex(desc);
            switch (element) {
                // The decoder reports -1 once no elements remain.
                case -1:
                    running = false;
                    break;
                case 0:
                    id = composite.decodeStringElement(desc, 0);
                    index |= 1;
                    break;
                case 1:
                    title = composite.decodeStringElement(desc, 1);
                    index |= 2;
                    break;
                case 2:
                    // The current value is passed in as the previous value, so a key that appears
                    // twice decodes against what was read first.
                    description = (String) composite.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, description);
                    index |= 4;
                    break;
                case 3:
                    number = composite.decodeIntElement(desc, 3);
                    index |= 8;
                    break;
                case 4:
                    background = (String) composite.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, background);
                    index |= 16;
                    break;
                case 5:
                    links = (Links) composite.decodeSerializableElement(desc, 5, Links.Companion.serializer(), links);
                    index |= 32;
                    break;
                case 6:
                    position = (Long) composite.decodeNullableSerializableElement(desc, 6, LongSerializer.INSTANCE, position);
                    index |= 64;
                    break;
                case 7:
                    duration = (Long) composite.decodeNullableSerializableElement(desc, 7, LongSerializer.INSTANCE, duration);
                    index |= 128;
                    break;
                case 8:
                    lastAccess = (Long) composite.decodeNullableSerializableElement(desc, 8, LongSerializer.INSTANCE, lastAccess);
                    index |= 256;
                    break;
                default:
                    // An index outside 0 to 8 goes to ThrowHelper; the null return runs only if
                    // that call returns.
                    ThrowHelper.throwUnknownFieldIndex(element);
                    return null;
            }
        }
        composite.endStructure(desc);
        // Example: input with only id, title and number gives the mask 1 | 2 | 8 = 11. links and
        // the other unread elements reach the constructor as null, along with that mask.
        return new MediatekaEpisode(index, id, title, description, number, background, links, position, duration, lastAccess);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
