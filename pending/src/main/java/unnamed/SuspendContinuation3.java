/*
 * Continuation for a suspending call. On resume it stores the result, sets the top bit of flags to
 * mark the call as resumed, and re-enters CoroutineSupport.suspendOrReturn with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation3 extends ContinuationImpl {
    public ContinuationHelper delegate;
    public int flags;
    public FragmentHolder stateMachine;
    public Object result;

    public SuspendContinuation3(final Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return CoroutineSupport.suspendOrReturn(null, this);
    }
}
