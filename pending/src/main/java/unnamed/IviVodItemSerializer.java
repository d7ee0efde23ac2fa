/*
 * Converts IviVodItem objects to and from a structured format through one shared descriptor of 23
 * named elements. The static block fixes each element's name and position. a() writes an item's
 * fields by those positions, and c() reads positions back until the input signals the end,
 * recording which ones it saw. b() lists the value serializer for each position, and d() exposes
 * the descriptor. Every method indexes elements by the same literal numbers, and the list-typed
 * elements take their serializers from IviVodItem.lazySerializers at the matching index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class IviVodItemSerializer implements zc1 {
    /**
     * Shared instance, also handed to the descriptor while the static block runs; being declared
     * before that block, it is already set when the block uses it.
     */
    public static final IviVodItemSerializer INSTANCE = new IviVodItemSerializer();
    private static final tr3 descriptor;

    static {
        // The 23 matches the number of l() calls below, and registration order gives each name its
        // index: id is 0 and fakeSeasons is 22. a(), b() and c() rely on exactly these numbers, so
        // reordering or inserting a name would misalign them.
        j53 pluginDescriptor = new j53("tv.evrodor.kartinatv.vod.ivi.dto.IviVodItem", INSTANCE, 23);
        pluginDescriptor.l("id", true);
        pluginDescriptor.l("title", true);
        pluginDescriptor.l("year", true);
        pluginDescriptor.l("years", true);
        pluginDescriptor.l("kind", true);
        pluginDescriptor.l("episode_count", true);
        pluginDescriptor.l("synopsis", true);
        pluginDescriptor.l("imdb_rating", true);
        pluginDescriptor.l("kp_rating", true);
        pluginDescriptor.l("restrict", true);
        pluginDescriptor.l("genres", true);
        pluginDescriptor.l("seasons", true);
        pluginDescriptor.l("background", true);
        pluginDescriptor.l("posters", true);
        pluginDescriptor.l("thumbs", true);
        pluginDescriptor.l("localizations", true);
        pluginDescriptor.l("additional_data", true);
        pluginDescriptor.l("genre", true);
        pluginDescriptor.l("promo_images", true);
        pluginDescriptor.l("season", true);
        pluginDescriptor.l("episode", true);
        pluginDescriptor.l("watch_time", true);
        pluginDescriptor.l("fakeSeasons", true);
        descriptor = pluginDescriptor;
    }

    /**
     * Writes one item as a structure, with each element at its descriptor index. By default an
     * element is skipped under these rules: references when null, ints when 0, fakeSeasons when
     * false, strings when equal to "" or, for the two ratings, "0.0", and the remaining lists when
     * equal to an empty list.
     */
    @Override
    public final void a(k94 encoder, Object value) {
        IviVodItem item = (IviVodItem) value;
        // Throws NullPointerException here if value is null, before any output is started.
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
        tr3 descriptor = IviVodItemSerializer.descriptor;
        // Every element write goes through the returned output, which v() closes after the last
        // element.
        k94 output = encoder.a(descriptor);
        // Lazily resolved serializers for the list-typed elements; only the slots at indices 3,
        // 10, 11 and 13 to 18 are read here.
        y02[] lazySerializers = IviVodItem.lazySerializers;
        // Elements equal to their defaults are skipped unless the format asks for all of them.
        if (output.w(descriptor) || !fr1.c(id, "")) {
            output.u(descriptor, 0, id);
        }
        if (output.w(descriptor) || !fr1.c(title, "")) {
            output.p(descriptor, 1, q94.a, title);
        }
        if (output.w(descriptor) || year != 0) {
            output.l(2, year, descriptor);
        }
        // Queried once into encodeAll for years, while the other checks call w() again each time;
        // both forms make the same call on the same descriptor.
        boolean encodeAll = output.w(descriptor);
        // Shared empty-list value that years, genres and localizations are compared with; seasons
        // and genre are compared with a fresh empty ArrayList instead.
        bv0 emptyList = bv0.r;
        if (encodeAll || !fr1.c(years, emptyList)) {
            output.q(descriptor, 3, (oz1) lazySerializers[3].getValue(), years);
        }
        if (output.w(descriptor) || kind != 0) {
            output.l(4, kind, descriptor);
        }
        if (output.w(descriptor) || episodeCount != 0) {
            output.l(5, episodeCount, descriptor);
        }
        if (output.w(descriptor) || !fr1.c(synopsis, "")) {
            output.p(descriptor, 6, q94.a, synopsis);
        }
        // The ratings default to the string "0.0", so an item rated "0.0" omits the element, while
        // one with an empty rating still writes it.
        if (output.w(descriptor) || !fr1.c(imdbRating, "0.0")) {
            output.p(descriptor, 7, q94.a, imdbRating);
        }
        if (output.w(descriptor) || !fr1.c(kpRating, "0.0")) {
            output.p(descriptor, 8, q94.a, kpRating);
        }
        if (output.w(descriptor) || !fr1.c(restrict, "")) {
            output.p(descriptor, 9, q94.a, restrict);
        }
        if (output.w(descriptor) || !fr1.c(genres, emptyList)) {
            output.q(descriptor, 10, (oz1) lazySerializers[10].getValue(), genres);
        }
        if (output.w(descriptor) || !fr1.c(seasons, new ArrayList<>())) {
            output.q(descriptor, 11, (oz1) lazySerializers[11].getValue(), seasons);
        }
        // Unlike the list elements compared above, background, posters, thumbs, additional_data
        // and promo_images are skipped only when null, so an empty posters list is still written.
        if (output.w(descriptor) || background != null) {
            output.p(descriptor, 12, MediaImageSerializer.INSTANCE, background);
        }
        if (output.w(descriptor) || posters != null) {
            output.p(descriptor, 13, (oz1) lazySerializers[13].getValue(), posters);
        }
        if (output.w(descriptor) || thumbs != null) {
            output.p(descriptor, 14, (oz1) lazySerializers[14].getValue(), thumbs);
        }
        if (output.w(descriptor) || !fr1.c(localizations, emptyList)) {
            output.q(descriptor, 15, (oz1) lazySerializers[15].getValue(), localizations);
        }
        if (output.w(descriptor) || additionalData != null) {
            output.p(descriptor, 16, (oz1) lazySerializers[16].getValue(), additionalData);
        }
        if (output.w(descriptor) || !fr1.c(genre, new ArrayList<>())) {
            output.q(descriptor, 17, (oz1) lazySerializers[17].getValue(), genre);
        }
        if (output.w(descriptor) || promoImages != null) {
            output.p(descriptor, 18, (oz1) lazySerializers[18].getValue(), promoImages);
        }
        if (output.w(descriptor) || season != null) {
            output.p(descriptor, 19, xq1.a, season);
        }
        if (output.w(descriptor) || episode != null) {
            output.p(descriptor, 20, xq1.a, episode);
        }
        if (output.w(descriptor) || watchTime != null) {
            output.p(descriptor, 21, y62.a, watchTime);
        }
        // fakeSeasons is written only when true unless all elements are requested, which makes
        // false its default.
        if (output.w(descriptor) || fakeSeasons) {
            output.c(descriptor, 22, fakeSeasons);
        }
        output.v(descriptor);
    }

    /**
     * Returns the value serializer for each of the 23 indices, in descriptor order. The entries
     * passed through xq4.a0 are exactly the elements that a() writes with p() and c() reads with
     * w(). The unwrapped ones are handled by q(), the int calls, u() or the boolean call.
     */
    @Override
    public final oz1[] b() {
        y02[] lazySerializers = IviVodItem.lazySerializers;
        Object[] serializers = new oz1[23];
        q94 stringSerializer = q94.a;
        serializers[0] = stringSerializer;
        serializers[1] = xq4.a0(stringSerializer);
        xq1 intSerializer = xq1.a;
        serializers[2] = intSerializer;
        serializers[3] = lazySerializers[3].getValue();
        serializers[4] = intSerializer;
        serializers[5] = intSerializer;
        serializers[6] = xq4.a0(stringSerializer);
        serializers[7] = xq4.a0(stringSerializer);
        serializers[8] = xq4.a0(stringSerializer);
        serializers[9] = xq4.a0(stringSerializer);
        serializers[10] = lazySerializers[10].getValue();
        serializers[11] = lazySerializers[11].getValue();
        serializers[12] = xq4.a0(MediaImageSerializer.INSTANCE);
        serializers[13] = xq4.a0((oz1) lazySerializers[13].getValue());
        serializers[14] = xq4.a0((oz1) lazySerializers[14].getValue());
        serializers[15] = lazySerializers[15].getValue();
        serializers[16] = xq4.a0((oz1) lazySerializers[16].getValue());
        serializers[17] = lazySerializers[17].getValue();
        serializers[18] = xq4.a0((oz1) lazySerializers[18].getValue());
        serializers[19] = xq4.a0(intSerializer);
        serializers[20] = xq4.a0(intSerializer);
        serializers[21] = xq4.a0(y62.a);
        // Index 22 takes is.a, the only serializer here for the boolean fakeSeasons.
        serializers[22] = is.a;
        return (oz1[]) serializers;
    }

    /**
     * Reads one item by asking the decoder for the next element index, reading that element into
     * its local and setting bit 1 << index in flags, until the index is -1. Elements may arrive in
     * any order, and any element not read keeps its local's initial null, 0 or false. For example,
     * input holding only id and year sets flags to 1 | 4 = 5.
     */
    @Override
    public final Object c(vf0 decoder) {
        tr3 descriptor = IviVodItemSerializer.descriptor;
        // Opens the structure; m() closes it after the loop, before the item is built.
        w50 composite = decoder.s(descriptor);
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
            int index = composite.e(descriptor);
            int bit;
            switch (index) {
                case -1:
                    reading = 0;
                    continue;
                case 0:
                    id = composite.j(descriptor, 0);
                    flags |= 1;
                    continue;
                case 1:
                    // Passes the title read so far as the last argument, so a repeated element is
                    // handed its earlier value; the other w() and p() reads do the same.
                    title = (String) composite.w(descriptor, 1, q94.a, title);
                    flags |= 2;
                    continue;
                case 2:
                    year = composite.q(descriptor, 2);
                    flags |= 4;
                    continue;
                case 3:
                    years = (List) composite.p(descriptor, 3, (oz1) lazySerializers[3].getValue(), years);
                    flags |= 8;
                    continue;
                case 4:
                    kind = composite.q(descriptor, 4);
                    flags |= 0x10;
                    continue;
                case 5:
                    episodeCount = composite.q(descriptor, 5);
                    flags |= 0x20;
                    continue;
                case 6:
                    synopsis = (String) composite.w(descriptor, 6, q94.a, synopsis);
                    flags |= 0x40;
                    continue;
                case 7:
                    imdbRating = (String) composite.w(descriptor, 7, q94.a, imdbRating);
                    flags |= 0x80;
                    continue;
                case 8:
                    kpRating = (String) composite.w(descriptor, 8, q94.a, kpRating);
                    flags |= 0x100;
                    continue;
                case 9:
                    restrict = (String) composite.w(descriptor, 9, q94.a, restrict);
                    flags |= 0x200;
                    continue;
                case 10:
                    genres = (List) composite.p(descriptor, 10, (oz1) lazySerializers[10].getValue(), genres);
                    flags |= 0x400;
                    continue;
                case 11:
                    seasons = (ArrayList) composite.p(descriptor, 11, (oz1) lazySerializers[11].getValue(), seasons);
                    flags |= 0x800;
                    continue;
                case 12:
                    background = (MediaImage) composite.w(descriptor, 12, MediaImageSerializer.INSTANCE, background);
                    flags |= 0x1000;
                    continue;
                case 13:
                    posters = (List) composite.w(descriptor, 13, (oz1) lazySerializers[13].getValue(), posters);
                    flags |= 0x2000;
                    continue;
                case 14:
                    thumbs = (List) composite.w(descriptor, 14, (oz1) lazySerializers[14].getValue(), thumbs);
                    flags |= 0x4000;
                    continue;
                case 15:
                    localizations = (List) composite.p(descriptor, 15, (oz1) lazySerializers[15].getValue(), localizations);
                    // Indices 15 to 21 set their bit through the shared statement after the switch
                    // instead of inline. 32768 is 1 << 15, and each later case doubles it, up to
                    // 2097152 for index 21.
                    bit = 32768;
                    break;
                case 16:
                    additionalData = (List) composite.w(descriptor, 16, (oz1) lazySerializers[16].getValue(), additionalData);
                    bit = 65536;
                    break;
                case 17:
                    genreList = (ArrayList) composite.p(descriptor, 17, (oz1) lazySerializers[17].getValue(), genreList);
                    bit = 131072;
                    break;
                case 18:
                    promoImages = (ArrayList) composite.w(descriptor, 18, (oz1) lazySerializers[18].getValue(), promoImages);
                    bit = 262144;
                    break;
                case 19:
                    season = (Integer) composite.w(descriptor, 19, xq1.a, season);
                    bit = 524288;
                    break;
                case 20:
                    episode = (Integer) composite.w(descriptor, 20, xq1.a, episode);
                    bit = 1048576;
                    break;
                case 21:
                    watchTime = (Long) composite.w(descriptor, 21, y62.a, watchTime);
                    bit = 2097152;
                    break;
                case 22:
                    fakeSeasons = composite.x(descriptor, 22);
                    // 0x400000 is 1 << 22, the highest bit used, so flags never reaches the sign
                    // bit.
                    flags |= 0x400000;
                    continue;
                default:
                    // An index outside -1..22 goes to ThrowHelper.throwUnknownFieldIndex, and the
                    // null return is reached only if that call returns.
                    ThrowHelper.throwUnknownFieldIndex(index);
                    return null;
            }
            flags |= bit;
        }
        composite.m(descriptor);
        // The presence mask goes first, so the constructor gets the record of which elements were
        // read along with the raw values; locals for absent elements are still null, 0 or false
        // here. genreList carries the genre element, index 17.
        return new IviVodItem(flags, id, title, year, years, kind, episodeCount, synopsis, imdbRating, kpRating, restrict, genres, seasons, background, posters, thumbs, localizations, additionalData, genreList, promoImages, season, episode, watchTime, fakeSeasons);
    }

    @Override
    public final tr3 d() {
        // Same instance that the static block builds, shared by every call for both encoding and
        // decoding.
        return descriptor;
    }
}
