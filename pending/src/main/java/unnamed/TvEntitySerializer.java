package unnamed;

import java.util.List;

public final class TvEntitySerializer implements zc1 {

    public static final TvEntitySerializer instance = new TvEntitySerializer();

    private static final tr3 descriptor;

    static {
        // The descriptor has one element, "groups", at index 0, and marks it optional with true.
        j53 serialDescriptor = new j53("tv.evrodor.kartinatv.tv.dto.TVEntity", instance, 1);
        serialDescriptor.l("groups", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final void a(k94 encoder, Object obj) {
        TvEntity tvEntity = (TvEntity) obj;
        List list = tvEntity.groups;
        tr3 serialDesc = d();
        k94 compositeEncoder = encoder.a(serialDesc);
        y02[] kSerializerArr = TvEntity.lazySerializers;
        // Writing this element is conditional, so decoding must accept its absence. In that case
        // presentFields stays 0 and the list stays null.
        if (compositeEncoder.w(serialDesc) || !fr1.c(list, bv0.r)) {
            compositeEncoder.q(serialDesc, 0, (oz1) kSerializerArr[0].getValue(), list);
        }
        compositeEncoder.v(serialDesc);
    }

    @Override
    public final Object c(vf0 decoder) {
        tr3 serialDesc = d();
        w50 compositeCode = decoder.s(serialDesc);
        y02[] kSerializerArr = TvEntity.lazySerializers;
        List list = null;
        boolean continueReading = true;
        // Bit mask of decoded fields. Bit 0 is set once groups has been read.
        int presentFields = 0;
        while (continueReading) {
            int index = compositeCode.e(serialDesc);
            // Index -1 ends the loop. Any index other than 0 goes to rq3.e, and the method returns
            // null without calling m.
            if (index == -1) {
                continueReading = false;
            } else if (index == 0) {
                list = (List) compositeCode.p(serialDesc, 0, (oz1) kSerializerArr[0].getValue(), list);
                presentFields = 1;
            } else {
                rq3.e(index);
                return null;
            }
        }
        // m is called only after the loop ends on index -1.
        compositeCode.m(serialDesc);
        return new TvEntity(presentFields, list);
    }

    @Override
    public final oz1[] b() {
        y02[] kSerializerArr = TvEntity.lazySerializers;
        return new oz1[]{
                (oz1) kSerializerArr[
                        0].getValue()
        };
    }

    @Override
    public final tr3 d() {
        return descriptor;
    }
}
