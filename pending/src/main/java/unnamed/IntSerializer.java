package unnamed;

/**
 * Stateless serializer for int values; share the single INSTANCE.
 */
public final class IntSerializer implements oz1 {
    public static final IntSerializer INSTANCE = new IntSerializer();
    public static final o73 DESCRIPTOR = new o73("kotlin.Int", n73.B);

    @Override
    public final void a(k94 encoder, Object obj) {
        // Any Number is accepted and narrowed with intValue, so a Long beyond int range wraps
        // around.
        encoder.k(((Number) obj).intValue());
    }

    @Override
    public final Object c(vf0 decoder) {
        return Integer.valueOf(decoder.k());
    }

    @Override
    public final tr3 d() {
        return DESCRIPTOR;
    }
}
