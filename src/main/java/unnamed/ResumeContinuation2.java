/*
 * Continuation that re-enters FlowWrapper.collect when a suspended collection resumes, passing
 * itself so collect continues from the saved label and result.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowWrapper owner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }

    public ResumeContinuation2(FlowWrapper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }
}
