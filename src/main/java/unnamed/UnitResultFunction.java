/*
 * Flow collector that ignores each emitted value and returns Unit immediately, so collecting with
 * it just runs the flow.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class UnitResultFunction implements FlowCollector {
    public static final UnitResultFunction INSTANCE = new UnitResultFunction();

    @Override
    public final Object emit(Object value, Continuation callback) {
        return Unit.INSTANCE;
    }
}
