package unnamed;

/**
 * Serializer for kotlin.Boolean. Encoding unboxes the value, so null throws NullPointerException.
 */
public final class BooleanSerializer implements oz1 {
    public static final BooleanSerializer INSTANCE = new BooleanSerializer();
    public static final o73 descriptor = new o73("kotlin.Boolean", n73.w);

    @Override
    public void a(k94 encoder, Object object) {
        Boolean value = (Boolean) object;
        encoder.b(value.booleanValue());
    }

    @Override
    public Object c(vf0 decoder) {
        return decoder.c();
    }

    @Override
    public tr3 d() {
        return descriptor;
    }
}
