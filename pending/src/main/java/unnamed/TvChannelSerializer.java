/*
 * Encodes and decodes TVChannel with kotlinx.serialization, using one descriptor of 16 optional
 * elements built in the static initializer. The descriptor's element order, the indexes used in
 * serialize and deserialize, and the childSerializers array must match element by element.
 * serialize omits values that equal their defaults unless the encoder asks for defaults.
 * deserialize accepts elements in any order, records which ones it saw in a bitmask and passes
 * that mask to the TVChannel constructor with the decoded values.
 */
package unnamed;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.StringSerializer;
import tv.evrodor.kartinatv.base.dto.Links;
import tv.evrodor.kartinatv.base.dto.Link;
import kotlin.jvm.internal.Intrinsics;

public final class TvChannelSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is created first because the descriptor keeps a reference to this serializer.
     */
    public static final TvChannelSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        TvChannelSerializer tvChannelSerializer = new TvChannelSerializer();
        INSTANCE = tvChannelSerializer;

        // The count 16 must equal the number of addElement calls below and the length of
        // childSerializers.
        PluginGeneratedSerialDescriptor elements =
                new PluginGeneratedSerialDescriptor("tv.evrodor.kartinatv.tv.dto.TVChannel", tvChannelSerializer, 16);
        // Passing true marks each element optional, so input may leave out any of them.
        elements.addElement("id", true);
        elements.addElement("title", true);
        elements.addElement("logo", true);
        elements.addElement("background", true);
        elements.addElement("archive", true);
        elements.addElement("type", true);
        elements.addElement("protected", true);
        elements.addElement("hidden", true);
        elements.addElement("timeshift", true);
        elements.addElement("epg", true);
        // The serial name "_links" maps to element 10, which holds obj.links.
        elements.addElement("_links", true);
        elements.addElement("order", true);
        elements.addElement("ratio", true);
        elements.addElement("favorite", true);
        // Serial names "group_id" and "group_title" become groupId and groupTitle.
        elements.addElement("group_id", true);
        elements.addElement("group_title", true);

        descriptor = elements;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object entity) {
        TVChannel obj = (TVChannel) entity;
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder d = encoder.beginStructure(descriptor2);

        // Each field is written when d.shouldEncodeElementDefault(descriptor2, 0) holds or its value differs from the default
        // in its test. A default changed in TVChannel needs the same change here.
        if (d.shouldEncodeElementDefault(descriptor2, 0) || obj.id != 0) {
            d.encodeIntElement(descriptor2, 0, obj.id);
        }
        if (d.shouldEncodeElementDefault(descriptor2, 1) || !Intrinsics.areEqual(obj.title, "")) {
            d.encodeStringElement(descriptor2, 1, obj.title);
        }
        if (d.shouldEncodeElementDefault(descriptor2, 2) || obj.logo != null) {
            d.encodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, obj.logo);
        }
        if (d.shouldEncodeElementDefault(descriptor2, 3) || !Intrinsics.areEqual(obj.background, "")) {
            d.encodeStringElement(descriptor2, 3, obj.background);
        }
        // archive defaults to true, so it is written only when false.
        if (d.shouldEncodeElementDefault(descriptor2, 4) || !obj.archive) {
            d.encodeBooleanElement(descriptor2, 4, obj.archive);
        }
        // type defaults to "channel", not to an empty string.
        if (d.shouldEncodeElementDefault(descriptor2, 5) || !Intrinsics.areEqual(obj.type, "channel")) {
            d.encodeStringElement(descriptor2, 5, obj.type);
        }
        if (d.shouldEncodeElementDefault(descriptor2, 6) || obj.isProtected) {
            d.encodeBooleanElement(descriptor2, 6, obj.isProtected);
        }
        if (d.shouldEncodeElementDefault(descriptor2, 7) || obj.hidden) {
            d.encodeBooleanElement(descriptor2, 7, obj.hidden);
        }
        if (d.shouldEncodeElementDefault(descriptor2, 8) || obj.timeshift) {
            d.encodeBooleanElement(descriptor2, 8, obj.timeshift);
        }
        // Compared through equals against a new default PlaybackWindow built on every call.
        if (d.shouldEncodeElementDefault(descriptor2, 9) || !Intrinsics.areEqual(obj.epg, new PlaybackWindow(0L, 0L, null, null, null, null, null, 0L, null, 1023))) {
            d.encodeSerializableElement(descriptor2, 9, PlaybackWindowSerializer.INSTANCE, obj.epg);
        }
        // Written only when obj.links does not equal a new Links().
        if (d.shouldEncodeElementDefault(descriptor2, 10) || !Intrinsics.areEqual(obj.links, new Links())) {
            d.encodeSerializableElement(descriptor2, 10, Links.Companion.serializer(), obj.links);
        }
        if (d.shouldEncodeElementDefault(descriptor2, 11) || obj.order != 0) {
            d.encodeIntElement(descriptor2, 11, obj.order);
        }
        if (d.shouldEncodeElementDefault(descriptor2, 12) || obj.ratio != 0) {
            d.encodeIntElement(descriptor2, 12, obj.ratio);
        }
        if (d.shouldEncodeElementDefault(descriptor2, 13) || obj.favorite != 0) {
            // favorite is the only long element, so it uses encodeLongElement and LongSerializer.
            d.encodeLongElement(descriptor2, 13, obj.favorite);
        }
        if (d.shouldEncodeElementDefault(descriptor2, 14) || obj.groupId != 0) {
            d.encodeIntElement(descriptor2, 14, obj.groupId);
        }
        if (d.shouldEncodeElementDefault(descriptor2, 15) || !Intrinsics.areEqual(obj.groupTitle, "")) {
            d.encodeStringElement(descriptor2, 15, obj.groupTitle);
        }

        d.endStructure(descriptor2);
    }

    /**
     * Listed by element index 0 through 15. Only logo, at index 2, is nullable.
     */
    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer u = BuiltinSerializersKt.getNullable(stringSerializer);
        IntSerializer intSerializer = IntSerializer.a;
        BooleanSerializer booleanSerializer = BooleanSerializer.a;
        return new KSerializer[]{intSerializer, stringSerializer, u, stringSerializer, booleanSerializer, stringSerializer, booleanSerializer, booleanSerializer, booleanSerializer,
                PlaybackWindowSerializer.INSTANCE, Links.Companion.serializer(), intSerializer, intSerializer, LongSerializer.INSTANCE, intSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder d = decoder.beginStructure(descriptor2);

        // Bit k is set when element k has been read. For example, input with only id and title
        // gives 0x3, and all 16 give 0xFFFF.
        int i = 0;
        int id = 0;
        String title = null;
        String logo = null;
        String background = null;
        boolean archive = false;
        String type = null;
        boolean protected2 = false;
        boolean hidden = false;
        boolean timeshift = false;
        PlaybackWindow epg = null;
        Links links = null;
        int order = 0;
        int ratio = 0;
        long favorite = 0;
        int groupId = 0;
        String groupTitle = null;

        boolean isTinker = true;
        while (isTinker) {
            // Returns -1 when the structure has no more elements, which ends the loop.
            int index = d.decodeElementIndex(descriptor2);
            switch (index) {
                case -1:
                    isTinker = false;
                    break;
                case 0:
                    id = d.decodeIntElement(descriptor2, 0);
                    i |= 0x1;
                    break;
                case 1:
                    title = d.decodeStringElement(descriptor2, 1);
                    i |= 0x2;
                    break;
                case 2:
                    // The current logo is passed as the previous value, as the decoder API
                    // expects.
                    logo = (String) d.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, logo);
                    i |= 0x4;
                    break;
                case 3:
                    background = d.decodeStringElement(descriptor2, 3);
                    i |= 0x8;
                    break;
                case 4:
                    archive = d.decodeBooleanElement(descriptor2, 4);
                    i |= 0x10;
                    break;
                case 5:
                    type = d.decodeStringElement(descriptor2, 5);
                    i |= 0x20;
                    break;
                case 6:
                    protected2 = d.decodeBooleanElement(descriptor2, 6);
                    i |= 0x40;
                    break;
                case 7:
                    hidden = d.decodeBooleanElement(descriptor2, 7);
                    i |= 0x80;
                    break;
                case 8:
                    timeshift = d.decodeBooleanElement(descriptor2, 8);
                    i |= 0x100;
                    break;
                case 9:
                    epg = (PlaybackWindow) d.decodeSerializableElement(descriptor2, 9, PlaybackWindowSerializer.INSTANCE, epg);
                    i |= 0x200;
                    break;
                case 10:
                    links = (Links) d.decodeSerializableElement(descriptor2, 10, Links.Companion.serializer(), links);
                    i |= 0x400;
                    break;
                case 11:
                    order = d.decodeIntElement(descriptor2, 11);
                    i |= 0x800;
                    break;
                case 12:
                    ratio = d.decodeIntElement(descriptor2, 12);
                    i |= 0x1000;
                    break;
                case 13:
                    favorite = d.decodeLongElement(descriptor2, 13);
                    i |= 0x2000;
                    break;
                case 14:
                    groupId = d.decodeIntElement(descriptor2, 14);
                    i |= 0x4000;
                    break;
                case 15:
                    groupTitle = d.decodeStringElement(descriptor2, 15);
                    i |= 0x8000;
                    break;
                default:
                    // Any index outside 0..15 goes to Errors.unknownField.
                    Errors.unknownField(index);
                    return null;
            }
        }
        d.endStructure(descriptor2);
        // The mask comes first, then the values in element order. Elements left out keep their
        // initial locals of 0, false or null.
        return new TVChannel(i, id, title, logo, background, archive, type, protected2, hidden, timeshift, epg, links, order, ratio, favorite, groupId, groupTitle);
    }
}
