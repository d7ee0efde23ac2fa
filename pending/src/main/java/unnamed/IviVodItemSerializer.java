package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.BooleanSerializer;

/**
 * Serializer for IviVodItem. Element indices 0 to 22 must agree across the descriptor names, the
 * encoder, the child serializer array, the decoder switch and the presence bits.
 */
public final class IviVodItemSerializer implements GeneratedSerializer {
    public static final IviVodItemSerializer INSTANCE = new IviVodItemSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The declared count of 23 must match the number of names below. The position of each name
        // is the element index used by every method of this class.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("tv.evrodor.kartinatv.vod.ivi.dto.IviVodItem", INSTANCE, 23);
        pluginDescriptor.addElement("id", true);
        pluginDescriptor.addElement("title", true);
        pluginDescriptor.addElement("year", true);
        pluginDescriptor.addElement("years", true);
        pluginDescriptor.addElement("kind", true);
        pluginDescriptor.addElement("episode_count", true);
        pluginDescriptor.addElement("synopsis", true);
        pluginDescriptor.addElement("imdb_rating", true);
        pluginDescriptor.addElement("kp_rating", true);
        pluginDescriptor.addElement("restrict", true);
        pluginDescriptor.addElement("genres", true);
        pluginDescriptor.addElement("seasons", true);
        pluginDescriptor.addElement("background", true);
        pluginDescriptor.addElement("posters", true);
        pluginDescriptor.addElement("thumbs", true);
        pluginDescriptor.addElement("localizations", true);
        pluginDescriptor.addElement("additional_data", true);
        pluginDescriptor.addElement("genre", true);
        pluginDescriptor.addElement("promo_images", true);
        pluginDescriptor.addElement("season", true);
        pluginDescriptor.addElement("episode", true);
        pluginDescriptor.addElement("watch_time", true);
        pluginDescriptor.addElement("fakeSeasons", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        IviVodItem item = (IviVodItem) value;
        // Dereferences the value first, so a null item fails with NullPointerException before any
        // output is opened.
        item.getClass();
        boolean fakeSeasons = item.fakeSeasons;
        Long watchTime = item.watchTime;
        Integer episode = item.episode;
        Integer season = item.season;
        ArrayList promoImages = item.promoImages;
        ArrayList genre = item.genre;
        List additionalData = item.additionalData;
        List localizations = item.localizations;
        List thumbs = item.thumbs;
        List posters = item.posters;
        MediaImage background = item.background;
        ArrayList seasons = item.seasons;
        List genres = item.genres;
        String restrict = item.restrict;
        String kpRating = item.kpRating;
        String imdbRating = item.imdbRating;
        String synopsis = item.synopsis;
        int episodeCount = item.episodeCount;
        int kind = item.kind;
        List years = item.years;
        int year = item.year;
        String title = item.title;
        String id = item.id;
        SerialDescriptor descriptor = IviVodItemSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        y02[] lazySerializers = IviVodItem.lazySerializers;
        // Elements equal to their defaults are skipped unless the format asks for all of them.
        if (output.shouldEncodeElementDefault(descriptor, 0) || !fr1.c(id, "")) {
            output.encodeStringElement(descriptor, 0, id);
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || !fr1.c(title, "")) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, title);
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || year != 0) {
            output.encodeIntElement(descriptor, 2, year);
        }
        boolean encodeAll = output.shouldEncodeElementDefault(descriptor, 3);
        // years, genres and localizations are compared against this shared value. seasons and
        // genre are compared against a fresh ArrayList instead.
        bv0 emptyList = bv0.r;
        if (encodeAll || !fr1.c(years, emptyList)) {
            output.encodeSerializableElement(descriptor, 3, (KSerializer) lazySerializers[3].getValue(), years);
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || kind != 0) {
            output.encodeIntElement(descriptor, 4, kind);
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || episodeCount != 0) {
            output.encodeIntElement(descriptor, 5, episodeCount);
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || !fr1.c(synopsis, "")) {
            output.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, synopsis);
        }
        // Both ratings default to the text "0.0", so exactly "0.0" is left out. "0", "" and null
        // differ from it and are written.
        if (output.shouldEncodeElementDefault(descriptor, 7) || !fr1.c(imdbRating, "0.0")) {
            output.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, imdbRating);
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || !fr1.c(kpRating, "0.0")) {
            output.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, kpRating);
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || !fr1.c(restrict, "")) {
            output.encodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, restrict);
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || !fr1.c(genres, emptyList)) {
            output.encodeSerializableElement(descriptor, 10, (KSerializer) lazySerializers[10].getValue(), genres);
        }
        // An empty seasons list is skipped. A null seasons differs from the empty list, so it is
        // written.
        if (output.shouldEncodeElementDefault(descriptor, 11) || !fr1.c(seasons, new ArrayList<>())) {
            output.encodeSerializableElement(descriptor, 11, (KSerializer) lazySerializers[11].getValue(), seasons);
        }
        // Elements 12, 13, 14, 16 and 18 to 21 are left out only when they are null, not when they
        // are empty.
        if (output.shouldEncodeElementDefault(descriptor, 12) || background != null) {
            output.encodeNullableSerializableElement(descriptor, 12, MediaImageSerializer.INSTANCE, background);
        }
        if (output.shouldEncodeElementDefault(descriptor, 13) || posters != null) {
            output.encodeNullableSerializableElement(descriptor, 13, (KSerializer) lazySerializers[13].getValue(), posters);
        }
        if (output.shouldEncodeElementDefault(descriptor, 14) || thumbs != null) {
            output.encodeNullableSerializableElement(descriptor, 14, (KSerializer) lazySerializers[14].getValue(), thumbs);
        }
        if (output.shouldEncodeElementDefault(descriptor, 15) || !fr1.c(localizations, emptyList)) {
            output.encodeSerializableElement(descriptor, 15, (KSerializer) lazySerializers[15].getValue(), localizations);
        }
        if (output.shouldEncodeElementDefault(descriptor, 16) || additionalData != null) {
            output.encodeNullableSerializableElement(descriptor, 16, (KSerializer) lazySerializers[16].getValue(), additionalData);
        }
        if (output.shouldEncodeElementDefault(descriptor, 17) || !fr1.c(genre, new ArrayList<>())) {
            output.encodeSerializableElement(descriptor, 17, (KSerializer) lazySerializers[17].getValue(), genre);
        }
        if (output.shouldEncodeElementDefault(descriptor, 18) || promoImages != null) {
            output.encodeNullableSerializableElement(descriptor, 18, (KSerializer) lazySerializers[18].getValue(), promoImages);
        }
        if (output.shouldEncodeElementDefault(descriptor, 19) || season != null) {
            output.encodeNullableSerializableElement(descriptor, 19, IntSerializer.INSTANCE, season);
        }
        if (output.shouldEncodeElementDefault(descriptor, 20) || episode != null) {
            output.encodeNullableSerializableElement(descriptor, 20, IntSerializer.INSTANCE, episode);
        }
        if (output.shouldEncodeElementDefault(descriptor, 21) || watchTime != null) {
            output.encodeNullableSerializableElement(descriptor, 21, LongSerializer.INSTANCE, watchTime);
        }
        // fakeSeasons is written only when it is true, or when every element is requested.
        if (output.shouldEncodeElementDefault(descriptor, 22) || fakeSeasons) {
            output.encodeBooleanElement(descriptor, 22, fakeSeasons);
        }
        // Runs once, after the last element, on the same output the elements were written to.
        output.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        y02[] lazySerializers = IviVodItem.lazySerializers;
        // The length must stay 23, equal to the descriptor's element count.
        Object[] serializers = new KSerializer[23];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[0] = stringSerializer;
        serializers[1] = BuiltinSerializersKt.getNullable(stringSerializer);
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        serializers[2] = intSerializer;
        serializers[3] = lazySerializers[3].getValue();
        serializers[4] = intSerializer;
        serializers[5] = intSerializer;
        serializers[6] = BuiltinSerializersKt.getNullable(stringSerializer);
        serializers[7] = BuiltinSerializersKt.getNullable(stringSerializer);
        serializers[8] = BuiltinSerializersKt.getNullable(stringSerializer);
        serializers[9] = BuiltinSerializersKt.getNullable(stringSerializer);
        serializers[10] = lazySerializers[10].getValue();
        serializers[11] = lazySerializers[11].getValue();
        serializers[12] = BuiltinSerializersKt.getNullable(MediaImageSerializer.INSTANCE);
        serializers[13] = BuiltinSerializersKt.getNullable((KSerializer) lazySerializers[13].getValue());
        serializers[14] = BuiltinSerializersKt.getNullable((KSerializer) lazySerializers[14].getValue());
        serializers[15] = lazySerializers[15].getValue();
        serializers[16] = BuiltinSerializersKt.getNullable((KSerializer) lazySerializers[16].getValue());
        serializers[17] = lazySerializers[17].getValue();
        serializers[18] = BuiltinSerializersKt.getNullable((KSerializer) lazySerializers[18].getValue());
        serializers[19] = BuiltinSerializersKt.getNullable(intSerializer);
        serializers[20] = BuiltinSerializersKt.getNullable(intSerializer);
        serializers[21] = BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE);
        serializers[22] = BooleanSerializer.INSTANCE;
        return (KSerializer[]) serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = IviVodItemSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        y02[] lazySerializers = IviVodItem.lazySerializers;
        ArrayList seasons = null;
        List genres = null;
        String restrict = null;
        Long watchTime = null;
        MediaImage background = null;
        Integer episode = null;
        // Bit mask of the elements that were present in the input.
        int flags = 0;
        List posters = null;
        ArrayList genreList = null;
        List thumbs = null;
        ArrayList promoImages = null;
        List localizations = null;
        List additionalData = null;
        Integer season = null;
        int reading = 1;
        String id = null;
        int year = 0;
        int kind = 0;
        int episodeCount = 0;
        String title = null;
        List years = null;
        String synopsis = null;
        String imdbRating = null;
        String kpRating = null;
        boolean fakeSeasons = false;
        while (reading != 0) {
            // Index -1 ends the loop. Only 0 to 22 are handled; any other index reaches the
            // default branch.
            int index = composite.decodeElementIndex(descriptor);
            int bit;
            switch (index) {
                case -1:
                    reading = 0;
                    continue;
                case 0:
                    id = composite.decodeStringElement(descriptor, 0);
                    flags |= 1;
                    continue;
                case 1:
                    // For nullable and list elements, the value already held is passed back in. If
                    // a key repeats, the later read produces the value kept.
                    title = (String) composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, title);
                    flags |= 2;
                    continue;
                case 2:
                    year = composite.decodeIntElement(descriptor, 2);
                    flags |= 4;
                    continue;
                case 3:
                    years = (List) composite.decodeSerializableElement(descriptor, 3, (KSerializer) lazySerializers[3].getValue(), years);
                    flags |= 8;
                    continue;
                case 4:
                    kind = composite.decodeIntElement(descriptor, 4);
                    flags |= 0x10;
                    continue;
                case 5:
                    episodeCount = composite.decodeIntElement(descriptor, 5);
                    flags |= 0x20;
                    continue;
                case 6:
                    synopsis = (String) composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, synopsis);
                    flags |= 0x40;
                    continue;
                case 7:
                    imdbRating = (String) composite.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, imdbRating);
                    flags |= 0x80;
                    continue;
                case 8:
                    kpRating = (String) composite.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, kpRating);
                    flags |= 0x100;
                    continue;
                case 9:
                    restrict = (String) composite.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, restrict);
                    flags |= 0x200;
                    continue;
                case 10:
                    genres = (List) composite.decodeSerializableElement(descriptor, 10, (KSerializer) lazySerializers[10].getValue(), genres);
                    flags |= 0x400;
                    continue;
                case 11:
                    seasons = (ArrayList) composite.decodeSerializableElement(descriptor, 11, (KSerializer) lazySerializers[11].getValue(), seasons);
                    flags |= 0x800;
                    continue;
                case 12:
                    background = (MediaImage) composite.decodeNullableSerializableElement(descriptor, 12, MediaImageSerializer.INSTANCE, background);
                    flags |= 0x1000;
                    continue;
                case 13:
                    posters = (List) composite.decodeNullableSerializableElement(descriptor, 13, (KSerializer) lazySerializers[13].getValue(), posters);
                    flags |= 0x2000;
                    continue;
                case 14:
                    thumbs = (List) composite.decodeNullableSerializableElement(descriptor, 14, (KSerializer) lazySerializers[14].getValue(), thumbs);
                    flags |= 0x4000;
                    continue;
                case 15:
                    localizations = (List) composite.decodeSerializableElement(descriptor, 15, (KSerializer) lazySerializers[15].getValue(), localizations);
                    // From index 15 on, the bit is set after the switch instead of inline. It is
                    // still 1 << index, e.g. 32768 = 1 << 15 and 2097152 = 1 << 21.
                    bit = 32768;
                    break;
                case 16:
                    additionalData = (List) composite.decodeNullableSerializableElement(descriptor, 16, (KSerializer) lazySerializers[16].getValue(), additionalData);
                    bit = 65536;
                    break;
                case 17:
                    genreList = (ArrayList) composite.decodeSerializableElement(descriptor, 17, (KSerializer) lazySerializers[17].getValue(), genreList);
                    bit = 131072;
                    break;
                case 18:
                    promoImages = (ArrayList) composite.decodeNullableSerializableElement(descriptor, 18, (KSerializer) lazySerializers[18].getValue(), promoImages);
                    bit = 262144;
                    break;
                case 19:
                    season = (Integer) composite.decodeNullableSerializableElement(descriptor, 19, IntSerializer.INSTANCE, season);
                    bit = 524288;
                    break;
                case 20:
                    episode = (Integer) composite.decodeNullableSerializableElement(descriptor, 20, IntSerializer.INSTANCE, episode);
                    bit = 1048576;
                    break;
                case 21:
                    watchTime = (Long) composite.decodeNullableSerializableElement(descriptor, 21, LongSerializer.INSTANCE, watchTime);
                    bit = 2097152;
                    break;
                case 22:
                    fakeSeasons = composite.decodeBooleanElement(descriptor, 22);
                    flags |= 0x400000;
                    continue;
                default:
                    // Decoding stops at an unknown index. null is returned only if the helper
                    // returns normally.
                    ThrowHelper.throwUnknownFieldIndex(index);
                    return null;
            }
            flags |= bit;
        }
        // Runs only after -1 ends the loop, never on the unknown-index path.
        composite.endStructure(descriptor);
        // flags tells the constructor which elements were read. For example, reading only id and
        // year gives 1 | 4 = 5, and reading all 23 gives 0x7FFFFF.
        return new IviVodItem(flags, id, title, year, years, kind, episodeCount, synopsis, imdbRating, kpRating, restrict, genres, seasons, background, posters, thumbs, localizations, additionalData, genreList, promoImages, season, episode, watchTime, fakeSeasons);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
