package unnamed;

import java.util.List;

public final class StartVodSerializer implements zc1 {
    public static final StartVodSerializer INSTANCE = new StartVodSerializer();
    private static final tr3 descriptor;

    static {
        j53 builder = new j53("tv.evrodor.kartinatv.vod.start.dto.StartVod", INSTANCE, 3);
        // Element order fixes the indexes used in a, b and c: 0 items, 1 alias, 2 title; the 3
        // passed above is the element count.
        builder.l("items", true);
        builder.l("alias", true);
        builder.l("title", true);
        descriptor = builder;
    }

    @Override
    public final void a(k94 encoder, Object value) {
        StartVod startVod = (StartVod) value;
        String title = startVod.title;
        String alias = startVod.alias;
        List items = startVod.items;
        tr3 descriptor = StartVodSerializer.descriptor;
        k94 output = encoder.a(descriptor);
        y02[] serializers = StartVod.childSerializers;
        // Each field is written only when forced or when it differs from its default
        if (output.w(descriptor) || !fr1.c(items, bv0.r)) {
            output.q(descriptor, 0, (oz1) serializers[0].getValue(), items);
        }
        if (output.w(descriptor) || !fr1.c(alias, "")) {
            output.u(descriptor, 1, alias);
        }
        if (output.w(descriptor) || !fr1.c(title, "")) {
            output.u(descriptor, 2, title);
        }
        output.v(descriptor);
    }

    @Override
    public final oz1[] b() {
        y02[] serializers = StartVod.childSerializers;
        // Entries must stay in element-index order, because the serializer at position n is used
        // for element n.
        Object[] children = new oz1[3];
        children[0] = serializers[0].getValue();
        q94 stringSerializer = q94.a;
        children[1] = stringSerializer;
        children[2] = stringSerializer;
        return (oz1[]) children;
    }

    @Override
    public final Object c(vf0 decoder) {
        tr3 descriptor = StartVodSerializer.descriptor;
        w50 input = decoder.s(descriptor);
        y02[] serializers = StartVod.childSerializers;
        int running = 1;
        int mask = 0;
        List items = null;
        String alias = null;
        String title = null;
        while (running != 0) {
            int element = input.e(descriptor);
            if (element != -1) {
                if (element != 0) {
                    if (element != 1) {
                        if (element == 2) {
                            title = input.j(descriptor, 2);
                            // Mask bits record which fields were read: 1 items, 2 alias, 4 title.
                            // For example, reading items and title gives 1 | 4 = 5.
                            mask |= 4;
                            continue;
                        }
                        // An index outside 0..2 goes to rq3.e, and decoding returns null.
                        rq3.e(element);
                        return null;
                    }
                    alias = input.j(descriptor, 1);
                    mask |= 2;
                    continue;
                }
                items = (List) input.p(descriptor, 0, (oz1) serializers[0].getValue(), items);
                mask |= 1;
                continue;
            }
            running = 0;
        }
        input.m(descriptor);
        // The constructor takes alias, title, items, which is not the element-index order.
        return new StartVod(mask, alias, title, items);
    }

    @Override
    public final tr3 d() {
        return descriptor;
    }
}
