package unnamed;

import java.util.List;

/**
 * Serializer for RadioEntity with one optional element, "data", which holds the channels list.
 */
public final class RadioEntitySerializer implements zc1 {

    public static final RadioEntitySerializer INSTANCE = new RadioEntitySerializer();
    private static final TypeDescriptor descriptor;

    @Override
    public final void a(k94 encoder, Object obj) {
        RadioEntity radioEntity = (RadioEntity) obj;
        radioEntity.getClass();
        List list = radioEntity.channels;
        TypeDescriptor descriptor2 = descriptor;
        k94 s = encoder.a(descriptor2);
        KSerializer2[] kSerializer2Arr = RadioEntity.SERIALIZERS;
        // "data" is written when the encoder asks for defaults or when the list differs from
        // bv0.r. Otherwise it is left out.
        if (s.w(descriptor2) || !Objects2.areEqual(list, bv0.r)) {
            s.q(descriptor2, 0, (oz1) kSerializer2Arr[0].getValue(), list);
        }
        s.v(descriptor2);
    }

    static {
        j53 serialDescriptor = new j53("tv.evrodor.kartinatv.radio.dto.RadioEntity", INSTANCE, 1);
        // true marks the element optional, so input without "data" still decodes.
        serialDescriptor.l("data", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final oz1[] b() {
        return new oz1[]{(oz1) RadioEntity.SERIALIZERS[0].getValue()};
    }

    @Override
    public final Object c(vf0 decoder) {
        TypeDescriptor descriptor2 = descriptor;
        w50 compositeDecoderS = decoder.s(descriptor2);
        KSerializer2[] kSerializer2Arr = RadioEntity.SERIALIZERS;
        List list = null;
        boolean zKeepGoing = true;

        int iDecodeElementIndex;

        // Bit 0 of i is set once "data" has been read. The mask goes to the constructor along with
        // the list.
        int i = 0;
        while (zKeepGoing) {
            iDecodeElementIndex = compositeDecoderS.e(descriptor2);
            if (iDecodeElementIndex != -1) {
                if (iDecodeElementIndex == 0) {
                    // The previous value is passed in, so a repeated "data" element is decoded
                    // against it.
                    list = (List) compositeDecoderS.p(descriptor2, 0, (oz1) kSerializer2Arr[0].getValue(), list);
                    i = 1;
                } else {
                    // Only index 0 and the end marker -1 are valid. Any other index aborts
                    // decoding.
                    ThrowHelper.throwUnknownFieldIndex(iDecodeElementIndex);
                    return null;
                }
            } else {
                zKeepGoing = false;
            }
        }
        compositeDecoderS.m(descriptor2);
        return new RadioEntity(i, list);
    }

    @Override
    public final TypeDescriptor d() {
        return descriptor;
    }
}
