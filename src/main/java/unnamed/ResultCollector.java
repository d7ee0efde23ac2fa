/*
 * A coroutine lambda object (value plus continuation) that maps each incoming ApiResult to the
 * single value of viewModel.loadingState. It returns Unit without ever suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The onEach action of RequestViewModel's code request: kind 0 publishes each result to the view
 * model's loadingState, which the setup screens observe, as the CodeRequestResult they read: the
 * server's answer on success, the error's message on failure, nothing (null) while loading.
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
        // Any kind other than 0 fails on the first value collected.
        if (kind != 0) {
            throw new IllegalStateException("ResultCollector kind " + kind + " is unknown");
        }
        ApiResult<?> answer = (ApiResult<?>) result;
        // Both a null answer and a LOADING answer leave state null.
        Object state = null;
        // SUCCESS alone is not enough: data must already be a CodeRequestResult. A success with
        // other data falls to the next branch and becomes an error-shaped result, whose message is
        // null when error is null.
        if (answer != null && answer.status == LoadStatus.SUCCESS && answer.data instanceof CodeRequestResult) {
            state = answer.data;
        } else if (answer != null && answer.status != LoadStatus.LOADING) {
            state = new CodeRequestResult(null, null, answer.error != null ? answer.error.message : null);
        }
        viewModel.loadingState.setValue(state);
        return Unit.INSTANCE;
    }
}
