/*
 * Converts MediatekaVodInfo to and from kotlinx serialization formats by element index. A
 * 20-element descriptor fixes the index of each property, and serialize, childSerializers and
 * deserialize all follow those same indexes. The list-typed properties take their serializers from
 * the matching slot of MediatekaVodInfo.serializers. Writing skips an element that equals its
 * comparison value unless the format asks for defaults. Reading accepts elements in any order and
 * records in a bitmask which ones arrived before building the object.
 */
package unnamed;

import java.util.List;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import tv.evrodor.kartinatv.home.db.Rating;
import tv.evrodor.kartinatv.base.dto.Links;
import tv.evrodor.kartinatv.base.dto.Link;
import kotlin.collections.EmptyList;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class VodInfoSerializer implements GeneratedSerializer {
    /**
     * Must stay above the static block: static fields initialize in source order, and the
     * descriptor built there takes INSTANCE, which would still be null if it were declared later.
     */
    public static final VodInfoSerializer INSTANCE = new VodInfoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The element count of 20 must match the number of addElement calls below, and each call's
        // position becomes that element's index.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("tv.evrodor.kartinatv.vod.mediateka.dto.MediatekaVodInfo", INSTANCE, 20);
        // The second argument marks the element optional, and every element here is optional, so
        // an input that omits any of them still decodes.
        pluginGeneratedSerialDescriptor.addElement("", true);
        pluginGeneratedSerialDescriptor.addElement("original_id", true);
        pluginGeneratedSerialDescriptor.addElement("stream_id", true);
        pluginGeneratedSerialDescriptor.addElement("genres", true);
        pluginGeneratedSerialDescriptor.addElement("is_favorite", true);
        pluginGeneratedSerialDescriptor.addElement("seasons", true);
        pluginGeneratedSerialDescriptor.addElement("related", true);
        pluginGeneratedSerialDescriptor.addElement("rating", true);
        pluginGeneratedSerialDescriptor.addElement("directors", true);
        pluginGeneratedSerialDescriptor.addElement("actors", true);
        pluginGeneratedSerialDescriptor.addElement("position", true);
        pluginGeneratedSerialDescriptor.addElement("duration", true);
        pluginGeneratedSerialDescriptor.addElement("year", true);
        pluginGeneratedSerialDescriptor.addElement("age_limit", true);
        pluginGeneratedSerialDescriptor.addElement("title", true);
        pluginGeneratedSerialDescriptor.addElement("description", true);
        pluginGeneratedSerialDescriptor.addElement("posters", true);
        pluginGeneratedSerialDescriptor.addElement("_links", true);
        pluginGeneratedSerialDescriptor.addElement("trailers", true);
        pluginGeneratedSerialDescriptor.addElement("time", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * Writes elements in index order 0 to 19 between beginStructure and endStructure. An element
     * is emitted when shouldEncodeElementDefault says the format wants defaults at that index, or
     * when its value differs from the value it is compared against.
     */
    @Override
    public void serialize(StructureEncoder encoder, Object obj) {
        MediatekaVodInfo mediatekaVodInfo = (MediatekaVodInfo) obj;
        // Throws NullPointerException on a null value before any structure is begun.
        mediatekaVodInfo.getClass();
        // The same descriptor goes into every element call so the encoder can look up names and
        // optionality by index.
        SerialDescriptor typeDescriptor = descriptor;
        StructureEncoder output = encoder.beginStructure(typeDescriptor);
        Lazy[] lazySerializers = MediatekaVodInfo.serializers;
        // id goes out through encodeStringElement, which takes no null, while the two strings that
        // follow use the nullable path with StringSerializer.
        if (output.shouldEncodeElementDefault(typeDescriptor, 0) || !Intrinsics.areEqual(mediatekaVodInfo.id, "")) {
            output.encodeStringElement(typeDescriptor, 0, mediatekaVodInfo.id);
        }
        if (output.shouldEncodeElementDefault(typeDescriptor, 1) || !Intrinsics.areEqual(mediatekaVodInfo.originalId, "")) {
            output.encodeNullableSerializableElement(typeDescriptor, 1, StringSerializer.INSTANCE, mediatekaVodInfo.originalId);
        }
        if (output.shouldEncodeElementDefault(typeDescriptor, 2) || !Intrinsics.areEqual(mediatekaVodInfo.streamId, "")) {
            output.encodeNullableSerializableElement(typeDescriptor, 2, StringSerializer.INSTANCE, mediatekaVodInfo.streamId);
        }
        // Lists are compared with the shared empty list through equals, so any empty list is
        // skipped, not just that instance. The serializer comes from slot 3 of the lazy array and
        // is created on first use.
        if (output.shouldEncodeElementDefault(typeDescriptor, 3) || !Intrinsics.areEqual(mediatekaVodInfo.genres, EmptyList.INSTANCE)) {
            output.encodeSerializableElement(typeDescriptor, 3, (KSerializer) lazySerializers[3].getValue(), mediatekaVodInfo.genres);
        }
        if (output.shouldEncodeElementDefault(typeDescriptor, 4) || !Intrinsics.areEqual(mediatekaVodInfo.isFavorite, Boolean.FALSE)) {
            output.encodeNullableSerializableElement(typeDescriptor, 4, BooleanSerializer.INSTANCE, mediatekaVodInfo.isFavorite);
        }
        if (output.shouldEncodeElementDefault(typeDescriptor, 5) || !Intrinsics.areEqual(mediatekaVodInfo.seasons, EmptyList.INSTANCE)) {
            output.encodeSerializableElement(typeDescriptor, 5, (KSerializer) lazySerializers[5].getValue(), mediatekaVodInfo.seasons);
        }
        if (output.shouldEncodeElementDefault(typeDescriptor, 6) || !Intrinsics.areEqual(mediatekaVodInfo.related, EmptyList.INSTANCE)) {
            output.encodeSerializableElement(typeDescriptor, 6, (KSerializer) lazySerializers[6].getValue(), mediatekaVodInfo.related);
        }
        // A fresh Rating is built just for this comparison, so skipping depends on Rating's equals
        // treating equal contents as equal.
        if (output.shouldEncodeElementDefault(typeDescriptor, 7) || !Intrinsics.areEqual(mediatekaVodInfo.rating, new Rating())) {
            output.encodeSerializableElement(typeDescriptor, 7, RatingSerializer.INSTANCE, mediatekaVodInfo.rating);
        }
        // From directors through ageLimit the comparison value is null, so these six elements are
        // written whenever they hold a value.
        if (output.shouldEncodeElementDefault(typeDescriptor, 8) || mediatekaVodInfo.directors != null) {
            output.encodeNullableSerializableElement(typeDescriptor, 8, (KSerializer) lazySerializers[8].getValue(), mediatekaVodInfo.directors);
        }
        if (output.shouldEncodeElementDefault(typeDescriptor, 9) || mediatekaVodInfo.actors != null) {
            output.encodeNullableSerializableElement(typeDescriptor, 9, (KSerializer) lazySerializers[9].getValue(), mediatekaVodInfo.actors);
        }
        if (output.shouldEncodeElementDefault(typeDescriptor, 10) || mediatekaVodInfo.position != null) {
            output.encodeNullableSerializableElement(typeDescriptor, 10, LongSerializer.INSTANCE, mediatekaVodInfo.position);
        }
        if (output.shouldEncodeElementDefault(typeDescriptor, 11) || mediatekaVodInfo.duration != null) {
            output.encodeNullableSerializableElement(typeDescriptor, 11, LongSerializer.INSTANCE, mediatekaVodInfo.duration);
        }
        if (output.shouldEncodeElementDefault(typeDescriptor, 12) || mediatekaVodInfo.year != null) {
            output.encodeNullableSerializableElement(typeDescriptor, 12, StringSerializer.INSTANCE, mediatekaVodInfo.year);
        }
        if (output.shouldEncodeElementDefault(typeDescriptor, 13) || mediatekaVodInfo.ageLimit != null) {
            output.encodeNullableSerializableElement(typeDescriptor, 13, IntSerializer.INSTANCE, mediatekaVodInfo.ageLimit);
        }
        // Title and description are each compared with a new MediatekaTextItem whose four fields
        // are null, and posters with a Posters of three nulls.
        if (output.shouldEncodeElementDefault(typeDescriptor, 14) || !Intrinsics.areEqual(mediatekaVodInfo.title, new MediatekaTextItem(null, null, null, null))) {
            output.encodeSerializableElement(typeDescriptor, 14, MediatekaTextItemSerializer.INSTANCE, mediatekaVodInfo.title);
        }
        if (output.shouldEncodeElementDefault(typeDescriptor, 15) || !Intrinsics.areEqual(mediatekaVodInfo.description, new MediatekaTextItem(null, null, null, null))) {
            output.encodeSerializableElement(typeDescriptor, 15, MediatekaTextItemSerializer.INSTANCE, mediatekaVodInfo.description);
        }
        if (output.shouldEncodeElementDefault(typeDescriptor, 16) || !Intrinsics.areEqual(mediatekaVodInfo.posters, new Posters(null, null, null))) {
            output.encodeSerializableElement(typeDescriptor, 16, PostersSerializer.INSTANCE, mediatekaVodInfo.posters);
        }
        // Links take their serializer from Links.Companion instead of a cached instance, both here
        // and when decoding.
        if (output.shouldEncodeElementDefault(typeDescriptor, 17) || !Intrinsics.areEqual(mediatekaVodInfo.links, new Links())) {
            output.encodeSerializableElement(typeDescriptor, 17, Links.Companion.serializer(), mediatekaVodInfo.links);
        }
        if (output.shouldEncodeElementDefault(typeDescriptor, 18) || !Intrinsics.areEqual(mediatekaVodInfo.trailers, EmptyList.INSTANCE)) {
            output.encodeSerializableElement(typeDescriptor, 18, (KSerializer) lazySerializers[18].getValue(), mediatekaVodInfo.trailers);
        }
        // time is compared with the clock read at this moment, so it is written unless it equals
        // that exact millisecond. It uses encodeLongElement because the field is a primitive long.
        if (output.shouldEncodeElementDefault(typeDescriptor, 19) || mediatekaVodInfo.time != System.currentTimeMillis()) {
            output.encodeLongElement(typeDescriptor, 19, mediatekaVodInfo.time);
        }
        // Closes the structure opened above; a format may rely on this call to finish the object.
        output.endStructure(typeDescriptor);
    }

    /**
     * Returns one serializer per element in descriptor index order. The format uses position n for
     * element n, so this array must stay aligned with the addElement calls.
     */
    @Override
    public KSerializer[] childSerializers() {
        Lazy[] lazySerializers = MediatekaVodInfo.serializers;
        KSerializer idSerializer = StringSerializer.INSTANCE;
        // Elements that serialize may write as null get a nullable wrapper. id, the lists at 3, 5,
        // 6 and 18, rating, title, description, posters, links and time are passed without one.
        KSerializer originalIdSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        KSerializer streamIdSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        KSerializer genresSerializer = (KSerializer) lazySerializers[3].getValue();
        KSerializer favoriteSerializer = BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE);
        KSerializer seasonsSerializer = (KSerializer) lazySerializers[5].getValue();
        KSerializer relatedSerializer = (KSerializer) lazySerializers[6].getValue();
        KSerializer ratingSerializer = RatingSerializer.INSTANCE;
        KSerializer directorsSerializer = BuiltinSerializersKt.getNullable((KSerializer) lazySerializers[8].getValue());
        KSerializer actorsSerializer = BuiltinSerializersKt.getNullable((KSerializer) lazySerializers[9].getValue());
        // One LongSerializer serves position, duration and time; the first two are wrapped as
        // nullable and time is not.
        KSerializer longSerializer = LongSerializer.INSTANCE;
        return new KSerializer[]{idSerializer, originalIdSerializer, streamIdSerializer, genresSerializer, favoriteSerializer, seasonsSerializer, relatedSerializer, ratingSerializer, directorsSerializer, actorsSerializer, BuiltinSerializersKt.getNullable(longSerializer), BuiltinSerializersKt.getNullable(longSerializer), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), MediatekaTextItemSerializer.INSTANCE, MediatekaTextItemSerializer.INSTANCE, PostersSerializer.INSTANCE, Links.Companion.serializer(), (KSerializer) lazySerializers[18].getValue(), LongSerializer.INSTANCE};
    }

    /**
     * Reads elements in whatever order decodeElementIndex reports them until it signals the end,
     * then builds MediatekaVodInfo from every collected value.
     */
    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor typeDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(typeDescriptor);
        Lazy[] lazySerializers = MediatekaVodInfo.serializers;
        // Each local keeps its null or 0 starting value when its element never arrives; only the
        // mask records which ones were read.
        long time = 0;
        String id = null;
        String originalId = null;
        String streamId = null;
        List genres = null;
        Boolean isFavorite = null;
        List seasons = null;
        List related = null;
        Rating rating = null;
        List directors = null;
        List actors = null;
        Long position = null;
        Long duration = null;
        String year = null;
        Integer ageLimit = null;
        MediatekaTextItem title = null;
        MediatekaTextItem description = null;
        Posters posters = null;
        Links linkSet = null;
        List trailers = null;
        // Bit n is set once element n has been read.
        int mask = 0;
        // running stays 1 until the end marker arrives; each continue statement returns to the
        // loop test.
        int running = 1;
        while (running != 0) {
            // The format reports element indexes, which may repeat or skip. A repeated index is
            // read again, and the earlier value is passed in as the old value.
            int index = input.decodeElementIndex(typeDescriptor);
            switch (index) {
                // -1 is the end marker; clearing running ends the loop after this pass.
                case -1:
                    running = 0;
                    continue;
                case 0:
                    // id is read non-nullably, which matches the plain StringSerializer at index 0
                    // in childSerializers.
                    id = input.decodeStringElement(typeDescriptor, 0);
                    mask |= 1;
                    continue;
                case 1:
                    originalId = (String) input.decodeNullableSerializableElement(typeDescriptor, 1, StringSerializer.INSTANCE, originalId);
                    mask |= 2;
                    continue;
                case 2:
                    streamId = (String) input.decodeNullableSerializableElement(typeDescriptor, 2, StringSerializer.INSTANCE, streamId);
                    mask |= 4;
                    continue;
                case 3:
                    // The lists at 3, 5, 6 and 18 decode non-nullably with their slot's lazy
                    // serializer, while directors and actors at 8 and 9 use the nullable path.
                    genres = (List) input.decodeSerializableElement(typeDescriptor, 3, (KSerializer) lazySerializers[3].getValue(), genres);
                    mask |= 8;
                    continue;
                case 4:
                    isFavorite = (Boolean) input.decodeNullableSerializableElement(typeDescriptor, 4, BooleanSerializer.INSTANCE, isFavorite);
                    mask |= 16;
                    continue;
                case 5:
                    seasons = (List) input.decodeSerializableElement(typeDescriptor, 5, (KSerializer) lazySerializers[5].getValue(), seasons);
                    mask |= 32;
                    continue;
                case 6:
                    related = (List) input.decodeSerializableElement(typeDescriptor, 6, (KSerializer) lazySerializers[6].getValue(), related);
                    mask |= 64;
                    continue;
                case 7:
                    rating = (Rating) input.decodeSerializableElement(typeDescriptor, 7, RatingSerializer.INSTANCE, rating);
                    mask |= 128;
                    continue;
                case 8:
                    directors = (List) input.decodeNullableSerializableElement(typeDescriptor, 8, (KSerializer) lazySerializers[8].getValue(), directors);
                    mask |= 256;
                    continue;
                case 9:
                    actors = (List) input.decodeNullableSerializableElement(typeDescriptor, 9, (KSerializer) lazySerializers[9].getValue(), actors);
                    mask |= 512;
                    continue;
                case 10:
                    position = (Long) input.decodeNullableSerializableElement(typeDescriptor, 10, LongSerializer.INSTANCE, position);
                    mask |= 1024;
                    continue;
                case 11:
                    duration = (Long) input.decodeNullableSerializableElement(typeDescriptor, 11, LongSerializer.INSTANCE, duration);
                    mask |= 2048;
                    continue;
                case 12:
                    year = (String) input.decodeNullableSerializableElement(typeDescriptor, 12, StringSerializer.INSTANCE, year);
                    mask |= 4096;
                    continue;
                case 13:
                    ageLimit = (Integer) input.decodeNullableSerializableElement(typeDescriptor, 13, IntSerializer.INSTANCE, ageLimit);
                    mask |= 8192;
                    continue;
                case 14:
                    title = (MediatekaTextItem) input.decodeSerializableElement(typeDescriptor, 14, MediatekaTextItemSerializer.INSTANCE, title);
                    mask |= 16384;
                    continue;
                case 15:
                    description = (MediatekaTextItem) input.decodeSerializableElement(typeDescriptor, 15, MediatekaTextItemSerializer.INSTANCE, description);
                    mask |= 32768;
                    continue;
                case 16:
                    posters = (Posters) input.decodeSerializableElement(typeDescriptor, 16, PostersSerializer.INSTANCE, posters);
                    mask |= 65536;
                    continue;
                case 17:
                    linkSet = (Links) input.decodeSerializableElement(typeDescriptor, 17, Links.Companion.serializer(), linkSet);
                    mask |= 131072;
                    continue;
                case 18:
                    trailers = (List) input.decodeSerializableElement(typeDescriptor, 18, (KSerializer) lazySerializers[18].getValue(), trailers);
                    mask |= 262144;
                    continue;
                case 19:
                    time = input.decodeLongElement(typeDescriptor, 19);
                    mask |= 524288;
                    continue;
                // An index outside 0 to 19 goes to DecodingErrors.reportUnknownIndex; if that
                // returns, the method gives null without calling endStructure.
                default:
                    DecodingErrors.reportUnknownIndex(index);
                    return null;
            }
        }
        input.endStructure(typeDescriptor);
        // mask is passed first. For an input holding only title and time, bits 14 and 19 give
        // 16384 + 524288 = 540672, and the other eighteen arguments keep their starting values.
        return new MediatekaVodInfo(mask, id, originalId, streamId, genres, isFavorite, seasons, related, rating, directors, actors, position, duration, year, ageLimit, title, description, posters, linkSet, trailers, time);
    }

    /**
     * Returns the descriptor instance built in the static block, shared by all calls.
     */
    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
