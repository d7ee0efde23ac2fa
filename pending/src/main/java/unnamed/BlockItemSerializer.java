/*
 * Converts BlockItem values to and from kotlinx.serialization structures with fourteen optional
 * keys in a fixed index order. The static block builds the one shared descriptor.
 * childSerializers, deserialize and serialize all address elements by the same indexes 0 to 13, so
 * adding, removing or reordering a key means changing all three together with the BlockItem
 * constructor's argument order. Deserialize gathers the values plus a presence bit mask and passes
 * both to BlockItem. Serialize writes each field unless it equals its default and the encoder does
 * not ask for defaults.
 */
package unnamed;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.Encoder;
import tv.evrodor.kartinatv.home.db.Rating;
import tv.evrodor.kartinatv.base.dto.Links;
import tv.evrodor.kartinatv.base.dto.Link;
import tv.evrodor.kartinatv.tv.dto.EpgLiveItem;
import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class BlockItemSerializer implements GeneratedSerializer {
    /**
     * INSTANCE must stay declared above the static block: static initializers run in textual
     * order, and the descriptor is built with INSTANCE, which would otherwise still be null there.
     */
    public static final BlockItemSerializer INSTANCE = new BlockItemSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The 14 is the element count and has to match the number of addElement calls below; the
        // first argument is the serial name the format sees for this type.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("tv.evrodor.kartinatv.home.db.BlockItem", INSTANCE, 14);
        // The true flag marks each element optional, so input may omit any key. The keys "_links",
        // "backgrounds" and "source" differ from the names links, background and origin used for
        // the same values further down.
        pluginGeneratedSerialDescriptor.addElement("id", true);
        pluginGeneratedSerialDescriptor.addElement("title", true);
        pluginGeneratedSerialDescriptor.addElement("description", true);
        pluginGeneratedSerialDescriptor.addElement("genres", true);
        pluginGeneratedSerialDescriptor.addElement("duration", true);
        pluginGeneratedSerialDescriptor.addElement("year", true);
        pluginGeneratedSerialDescriptor.addElement("_links", true);
        pluginGeneratedSerialDescriptor.addElement("backgrounds", true);
        pluginGeneratedSerialDescriptor.addElement("type", true);
        pluginGeneratedSerialDescriptor.addElement("source", true);
        pluginGeneratedSerialDescriptor.addElement("logo", true);
        pluginGeneratedSerialDescriptor.addElement("rating", true);
        pluginGeneratedSerialDescriptor.addElement("epg", true);
        pluginGeneratedSerialDescriptor.addElement("position", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Slot 3 holds the genres serializer, which BlockItem keeps as a Lazy and which is
        // resolved here on each call.
        Lazy[] lazySerializers = BlockItem.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Positions must line up with the descriptor indexes. Description, duration, year,
        // background, logo and rating are wrapped as nullable; id, title, type, source, genres,
        // links, epg and position are not, so a JSON null for those fails to decode.
        return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), (KSerializer) lazySerializers[3].getValue(), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer), Links.Companion.serializer(), BuiltinSerializersKt.getNullable(BackgroundSerializer.INSTANCE), stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(RatingSerializer.INSTANCE), EpgLiveItemSerializer.INSTANCE, LongSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = BlockItemSerializer.descriptor;
        // beginStructure opens the object, and the matching endStructure below must be reached for
        // the decoder to finish it.
        CompositeDecoder jsonDecoder = decoder.beginStructure(descriptor);
        Lazy[] lazySerializers = BlockItem.childSerializers;
        // Every local starts at null or 0; a key absent from the input leaves its local at that
        // value and its mask bit clear.
        long position = 0L;
        EpgLiveItem epgLiveItem = null;
        Rating blockRating = null;
        String logo = null;
        boolean reading = true;
        Links linkSet = null;
        Background background = null;
        // Bit n is set when element n is read. For example, input holding only id and position
        // yields 1 | 8192 = 8193. BlockItem's constructor gets the mask to tell absent fields from
        // read ones.
        int mask = 0;
        String id = null;
        String title = null;
        String description = null;
        List genres = null;
        Long duration = null;
        String year = null;
        String type = null;
        String origin = null;
        while (reading) {
            // Returns -1 once the object has no more keys, otherwise the descriptor index of the
            // next key, so keys may arrive in any order.
            int index = jsonDecoder.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    continue;
                case 0:
                    id = jsonDecoder.decodeStringElement(descriptor, 0);
                    mask |= 1;
                    break;
                case 1:
                    title = jsonDecoder.decodeStringElement(descriptor, 1);
                    mask |= 2;
                    break;
                case 2:
                    // The current local is passed as the previous value, so if a key repeats, the
                    // later occurrence is decoded with the earlier result available.
                    description = (String) jsonDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, description);
                    mask |= 4;
                    break;
                case 3:
                    genres = (List) jsonDecoder.decodeSerializableElement(descriptor, 3, (KSerializer) lazySerializers[3].getValue(), genres);
                    mask |= 8;
                    break;
                case 4:
                    duration = (Long) jsonDecoder.decodeNullableSerializableElement(descriptor, 4, LongSerializer.INSTANCE, duration);
                    mask |= 16;
                    break;
                case 5:
                    year = (String) jsonDecoder.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, year);
                    mask |= 32;
                    break;
                case 6:
                    linkSet = (Links) jsonDecoder.decodeSerializableElement(descriptor, 6, Links.Companion.serializer(), linkSet);
                    mask |= 64;
                    break;
                case 7:
                    background = (Background) jsonDecoder.decodeNullableSerializableElement(descriptor, 7, BackgroundSerializer.INSTANCE, background);
                    mask |= 128;
                    break;
                case 8:
                    type = jsonDecoder.decodeStringElement(descriptor, 8);
                    mask |= 256;
                    break;
                case 9:
                    origin = jsonDecoder.decodeStringElement(descriptor, 9);
                    mask |= 512;
                    break;
                case 10:
                    logo = (String) jsonDecoder.decodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, logo);
                    mask |= 1024;
                    break;
                case 11:
                    blockRating = (Rating) jsonDecoder.decodeNullableSerializableElement(descriptor, 11, RatingSerializer.INSTANCE, blockRating);
                    mask |= 2048;
                    break;
                case 12:
                    epgLiveItem = (EpgLiveItem) jsonDecoder.decodeSerializableElement(descriptor, 12, EpgLiveItemSerializer.INSTANCE, epgLiveItem);
                    mask |= 4096;
                    break;
                case 13:
                    position = jsonDecoder.decodeLongElement(descriptor, 13);
                    mask |= 8192;
                    break;
                default:
                    // An index outside 0 to 13 goes to Errors.throwUnknownFieldIndex; if that call
                    // returns, deserialize returns null without closing the structure.
                    Errors.throwUnknownFieldIndex(index);
                    return null;
            }
        }
        jsonDecoder.endStructure(descriptor);
        // Arguments follow the element index order, with the mask first.
        return new BlockItem(mask, id, title, description, genres, duration, year, linkSet, background, type, origin, logo, blockRating, epgLiveItem, position);
    }

    @Override
    public final void serialize(Encoder compositeEncoder, Object obj) {
        // Any object that is not a BlockItem fails this cast with ClassCastException before
        // anything is written.
        BlockItem value = (BlockItem) obj;
        SerialDescriptor descriptor = BlockItemSerializer.descriptor;
        CompositeEncoder jsonEncoder = compositeEncoder.beginStructure(descriptor);
        Lazy[] lazySerializers = BlockItem.childSerializers;
        // An element is written when w(descriptor) is true or the value differs from its default:
        // empty string, null, empty list, a default Links or EpgLiveItem, or 0. Otherwise the
        // key is left out of the output.
        if (jsonEncoder.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(value.id, "")) {
            jsonEncoder.encodeStringElement(descriptor, 0, value.id);
        }
        if (jsonEncoder.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(value.title, "")) {
            jsonEncoder.encodeStringElement(descriptor, 1, value.title);
        }
        if (jsonEncoder.shouldEncodeElementDefault(descriptor, 2) || value.description != null) {
            jsonEncoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.description);
        }
        if (jsonEncoder.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(value.genres, EmptyList.INSTANCE)) {
            jsonEncoder.encodeSerializableElement(descriptor, 3, (KSerializer) lazySerializers[3].getValue(), value.genres);
        }
        if (jsonEncoder.shouldEncodeElementDefault(descriptor, 4) || value.duration != null) {
            jsonEncoder.encodeNullableSerializableElement(descriptor, 4, LongSerializer.INSTANCE, value.duration);
        }
        if (jsonEncoder.shouldEncodeElementDefault(descriptor, 5) || value.year != null) {
            jsonEncoder.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, value.year);
        }
        // The default check builds a fresh Links and compares it by equals, so changing Links
        // defaults or equality changes which output omits links.
        if (jsonEncoder.shouldEncodeElementDefault(descriptor, 6) || !Intrinsics.areEqual(value.links, new Links())) {
            jsonEncoder.encodeSerializableElement(descriptor, 6, Links.Companion.serializer(), value.links);
        }
        if (jsonEncoder.shouldEncodeElementDefault(descriptor, 7) || value.background != null) {
            jsonEncoder.encodeNullableSerializableElement(descriptor, 7, BackgroundSerializer.INSTANCE, value.background);
        }
        if (jsonEncoder.shouldEncodeElementDefault(descriptor, 8) || !Intrinsics.areEqual(value.type, "")) {
            jsonEncoder.encodeStringElement(descriptor, 8, value.type);
        }
        if (jsonEncoder.shouldEncodeElementDefault(descriptor, 9) || !Intrinsics.areEqual(value.origin, "")) {
            jsonEncoder.encodeStringElement(descriptor, 9, value.origin);
        }
        if (jsonEncoder.shouldEncodeElementDefault(descriptor, 10) || value.logo != null) {
            jsonEncoder.encodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, value.logo);
        }
        if (jsonEncoder.shouldEncodeElementDefault(descriptor, 11) || value.rating != null) {
            jsonEncoder.encodeNullableSerializableElement(descriptor, 11, RatingSerializer.INSTANCE, value.rating);
        }
        // As with links, a new EpgLiveItem is built on each call only to serve as the equals
        // baseline.
        if (jsonEncoder.shouldEncodeElementDefault(descriptor, 12) || !Intrinsics.areEqual(value.epg, new EpgLiveItem())) {
            jsonEncoder.encodeSerializableElement(descriptor, 12, EpgLiveItemSerializer.INSTANCE, value.epg);
        }
        // A position of 5 is written; a position of 0 is left out unless the encoder requests
        // defaults, and decoding then leaves it at 0 again.
        if (jsonEncoder.shouldEncodeElementDefault(descriptor, 13) || value.position != 0L) {
            jsonEncoder.encodeLongElement(descriptor, 13, value.position);
        }
        // Closes the object opened by beginStructure; fields skipped above simply do not appear in
        // it.
        jsonEncoder.endStructure(descriptor);
    }
}
