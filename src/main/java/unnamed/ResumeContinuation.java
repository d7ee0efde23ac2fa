/*
 * Resumes VariantApiCall.fetchWithQueryFifth. invokeSuspend stores the result, sets the top bit of
 * state and calls the method again with this continuation, so the method can pick up where it
 * suspended.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public final VariantApiCall owner2;
    public VariantApiCall owner;
    public Object result;
    public int state;

    public ResumeContinuation(VariantApiCall profileApiCall, ContinuationImpl continuation) {
        super(continuation);
        this.owner2 = profileApiCall;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets the sign bit and leaves the lower bits unchanged.
        this.state |= Integer.MIN_VALUE;
        return this.owner2.fetchWithQueryFifth(null, this);
    }
}
