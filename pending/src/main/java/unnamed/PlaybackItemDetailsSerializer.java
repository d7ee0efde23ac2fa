package unnamed;

import java.util.List;

/**
 * Serializer for PlaybackItemDetails with 14 elements. The name order fixes the indices 0 to 13
 * used by b, c and a, so all four must change together.
 */
public final class PlaybackItemDetailsSerializer implements zc1 {
    public static final PlaybackItemDetailsSerializer INSTANCE;
    private static final tr3 descriptor;

    static {
        PlaybackItemDetailsSerializer playbackItemDetailsSerializer = new PlaybackItemDetailsSerializer();
        INSTANCE = playbackItemDetailsSerializer;
        // The count 14 must equal the number of names registered below and the number of cases in
        // c.
        j53 serialDescriptor = new j53("tv.evrodor.kartinatv.home.db.playback.PlaybackBlock.Item.Details", playbackItemDetailsSerializer, 14);
        serialDescriptor.l("title", true);
        serialDescriptor.l("subtitle", true);
        serialDescriptor.l("description", true);
        serialDescriptor.l("background", true);
        serialDescriptor.l("backgrounds", true);
        serialDescriptor.l("category", true);
        serialDescriptor.l("genres", true);
        serialDescriptor.l("rating", true);
        serialDescriptor.l("years", true);
        serialDescriptor.l("age_limit", true);
        serialDescriptor.l("content_id", true);
        serialDescriptor.l("type", true);
        serialDescriptor.l("position", true);
        serialDescriptor.l("duration", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final oz1[] b() {
        // The array order must match the element indices. Genres (6) uses the lazily held
        // childSerializers[6] as is. content_id (10) uses the bare string serializer, while every
        // other element is wrapped with xq4.a0.
        y02[] childSerializers = PlaybackItemDetails.childSerializers;
        q94 stringSerializer = q94.a;
        return new oz1[]{xq4.a0(stringSerializer), xq4.a0(stringSerializer), xq4.a0(stringSerializer), xq4.a0(stringSerializer), xq4.a0(BackgroundSerializer.INSTANCE), xq4.a0(stringSerializer), (oz1) childSerializers[6].getValue(), xq4.a0(RatingSerializer.INSTANCE), xq4.a0(stringSerializer), xq4.a0(stringSerializer), stringSerializer, xq4.a0(stringSerializer), xq4.a0(y62.a), xq4.a0(y62.a)};
    }

    @Override
    public final Object c(vf0 decoder) {
        tr3 typeDescriptor = descriptor;
        w50 composite = decoder.s(typeDescriptor);
        y02[] childSerializers = PlaybackItemDetails.childSerializers;
        String title = null;
        String subtitle = null;
        String description = null;
        String background = null;
        Background backgrounds = null;
        String category = null;
        List genres = null;
        BlockRating rating = null;
        String years = null;
        String ageLimit = null;
        String contentId = null;
        String type = null;
        Long position = null;
        Long duration = null;
        // Bit i is set when element i was read. Example: only title and content_id read gives 1 |
        // 1024 = 1025. The mask is passed to the constructor with the values.
        int mask = 0;
        boolean decoding = true;
        while (decoding) {
            int index = composite.e(typeDescriptor);
            switch (index) {
                // -1 means no more elements, which ends the loop.
                case -1:
                    decoding = false;
                    break;
                case 0:
                    title = (String) composite.w(typeDescriptor, 0, q94.a, title);
                    mask |= 1;
                    break;
                case 1:
                    subtitle = (String) composite.w(typeDescriptor, 1, q94.a, subtitle);
                    mask |= 2;
                    break;
                case 2:
                    description = (String) composite.w(typeDescriptor, 2, q94.a, description);
                    mask |= 4;
                    break;
                case 3:
                    background = (String) composite.w(typeDescriptor, 3, q94.a, background);
                    mask |= 8;
                    break;
                case 4:
                    backgrounds = (Background) composite.w(typeDescriptor, 4, BackgroundSerializer.INSTANCE, backgrounds);
                    mask |= 16;
                    break;
                case 5:
                    category = (String) composite.w(typeDescriptor, 5, q94.a, category);
                    mask |= 32;
                    break;
                case 6:
                    // Genres is read with p rather than w, and content_id below with j, matching
                    // the serializers listed in b.
                    genres = (List) composite.p(typeDescriptor, 6, (oz1) childSerializers[6].getValue(), genres);
                    mask |= 64;
                    break;
                case 7:
                    rating = (BlockRating) composite.w(typeDescriptor, 7, RatingSerializer.INSTANCE, rating);
                    mask |= 128;
                    break;
                case 8:
                    years = (String) composite.w(typeDescriptor, 8, q94.a, years);
                    mask |= 256;
                    break;
                case 9:
                    ageLimit = (String) composite.w(typeDescriptor, 9, q94.a, ageLimit);
                    mask |= 512;
                    break;
                case 10:
                    contentId = composite.j(typeDescriptor, 10);
                    mask |= 1024;
                    break;
                case 11:
                    type = (String) composite.w(typeDescriptor, 11, q94.a, type);
                    mask |= 2048;
                    break;
                case 12:
                    position = (Long) composite.w(typeDescriptor, 12, y62.a, position);
                    mask |= 4096;
                    break;
                case 13:
                    duration = (Long) composite.w(typeDescriptor, 13, y62.a, duration);
                    mask |= 8192;
                    break;
                // An index outside 0 to 13 is passed to rq3.e, and decoding returns null.
                default:
                    rq3.e(index);
                    return null;
            }
        }
        // The structure is closed only after every element has been consumed.
        composite.m(typeDescriptor);
        return new PlaybackItemDetails(mask, title, subtitle, description, background, backgrounds, category, genres, rating, years, ageLimit, contentId, type, position, duration);
    }

    @Override
    public final tr3 d() {
        return descriptor;
    }

    @Override
    public final void a(k94 encoder, Object value) {
        PlaybackItemDetails details = (PlaybackItemDetails) value;
        tr3 typeDescriptor = descriptor;
        k94 composite = encoder.a(typeDescriptor);
        y02[] childSerializers = PlaybackItemDetails.childSerializers;
        // Each element is written when composite.w(descriptor) is true or its value differs from
        // the skipped value. That value is null for most fields, bv0.r for genres and "" for
        // content_id.
        if (composite.w(typeDescriptor) || details.title != null) {
            composite.p(typeDescriptor, 0, q94.a, details.title);
        }
        if (composite.w(typeDescriptor) || details.subtitle != null) {
            composite.p(typeDescriptor, 1, q94.a, details.subtitle);
        }
        if (composite.w(typeDescriptor) || details.description != null) {
            composite.p(typeDescriptor, 2, q94.a, details.description);
        }
        if (composite.w(typeDescriptor) || details.background != null) {
            composite.p(typeDescriptor, 3, q94.a, details.background);
        }
        if (composite.w(typeDescriptor) || details.backgrounds != null) {
            composite.p(typeDescriptor, 4, BackgroundSerializer.INSTANCE, details.backgrounds);
        }
        if (composite.w(typeDescriptor) || details.category != null) {
            composite.p(typeDescriptor, 5, q94.a, details.category);
        }
        if (composite.w(typeDescriptor) || !fr1.c(details.genres, bv0.r)) {
            composite.q(typeDescriptor, 6, (oz1) childSerializers[6].getValue(), details.genres);
        }
        if (composite.w(typeDescriptor) || details.rating != null) {
            composite.p(typeDescriptor, 7, RatingSerializer.INSTANCE, details.rating);
        }
        if (composite.w(typeDescriptor) || details.years != null) {
            composite.p(typeDescriptor, 8, q94.a, details.years);
        }
        if (composite.w(typeDescriptor) || details.ageLimit != null) {
            composite.p(typeDescriptor, 9, q94.a, details.ageLimit);
        }
        if (composite.w(typeDescriptor) || !fr1.c(details.contentId, "")) {
            composite.u(typeDescriptor, 10, details.contentId);
        }
        if (composite.w(typeDescriptor) || details.type != null) {
            composite.p(typeDescriptor, 11, q94.a, details.type);
        }
        if (composite.w(typeDescriptor) || details.position != null) {
            composite.p(typeDescriptor, 12, y62.a, details.position);
        }
        if (composite.w(typeDescriptor) || details.duration != null) {
            composite.p(typeDescriptor, 13, y62.a, details.duration);
        }
        composite.v(typeDescriptor);
    }
}
