package unnamed;

/**
 * Serializer for Teleteka, whose single element is the boolean value.
 */
public final class TeletekaSerializer implements zc1 {
    public static final TeletekaSerializer INSTANCE;
    private static final tr3 descriptor;

    static {
        TeletekaSerializer instance = new TeletekaSerializer();
        INSTANCE = instance;
        j53 serialDescriptor = new j53("tv.evrodor.kartinatv.account.dto.settings.Teleteka", instance, 1);
        serialDescriptor.l("value", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final oz1[] b() {
        return new oz1[]{is.a};
    }

    @Override
    public final Object c(vf0 decoder) {
        int reading = 1;
        tr3 desc = descriptor;
        w50 composite = decoder.s(desc);
        // seen records whether value was read and goes to the constructor alongside it.
        int seen = 0;
        boolean value = false;
        while (reading != 0) {
            int index = composite.e(desc);
            // -1 marks the end of the elements.
            if (index == -1) {
                reading = 0;
                continue;
            }

            // Only element 0 ("value") is known
            if (index != 0) {
                rq3.e(index);
                return null;
            }

            value = composite.x(desc, 0);
            seen = 1;
        }

        composite.m(desc);
        // If value never appeared, it stays false and seen stays 0.
        return new Teleteka(seen, value);
    }

    @Override
    public final tr3 d() {
        return descriptor;
    }

    @Override
    public final void a(k94 encoder, Object obj) {
        Teleteka teleteka = (Teleteka) obj;
        boolean value = teleteka.value;
        tr3 desc = descriptor;
        k94 composite = encoder.a(desc);
        // The default is true, so a false value is always written
        if (composite.w(desc) || !value) {
            composite.c(desc, 0, value);
        }

        composite.v(desc);
    }
}
