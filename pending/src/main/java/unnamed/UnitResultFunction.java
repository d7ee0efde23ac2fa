package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

public final class UnitResultFunction implements FlowCollector {
    public static final UnitResultFunction INSTANCE = new UnitResultFunction();

    @Override
    public final Object emit(Object value, SuspendCallback callback) {
        return UnitValue.INSTANCE;
    }
}
