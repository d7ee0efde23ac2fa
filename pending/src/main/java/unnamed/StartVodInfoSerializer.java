/*
 * Converts StartVodInfo objects to and from encoded form through a descriptor of 19 named
 * properties. The order of those names fixes the index each property uses in a, b and c. Encoding
 * writes the properties in index order. Decoding loops until it gets -1, storing each property
 * read and setting bit 1 << index in a mask, then builds StartVodInfo from the mask and all
 * values. A property's position must therefore match across the descriptor, a, b and c.
 */
package unnamed;

import java.util.List;

public final class StartVodInfoSerializer implements zc1 {
    public static final StartVodInfoSerializer instance = new StartVodInfoSerializer();
    private static final TypeDescriptor descriptor;

    static {
        // The serial name, the count 19 and the 19 names added below go together; each name's
        // position, from 0 for "_id" to 18 for "vertical", is its index everywhere else in this
        // class.
        j53 pluginGeneratedSerialDescriptor = new j53("tv.evrodor.kartinatv.vod.start.dto.StartVodInfo", instance, 19);
        pluginGeneratedSerialDescriptor.l("_id", true);
        pluginGeneratedSerialDescriptor.l("uid", true);
        pluginGeneratedSerialDescriptor.l("title", true);
        pluginGeneratedSerialDescriptor.l("additional_content", true);
        pluginGeneratedSerialDescriptor.l("duration", true);
        pluginGeneratedSerialDescriptor.l("cast", true);
        pluginGeneratedSerialDescriptor.l("directors", true);
        pluginGeneratedSerialDescriptor.l("year", true);
        pluginGeneratedSerialDescriptor.l("description", true);
        pluginGeneratedSerialDescriptor.l("genres", true);
        pluginGeneratedSerialDescriptor.l("start_release_date", true);
        pluginGeneratedSerialDescriptor.l("items", true);
        pluginGeneratedSerialDescriptor.l("playback_options", true);
        pluginGeneratedSerialDescriptor.l("rating_age", true);
        pluginGeneratedSerialDescriptor.l("rating_imdb", true);
        pluginGeneratedSerialDescriptor.l("rating_kp", true);
        pluginGeneratedSerialDescriptor.l("background", true);
        pluginGeneratedSerialDescriptor.l("horizontal", true);
        pluginGeneratedSerialDescriptor.l("vertical", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void a(k94 encoder, Object obj) {
        StartVodInfo self = (StartVodInfo) obj;
        // getClass() throws NullPointerException for a null value before anything is written.
        self.getClass();

        k94 d = encoder.a(descriptor);
        // Entries 3, 5, 6, 9 and 11 come from StartVodInfo.childSerializers through getValue;
        // those are the list-typed properties.
        KSerializer2[] serializers = StartVodInfo.childSerializers;
        // Properties still holding their default value are skipped unless the format asks for defaults.
        if (d.w(descriptor) || !fr1.c(self.id, "")) {
            d.p(descriptor, 0, q94.a, self.id);
        }
        if (d.w(descriptor) || !fr1.c(self.uid, "")) {
            // The plain-string properties 1, 2, 8 and 12 use u here, j in c and an unwrapped q94.a
            // in b, so all three must change together.
            d.u(descriptor, 1, self.uid);
        }
        if (d.w(descriptor) || !fr1.c(self.title, "")) {
            d.u(descriptor, 2, self.title);
        }
        if (d.w(descriptor) || self.additionalContent != null) {
            d.p(descriptor, 3, (oz1) serializers[3].getValue(), self.additionalContent);
        }
        if (d.w(descriptor) || self.duration != null) {
            d.p(descriptor, 4, y62.a, self.duration);
        }
        if (d.w(descriptor) || self.cast != null) {
            d.p(descriptor, 5, (oz1) serializers[5].getValue(), self.cast);
        }
        if (d.w(descriptor) || self.directors != null) {
            d.p(descriptor, 6, (oz1) serializers[6].getValue(), self.directors);
        }
        if (d.w(descriptor) || self.year != null) {
            d.p(descriptor, 7, xq1.a, self.year);
        }
        if (d.w(descriptor) || !fr1.c(self.description, "")) {
            d.u(descriptor, 8, self.description);
        }
        if (d.w(descriptor) || !fr1.c(self.genres, bv0.r)) {
            // Lists 9 and 11 are the only properties compared with bv0.r, and they go through q
            // here, matching p in c and their unwrapped serializers in b.
            d.q(descriptor, 9, (oz1) serializers[9].getValue(), self.genres);
        }
        if (d.w(descriptor) || !fr1.c(self.startReleaseDate, "")) {
            d.p(descriptor, 10, q94.a, self.startReleaseDate);
        }
        if (d.w(descriptor) || !fr1.c(self.items, bv0.r)) {
            d.q(descriptor, 11, (oz1) serializers[11].getValue(), self.items);
        }
        if (d.w(descriptor) || !fr1.c(self.playbackOptions, "")) {
            d.u(descriptor, 12, self.playbackOptions);
        }
        if (d.w(descriptor) || self.ratingAge != null) {
            d.p(descriptor, 13, q94.a, self.ratingAge);
        }
        if (d.w(descriptor) || self.ratingImdb != null) {
            d.p(descriptor, 14, o51.a, self.ratingImdb);
        }
        if (d.w(descriptor) || self.ratingKp != null) {
            d.p(descriptor, 15, o51.a, self.ratingKp);
        }
        if (d.w(descriptor) || self.background != null) {
            // The three images at indexes 16 to 18 share VodImageSerializer.instance.
            d.p(descriptor, 16, VodImageSerializer.instance, self.background);
        }
        if (d.w(descriptor) || self.horizontal != null) {
            d.p(descriptor, 17, VodImageSerializer.instance, self.horizontal);
        }
        if (d.w(descriptor) || self.vertical != null) {
            d.p(descriptor, 18, VodImageSerializer.instance, self.vertical);
        }
        d.v(descriptor);
    }

    @Override
    public final oz1[] b() {
        KSerializer2[] kSerializer2Arr = StartVodInfo.childSerializers;

        // Position n holds the serializer for index n; only indexes 1, 2, 8, 9, 11 and 12 are not
        // wrapped by ImageLoader.nullable.
        return new oz1[]{ImageLoader.nullable(q94.a), q94.a, q94.a, ImageLoader.nullable((oz1) kSerializer2Arr[3].getValue()), ImageLoader.nullable(y62.a), ImageLoader.nullable((oz1) kSerializer2Arr[5].getValue()), ImageLoader.nullable((oz1) kSerializer2Arr[6].getValue()), ImageLoader.nullable(xq1.a), q94.a, (oz1) kSerializer2Arr[9].getValue(), ImageLoader.nullable(q94.a), (oz1) kSerializer2Arr[11].getValue(), q94.a, ImageLoader.nullable(q94.a), ImageLoader.nullable(o51.a), ImageLoader.nullable(o51.a), ImageLoader.nullable(VodImageSerializer.instance), ImageLoader.nullable(VodImageSerializer.instance), ImageLoader.nullable(VodImageSerializer.instance)};
    }

    @Override
    public final Object c(vf0 decoder) {
        TypeDescriptor descriptor2 = descriptor;
        w50 d = decoder.s(descriptor2);
        KSerializer2[] kSerializer2Arr = StartVodInfo.childSerializers;

        // Every value starts as null, so a property the decoder never yields reaches the
        // constructor as null with its mask bit clear.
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
        // i collects one bit per index seen, where bit n is 1 << n; reading only _id, title and
        // year gives 1 + 4 + 128 = 133.
        int i = 0;
        while (z) {
            int e = d.e(descriptor2);
            switch (e) {
                // -1 ends the loop; any other index decodes one property into its local variable.
                case -1:
                    z = false;
                    break;
                case 0:
                    i |= 1;
                    // Each call also receives the local's current value, which is non-null only if
                    // this index was already read.
                    str = (String) d.w(descriptor2, 0, q94.a, str);
                    break;
                case 1:
                    // Indexes 1, 2, 8 and 12 are read with j and take no serializer or previous
                    // value.
                    str2 = d.j(descriptor2, 1);
                    i |= 2;
                    break;
                case 2:
                    str3 = d.j(descriptor2, 2);
                    i |= 4;
                    break;
                case 3:
                    list = (List) d.w(descriptor2, 3, (oz1) kSerializer2Arr[3].getValue(), list);
                    i |= 8;
                    break;
                case 4:
                    l = (Long) d.w(descriptor2, 4, y62.a, l);
                    i |= 16;
                    break;
                case 5:
                    list2 = (List) d.w(descriptor2, 5, (oz1) kSerializer2Arr[5].getValue(), list2);
                    i |= 32;
                    break;
                case 6:
                    list3 = (List) d.w(descriptor2, 6, (oz1) kSerializer2Arr[6].getValue(), list3);
                    i |= 64;
                    break;
                case 7:
                    num = (Integer) d.w(descriptor2, 7, xq1.a, num);
                    i |= 128;
                    break;
                case 8:
                    str4 = d.j(descriptor2, 8);
                    i |= 256;
                    break;
                case 9:
                    // Lists 9 and 11 use p here, where the nullable properties use w, matching
                    // their unwrapped serializers in b.
                    list4 = (List) d.p(descriptor2, 9, (oz1) kSerializer2Arr[9].getValue(), list4);
                    i |= 512;
                    break;
                case 10:
                    str5 = (String) d.w(descriptor2, 10, q94.a, str5);
                    i |= 1024;
                    break;
                case 11:
                    list5 = (List) d.p(descriptor2, 11, (oz1) kSerializer2Arr[11].getValue(), list5);
                    i |= 2048;
                    break;
                case 12:
                    str6 = d.j(descriptor2, 12);
                    i |= 4096;
                    break;
                case 13:
                    str7 = (String) d.w(descriptor2, 13, q94.a, str7);
                    i |= 8192;
                    break;
                case 14:
                    f = (Float) d.w(descriptor2, 14, o51.a, f);
                    i |= 16384;
                    break;
                case 15:
                    f2 = (Float) d.w(descriptor2, 15, o51.a, f2);
                    i |= 32768;
                    break;
                case 16:
                    background = (VodImage) d.w(descriptor2, 16, VodImageSerializer.instance, background);
                    i |= 65536;
                    break;
                case 17:
                    horizontal = (VodImage) d.w(descriptor2, 17, VodImageSerializer.instance, horizontal);
                    i |= 131072;
                    break;
                case 18:
                    vertical = (VodImage) d.w(descriptor2, 18, VodImageSerializer.instance, vertical);
                    i |= 262144;
                    break;
                // An index outside 0 to 18 goes to ThrowHelper.throwUnknownFieldIndex, and null is
                // returned only if that call returns.
                default:
                    ThrowHelper.throwUnknownFieldIndex(e);
                    return null;
            }
        }
        d.m(descriptor2);
        // The arguments are the mask followed by the 19 values in index order.
        return new StartVodInfo(i, str, str2, str3, list, l, list2, list3, num, str4, list4, str5, list5, str6, str7, f, f2, background, horizontal, vertical);
    }

    @Override
    public final TypeDescriptor d() {
        return descriptor;
    }
}
