package unnamed;

import java.util.List;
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
import kotlinx.serialization.internal.FloatSerializer;

/**
 * Element indices 0 to 18 follow the order of the names in the descriptor. a(), b() and c() must
 * all use the same numbering.
 */
public final class StartVodInfoSerializer implements GeneratedSerializer {
    public static final StartVodInfoSerializer instance = new StartVodInfoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("tv.evrodor.kartinatv.vod.start.dto.StartVodInfo", instance, 19);
        // These names are the keys in the serialized form. Their order fixes each element's index.
        pluginGeneratedSerialDescriptor.addElement("_id", true);
        pluginGeneratedSerialDescriptor.addElement("uid", true);
        pluginGeneratedSerialDescriptor.addElement("title", true);
        pluginGeneratedSerialDescriptor.addElement("additional_content", true);
        pluginGeneratedSerialDescriptor.addElement("duration", true);
        pluginGeneratedSerialDescriptor.addElement("cast", true);
        pluginGeneratedSerialDescriptor.addElement("directors", true);
        pluginGeneratedSerialDescriptor.addElement("year", true);
        pluginGeneratedSerialDescriptor.addElement("description", true);
        pluginGeneratedSerialDescriptor.addElement("genres", true);
        pluginGeneratedSerialDescriptor.addElement("start_release_date", true);
        pluginGeneratedSerialDescriptor.addElement("items", true);
        pluginGeneratedSerialDescriptor.addElement("playback_options", true);
        pluginGeneratedSerialDescriptor.addElement("rating_age", true);
        pluginGeneratedSerialDescriptor.addElement("rating_imdb", true);
        pluginGeneratedSerialDescriptor.addElement("rating_kp", true);
        pluginGeneratedSerialDescriptor.addElement("background", true);
        pluginGeneratedSerialDescriptor.addElement("horizontal", true);
        pluginGeneratedSerialDescriptor.addElement("vertical", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        StartVodInfo self = (StartVodInfo) obj;
        // Fails with NullPointerException here if obj is null, before any output is started.
        self.getClass();

        // Every structure opened here must be closed by d.endStructure(descriptor) at the end.
        CompositeEncoder d = encoder.beginStructure(descriptor);
        KSerializer2[] serializers = StartVodInfo.childSerializers;
        // Properties still holding their default value are skipped unless the format asks for defaults.
        if (d.shouldEncodeElementDefault(descriptor, 0) || !fr1.c(self.id, "")) {
            d.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, self.id);
        }
        if (d.shouldEncodeElementDefault(descriptor, 1) || !fr1.c(self.uid, "")) {
            // uid, title, description and playbackOptions are written with u, with no serializer
            // argument. They match the plain StringSerializer.INSTANCE entries in b(), which are not wrapped as
            // nullable.
            d.encodeStringElement(descriptor, 1, self.uid);
        }
        if (d.shouldEncodeElementDefault(descriptor, 2) || !fr1.c(self.title, "")) {
            d.encodeStringElement(descriptor, 2, self.title);
        }
        if (d.shouldEncodeElementDefault(descriptor, 3) || self.additionalContent != null) {
            d.encodeNullableSerializableElement(descriptor, 3, (KSerializer) serializers[3].getValue(), self.additionalContent);
        }
        if (d.shouldEncodeElementDefault(descriptor, 4) || self.duration != null) {
            d.encodeNullableSerializableElement(descriptor, 4, LongSerializer.INSTANCE, self.duration);
        }
        if (d.shouldEncodeElementDefault(descriptor, 5) || self.cast != null) {
            d.encodeNullableSerializableElement(descriptor, 5, (KSerializer) serializers[5].getValue(), self.cast);
        }
        if (d.shouldEncodeElementDefault(descriptor, 6) || self.directors != null) {
            d.encodeNullableSerializableElement(descriptor, 6, (KSerializer) serializers[6].getValue(), self.directors);
        }
        if (d.shouldEncodeElementDefault(descriptor, 7) || self.year != null) {
            d.encodeNullableSerializableElement(descriptor, 7, IntSerializer.INSTANCE, self.year);
        }
        if (d.shouldEncodeElementDefault(descriptor, 8) || !fr1.c(self.description, "")) {
            d.encodeStringElement(descriptor, 8, self.description);
        }
        // For lists, the default is bv0.r; only a list that differs from it is written when
        // defaults are off.
        if (d.shouldEncodeElementDefault(descriptor, 9) || !fr1.c(self.genres, bv0.r)) {
            // genres and items go through q rather than p. In b() their serializers are the only
            // list serializers not wrapped as nullable.
            d.encodeSerializableElement(descriptor, 9, (KSerializer) serializers[9].getValue(), self.genres);
        }
        if (d.shouldEncodeElementDefault(descriptor, 10) || !fr1.c(self.startReleaseDate, "")) {
            d.encodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, self.startReleaseDate);
        }
        if (d.shouldEncodeElementDefault(descriptor, 11) || !fr1.c(self.items, bv0.r)) {
            d.encodeSerializableElement(descriptor, 11, (KSerializer) serializers[11].getValue(), self.items);
        }
        if (d.shouldEncodeElementDefault(descriptor, 12) || !fr1.c(self.playbackOptions, "")) {
            d.encodeStringElement(descriptor, 12, self.playbackOptions);
        }
        if (d.shouldEncodeElementDefault(descriptor, 13) || self.ratingAge != null) {
            d.encodeNullableSerializableElement(descriptor, 13, StringSerializer.INSTANCE, self.ratingAge);
        }
        if (d.shouldEncodeElementDefault(descriptor, 14) || self.ratingImdb != null) {
            d.encodeNullableSerializableElement(descriptor, 14, FloatSerializer.INSTANCE, self.ratingImdb);
        }
        if (d.shouldEncodeElementDefault(descriptor, 15) || self.ratingKp != null) {
            d.encodeNullableSerializableElement(descriptor, 15, FloatSerializer.INSTANCE, self.ratingKp);
        }
        if (d.shouldEncodeElementDefault(descriptor, 16) || self.background != null) {
            d.encodeNullableSerializableElement(descriptor, 16, VodImageSerializer.instance, self.background);
        }
        if (d.shouldEncodeElementDefault(descriptor, 17) || self.horizontal != null) {
            d.encodeNullableSerializableElement(descriptor, 17, VodImageSerializer.instance, self.horizontal);
        }
        if (d.shouldEncodeElementDefault(descriptor, 18) || self.vertical != null) {
            d.encodeNullableSerializableElement(descriptor, 18, VodImageSerializer.instance, self.vertical);
        }
        d.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer2[] kSerializer2Arr = StartVodInfo.childSerializers;

        // The order must match the descriptor indices. Elements that may hold null are wrapped
        // with ImageLoader.nullable.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable((KSerializer) kSerializer2Arr[3].getValue()), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) kSerializer2Arr[5].getValue()), BuiltinSerializersKt.getNullable((KSerializer) kSerializer2Arr[6].getValue()), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), StringSerializer.INSTANCE, (KSerializer) kSerializer2Arr[9].getValue(), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), (KSerializer) kSerializer2Arr[11].getValue(), StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(FloatSerializer.INSTANCE), BuiltinSerializersKt.getNullable(FloatSerializer.INSTANCE), BuiltinSerializersKt.getNullable(VodImageSerializer.instance), BuiltinSerializersKt.getNullable(VodImageSerializer.instance), BuiltinSerializersKt.getNullable(VodImageSerializer.instance)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder d = decoder.beginStructure(descriptor2);
        KSerializer2[] kSerializer2Arr = StartVodInfo.childSerializers;

        String str = null;
        String str2 = null;
        String str3 = null;
        List list = null;
        Long l = null;
        List list2 = null;
        List list3 = null;
        Integer num = null;
        String str4 = null;
        List list4 = null;
        String str5 = null;
        List list5 = null;
        String str6 = null;
        String str7 = null;
        Float f = null;
        Float f2 = null;
        VodImage background = null;
        VodImage horizontal = null;
        VodImage vertical = null;
        boolean z = true;
        // Bit n is set when element n has been read. For example, reading only _id and title gives
        // 1 | 4 = 5. The constructor receives this mask along with the values.
        int i = 0;
        while (z) {
            // -1 means no elements remain.
            int e = d.decodeElementIndex(descriptor2);
            switch (e) {
                case -1:
                    z = false;
                    break;
                case 0:
                    i |= 1;
                    // The previous value is passed in so the serializer receives any value already
                    // read for this element.
                    str = (String) d.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, str);
                    break;
                case 1:
                    str2 = d.decodeStringElement(descriptor2, 1);
                    i |= 2;
                    break;
                case 2:
                    str3 = d.decodeStringElement(descriptor2, 2);
                    i |= 4;
                    break;
                case 3:
                    list = (List) d.decodeNullableSerializableElement(descriptor2, 3, (KSerializer) kSerializer2Arr[3].getValue(), list);
                    i |= 8;
                    break;
                case 4:
                    l = (Long) d.decodeNullableSerializableElement(descriptor2, 4, LongSerializer.INSTANCE, l);
                    i |= 16;
                    break;
                case 5:
                    list2 = (List) d.decodeNullableSerializableElement(descriptor2, 5, (KSerializer) kSerializer2Arr[5].getValue(), list2);
                    i |= 32;
                    break;
                case 6:
                    list3 = (List) d.decodeNullableSerializableElement(descriptor2, 6, (KSerializer) kSerializer2Arr[6].getValue(), list3);
                    i |= 64;
                    break;
                case 7:
                    num = (Integer) d.decodeNullableSerializableElement(descriptor2, 7, IntSerializer.INSTANCE, num);
                    i |= 128;
                    break;
                case 8:
                    str4 = d.decodeStringElement(descriptor2, 8);
                    i |= 256;
                    break;
                case 9:
                    list4 = (List) d.decodeSerializableElement(descriptor2, 9, (KSerializer) kSerializer2Arr[9].getValue(), list4);
                    i |= 512;
                    break;
                case 10:
                    str5 = (String) d.decodeNullableSerializableElement(descriptor2, 10, StringSerializer.INSTANCE, str5);
                    i |= 1024;
                    break;
                case 11:
                    list5 = (List) d.decodeSerializableElement(descriptor2, 11, (KSerializer) kSerializer2Arr[11].getValue(), list5);
                    i |= 2048;
                    break;
                case 12:
                    str6 = d.decodeStringElement(descriptor2, 12);
                    i |= 4096;
                    break;
                case 13:
                    str7 = (String) d.decodeNullableSerializableElement(descriptor2, 13, StringSerializer.INSTANCE, str7);
                    i |= 8192;
                    break;
                case 14:
                    f = (Float) d.decodeNullableSerializableElement(descriptor2, 14, FloatSerializer.INSTANCE, f);
                    i |= 16384;
                    break;
                case 15:
                    f2 = (Float) d.decodeNullableSerializableElement(descriptor2, 15, FloatSerializer.INSTANCE, f2);
                    i |= 32768;
                    break;
                case 16:
                    background = (VodImage) d.decodeNullableSerializableElement(descriptor2, 16, VodImageSerializer.instance, background);
                    i |= 65536;
                    break;
                case 17:
                    horizontal = (VodImage) d.decodeNullableSerializableElement(descriptor2, 17, VodImageSerializer.instance, horizontal);
                    i |= 131072;
                    break;
                case 18:
                    vertical = (VodImage) d.decodeNullableSerializableElement(descriptor2, 18, VodImageSerializer.instance, vertical);
                    i |= 262144;
                    break;
                default:
                    // An index outside 0 to 18 is rejected.
                    ThrowHelper.throwUnknownFieldIndex(e);
                    return null;
            }
        }
        // The structure must be ended before the object is built, matching the s() call above.
        d.endStructure(descriptor2);
        return new StartVodInfo(i, str, str2, str3, list, l, list2, list3, num, str4, list4, str5, list5, str6, str7, f, f2, background, horizontal, vertical);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
