package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The onEach action of RequestViewModel's code request: kind 0 publishes each result (LOADING,
 * then SUCCESS or ERROR) to the view model's loadingState, which the setup screen observes.
 * The completion is not kept.
 */
public final class ResultCollector implements Function2<Object, Continuation<? super Unit>, Object> {
    public final RequestViewModel viewModel;
    public final int kind;

    public ResultCollector(RequestViewModel viewModel, Continuation<?> completion, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result, Continuation<? super Unit> continuation) {
        if (kind != 0) {
            throw new IllegalStateException("ResultCollector kind " + kind + " is unknown");
        }
        viewModel.loadingState.setValue(result);
        return Unit.INSTANCE;
    }
}
