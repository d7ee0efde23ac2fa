/*
 * Resumes a suspended PendingOperation.execute: invokeSuspend saves the result, sets the sign bit
 * of label and calls execute again with this continuation and a null first argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PendingOperation caller;

    public ResultContinuation(PendingOperation caller, Continuation completion) {
        super(completion);
        this.caller = caller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.caller.execute(null, this);
    }
}
