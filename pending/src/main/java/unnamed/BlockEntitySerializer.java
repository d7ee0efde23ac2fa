package unnamed;

import java.util.List;

public final class BlockEntitySerializer implements zc1 {

    public final static BlockEntitySerializer INSTANCE = new BlockEntitySerializer();
    private final static tr3 descriptor;

    static {
        // Descriptor with one element, "items", at index 0.
        j53 serialDescriptor = new j53("tv.evrodor.kartinatv.home.dto.BlockEntity", INSTANCE, 1);
        serialDescriptor.l("items", true);
        descriptor = serialDescriptor;
    }

    @Override
    public oz1[] b() {
        return new oz1[]{(oz1) BlockEntity.childSerializers[0].getValue()};
    }

    @Override
    public void a(k94 encoder, Object object) {
        BlockEntity _this = (BlockEntity) object;
        _this.getClass();
        tr3 serialDesc = descriptor;
        k94 output = encoder.a(serialDesc);
        List session = _this.items;
        y02[] serializers = BlockEntity.childSerializers;
        // Items are written only when they differ from the default empty list
        if (output.w(serialDesc) || !fr1.c(session, bv0.r)) {
            output.q(serialDesc, 0, (oz1) serializers[0].getValue(), session);
        }
        output.v(serialDesc);
    }

    @Override
    public Object c(vf0 decoder) {
        w50 input = decoder.s(descriptor);
        y02[] serializers = BlockEntity.childSerializers;
        // The loop reads until index -1. Index 0 reads items and sets bit 0 of the mask; any other
        // index goes to rq3.e and returns null.
        int number = 1;
        List session = null;
        int type = 0;
        while (number != 0) {
            int id = input.e(descriptor);
            if (id == -1) {
                number = 0;
            } else if (id == 0) {
                session = (List) input.p(descriptor, 0, (oz1) serializers[0].getValue(), session);
                // Bit 0 tells BlockEntity that items were present. Otherwise session stays null
                // and the mask stays 0.
                type |= 1;
            } else {
                rq3.e(id);
                return null;
            }
        }
        input.m(descriptor);
        return new BlockEntity(type, session);
    }

    @Override
    public tr3 d() {
        return descriptor;
    }
}
