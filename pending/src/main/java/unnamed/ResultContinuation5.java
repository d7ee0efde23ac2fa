/*
 * Holds the state for a suspending CoroutineRunner.execute call. On resume it stores the result,
 * sets the sign bit of label, and calls execute again with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResultContinuation5 extends ContinuationImpl {
    public ApiClient job;
    public FlowSource flow;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR keeps the lower bits of label and only forces the top bit on.
        this.label |= Integer.MIN_VALUE;
        return CoroutineRunner.execute(null, null, this);
    }

    public ResultContinuation5(Continuation $completion) {
        super($completion);
    }
}
