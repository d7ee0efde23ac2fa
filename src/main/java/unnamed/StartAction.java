/*
 * A Function2 used as a flow's start hook. Given the collector and a continuation, it emits one
 * loading ApiResult with no data or error and returns whatever emit returns.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The onStart action of a request flow: kind 2 emits a LOADING result before the request runs
 * (as the channel flow's onStart does). The completion is not kept.
 */
public final class StartAction implements Function2<FlowCollector<Object>, Continuation<? super Unit>, Object> {
    public final int kind;

    public StartAction(int kind, Continuation<?> completion, int flags) {
        this.kind = kind;
    }

    @Override
    public Object invoke(FlowCollector<Object> collector, Continuation<? super Unit> continuation) {
        // An unknown kind fails only when the hook runs, not when it is built.
        if (kind != 2) {
            throw new IllegalStateException("StartAction kind " + kind + " is unknown");
        }
        // Passing the continuation through lets emit suspend the flow until the collector takes
        // the value.
        return collector.emit(new ApiResult<Object>(LoadStatus.LOADING, null, null), continuation);
    }
}
