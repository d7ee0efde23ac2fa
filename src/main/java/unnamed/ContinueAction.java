/*
 * Serves as the body run for each emitted result. It casts the result, maps it to a state value,
 * sets that value on the view model's field and returns Unit without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The onEach action of the code screen's "setupAccount" request: kind 1 publishes each result to
 * the view model's errorState, which the code screen observes, as the InviteResult it reads: the
 * server's answer (the new account's credentials) on success, the error's message on failure,
 * nothing (null) while loading. The completion is not kept.
 */
public final class ContinueAction implements Function2<Object, Continuation<? super Unit>, Object> {
    public final RequestViewModel viewModel;
    public final int kind;

    public ContinueAction(RequestViewModel viewModel, Continuation<?> completion, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result, Continuation<? super Unit> continuation) {
        // Only kind 1 has a body. Any other kind throws at the first emission.
        if (kind != 1) {
            throw new IllegalStateException("ContinueAction kind " + kind + " is unknown");
        }
        ApiResult<?> answer = (ApiResult<?>) result;
        Object state = null;
        // A success whose data is not an InviteResult does not match here. It falls to the next
        // branch and becomes a failure state with that answer's error message, or an empty one.
        if (answer != null && answer.status == LoadStatus.SUCCESS && answer.data instanceof InviteResult) {
            state = answer.data;
        } else if (answer != null && answer.status != LoadStatus.LOADING) {
            String message = answer.error != null ? answer.error.message : null;
            // When the error carries no message, an empty string is used. The state is then still
            // non-null, which keeps a failure apart from loading.
            state = new InviteResult(null, null, message != null ? message : "");
        }
        // A null answer also leaves state null, the same as while loading.
        viewModel.errorState.setValue(state);
        return Unit.INSTANCE;
    }
}
