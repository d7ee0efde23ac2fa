package unnamed;

public final class UnitResultFunction implements Continuation2 {
    public static final UnitResultFunction INSTANCE = new UnitResultFunction();

    @Override
    public final Object invoke(Object value, SuspendCallback callback) {
        return UnitValue.INSTANCE;
    }
}
